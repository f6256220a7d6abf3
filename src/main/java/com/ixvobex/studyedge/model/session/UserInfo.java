/*
 * Serializable record of the signed-in user's account, school, subject, institution and profile
 * data, each field mapped to its JSON key with @SerializedName. Most fields have both a getter and
 * a setter; state, stateName and teacherAreaId have only getters, so they are filled by Gson
 * reflection and by nothing else in this class. Primitive int fields read 0 when their key is
 * missing, which cannot be told apart from a real 0.
 */
package com.ixvobex.studyedge.model.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user, read by Gson from session replies and filled by the hand parsers with the
 * same keys. The boxed fields (subjectId, institutionId, teacherAreaId and the two Longs) stay
 * null when absent.
 */
public class UserInfo implements Serializable {

    /**
     * Kept apart from id; both are plain ints that read 0 when the key is missing.
     */
    @SerializedName("useraccount_id")
    @Expose
    private int useraccountId;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Kept as text, while the numeric facebookUidMobile beside it is a Long; the two are set
     * independently.
     */
    @SerializedName("facebook_uid")
    @Expose
    private String facebookUid;
    /**
     * Gson also accepts a quoted string of digits for this Long; any other text makes the whole
     * parse fail.
     */
    @SerializedName("facebook_uid_mobile")
    @Expose
    private Long facebookUidMobile;
    /**
     * Boxed like facebookUidMobile; unboxing it into a long when the key was absent throws
     * NullPointerException.
     */
    @SerializedName("post_clever_fb_login_countdown")
    @Expose
    private Long postCleverFbLoginCountdown;
    @SerializedName("clever_username")
    @Expose
    private String cleverUsername;
    @SerializedName("clever_password")
    @Expose
    private String cleverPassword;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_initial")
    @Expose
    private String middleInitial;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * A single combined name held separately from studentFirstName and studentLastName; nothing
     * here keeps them in step.
     */
    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    /**
     * Primitive, unlike subjectId and institutionId, so a missing school reads as 0 and cannot be
     * told apart from an id of 0.
     */
    @SerializedName("school_id")
    @Expose
    private int schoolId;
    @SerializedName("school_name")
    @Expose
    private String schoolName;
    /**
     * Compare with equals or check for null before unboxing; == between two Integer values above
     * 127 compares references.
     */
    @SerializedName("subject_id")
    @Expose
    private Integer subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("institution_id")
    @Expose
    private Integer institutionId;
    /**
     * Primitive int, so a missing key and zero points look the same.
     */
    @SerializedName("karma_points")
    @Expose
    private int karmaPoints;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    /**
     * Kept as the raw int from the reply; this class gives its values no meaning.
     */
    @SerializedName("is_active")
    @Expose
    private int isActive;
    @SerializedName("permissions")
    @Expose
    private int permissions;
    @SerializedName("student_first_name")
    @Expose
    private String studentFirstName;
    @SerializedName("student_last_name")
    @Expose
    private String studentLastName;
    /**
     * state and stateName have no setters, so only Gson reflection fills them; the hand parsers
     * cannot.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    /**
     * Has only a getter; callers must check for null before unboxing to int.
     */
    @SerializedName("teacher_area_id")
    @Expose
    private Integer teacherAreaId;

    public int getUseraccountId() {
        return useraccountId;
    }

    public void setUseraccountId(int useraccountId) {
        this.useraccountId = useraccountId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFacebookUid() {
        return facebookUid;
    }

    public void setFacebookUid(String facebookUid) {
        this.facebookUid = facebookUid;
    }

    public Long getFacebookUidMobile() {
        return facebookUidMobile;
    }

    public void setFacebookUidMobile(Long facebookUidMobile) {
        this.facebookUidMobile = facebookUidMobile;
    }

    public Long getPostCleverFbLoginCountdown() {
        return postCleverFbLoginCountdown;
    }

    public void setPostCleverFbLoginCountdown(Long postCleverFbLoginCountdown) {
        this.postCleverFbLoginCountdown = postCleverFbLoginCountdown;
    }

    public String getCleverUsername() {
        return cleverUsername;
    }

    public void setCleverUsername(String cleverUsername) {
        this.cleverUsername = cleverUsername;
    }

    public String getCleverPassword() {
        return cleverPassword;
    }

    public void setCleverPassword(String cleverPassword) {
        this.cleverPassword = cleverPassword;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Setters store the value as given, null included; no field here is validated or trimmed.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns 0 when the reply had no school_id.
     */
    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * when the key was absent.
     */
    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(Integer institutionId) {
        this.institutionId = institutionId;
    }

    public int getKarmaPoints() {
        return karmaPoints;
    }

    public void setKarmaPoints(int karmaPoints) {
        this.karmaPoints = karmaPoints;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getPermissions() {
        return permissions;
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public Integer getTeacherAreaId() {
        return teacherAreaId;
    }
}
