/*
 * Optional video details: id, playback position and url, each of which may be null.
 */
package com.ixvobex.studyedge.model

data class VideoTrackingInfo(
        val videoID : Long?,
        val videoPosition : Float?,
        val url: String?
)
