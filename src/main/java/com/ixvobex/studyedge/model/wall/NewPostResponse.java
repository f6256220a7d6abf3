/*
 * Maps a JSON response holding a newPostID and a postData array into Java objects through Gson,
 * with each PostData a flat copy of one entry's keys. Every field carries @SerializedName, which
 * fixes its JSON key, and @Expose, so the mapping holds both for a default Gson and for one built
 * with excludeFieldsWithoutExposeAnnotation. The fields are public and also have plain getters and
 * setters, so both routes reach the same value. Nothing is computed, validated or defaulted here:
 * whatever Gson puts in a field, null included, is what callers get.
 */
package com.ixvobex.studyedge.model.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a member makes copies serialized before the change fail to read back.
 */
public class NewPostResponse implements Serializable {

    /**
     * Boxed Integer: an absent or JSON null key leaves it null, and unboxing that into an int
     * throws NullPointerException. Gson also accepts a quoted whole number such as "42" here, but
     * a fraction like 4.5 or anything past Integer.MAX_VALUE fails the whole parse.
     */
    @SerializedName("newPostID")
    @Expose
    public Integer newPostID;
    /**
     * Read as a JSON array; a lone object under postData makes Gson throw, and a missing key
     * leaves the list null rather than empty, so callers must check before iterating.
     */
    @SerializedName("postData")
    @Expose
    public List<PostData> postData = null;

    public Integer getNewPostID() {
        return newPostID;
    }

    public void setNewPostID(Integer newPostID) {
        this.newPostID = newPostID;
    }

    /**
     * Returns the list itself, not a copy, so edits made through it show up for every holder of
     * this response.
     */
    public List<PostData> getPostData() {
        return postData;
    }

    /**
     * Stores the given reference unchanged; passing null puts the response in the same state as a
     * missing postData key.
     */
    public void setPostData(List<PostData> postData) {
        this.postData = postData;
    }

    /**
     * PostData is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing NewPostResponse; Java serialization of a single PostData therefore also writes
     * that response and its whole postData list.
     */
    public class PostData implements Serializable {

        /**
         * Like the other Integer fields below, id stays null when its key is absent, so compare
         * with equals or null-check rather than relying on unboxing.
         */
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("counter")
        @Expose
        public Integer counter;
        /**
         * An untyped list: Gson builds each element as a generic value, a map for a JSON object, a
         * Double for a number, a String, a Boolean or a nested list, so callers must inspect or
         * cast every entry.
         */
        @SerializedName("likes")
        @Expose
        public List<Object> likes = null;
        @SerializedName("useraccount_id")
        @Expose
        public Integer useraccountId;
        @SerializedName("user_first_name")
        @Expose
        public String userFirstName;
        @SerializedName("user_last_name")
        @Expose
        public String userLastName;
        /**
         * Typed Object, so any JSON value is kept in its generic form; a JSON null and a missing
         * key both read back as null.
         */
        @SerializedName("user_gender")
        @Expose
        public Object userGender;
        /**
         * Unlike likes, this list is typed, so Gson converts each array element into a UserRole
         * through that type's own mapping instead of leaving a generic value.
         */
        @SerializedName("user_roles")
        @Expose
        public List<UserRole> userRoles = null;
        @SerializedName("user_profile_pic")
        @Expose
        public String userProfilePic;
        /**
         * classId is Object while schoolId below is Integer: schoolId accepts only a whole number
         * or null, whereas classId hands back whatever JSON value arrived.
         */
        @SerializedName("class_id")
        @Expose
        public Object classId;
        @SerializedName("school_id")
        @Expose
        public Integer schoolId;
        @SerializedName("school_name")
        @Expose
        public String schoolName;
        @SerializedName("state")
        @Expose
        public String state;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("subscription_permission_level")
        @Expose
        public Integer subscriptionPermissionLevel;
        @SerializedName("tokens_awarded_id")
        @Expose
        public Object tokensAwardedId;
        @SerializedName("points_awarded_id")
        @Expose
        public Object pointsAwardedId;
        /**
         * Stored as Integer, not Boolean: numbers such as 0 or 1 read fine, but a JSON true or
         * false under is_parent_post makes the parse fail.
         */
        @SerializedName("is_parent_post")
        @Expose
        public Integer isParentPost;
        /**
         * Nested posts here stay untyped: Gson does not turn them into PostData, so each entry
         * comes back as a generic value following the same rules as the elements of likes.
         */
        @SerializedName("child_posts")
        @Expose
        public List<Object> childPosts = null;
        @SerializedName("reply_to_post_id")
        @Expose
        public Object replyToPostId;
        /**
         * Gson's String mapping also takes a JSON number or boolean here and stores its text, so
         * 12 arrives as "12"; a JSON object or array fails the parse.
         */
        @SerializedName("comment_text")
        @Expose
        public String commentText;
        /**
         * imageUrl, documentUrl and documentName are read from their own keys independently of
         * postHasImage, postHasDocument and postDocumentName further down; nothing here keeps the
         * two groups in agreement.
         */
        @SerializedName("image_url")
        @Expose
        public Object imageUrl;
        @SerializedName("document_url")
        @Expose
        public Object documentUrl;
        @SerializedName("document_name")
        @Expose
        public Object documentName;
        /**
         * Object-typed counts lose their integer type: under Gson's default number handling a JSON
         * 5 reads back as the Double 5.0, so callers need intValue() or similar after a cast.
         */
        @SerializedName("awarded_tokens")
        @Expose
        public Object awardedTokens;
        @SerializedName("awarded_points")
        @Expose
        public Object awardedPoints;
        @SerializedName("total_awarded_points")
        @Expose
        public Object totalAwardedPoints;
        /**
         * isSticky is Object, so it may hold a Boolean, a Double or a String depending on what the
         * JSON sends; callers must check the runtime type before using it.
         */
        @SerializedName("is_sticky")
        @Expose
        public Object isSticky;
        /**
         * tsCreated, tsModified and createdDate are kept as raw strings; no date parsing happens
         * in this class, so format checks fall to whoever reads them.
         */
        @SerializedName("ts_created")
        @Expose
        public String tsCreated;
        /**
         * Integer caps this at 2147483647; a larger value makes Gson reject the whole response
         * rather than wrap around.
         */
        @SerializedName("post_timestamp")
        @Expose
        public Integer postTimestamp;
        @SerializedName("ts_modified")
        @Expose
        public String tsModified;
        /**
         * Subject to the same int range as postTimestamp, so an id above Integer.MAX_VALUE fails
         * the parse.
         */
        @SerializedName("user_facebook_id")
        @Expose
        public Integer userFacebookId;
        /**
         * userId and useraccountId come from distinct keys, user_id and useraccount_id; nothing
         * here requires them to match.
         */
        @SerializedName("user_id")
        @Expose
        public Integer userId;
        @SerializedName("poster_permissions")
        @Expose
        public Integer posterPermissions;
        @SerializedName("subject_id")
        @Expose
        public Integer subjectId;
        @SerializedName("course_code")
        @Expose
        public String courseCode;
        @SerializedName("createdDate")
        @Expose
        public String createdDate;
        /**
         * The poster and display flags from here on are boxed Booleans with three states: true,
         * false, or null for an absent key, so if (getPosterIsAdmin()) throws NullPointerException
         * when the key is missing.
         */
        @SerializedName("posterIsAdmin")
        @Expose
        public Boolean posterIsAdmin;
        @SerializedName("posterIsExecutive")
        @Expose
        public Boolean posterIsExecutive;
        @SerializedName("posterIsTeacher")
        @Expose
        public Boolean posterIsTeacher;
        @SerializedName("posterIsStudyExpert")
        @Expose
        public Boolean posterIsStudyExpert;
        @SerializedName("posterIsRibbon")
        @Expose
        public Boolean posterIsRibbon;
        @SerializedName("showKarmaPoints")
        @Expose
        public Boolean showKarmaPoints;
        @SerializedName("showCourseCode")
        @Expose
        public Boolean showCourseCode;
        @SerializedName("posterIsSilver")
        @Expose
        public Boolean posterIsSilver;
        @SerializedName("posterIsGold")
        @Expose
        public Boolean posterIsGold;
        @SerializedName("posterIsDiamond")
        @Expose
        public Boolean posterIsDiamond;
        @SerializedName("showMembershipPoints")
        @Expose
        public Boolean showMembershipPoints;
        @SerializedName("canAddKarmaPoints")
        @Expose
        public Boolean canAddKarmaPoints;
        /**
         * Gson's Boolean mapping also reads a JSON string through Boolean.parseBoolean, so "true"
         * in any letter case gives true and any other text gives false, while a JSON number such
         * as 1 fails the parse.
         */
        @SerializedName("userOwnsPost")
        @Expose
        public Boolean userOwnsPost;
        @SerializedName("userCanDeleteThisComment")
        @Expose
        public Boolean userCanDeleteThisComment;
        @SerializedName("postHasImage")
        @Expose
        public Boolean postHasImage;
        @SerializedName("postHasDocument")
        @Expose
        public Boolean postHasDocument;
        @SerializedName("postDocumentTitle")
        @Expose
        public String postDocumentTitle;
        /**
         * postDocumentName is Object while postDocumentTitle above is String, so the title is text
         * or null but the name may be any JSON value.
         */
        @SerializedName("postDocumentName")
        @Expose
        public Object postDocumentName;
        @SerializedName("user_image_post_src")
        @Expose
        public String userImagePostSrc;
        @SerializedName("newCommentUserProfilePic")
        @Expose
        public String newCommentUserProfilePic;
        /**
         * Typed Boolean, so under user_post_bio_video_id only a JSON boolean, null or a string
         * read through parseBoolean is accepted; a numeric value fails the parse.
         */
        @SerializedName("user_post_bio_video_id")
        @Expose
        public Boolean userPostBioVideoId;
        @SerializedName("user_image_post_href")
        @Expose
        public String userImagePostHref;
        /**
         * Stored exactly as received; no escaping or markup handling happens in this class.
         */
        @SerializedName("likeTextAttributeHTML")
        @Expose
        public String likeTextAttributeHTML;
        @SerializedName("canUserLikeThis")
        @Expose
        public Boolean canUserLikeThis;

        /**
         * Getters and the public fields share the same storage, so a value changed by direct field
         * access is what the getter returns next.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getCounter() {
            return counter;
        }

        public void setCounter(Integer counter) {
            this.counter = counter;
        }

        public Integer getUseraccountId() {
            return useraccountId;
        }

        public void setUseraccountId(Integer useraccountId) {
            this.useraccountId = useraccountId;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

        public void setUserLastName(String userLastName) {
            this.userLastName = userLastName;
        }

        public Object getUserGender() {
            return userGender;
        }

        public void setUserGender(Object userGender) {
            this.userGender = userGender;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

        public Object getClassId() {
            return classId;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public Integer getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Integer schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getTokensAwardedId() {
            return tokensAwardedId;
        }

        public void setTokensAwardedId(Object tokensAwardedId) {
            this.tokensAwardedId = tokensAwardedId;
        }

        public Object getPointsAwardedId() {
            return pointsAwardedId;
        }

        public void setPointsAwardedId(Object pointsAwardedId) {
            this.pointsAwardedId = pointsAwardedId;
        }

        public Integer getIsParentPost() {
            return isParentPost;
        }

        public void setIsParentPost(Integer isParentPost) {
            this.isParentPost = isParentPost;
        }

        public Object getReplyToPostId() {
            return replyToPostId;
        }

        public void setReplyToPostId(Object replyToPostId) {
            this.replyToPostId = replyToPostId;
        }

        public String getCommentText() {
            return commentText;
        }

        public void setCommentText(String commentText) {
            this.commentText = commentText;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getDocumentUrl() {
            return documentUrl;
        }

        public void setDocumentUrl(Object documentUrl) {
            this.documentUrl = documentUrl;
        }

        public Object getDocumentName() {
            return documentName;
        }

        public void setDocumentName(Object documentName) {
            this.documentName = documentName;
        }

        public Object getAwardedTokens() {
            return awardedTokens;
        }

        public void setAwardedTokens(Object awardedTokens) {
            this.awardedTokens = awardedTokens;
        }

        public Object getAwardedPoints() {
            return awardedPoints;
        }

        public void setAwardedPoints(Object awardedPoints) {
            this.awardedPoints = awardedPoints;
        }

        public Object getTotalAwardedPoints() {
            return totalAwardedPoints;
        }

        public void setTotalAwardedPoints(Object totalAwardedPoints) {
            this.totalAwardedPoints = totalAwardedPoints;
        }

        public Object getIsSticky() {
            return isSticky;
        }

        public void setIsSticky(Object isSticky) {
            this.isSticky = isSticky;
        }

        public String getTsCreated() {
            return tsCreated;
        }

        public void setTsCreated(String tsCreated) {
            this.tsCreated = tsCreated;
        }

        public Integer getPostTimestamp() {
            return postTimestamp;
        }

        public void setPostTimestamp(Integer postTimestamp) {
            this.postTimestamp = postTimestamp;
        }

        public String getTsModified() {
            return tsModified;
        }

        public void setTsModified(String tsModified) {
            this.tsModified = tsModified;
        }

        public Integer getUserFacebookId() {
            return userFacebookId;
        }

        public void setUserFacebookId(Integer userFacebookId) {
            this.userFacebookId = userFacebookId;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getPosterPermissions() {
            return posterPermissions;
        }

        public void setPosterPermissions(Integer posterPermissions) {
            this.posterPermissions = posterPermissions;
        }

        public Integer getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Integer subjectId) {
            this.subjectId = subjectId;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public Integer getSubscriptionPermissionLevel() {
            return subscriptionPermissionLevel;
        }

        public void setSubscriptionPermissionLevel(Integer subscriptionPermissionLevel) {
            this.subscriptionPermissionLevel = subscriptionPermissionLevel;
        }

        /**
         * Returns the live list Gson built, so removing a like through it changes this PostData
         * too.
         */
        public List<Object> getLikes() {
            return likes;
        }

        public void setLikes(List<Object> likes) {
            this.likes = likes;
        }

        public List<UserRole> getUserRoles() {
            return userRoles;
        }

        public void setUserRoles(List<UserRole> userRoles) {
            this.userRoles = userRoles;
        }

        /**
         * When Gson filled this list, casting an entry to PostData throws ClassCastException,
         * since the entries are generic values rather than PostData objects.
         */
        public List<Object> getChildPosts() {
            return childPosts;
        }

        public void setChildPosts(List<Object> childPosts) {
            this.childPosts = childPosts;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * May return null, so compare with Boolean.TRUE.equals(...) rather than unboxing.
         */
        public Boolean getPosterIsAdmin() {
            return posterIsAdmin;
        }

        public void setPosterIsAdmin(Boolean posterIsAdmin) {
            this.posterIsAdmin = posterIsAdmin;
        }

        public Boolean getPosterIsExecutive() {
            return posterIsExecutive;
        }

        public void setPosterIsExecutive(Boolean posterIsExecutive) {
            this.posterIsExecutive = posterIsExecutive;
        }

        public Boolean getPosterIsTeacher() {
            return posterIsTeacher;
        }

        public void setPosterIsTeacher(Boolean posterIsTeacher) {
            this.posterIsTeacher = posterIsTeacher;
        }

        public Boolean getPosterIsStudyExpert() {
            return posterIsStudyExpert;
        }

        public void setPosterIsStudyExpert(Boolean posterIsStudyExpert) {
            this.posterIsStudyExpert = posterIsStudyExpert;
        }

        public Boolean getPosterIsRibbon() {
            return posterIsRibbon;
        }

        public void setPosterIsRibbon(Boolean posterIsRibbon) {
            this.posterIsRibbon = posterIsRibbon;
        }

        public Boolean getShowKarmaPoints() {
            return showKarmaPoints;
        }

        public void setShowKarmaPoints(Boolean showKarmaPoints) {
            this.showKarmaPoints = showKarmaPoints;
        }

        public Boolean getShowCourseCode() {
            return showCourseCode;
        }

        public void setShowCourseCode(Boolean showCourseCode) {
            this.showCourseCode = showCourseCode;
        }

        public Boolean getPosterIsSilver() {
            return posterIsSilver;
        }

        public void setPosterIsSilver(Boolean posterIsSilver) {
            this.posterIsSilver = posterIsSilver;
        }

        public Boolean getPosterIsGold() {
            return posterIsGold;
        }

        public void setPosterIsGold(Boolean posterIsGold) {
            this.posterIsGold = posterIsGold;
        }

        public Boolean getPosterIsDiamond() {
            return posterIsDiamond;
        }

        public void setPosterIsDiamond(Boolean posterIsDiamond) {
            this.posterIsDiamond = posterIsDiamond;
        }

        public Boolean getShowMembershipPoints() {
            return showMembershipPoints;
        }

        public void setShowMembershipPoints(Boolean showMembershipPoints) {
            this.showMembershipPoints = showMembershipPoints;
        }

        public Boolean getCanAddKarmaPoints() {
            return canAddKarmaPoints;
        }

        public void setCanAddKarmaPoints(Boolean canAddKarmaPoints) {
            this.canAddKarmaPoints = canAddKarmaPoints;
        }

        public Boolean getUserOwnsPost() {
            return userOwnsPost;
        }

        public void setUserOwnsPost(Boolean userOwnsPost) {
            this.userOwnsPost = userOwnsPost;
        }

        /**
         * Only reports what the JSON said; this class does not check it against userOwnsPost or
         * the poster flags.
         */
        public Boolean getUserCanDeleteThisComment() {
            return userCanDeleteThisComment;
        }

        public void setUserCanDeleteThisComment(Boolean userCanDeleteThisComment) {
            this.userCanDeleteThisComment = userCanDeleteThisComment;
        }

        public Boolean getPostHasImage() {
            return postHasImage;
        }

        public void setPostHasImage(Boolean postHasImage) {
            this.postHasImage = postHasImage;
        }

        public Boolean getPostHasDocument() {
            return postHasDocument;
        }

        public void setPostHasDocument(Boolean postHasDocument) {
            this.postHasDocument = postHasDocument;
        }

        public String getPostDocumentTitle() {
            return postDocumentTitle;
        }

        public void setPostDocumentTitle(String postDocumentTitle) {
            this.postDocumentTitle = postDocumentTitle;
        }

        public Object getPostDocumentName() {
            return postDocumentName;
        }

        public void setPostDocumentName(Object postDocumentName) {
            this.postDocumentName = postDocumentName;
        }

        public String getUserImagePostSrc() {
            return userImagePostSrc;
        }

        public void setUserImagePostSrc(String userImagePostSrc) {
            this.userImagePostSrc = userImagePostSrc;
        }

        public String getNewCommentUserProfilePic() {
            return newCommentUserProfilePic;
        }

        public void setNewCommentUserProfilePic(String newCommentUserProfilePic) {
            this.newCommentUserProfilePic = newCommentUserProfilePic;
        }

        public Boolean getUserPostBioVideoId() {
            return userPostBioVideoId;
        }

        public void setUserPostBioVideoId(Boolean userPostBioVideoId) {
            this.userPostBioVideoId = userPostBioVideoId;
        }

        public String getUserImagePostHref() {
            return userImagePostHref;
        }

        public void setUserImagePostHref(String userImagePostHref) {
            this.userImagePostHref = userImagePostHref;
        }

        public String getLikeTextAttributeHTML() {
            return likeTextAttributeHTML;
        }

        public void setLikeTextAttributeHTML(String likeTextAttributeHTML) {
            this.likeTextAttributeHTML = likeTextAttributeHTML;
        }

        /**
         * Like the other Boolean getters, yields null when canUserLikeThis was absent from the
         * JSON.
         */
        public Boolean getCanUserLikeThis() {
            return canUserLikeThis;
        }

        /**
         * Setting null here makes the value indistinguishable from a response that omitted
         * canUserLikeThis.
         */
        public void setCanUserLikeThis(Boolean canUserLikeThis) {
            this.canUserLikeThis = canUserLikeThis;
        }

    }

}
