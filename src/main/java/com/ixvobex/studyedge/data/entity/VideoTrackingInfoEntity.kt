/*
 * Nullable video ID and playback position, embedded as columns of tracking rows.
 */
package com.ixvobex.studyedge.data.entity

data class VideoTrackingInfoEntity(

    val videoID: Long?,

    val videoPosition: Float?)
