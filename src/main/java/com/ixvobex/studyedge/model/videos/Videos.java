/*
 * Aggregates the video section's data, decoded by Gson from the annotated keys: an access flag,
 * tab display settings, resume data, folder and subject lists, and a location value. It is
 * Parcelable, but the parcel carries only the flag, the two nested Parcelables and the two lists,
 * written and read in the same order. Because stateLocation and config are not parcelled, both are
 * null in a copy rebuilt from a Parcel.
 */
package com.ixvobex.studyedge.model.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.model.session.Config;

import java.util.List;

public class Videos implements Parcelable {
    @Expose
    @SerializedName("canAccessTA")
    private boolean canAccessTA;
    @Expose
    @SerializedName("tabDisplayBit")
    private TabDisplayBit tabDisplayBit;
    @Expose
    @SerializedName("resume_video_data")
    private ResumeVideoData resumeVideoData;
    @Expose
    @SerializedName("folders")
    private List<Folder> folders = null;
    @Expose
    @SerializedName("subjects")
    private List<VideosSubject> subjects = null;
    @Expose
    @SerializedName("state_location")
    private Object stateLocation;

    /**
     * Carries no Gson annotations and is filled through setConfig; it is also left out of the
     * parcel.
     */
    private Config config;

    protected Videos(Parcel in) {
        // The boolean is stored as one byte, 1 for true and 0 for false, matching writeToParcel.
        canAccessTA = in.readByte() != 0;
        // Each nested object is read with its own class's loader so Android can locate its
        // CREATOR.
        tabDisplayBit = in.readParcelable(TabDisplayBit.class.getClassLoader());
        resumeVideoData = in.readParcelable(ResumeVideoData.class.getClassLoader());
        // createTypedArrayList returns null when the list was written as null, so a null folders
        // or subjects list comes back as null.
        folders = in.createTypedArrayList(Folder.CREATOR);
        subjects = in.createTypedArrayList(VideosSubject.CREATOR);
    }

    public static final Creator<Videos> CREATOR = new Creator<Videos>() {
        @Override
        public Videos createFromParcel(Parcel in) {
            return new Videos(in);
        }

        @Override
        public Videos[] newArray(int size) {
            return new Videos[size];
        }
    };

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Builds an empty instance in which every field starts at its default, alongside the Parcel
     * constructor.
     */
    public Videos() {
    }

    public boolean isCanAccessTA() {
        return canAccessTA;
    }

    public void setCanAccessTA(boolean canAccessTA) {
        this.canAccessTA = canAccessTA;
    }

    public TabDisplayBit getTabDisplayBit() {
        return tabDisplayBit;
    }

    public void setTabDisplayBit(TabDisplayBit tabDisplayBit) {
        this.tabDisplayBit = tabDisplayBit;
    }

    public ResumeVideoData getResumeVideoData() {
        return resumeVideoData;
    }

    public void setResumeVideoData(ResumeVideoData resumeVideoData) {
        this.resumeVideoData = resumeVideoData;
    }

    public List<Folder> getFolders() {
        return folders;
    }

    public void setFolders(List<Folder> folders) {
        this.folders = folders;
    }

    public List<VideosSubject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<VideosSubject> subjects) {
        this.subjects = subjects;
    }

    public Object getStateLocation() {
        return stateLocation;
    }

    public void setStateLocation(Object stateLocation) {
        this.stateLocation = stateLocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (canAccessTA ? 1 : 0));
        dest.writeParcelable(tabDisplayBit, flags);
        dest.writeParcelable(resumeVideoData, flags);
        dest.writeTypedList(folders);
        dest.writeTypedList(subjects);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
