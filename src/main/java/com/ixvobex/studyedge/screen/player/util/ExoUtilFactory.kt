/*
 * Injectable holder that gives its user one injected ExoUtil.
 */
package com.ixvobex.studyedge.screen.player.util

import javax.inject.Inject

class ExoUtilFactory @Inject constructor(
    val exoUtil: ExoUtil,
)
