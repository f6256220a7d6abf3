package com.ixvobex.studyedge.util

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hands the query text to onDebouncingQueryTextChange once typing has paused for
 * DEBOUNCE_PERIOD ms; every keystroke restarts the wait. Waiting stops with the lifecycle's
 * destruction. Submitting is left to the SearchView.
 */
class DebouncingQueryTextListener(
    lifecycle: Lifecycle,
    private val onDebouncingQueryTextChange: (String?) -> Unit
) : SearchView.OnQueryTextListener {

    private val coroutineScope = lifecycle.coroutineScope
    private var searchJob: Job? = null

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        searchJob?.cancel()
        searchJob = coroutineScope.launch {
            delay(DEBOUNCE_PERIOD)
            onDebouncingQueryTextChange(newText)
        }
        return false
    }

    private companion object {
        const val DEBOUNCE_PERIOD = 500L
    }
}
