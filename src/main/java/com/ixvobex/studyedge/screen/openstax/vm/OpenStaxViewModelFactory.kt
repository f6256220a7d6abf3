/*
 * Supplies OpenStaxViewModel through its no-argument constructor when a ViewModelProvider asks for
 * it.
 */
package com.ixvobex.studyedge.screen.openstax.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the textbook screen's [OpenStaxViewModel]; any other class is refused.
 */
class OpenStaxViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for OpenStaxViewModel or any supertype of it, so the unchecked cast below holds.
        if (modelClass.isAssignableFrom(OpenStaxViewModel::class.java)) {
            return OpenStaxViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
