/*
 * Describes one playable video as Gson reads it: nested VideoData metadata, a URL, a signature of
 * unfixed JSON shape, subtitle entries and alternate files from additional_videos. Every field is
 * public and also has an accessor, so both paths read and write the same state.
 */
package com.ixvobex.studyedge.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Video {

    @SerializedName("videoData")
    @Expose
    public VideoData videoData;
    @SerializedName("videoURL")
    @Expose
    public String videoURL;
    /**
     * Object lets any JSON value through; Gson turns an object into a map and a string into a
     * String.
     */
    @SerializedName("videoSignature")
    @Expose
    public Object videoSignature;
    /**
     * Declared as ArrayList, so setSubtitles accepts only that concrete type. The field is null
     * when the subtitles key is absent.
     */
    @SerializedName("subtitles")
    @Expose
    public ArrayList<Subtitle> subtitles = null;
    /**
     * Elements are this package's AdditionalVideo; the list is null when the key is absent.
     */
    @SerializedName("additional_videos")
    @Expose
    public List<AdditionalVideo> additionalVideos = null;

    public VideoData getVideoData() {
        return videoData;
    }

    public void setVideoData(VideoData videoData) {
        this.videoData = videoData;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public Object getVideoSignature() {
        return videoSignature;
    }

    public void setVideoSignature(Object videoSignature) {
        this.videoSignature = videoSignature;
    }

    public ArrayList<Subtitle> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(ArrayList<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    public List<AdditionalVideo> getAdditionalVideos() {
        return additionalVideos;
    }

    public void setAdditionalVideos(List<AdditionalVideo> additionalVideos) {
        this.additionalVideos = additionalVideos;
    }

}
