/*
 * Room database with a single table of video tracking rows, reached through one DAO and shared as
 * one lazily built instance. getVideoTrackingDataBase builds it on first call, and destroyDataBase
 * closes it and clears the reference so a later call rebuilds it.
 */
package com.ixvobex.studyedge.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.ixvobex.studyedge.data.dao.VideoTrackingDataDAO
import com.ixvobex.studyedge.data.entity.VideoTrackingDataEntity

@Database(entities = [VideoTrackingDataEntity::class], version = 9, exportSchema = false)
abstract class VideoTrackingDataBase : RoomDatabase() {
    abstract fun getVideoTrackingDAO(): VideoTrackingDataDAO

    companion object {
        @Volatile
        private var INSTANCE: VideoTrackingDataBase? = null

        // Singleton for using in multiple activities
        @JvmStatic
        fun getVideoTrackingDataBase(context: Context): VideoTrackingDataBase {
            // The unlocked check skips locking once the instance exists, and the second check
            // inside the lock stops two threads that both saw null from building two instances.
            if (INSTANCE == null) {
                synchronized(VideoTrackingDataBase::class) {
                    if (INSTANCE == null) {
                        // Using applicationContext keeps the long-lived instance from holding on
                        // to an Activity.
                        INSTANCE = Room.databaseBuilder(context.applicationContext,
                            VideoTrackingDataBase::class.java, "videoTrackingDb")
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }

        // Destroy INSTANCE after being used
        @JvmStatic
        fun destroyDataBase() {
            // Closes the database and drops the reference. The next
            // getVideoTrackingDataBase call builds a new instance.
            synchronized(VideoTrackingDataBase::class) {
                INSTANCE?.close()
                INSTANCE = null
            }
        }
    }
}
