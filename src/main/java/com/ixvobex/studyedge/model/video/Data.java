/*
 * Top-level payload of a video-list response. Gson fills a default tutor id, a list of Video
 * entries and a ResumeVideoData object from the keys named on each field, and callers reach them
 * through plain getters and setters.
 */
package com.ixvobex.studyedge.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.model.videos.ResumeVideoData;

import java.util.List;

public class Data {

    @SerializedName("default_videotutor_id")
    @Expose
    public Integer defaultVideotutorId;
    /**
     * Starts null and stays null when the JSON has no videos key, so callers must check it before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("videos")
    @Expose
    public List<Video> videos = null;
    /**
     * Typed from the videos package, not from this one.
     */
    @SerializedName("resume_video_data")
    @Expose
    public ResumeVideoData resumeVideoData;

    public Integer getDefaultVideotutorId() {
        return defaultVideotutorId;
    }

    public void setDefaultVideotutorId(Integer defaultVideotutorId) {
        this.defaultVideotutorId = defaultVideotutorId;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public ResumeVideoData getResumeVideoData() {
        return resumeVideoData;
    }

    public void setResumeVideoData(ResumeVideoData resumeVideoData) {
        this.resumeVideoData = resumeVideoData;
    }
}
