/*
 * Holds one caption file's reference, filled by Gson from "file" or rebuilt from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor carry that single string, so the two stay in
 * step.
 */
package com.ixvobex.studyedge.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A caption file of a video. Parcelable because the players read the list from their intent.
 */
public class Subtitle implements Parcelable {

    @SerializedName("file")
    @Expose
    public String file;

    public Subtitle() {
    }

    /**
     * Reads back the one string writeToParcel wrote; a field added to either side must be added to
     * the other, in the same order.
     */
    protected Subtitle(Parcel in) {
        file = in.readString();
    }

    public static final Creator<Subtitle> CREATOR = new Creator<Subtitle>() {
        @Override
        public Subtitle createFromParcel(Parcel in) {
            return new Subtitle(in);
        }

        @Override
        public Subtitle[] newArray(int size) {
            return new Subtitle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFile() {
        return file;
    }
}
