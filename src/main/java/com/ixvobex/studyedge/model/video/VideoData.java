/*
 * Metadata for one video under the videoData key: numeric ids, source, image, display name,
 * standards text and tutor fields, all filled by Gson from the names on each field. The numbers
 * are boxed Integer, so an absent or JSON null value stays null instead of becoming zero. Callers
 * that unbox them must check for null first.
 */
package com.ixvobex.studyedge.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoData {

    @SerializedName("videoID")
    @Expose
    public Integer videoID;
    /**
     * A second numeric id beside videoID. The videodownload package's VideoData has no such field,
     * so the same JSON read into that type drops this value.
     */
    @SerializedName("videoAliasID")
    @Expose
    public Integer videoAliasID;
    @SerializedName("videoSource")
    @Expose
    public String videoSource;
    /**
     * Object because the JSON shape isn't fixed here; Gson yields a map for an object and a String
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
     * A single numeric id, while tutorNames holds free text; nothing in this class ties the two
     * together.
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

    public Integer getVideoAliasID() {
        return videoAliasID;
    }

    public void setVideoAliasID(Integer videoAliasID) {
        this.videoAliasID = videoAliasID;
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
