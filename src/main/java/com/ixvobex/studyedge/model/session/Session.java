/*
 * Holds the signed-in session state mapped from JSON by Gson: guest status, user info and
 * abilities, school details, tab display settings, membership, subjects and a Config. Fields
 * marked with SerializedName and Expose map to the matching JSON keys. notificationOptions, us, lt
 * and downloadLimit carry no Expose, so whether Gson fills them depends on how its builder is set
 * up. The class is Serializable, so every nested type stored here must be serializable too.
 */
package com.ixvobex.studyedge.model.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.model.subject.Subject;

import java.io.Serializable;
import java.util.List;

public class Session implements Serializable {

    /**
     * The public field is named isGuest, and the accessors isGuest() and setGuest() read and write
     * it directly.
     */
    @SerializedName("isGuest")
    @Expose
    public boolean isGuest;
    @SerializedName("userInfo")
    @Expose
    public UserInfo userInfo;
    @SerializedName("userAbilities")
    @Expose
    public UserAbilities userAbilities;
    @SerializedName("schoolDisplayName")
    @Expose
    public String schoolDisplayName;
    @SerializedName("schoolCity")
    @Expose
    public String schoolCity;
    @SerializedName("schoolState")
    @Expose
    public String schoolState;
    /**
     * Nested Serializable object; null when the JSON has no tabDisplayBit key.
     */
    @SerializedName("tabDisplayBit")
    @Expose
    public TabDisplayBit tabDisplayBit;
    @SerializedName("slt")
    @Expose
    public String slt;
    @SerializedName("canUploadPicture")
    @Expose
    public boolean canUploadPicture;
    @SerializedName("membershipInfo")
    @Expose
    public MembershipInfo membershipInfo;
    /**
     * Explicitly null, so a session without a subjects key returns null from getSubjects, not an
     * empty list.
     */
    @SerializedName("subjects")
    @Expose
    public List<Subject> subjects = null;
    /**
     * Null when the JSON has no config key, so getConfig can return null; Config's own getters
     * supply defaults only once an instance exists.
     */
    @SerializedName("config")
    @Expose
    public Config config;

    /**
     * Without Expose, this field is skipped by a Gson instance that excludes unannotated fields
     * and is only set through setNotificationOptions.
     */
    private List<NotificationOptions> notificationOptions;

    private boolean us;
    private String lt;
    /**
     * Independent of Config's downloadLimit; getDownloadLimit here applies no default and returns
     * null until the field is set.
     */
    private Integer downloadLimit;

    public Session() {
    }

    public Integer getDownloadLimit() {
        return downloadLimit;
    }

    /**
     * Takes a primitive int that is autoboxed, so this setter can never put the field back to
     * null.
     */
    public void setDownloadLimit(int downloadLimit) {
        this.downloadLimit = downloadLimit;
    }

    public String getLt() {
        return lt;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public boolean isUs() {
        return us;
    }

    public void setUs(boolean us) {
        this.us = us;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserAbilities getUserAbilities() {
        return userAbilities;
    }

    public void setUserAbilities(UserAbilities userAbilities) {
        this.userAbilities = userAbilities;
    }

    public String getSchoolDisplayName() {
        return schoolDisplayName;
    }

    public void setSchoolDisplayName(String schoolDisplayName) {
        this.schoolDisplayName = schoolDisplayName;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }

    public String getSchoolState() {
        return schoolState;
    }

    public void setSchoolState(String schoolState) {
        this.schoolState = schoolState;
    }

    public TabDisplayBit getTabDisplayBit() {
        return tabDisplayBit;
    }

    public void setTabDisplayBit(TabDisplayBit tabDisplayBit) {
        this.tabDisplayBit = tabDisplayBit;
    }

    public String getSlt() {
        return slt;
    }

    public void setSlt(String slt) {
        this.slt = slt;
    }

    public boolean isCanUploadPicture() {
        return canUploadPicture;
    }

    public void setCanUploadPicture(boolean canUploadPicture) {
        this.canUploadPicture = canUploadPicture;
    }

    public MembershipInfo getMembershipInfo() {
        return membershipInfo;
    }

    public void setMembershipInfo(MembershipInfo membershipInfo) {
        this.membershipInfo = membershipInfo;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public List<NotificationOptions> getNotificationOptions() {
        return notificationOptions;
    }

    public void setNotificationOptions(List<NotificationOptions> notificationOptions) {
        this.notificationOptions = notificationOptions;
    }

    /**
     * Nested objects print through their own toString methods, and us, lt and downloadLimit are
     * not included.
     */
    @Override
    public String toString() {
        return "Session{" +
                "isGuest=" + isGuest +
                ", userInfo=" + userInfo +
                ", userAbilities=" + userAbilities +
                ", schoolDisplayName='" + schoolDisplayName + '\'' +
                ", schoolCity='" + schoolCity + '\'' +
                ", schoolState='" + schoolState + '\'' +
                ", tabDisplayBit=" + tabDisplayBit +
                ", slt='" + slt + '\'' +
                ", canUploadPicture=" + canUploadPicture +
                ", membershipInfo=" + membershipInfo +
                ", subjects=" + subjects +
                ", config=" + config +
                ", notificationOptions=" + notificationOptions +
                '}';
    }
}
