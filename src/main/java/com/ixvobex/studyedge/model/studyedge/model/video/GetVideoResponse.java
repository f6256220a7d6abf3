/*
 * Holds the reply to one video request: the string under the upper-case JSON key SRC, optional
 * resume data, and a list of VideoTracks. The two-argument constructor sets only src and the
 * tracks, which leaves resumeVideoData null.
 */
package com.ixvobex.studyedge.model.studyedge.model.video;

import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.model.videos.ResumeVideoData;

import java.io.Serializable;
import java.util.List;

public class GetVideoResponse implements Serializable {
    @SerializedName("SRC")
    private String src;

    @SerializedName("resume_video_data")
    private ResumeVideoData resumeVideoData;

    private List<VideoTracks> videoTracks;

    public GetVideoResponse() {
    }

    public GetVideoResponse(String src, List<VideoTracks> videoTracks) {
        this.src = src;
        this.videoTracks = videoTracks;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public List<VideoTracks> getVideoTracks() {
        return videoTracks;
    }

    public void setVideoTracks(List<VideoTracks> videoTracks) {
        this.videoTracks = videoTracks;
    }

    public ResumeVideoData getResumeVideoData() {
        return resumeVideoData;
    }

    public void setResumeVideoData(ResumeVideoData resumeVideoData) {
        this.resumeVideoData = resumeVideoData;
    }
}
