@file:JvmName("SafeClickListenerKt")

package com.ixvobex.studyedge.util

import android.view.View

/**
 * Prevents a double or multiple clicks on the same view.
 *
 * Useful when the triggered functions perform async calls and the feedback takes a while to come back.
 *
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Uses the default 1000 ms interval and replaces any existing click listener.
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
