/*
 * Holds the account and permission data that the JSON for a wall user carries, with Gson mapping
 * each named key onto a field. The flags, the two picture strings and the two numeric ids are read
 * and written only through plain getters and setters, and no method checks or combines them. A
 * JSON reply that leaves out a key keeps that field at its Java default: false for flags, null for
 * the picture strings and 0 for the ids. The class is Serializable, so a User can travel inside a
 * Bundle or Intent as a whole.
 */
package com.ixvobex.studyedge.model.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills the fields by reflection after calling the no-argument constructor, so the field
 * initial values are the fallback for absent keys.
 */
public class User implements Serializable {
    @SerializedName("canGiveKarma")
    @Expose
    private boolean canGiveKarma;
    /**
     * Kept as its own flag from the server. Nothing here derives it from userIsTeacher or
     * userIsExecutive, so the three can disagree.
     */
    @SerializedName("userIsTeacherOrBetter")
    @Expose
    private boolean userIsTeacherOrBetter;
    @SerializedName("userIsExecutive")
    @Expose
    private boolean userIsExecutive;
    @SerializedName("userIsTeacher")
    @Expose
    private boolean userIsTeacher;
    @SerializedName("userIsStudyExpert")
    @Expose
    private boolean userIsStudyExpert;
    @SerializedName("userIsGuest")
    @Expose
    private boolean userIsGuest;
    @SerializedName("userCanOverrideTags")
    @Expose
    private boolean userCanOverrideTags;
    @SerializedName("canPinPost")
    @Expose
    private boolean canPinPost;
    /**
     * May be null when the key is missing or the JSON value is null.
     */
    @SerializedName("userProfilePic")
    @Expose
    private String userProfilePic;
    @SerializedName("userProfilePicThumb")
    @Expose
    private String userProfilePicThumb;
    /**
     * The snake_case key is mapped to a camelCase field. An id of 0 can mean either a real 0 or a
     * missing key, because the two look the same.
     */
    @SerializedName("useraccount_id")
    @Expose
    private int useraccountId;
    @SerializedName("school_id")
    @Expose
    private int schoolId;

    /**
     * Needed for Gson to create an instance before it sets the fields, and for callers that fill
     * the object through setters.
     */
    public User() {
    }

    /**
     * The arguments follow the field order: eight booleans, then two strings, then two ints. The
     * compiler cannot catch two booleans passed in swapped places, so callers must keep this order
     * exactly.
     */
    public User(boolean canGiveKarma, boolean userIsTeacherOrBetter, boolean userIsExecutive, boolean userIsTeacher, boolean userIsStudyExpert, boolean userIsGuest, boolean userCanOverrideTags, boolean canPinPost, String userProfilePic, String userProfilePicThumb, int useraccountId, int schoolId) {
        this.canGiveKarma = canGiveKarma;
        this.userIsTeacherOrBetter = userIsTeacherOrBetter;
        this.userIsExecutive = userIsExecutive;
        this.userIsTeacher = userIsTeacher;
        this.userIsStudyExpert = userIsStudyExpert;
        this.userIsGuest = userIsGuest;
        this.userCanOverrideTags = userCanOverrideTags;
        this.canPinPost = canPinPost;
        this.userProfilePic = userProfilePic;
        this.userProfilePicThumb = userProfilePicThumb;
        this.useraccountId = useraccountId;
        this.schoolId = schoolId;
    }

    /**
     * @return The canGiveKarma
     */
    public boolean isCanGiveKarma() {
        return canGiveKarma;
    }

    /**
     * @param canGiveKarma The canGiveKarma
     */
    public void setCanGiveKarma(boolean canGiveKarma) {
        this.canGiveKarma = canGiveKarma;
    }

    /**
     * @return The userIsTeacherOrBetter
     */
    public boolean isUserIsTeacherOrBetter() {
        return userIsTeacherOrBetter;
    }

    /**
     * @param userIsTeacherOrBetter The userIsTeacherOrBetter
     */
    public void setUserIsTeacherOrBetter(boolean userIsTeacherOrBetter) {
        this.userIsTeacherOrBetter = userIsTeacherOrBetter;
    }

    /**
     * @return The userIsExecutive
     */
    public boolean isUserIsExecutive() {
        return userIsExecutive;
    }

    /**
     * @param userIsExecutive The userIsExecutive
     */
    public void setUserIsExecutive(boolean userIsExecutive) {
        this.userIsExecutive = userIsExecutive;
    }

    /**
     * @return The userIsTeacher
     */
    public boolean isUserIsTeacher() {
        return userIsTeacher;
    }

    /**
     * @param userIsTeacher The userIsTeacher
     */
    public void setUserIsTeacher(boolean userIsTeacher) {
        this.userIsTeacher = userIsTeacher;
    }

    /**
     * @return The userIsStudyExpert
     */
    public boolean isUserIsStudyExpert() {
        return userIsStudyExpert;
    }

    /**
     * @param userIsStudyExpert The userIsStudyExpert
     */
    public void setUserIsStudyExpert(boolean userIsStudyExpert) {
        this.userIsStudyExpert = userIsStudyExpert;
    }

    /**
     * @return The userIsGuest
     */
    public boolean isUserIsGuest() {
        return userIsGuest;
    }

    /**
     * @param userIsGuest The userIsGuest
     */
    public void setUserIsGuest(boolean userIsGuest) {
        this.userIsGuest = userIsGuest;
    }

    /**
     * @return The userCanOverrideTags
     */
    public boolean isUserCanOverrideTags() {
        return userCanOverrideTags;
    }

    /**
     * @param userCanOverrideTags The userCanOverrideTags
     */
    public void setUserCanOverrideTags(boolean userCanOverrideTags) {
        this.userCanOverrideTags = userCanOverrideTags;
    }

    /**
     * @return The canPinPost
     */
    public boolean isCanPinPost() {
        return canPinPost;
    }

    /**
     * @param canPinPost The canPinPost
     */
    public void setCanPinPost(boolean canPinPost) {
        this.canPinPost = canPinPost;
    }

    /**
     * @return The userProfilePic
     */
    public String getUserProfilePic() {
        return userProfilePic;
    }

    /**
     * @param userProfilePic The userProfilePic
     */
    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    /**
     * @return The userProfilePicThumb
     */
    public String getUserProfilePicThumb() {
        return userProfilePicThumb;
    }

    /**
     * @param userProfilePicThumb The userProfilePicThumb
     */
    public void setUserProfilePicThumb(String userProfilePicThumb) {
        this.userProfilePicThumb = userProfilePicThumb;
    }

    /**
     * @return The useraccountId
     */
    public int getUseraccountId() {
        return useraccountId;
    }

    /**
     * @param useraccountId The useraccount_id
     */
    public void setUseraccountId(int useraccountId) {
        this.useraccountId = useraccountId;
    }

    /**
     * @return The schoolId
     */
    public int getSchoolId() {
        return schoolId;
    }

    /**
     * @param schoolId The school_id
     */
    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

}
