/*
 * Gson target for the metadata under a videoData key in the download flow: ids, source, image,
 * name, standards text and tutor fields. It reads the same keys as the video package's VideoData
 * except videoAliasID, which Gson skips here because no field names it. The boxed Integer fields
 * stay null when a key is missing or null.
 */
package com.ixvobex.studyedge.model.videodownload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoData {

    @SerializedName("videoID")
    @Expose
    public Integer videoID;
    /**
     * Kept as a raw string; nothing here checks that it is a URL or a path.
     */
    @SerializedName("videoSource")
    @Expose
    public String videoSource;
    /**
     * Declared as Object so any JSON value parses; Gson yields a map for an object and a String
     * for a string.
     */
    @SerializedName("videoImage")
    @Expose
    public Object videoImage;
    @SerializedName("videoName")
    @Expose
    public String videoName;
    @SerializedName("standards_covered_text")
    @Expose
    public String standardsCoveredText;
    /**
     * Boxed, so unboxing it when the key was absent throws NullPointerException.
     */
    @SerializedName("videotutor_id")
    @Expose
    public Integer videotutorId;
    @SerializedName("tutor_names")
    @Expose
    public String tutorNames;

    public Integer getVideoID() {
        return videoID;
    }

    public void setVideoID(Integer videoID) {
        this.videoID = videoID;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public Object getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(Object videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getStandardsCoveredText() {
        return standardsCoveredText;
    }

    public void setStandardsCoveredText(String standardsCoveredText) {
        this.standardsCoveredText = standardsCoveredText;
    }

    public Integer getVideotutorId() {
        return videotutorId;
    }

    public void setVideotutorId(Integer videotutorId) {
        this.videotutorId = videotutorId;
    }

    public String getTutorNames() {
        return tutorNames;
    }

    public void setTutorNames(String tutorNames) {
        this.tutorNames = tutorNames;
    }

}
