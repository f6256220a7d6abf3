package com.ixvobex.studyedge.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixvobex.studyedge.data.entity.VideoTrackingDataEntity

// DAO for video tracking data access
@Dao
interface  VideoTrackingDataDAO{

    // Insert a tracking data point into the data base
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoTrackingDataObject(data: VideoTrackingDataEntity)

    // Get all video tracking data objects in the data base
    @Query("SELECT * from ${VideoTrackingDataEntity.TABLE_NAME}")
    fun getVideoTrackingData(): List<VideoTrackingDataEntity>

    @Query("DELETE from ${VideoTrackingDataEntity.TABLE_NAME}")
    fun emptyDataBase()
}
