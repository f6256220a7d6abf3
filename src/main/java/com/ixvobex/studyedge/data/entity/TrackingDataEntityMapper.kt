package com.ixvobex.studyedge.data.entity

import com.ixvobex.studyedge.model.TrackingData
import com.ixvobex.studyedge.model.VideoTrackingInfo

// This object contains static methods that convert between tracking data models and their entities
object TrackingDataEntityMapper {

    // Converts a TrackingData into a VideoTrackingDataEntity
    @JvmStatic
    fun fromTrackingDataDto(data: TrackingData): VideoTrackingDataEntity {
        // The null id makes Room generate a new key, so REPLACE never matches an existing row and
        // every call adds a row.
        return VideoTrackingDataEntity(
            id = null,
            timeStamp = data.timestamp,
            videoAction = data.action,
            payload = fromTrackingInfoDto(data.payload)
        )
    }

    // Converts a VideoTrackingInfo into a VideoTrackingInfoEntity
    @JvmStatic
    fun fromTrackingInfoDto(data: VideoTrackingInfo?): VideoTrackingInfoEntity {
        // A null payload still gives an entity, with both fields null, so the embedded columns are
        // stored as NULL.
        return VideoTrackingInfoEntity(
            videoID = data?.videoID,
            videoPosition = data?.videoPosition
        )
    }

    // Converts a VideoTrackingDataEntity into a TrackingData
    @JvmStatic
    fun fromVideoTrackingDataEntity(data: VideoTrackingDataEntity): TrackingData {
        return TrackingData(
            timestamp = data.timeStamp,
            action = data.videoAction,
            payload = fromVideoTrackingInfoEntity(data.payload)
        )
    }

    // Converts a VideoTrackingInfoEntity into a VideoTrackingInfo
    @JvmStatic
    fun fromVideoTrackingInfoEntity(data: VideoTrackingInfoEntity): VideoTrackingInfo {
        // The entity has no url column, so url is always null after a round trip through the
        // database.
        return VideoTrackingInfo(
            videoID = data.videoID,
            videoPosition = data.videoPosition,
            url = null
        )
    }
}
