/*
 * Carries a video id and a playback position read from JSON keys videoID and videoPosition. It can
 * be passed through a Parcel as two ints, written and read in the same order. Its only declared
 * constructor takes a Parcel, so other code cannot create it with new without one.
 */
package com.ixvobex.studyedge.model.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class ResumeVideoData implements Parcelable {

    @SerializedName("videoID")
    @Expose
    public int videoID;
    @SerializedName("videoPosition")
    @Expose
    public int videoPosition;

    /**
     * Reads videoID first, then videoPosition, to match writeToParcel.
     */
    protected ResumeVideoData(Parcel in) {
        videoID = in.readInt();
        videoPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(videoID);
        dest.writeInt(videoPosition);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ResumeVideoData> CREATOR = new Parcelable.Creator<ResumeVideoData>() {
        @Override
        public ResumeVideoData createFromParcel(Parcel in) {
            return new ResumeVideoData(in);
        }

        @Override
        public ResumeVideoData[] newArray(int size) {
            return new ResumeVideoData[size];
        }
    };

    public int getVideoID() {
        return videoID;
    }

    public void setVideoID(int videoID) {
        this.videoID = videoID;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
