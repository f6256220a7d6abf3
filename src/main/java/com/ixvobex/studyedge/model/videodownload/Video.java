/*
 * Gson target for one video in the download flow. It bundles this package's VideoData, a URL, a
 * signature of unfixed shape, subtitles and alternate files. Each field is public and also has a
 * getter and a setter, so both paths reach the same state.
 */
package com.ixvobex.studyedge.model.videodownload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.model.video.Subtitle;

import java.util.List;

/**
 * Same JSON keys as the video package Video, but subtitles is a List. Its elements are the video
 * package's Subtitle.
 */
public class Video {

    /**
     * This package's VideoData has no videoAliasID field, so Gson ignores that key when parsing
     * into this type.
     */
    @SerializedName("videoData")
    @Expose
    public VideoData videoData;
    @SerializedName("videoURL")
    @Expose
    public String videoURL;
    /**
     * Object lets Gson keep any JSON value as a generic structure, such as a map or a String.
     */
    @SerializedName("videoSignature")
    @Expose
    public Object videoSignature;
    /**
     * Null when the subtitles key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("subtitles")
    @Expose
    public List<Subtitle> subtitles = null;
    /**
     * Elements are the videodownload AdditionalVideo, not the video package's class; the list is
     * null when the key is absent.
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

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    public List<AdditionalVideo> getAdditionalVideos() {
        return additionalVideos;
    }

    public void setAdditionalVideos(List<AdditionalVideo> additionalVideos) {
        this.additionalVideos = additionalVideos;
    }

}
