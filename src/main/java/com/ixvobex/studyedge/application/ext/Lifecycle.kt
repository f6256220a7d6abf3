package com.ixvobex.studyedge.application.ext

import androidx.lifecycle.LifecycleOwner
import com.ixvobex.studyedge.screen.player.ExoUtilHandler
import com.ixvobex.studyedge.screen.player.util.ExoUtil

/**
 * Reports exoUtil's player state to listener and drives exoUtil (start/resume/pause/stop) from
 * owner's lifecycle.
 */
fun lifecycleAwareHandler(
    owner: LifecycleOwner,
    listener: ExoUtil.PlayerStateListener,
    exoUtil: ExoUtil
) {
    exoUtil.playerStateListener = listener
    owner.lifecycle.addObserver(ExoUtilHandler(exoUtil))
}
