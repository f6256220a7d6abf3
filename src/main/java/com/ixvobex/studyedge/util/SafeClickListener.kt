/*
 * Debounces clicks: a click within defaultInterval milliseconds (1000 by default) of the last
 * accepted one is ignored, so taps 400 ms apart fire once and taps 1200 ms apart fire twice.
 */
package com.ixvobex.studyedge.util

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
