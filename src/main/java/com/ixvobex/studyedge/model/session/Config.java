/*
 * Holds per-session visibility flags and a download limit, filled from JSON by Gson and passed
 * between Android components as a Parcelable. The fields stay null when their keys are absent, and
 * the getters turn null into a default. Every hide flag except the navbar defaults to true
 * (hidden), the navbar defaults to false (shown), and the download limit defaults to 10.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order and must stay in
 * step.
 */
package com.ixvobex.studyedge.model.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Config implements Parcelable {

    /**
     * Boxed so that a key missing from the JSON stays null and can be told apart from an explicit
     * false; the getters below apply the defaults.
     */
    private Boolean hideVideo;
    private Boolean hideWall;
    private Boolean hideSchedule;
    private Boolean hideCheckin;
    private Boolean hideTokens;
    private Boolean hideRewards;
    /**
     * The JSON key is spelled hideNavbar, so the annotation is needed to map it onto this
     * differently cased field.
     */
    @SerializedName("hideNavbar")
    private Boolean hideNavBar;

    private Boolean hideSyllabus;

    /**
     * Same as above: the JSON key hideLeaderboard differs in case from the field name.
     */
    @SerializedName("hideLeaderboard")
    private Boolean hideLeaderBoard;

    /**
     * Null until it is set, or until getDownloadLimit first runs and stores 10 here.
     */
    private Integer downloadLimit;


    public Config() {
    }

    /**
     * The default is written into the field, not just returned, so after one call a later
     * writeToParcel writes presence byte 1 and the int 10 instead of the null marker.
     */
    public Integer getDownloadLimit() {
        if(downloadLimit == null)
            downloadLimit = 10;
        return downloadLimit;
    }

    public void setDownloadLimit(Integer downloadLimit) {
        this.downloadLimit = downloadLimit;
    }

    public Boolean getHideLeaderBoard() {
        // A missing value means hidden: null returns true.
        return hideLeaderBoard == null ? true : hideLeaderBoard;
    }

    public void setHideLeaderBoard(Boolean hideLeaderBoard) {
        this.hideLeaderBoard = hideLeaderBoard;
    }

    public Boolean hideSyllabus() {
        return hideSyllabus == null ? true : hideSyllabus;
    }

    public void setHideSyllabus(Boolean hideSyllabus) {
        this.hideSyllabus = hideSyllabus;
    }

    public void setHideVideo(Boolean hideVideo) {
        this.hideVideo = hideVideo;
    }

    public void setHideWall(Boolean hideWall) {
        this.hideWall = hideWall;
    }

    public void setHideSchedule(Boolean hideSchedule) {
        this.hideSchedule = hideSchedule;
    }

    public void setHideCheckin(Boolean hideCheckin) {
        this.hideCheckin = hideCheckin;
    }

    public void setHideTokens(Boolean hideTokens) {
        this.hideTokens = hideTokens;
    }

    public void setHideRewards(Boolean hideRewards) {
        this.hideRewards = hideRewards;
    }

    public void setHideNavBar(Boolean hideNavBar) {
        this.hideNavBar = hideNavBar;
    }

    public Boolean isHideVideo() {
        return hideVideo == null ? true : hideVideo;
    }

    public Boolean isHideWall() {
        return hideWall == null ? true : hideWall;
    }

    public Boolean isHideSchedule() {
        return hideSchedule == null ? true : hideSchedule;
    }

    public Boolean isHideCheckin() {
        return hideCheckin == null ? true : hideCheckin;
    }

    public Boolean isHideTokens() {
        return hideTokens == null ? true : hideTokens;
    }

    public Boolean isHideRewards() {
        return hideRewards == null ? true : hideRewards;
    }

    /**
     * Unlike the other flags, a missing navbar value yields false, so the navbar shows unless the
     * JSON says otherwise.
     */
    public Boolean hideNavBar() {
        return hideNavBar == null ? false : hideNavBar;
    }

    @Override
    public String toString() {
        return "Config{" +
                "hideVideo=" + hideVideo +
                ", hideWall=" + hideWall +
                ", hideSchedule=" + hideSchedule +
                ", hideCheckin=" + hideCheckin +
                ", hideTokens=" + hideTokens +
                ", hideRewards=" + hideRewards +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors are written.
        return 0;
    }

    /**
     * Writes nine flag bytes and then the download limit; Config(Parcel) reads them back in
     * exactly this order, so adding or moving a field means changing both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable booleans are written as 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (this.hideVideo == null ? 0 : this.hideVideo ? 1 : 2));
        dest.writeByte((byte) (this.hideWall == null ? 0 : this.hideWall ? 1 : 2));
        dest.writeByte((byte) (this.hideSchedule == null ? 0 : this.hideSchedule ? 1 : 2));
        dest.writeByte((byte) (this.hideCheckin == null ? 0 : this.hideCheckin ? 1 : 2));
        dest.writeByte((byte) (this.hideTokens == null ? 0 : this.hideTokens ? 1 : 2));
        dest.writeByte((byte) (this.hideRewards == null ? 0 : this.hideRewards ? 1 : 2));
        dest.writeByte((byte) (this.hideNavBar == null ? 0 : this.hideNavBar ? 1 : 2));
        dest.writeByte((byte) (this.hideSyllabus == null ? 0 : this.hideSyllabus ? 1 : 2));
        dest.writeByte((byte) (this.hideLeaderBoard == null ? 0 : this.hideLeaderBoard ? 1 : 2));

        // A presence byte comes before the int: 0 means null and nothing follows, 1 means an int
        // follows; a limit of 10 writes byte 1 then int 10.
        if (this.downloadLimit == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.downloadLimit);
        }

    }

    /**
     * Mirrors writeToParcel field for field; each byte decodes as 0 to null, 1 to true, and any
     * other value (2 as written) to false.
     */
    protected Config(Parcel in) {
        byte tmpHideVideo = in.readByte();
        this.hideVideo = tmpHideVideo == 0 ? null : tmpHideVideo == 1;
        byte tmpHideWall = in.readByte();
        this.hideWall = tmpHideWall == 0 ? null : tmpHideWall == 1;
        byte tmpHideSchedule = in.readByte();
        this.hideSchedule = tmpHideSchedule == 0 ? null : tmpHideSchedule == 1;
        byte tmpHideCheckin = in.readByte();
        this.hideCheckin = tmpHideCheckin == 0 ? null : tmpHideCheckin == 1;
        byte tmpHideTokens = in.readByte();
        this.hideTokens = tmpHideTokens == 0 ? null : tmpHideTokens == 1;
        byte tmpHideRewards = in.readByte();
        this.hideRewards = tmpHideRewards == 0 ? null : tmpHideRewards == 1;
        byte tmpHideNavBar = in.readByte();
        this.hideNavBar = tmpHideNavBar == 0 ? null : tmpHideNavBar == 1;
        byte tmpHideSyllabus = in.readByte();
        this.hideSyllabus = tmpHideSyllabus == 0 ? null : tmpHideSyllabus == 1;
        byte tmpHideLeaderBoard = in.readByte();
        this.hideLeaderBoard = tmpHideLeaderBoard == 0 ? null : tmpHideLeaderBoard == 1;

        // The int is read only when the presence byte is nonzero, keeping the read position
        // aligned with what was written.
        if (in.readByte() == 0) {
            downloadLimit = null;
        } else {
            downloadLimit = in.readInt();
        }

    }

    /**
     * Used by the Android Parcelable machinery to rebuild single Config objects and Config arrays
     * from a Parcel.
     */
    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel source) {
            return new Config(source);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}
