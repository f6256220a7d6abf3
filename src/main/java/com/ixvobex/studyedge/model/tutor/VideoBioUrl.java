package com.ixvobex.studyedge.model.tutor;

import com.google.gson.annotations.SerializedName;

/**
 * A tutor's bio video. The second URL is the fallback when the first is absent.
 */
public class VideoBioUrl {

    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("secondVideoUrl")
    private String secondVideoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSecondVideoUrl() {
        return secondVideoUrl;
    }
}
