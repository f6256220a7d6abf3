/*
 * Holds a user's account and profile record as Gson decodes it from JSON, filling the private
 * fields straight from the @SerializedName keys. Fields without an annotation, such as id, email,
 * permissions, gender and birthday, use the key given by Gson's naming policy, which by default is
 * the field name. The all-argument constructor and the setters serve code that builds or edits a
 * record by hand. Field types decide how absent data looks: primitive longs and ints fall back to
 * 0, boxed Longs and Strings to null, and Object fields hold whatever JSON type arrives.
 */
package com.ixvobex.studyedge.model.studyedge.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Primitive, so a missing or null id key leaves 0, which cannot be told apart from a real id
     * of 0.
     */
    private long id;
    @SerializedName("useraccount_id")
    private long userAccountId;
    @SerializedName("facebook_uid")
    private long facebookUid;
    /**
     * Unlike facebookUid, these two are boxed Longs, so an absent key gives null, and unboxing
     * them into a long would throw NullPointerException.
     */
    @SerializedName("facebook_uid_mobile")
    private Long facebookUidMobile;
    @SerializedName("post_clever_fb_login_countdown")
    private Long postCleverFbLoginCountdown;
    @SerializedName("clever_username")
    private String cleverUsername;
    @SerializedName("clever_password")
    private String cleverPassword;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("middle_initial")
    private String middleInitial;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    @SerializedName("student_name")
    private String studentName;
    /**
     * These three are stored as the raw numbers sent, and nothing in this class interprets them.
     */
    @SerializedName("forced_name")
    private long forcedName;
    @SerializedName("forced_email")
    private long forcedEmail;
    @SerializedName("redesign_note")
    private long redesignNote;
    @SerializedName("school_name")
    private String schoolName;
    @SerializedName("student_first_name")
    private String studentFirstName;
    @SerializedName("student_last_name")
    private String studentLastName;
    @SerializedName("profile_pic")
    private String profilePicture;
    /**
     * Primitive long, so an absent count reads as 0.
     */
    @SerializedName("karma_points")
    private long karmaPoints;
    /**
     * Kept as the raw int from JSON; isActive() turns it into a boolean.
     */
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("school_id")
    private long schoolId;
    private long permissions;
    @SerializedName("friend_count")
    private long friendCount;
    /**
     * Both timestamps stay as strings, with no parsing or time zone handling here.
     */
    @SerializedName("ts_created")
    private String timeStampCreated;
    @SerializedName("ts_modified")
    private String timeStampModified;
    /**
     * A primitive long, unlike lastSubjectId below, which is typed Object and may hold a Double or
     * null.
     */
    @SerializedName("subject_id")
    private long subjectId;
    /**
     * By Gson's default mapping, Object fields receive a String for a JSON string and a Double for
     * any number, so 12 arrives as 12.0. A JSON object becomes a LinkedTreeMap and an array
     * becomes an ArrayList. Callers must check the type before casting.
     */
    private Object gender;
    private Object birthday;
    @SerializedName("last_school_id")
    private Object lastSchoolId;
    @SerializedName("last_subject_id")
    private Object lastSubjectId;
    @SerializedName("institution_id")
    private Object institutionId;
    @SerializedName("facebook_friend_permissions")
    private Object facebookFriendPermissions;
    @SerializedName("authorize_cim_id")
    private Object authorizeCimId;

    /**
     * Leaves every field at its Java default of 0, false or null, which is the state Gson starts
     * from before it fills the fields.
     */
    public UserInfo() {

    }

    /**
     * Takes userAccountId before id, the reverse of the field order, and both are long, so
     * swapping them compiles silently. The parameter timeStampModifed sets timeStampModified,
     * lastShcoolId sets lastSchoolId and facebookFriendPerminions sets facebookFriendPermissions.
     */
    public UserInfo(final long userAccountId , final long id , final long facebookUid , final Long facebookUidMobile,
                    final Long postCleverFbLoginCountdown , final String cleverUsername , final String cleverPassword,
                    final String firstName , final String middleInitial , final String lastName , final String email,
                    final String studentName , final long forcedName , final long forcedEmail , final long redesignNote,
                    final String schoolName , final String studentFirstName , final String studentLastName,
                    final String profilePicture , final long karmaPoints , final int isActive , final long schoolId,
                    final long permissions , final long friendCount , final String timeStampCreated , final String timeStampModifed,
                    final long subjectId , final Object gender , final Object birthday , final Object lastShcoolId,
                    final Object lastSubjectId , final Object institutionId , final Object facebookFriendPerminions,
                    final Object authorizeCimId) {
        this.userAccountId = userAccountId;
        this.id = id;
        this.facebookUid = facebookUid;
        this.facebookUidMobile = facebookUidMobile;
        this.postCleverFbLoginCountdown = postCleverFbLoginCountdown;
        this.cleverUsername = cleverUsername;
        this.cleverPassword = cleverPassword;
        this.firstName = firstName;
        this.middleInitial = middleInitial;
        this.lastName = lastName;
        this.email = email;
        this.studentName = studentName;
        this.forcedName = forcedName;
        this.forcedEmail = forcedEmail;
        this.redesignNote = redesignNote;
        this.schoolName = schoolName;
        this.studentFirstName = studentFirstName;
        this.studentLastName = studentLastName;
        this.profilePicture = profilePicture;
        this.karmaPoints = karmaPoints;
        this.isActive = isActive;
        this.schoolId = schoolId;
        this.permissions = permissions;
        this.friendCount = friendCount;
        this.timeStampCreated = timeStampCreated;
        this.timeStampModified = timeStampModifed;
        this.subjectId = subjectId;
        this.gender = gender;
        this.birthday = birthday;
        this.lastSchoolId = lastShcoolId;
        this.lastSubjectId = lastSubjectId;
        this.institutionId = institutionId;
        this.facebookFriendPermissions = facebookFriendPerminions;
        this.authorizeCimId = authorizeCimId;
    }
    
    /**
     * Reads the useraccount_id key, a different value from getId, which reads the id key.
     */
    public long getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(long userAccountId) {
        this.userAccountId = userAccountId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFacebookUid() {
        return facebookUid;
    }

    public void setFacebookUid(long facebookUid) {
        this.facebookUid = facebookUid;
    }

    /**
     * May return null when the key was absent, so check before unboxing.
     */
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

    public long getForcedName() {
        return forcedName;
    }

    public void setForcedName(long forcedName) {
        this.forcedName = forcedName;
    }

    public long getForcedEmail() {
        return forcedEmail;
    }

    public void setForcedEmail(long forcedEmail) {
        this.forcedEmail = forcedEmail;
    }

    public long getRedesignNote() {
        return redesignNote;
    }

    public void setRedesignNote(long redesignNote) {
        this.redesignNote = redesignNote;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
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

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public long getKarmaPoints() {
        return karmaPoints;
    }

    public void setKarmaPoints(long karmaPoints) {
        this.karmaPoints = karmaPoints;
    }

    /**
     * True only when the stored int is exactly 1, so 0, 2 or -1 all give false. Gson sets the
     * field directly and never calls this method or setIsActive.
     */
    public boolean isActive() {
        return isActive == 1;
    }

    /**
     * Accepts any int, but only 1 will later read as active.
     */
    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Returned as the raw long from JSON without any decoding.
     */
    public long getPermissions() {
        return permissions;
    }

    public void setPermissions(long permissions) {
        this.permissions = permissions;
    }

    public long getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(long friendCount) {
        this.friendCount = friendCount;
    }

    public String getTimeStampCreated() {
        return timeStampCreated;
    }

    public void setTimeStampCreated(String timeStampCreated) {
        this.timeStampCreated = timeStampCreated;
    }

    public String getTimeStampModified() {
        return timeStampModified;
    }

    public void setTimeStampModified(String timeStampModified) {
        this.timeStampModified = timeStampModified;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Returns the raw Gson value, so its runtime type can differ from one response to the next.
     */
    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    /**
     * Typed Object, unlike the long schoolId. A number arrives here as a Double by Gson's default,
     * so convert it before comparing it with schoolId.
     */
    public Object getLastSchoolId() {
        return lastSchoolId;
    }

    public void setLastSchoolId(Object lastSchoolId) {
        this.lastSchoolId = lastSchoolId;
    }

    /**
     * Like lastSchoolId, this may hold a Double, a String or null, so check its type before
     * comparing it with subjectId.
     */
    public Object getLastSubjectId() {
        return lastSubjectId;
    }

    public void setLastSubjectId(Object lastSubjectId) {
        this.lastSubjectId = lastSubjectId;
    }

    public Object getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(Object institutionId) {
        this.institutionId = institutionId;
    }

    public Object getFacebookFriendPermissions() {
        return facebookFriendPermissions;
    }

    public void setFacebookFriendPermissions(Object facebookFriendPermissions) {
        this.facebookFriendPermissions = facebookFriendPermissions;
    }

    /**
     * Returns whatever JSON type was sent, or null when the key is absent.
     */
    public Object getAuthorizeCimId() {
        return authorizeCimId;
    }

    public void setAuthorizeCimId(Object authorizeCimId) {
        this.authorizeCimId = authorizeCimId;
    }
}
