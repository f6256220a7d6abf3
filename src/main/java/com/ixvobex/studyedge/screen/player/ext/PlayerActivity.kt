/*
 * Extension helpers for the player screen that work with device audio, a local tracking database
 * and a resume-position service. Each database helper creates a one-thread executor, gives it a
 * single DAO task and shuts it down. Saving and clearing return at once, while reading blocks
 * until the rows are mapped back to TrackingData. saveVideoPosition passes the position to the
 * videos request service along with the application context.
 */
package com.ixvobex.studyedge.screen.player.ext

import android.content.Context
import android.media.AudioManager

import com.ixvobex.studyedge.api.service.VideosRequestServices
import com.ixvobex.studyedge.data.VideoTrackingDataBase
import com.ixvobex.studyedge.data.entity.TrackingDataEntityMapper
import com.ixvobex.studyedge.model.TrackingData
import com.ixvobex.studyedge.screen.player.PlayerActivity

import java.util.concurrent.Executors

fun PlayerActivity.turnUpVolume() {
    val audio = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    // Only a fully muted music stream is changed; with a maximum of 15 the new level is 15 / 2 =
    // 7, and flag 0 shows no volume UI.
    if (audio != null && audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
        audio.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0
        )
    }
}

fun PlayerActivity.saveDataToDataBase(data: TrackingData) {
    val videoTrackingDataBase: VideoTrackingDataBase =
        VideoTrackingDataBase.getVideoTrackingDataBase(this)
    val executor = Executors.newSingleThreadExecutor()
    executor.execute(Runnable { //run background
        videoTrackingDataBase.getVideoTrackingDAO()!!
            .insertVideoTrackingDataObject(TrackingDataEntityMapper.fromTrackingDataDto(data))
    })
    // shutdown still lets the queued insert run and then ends the thread, so the caller does not
    // wait for the write.
    executor.shutdown()
}

fun PlayerActivity.deleteCachedVideoActions(){
    val videoTrackingDataBase: VideoTrackingDataBase =
        VideoTrackingDataBase.getVideoTrackingDataBase(this)
    val executor = Executors.newSingleThreadExecutor()
    executor.execute(Runnable { //run background
        videoTrackingDataBase.getVideoTrackingDAO()!!
            .emptyDataBase()

    })
    executor.shutdown()
}

/**
 * Synchronized so concurrent callers read one at a time; the get() call below blocks the calling
 * thread until the mapping finishes.
 */
@Synchronized
fun PlayerActivity.getCachedVideoActions(): ArrayList<TrackingData> {
    val videoTrackingDataBase: VideoTrackingDataBase =
        VideoTrackingDataBase.getVideoTrackingDataBase(this)
    val cachedVideoActions: ArrayList<TrackingData> = ArrayList()
    // The read runs off the UI thread, and the list is returned once it is filled.
    val executor = Executors.newSingleThreadExecutor()
    executor.submit(Runnable { //run background

        val videoTrackingDataList = videoTrackingDataBase.getVideoTrackingDAO()!!
            .getVideoTrackingData()

        for (videoTrackingData in videoTrackingDataList) {
            cachedVideoActions.add(
                TrackingDataEntityMapper.fromVideoTrackingDataEntity(
                    videoTrackingData!!
                )
            )
        }
    }).also { executor.shutdown() }.get()
    return cachedVideoActions
}

fun PlayerActivity.saveVideoPosition(subjectId:Int,videoId: Int, currentPosition: Int) {
    VideosRequestServices.getInstance()
        .setResumeVideo(subjectId,videoId, currentPosition, applicationContext, this)
}
