/*
 * Forwards the start, resume, pause and stop events of the lifecycle it observes to the matching
 * ExoUtil methods. It uses the deprecated annotation-based LifecycleObserver callbacks, which the
 * Suppress covers. On resume it first puts the ExoUtil's player view into immersive fullscreen,
 * and only then lets the player resume.
 */
package com.ixvobex.studyedge.screen.player

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixvobex.studyedge.screen.player.util.ExoUtil

@Suppress("DEPRECATION")
/**
 * A helper class that pushes lifecycle updates to the ExoUtil.
 */
class ExoUtilHandler(private val exoUtil: ExoUtil) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        exoUtil.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        hideSystemUi()
        exoUtil.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        exoUtil.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        exoUtil.onStop()
    }

    private fun hideSystemUi() {
        // Nothing happens while playerView is null. The flags hide the status and navigation bars
        // but keep a stable layout, and sticky immersive brings the bars back only briefly after a
        // swipe.
        exoUtil.playerView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
