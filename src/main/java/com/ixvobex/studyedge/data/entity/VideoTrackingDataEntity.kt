package com.ixvobex.studyedge.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * TABLE_NAME is also used by the DAO queries. Renaming it changes the schema and needs a database
 * version bump.
 */
@Entity(tableName = VideoTrackingDataEntity.TABLE_NAME)
data class VideoTrackingDataEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Long?,

    var timeStamp: Long,

    var videoAction: String,

    @Embedded
    var payload: VideoTrackingInfoEntity) {

    companion object {
        const val TABLE_NAME = "video_tracking_data"
    }
}
