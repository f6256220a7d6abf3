/*
 * Holds one tracking record: a timestamp, an action string and optional video details. The nested
 * enum supplies fixed action names as strings. All three fields are var, so a record can be
 * changed after it is created.
 */
package com.ixvobex.studyedge.model

data class TrackingData(
        var timestamp: Long,
        var action : String,
        var payload : VideoTrackingInfo?
) {
    enum class TrackingAction {
        VIDEO_CAPTION,
        COMPLETED,
        PAUSE,
        PLAY,
        PLAYING,
        SEEK,
        SHARE_FRIEND_CODE,
        SUBSCRIBED_TO_CALENDAR;

        /**
         * The when lists every constant and has no else branch, so a new constant without a string
         * will not compile; for example PAUSE.toString() gives video_pause.
         */
        override fun toString(): String {
            return when (this) {
                COMPLETED -> "video_completed"
                PAUSE -> "video_pause"
                PLAY -> "video_play"
                PLAYING -> "video_playing"
                SEEK -> "video_seek"
                SHARE_FRIEND_CODE -> "share_friend_code"
                SUBSCRIBED_TO_CALENDAR -> "subscribed_to_calendar"
                VIDEO_CAPTION -> "video_caption"
            }
        }
    }
}
