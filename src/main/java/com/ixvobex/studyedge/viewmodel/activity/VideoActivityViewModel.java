package com.ixvobex.studyedge.viewmodel.activity;

import android.content.Context;
import android.view.View;

import com.ixvobex.studyedge.screen.player.PlayerActivity;

/**
 * Keeps a video id and playback position for the player screen and forwards resume and start-over
 * clicks to PlayerActivity, which must host this view model.
 */
public class VideoActivityViewModel extends BaseActivityViewModel {

    int mVideoId;
    int mPositionVideo;

    public int getVideoId() {
        return mVideoId;
    }

    public void setVideoId(int videoId) {
        this.mVideoId = videoId;
    }

    public int getPositionVideo() {
        return mPositionVideo;
    }

    public void setPositionVideo(int positionVideo) {
        this.mPositionVideo = positionVideo;
    }

    public void onResumeVideoClicked(View view, Context context) {
        ((PlayerActivity)context).onResumeVideoClicked();
    }

    /**
     * Calls onStartVideoClicked on the activity; the stored position is left unchanged here.
     */
    public void onStartOverClicked(View view,Context context) {
        ((PlayerActivity)context).onStartVideoClicked();
    }

}
