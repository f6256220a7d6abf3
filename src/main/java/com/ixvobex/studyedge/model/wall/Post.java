/*
 * Represents one wall post that Gson fills from JSON through the @SerializedName keys on its
 * fields, that code can also build with one of two positional constructors, and that Java
 * serialization can write because it implements Serializable. Gson runs the no-arg constructor and
 * then writes fields directly, so field initializers set the starting state and no getter or
 * setter takes part in parsing. Most accessors return or store a field unchanged, but a few derive
 * their result: getCommentText rewrites bare educreations links through replaceLinks;
 * getCounterString, getDatePostId, getFullName and getFullNameNonSE build strings from other
 * fields; the boxed id getters turn null into 0. Several fields have no @Expose or no annotation
 * at all, so how they map to JSON depends on how the calling code configures Gson.
 */
package com.ixvobex.studyedge.model.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Java serialization writes every non-transient field here, including those Gson never fills, so
 * the list elements and any value placed in an Object-typed field must also be Serializable when a
 * Post is written.
 */
public class Post implements Serializable {

    /**
     * Read from the key documentURL; the separate field documentUrl reads the key document_url,
     * and nothing merges the two, so getDocumentURL and getDocumentUrl can return different
     * values.
     */
    @Expose
    @SerializedName("documentURL")
    private String documentURL;
    public String getDocumentURL() {
        return documentURL;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }
    @Expose
    @SerializedName("id")
    private int id;

    public int getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(int userAccountId) {
        this.userAccountId = userAccountId;
    }
    /**
     * Read from the key useraccount_id; both constructors take it through the parameter named
     * useraccountId.
     */
    @Expose
    @SerializedName("useraccount_id")
    private int userAccountId;
    @Expose
    @SerializedName("subject_id")
    private int subjectId;
    @Expose
    @SerializedName("subject_bit")
    private int subjectBit;
    @Expose
    @SerializedName("counter")
    private int counter;
    @Expose
    @SerializedName("is_hidden")
    private int isHidden;
    @Expose
    @SerializedName("is_active")
    private int isActive;
    @Expose
    @SerializedName("is_starred")
    private int isStarred;
    @Expose
    @SerializedName("user_first_name")
    private String userFirstName;
    @Expose
    @SerializedName("user_last_name")
    private String userLastName;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a String, a Double for any number
     * (a JSON 1 becomes 1.0), a Boolean, an ArrayList, a LinkedTreeMap or null. Code reading it
     * must check the runtime type before casting, and every other Object field here behaves the
     * same way.
     */
    @Expose
    @SerializedName("user_gender")
    private Object userGender;
    @Expose
    @SerializedName("user_profile_pic")
    private String userProfilePic;
    @Expose
    @SerializedName("user_profile_pic_thumb")
    private String userProfilePicThumb;

    /**
     * Overload for a boxed value: a null Long reaches this method and makes getClassId return 0
     * again, while an int or long argument selects setClassId(long), because overload resolution
     * prefers widening to boxing.
     */
    public void setClassId(Long classId) {
        this.classId = classId;
    }

    /**
     * Boxed so that a missing or null class_id stays null. getClassId returns 0 while the field
     * is null.
     */
    @Expose
    @SerializedName("class_id")
    private Long classId;

    /**
     * Same pairing as the classId setters: a null Long lands here, after which getReplyToPostId
     * returns 0.
     */
    public void setReplyToPostId(Long replyToPostId) {
        this.replyToPostId = replyToPostId;
    }

    /**
     * Primitive, so an absent school_id leaves 0, and a JSON null also leaves 0 because Gson does
     * not write null into a primitive field. Unlike classId, an absent id cannot be told apart
     * from a zero id.
     */
    @Expose
    @SerializedName("school_id")
    private long schoolId;
    @Expose
    @SerializedName("school_name")
    private String schoolName;
    @Expose
    @SerializedName("district_name")
    private String districtName;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("state_id")
    private int stateId;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("karma_awarded_id")
    private int karmaAwardedId;
    @Expose
    @SerializedName("is_parent_post")
    private int isParentPost;
    /**
     * Boxed so that a missing or null reply_to_post_id stays null. getReplyToPostId returns 0
     * while the field is null.
     */
    @Expose
    @SerializedName("reply_to_post_id")
    private Long replyToPostId;

    public Long getTokensAwardedId() {
        return tokensAwardedId;
    }

    public void setTokensAwardedId(Long tokensAwardedId) {
        this.tokensAwardedId = tokensAwardedId;
    }

    @SerializedName("tokens_awarded_id")
    private Long tokensAwardedId;
    @Expose
    @SerializedName("comment_text")
    private String commentText;
    @Expose
    @SerializedName("image_url")
    private Object imageUrl;

    public Long getAwardedTokens() {
        return awardedTokens;
    }

    public void setAwardedTokens(Long awardedTokens) {
        this.awardedTokens = awardedTokens;
    }

    @SerializedName("awarded_tokens")
    private Long awardedTokens;
    @Expose
    @SerializedName("document_url")
    private Object documentUrl;

    public Long getSubscriptionPermissionLevel() {
        return subscriptionPermissionLevel;
    }

    public void setSubscriptionPermissionLevel(Long subscriptionPermissionLevel) {
        this.subscriptionPermissionLevel = subscriptionPermissionLevel;
    }

    public List<UserRole> getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(List<UserRole> userRoles) {
        this.userRoles = userRoles;
    }

    @SerializedName("subscription_permission_level")
    private Long subscriptionPermissionLevel;

    public boolean isPosterIsAdmin() {
        return posterIsAdmin;
    }

    public void setPosterIsAdmin(boolean posterIsAdmin) {
        this.posterIsAdmin = posterIsAdmin;
    }

    @SerializedName("user_roles")
    private List<UserRole> userRoles;
    /**
     * Stored as a double, so is_sticky accepts integral or fractional JSON numbers; a value of 1
     * reads back as 1.0.
     */
    @Expose
    @SerializedName("is_sticky")
    private double isSticky;
    @Expose
    @SerializedName("ts_created")
    private String tsCreated;
    /**
     * A 32-bit int. Gson cannot read a JSON number outside the int range into it, and the
     * JsonSyntaxException this raises aborts parsing of the whole post.
     */
    @Expose
    @SerializedName("post_timestamp")
    private int postTimestamp;
    @Expose
    @SerializedName("ts_modified")
    private String tsModified;
    @Expose
    @SerializedName("user_facebook_id")
    private Object userFacebookId;
    @Expose
    @SerializedName("user_id")
    private int userId;
    /**
     * A numeric monthly_karma arrives here as a Double, so casting getMonthlyKarma's result to
     * Integer throws ClassCastException.
     */
    @Expose
    @SerializedName("monthly_karma")
    private Object monthlyKarma;
    @Expose
    @SerializedName("lifetime_karma")
    private int lifetimeKarma;
    @Expose
    @SerializedName("formatted_monthly_karma")
    private Object formattedMonthlyKarma;
    @Expose
    @SerializedName("poster_permissions")
    private int posterPermissions;
    @Expose
    @SerializedName("lpp")
    private int lpp;
    @Expose
    @SerializedName("ts_created_original")
    private String tsCreatedOriginal;
    /**
     * Starts null and stays null when the JSON has no likes key, so getLikes can return null; tags
     * and childPosts below behave the same way.
     */
    @Expose
    @SerializedName("likes")
    private List<Like> likes = null;
    @Expose
    @SerializedName("tags")
    private List<Object> tags = null;
    @Expose
    @SerializedName("child_posts")
    private List<ChildPost> childPosts = null;
    /**
     * When non-null, getDatePostId returns this string as it is; when null, that method falls back
     * to the counter label.
     */
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("posterIsExecutive")
    private boolean posterIsExecutive;
    @SerializedName("posterIsRibbon")
    private boolean posterIsRibbon;
    @Expose
    @SerializedName("posterIsTeacher")
    private boolean posterIsTeacher;
    @Expose
    @SerializedName("posterIsStudyExpert")
    private boolean posterIsStudyExpert;
    /**
     * An int among booleans: the posterIsTeacherOrBetter key must carry a number, because a JSON
     * true or false cannot be read into an int and makes parsing fail.
     */
    @Expose
    @SerializedName("posterIsTeacherOrBetter")
    private int posterIsTeacherOrBetter;
    @Expose
    @SerializedName("posterHasExecutiveBanner")
    private boolean posterHasExecutiveBanner;
    @Expose
    @SerializedName("posterHasExpertBanner")
    private boolean posterHasExpertBanner;
    @Expose
    @SerializedName("posterHasTeacherBanner")
    private boolean posterHasTeacherBanner;
    @Expose
    @SerializedName("posterHasGuideBanner")
    private boolean posterHasGuideBanner;
    @Expose
    @SerializedName("showKarmaPoints")
    private boolean showKarmaPoints;
    @Expose
    @SerializedName("canAddKarmaPoints")
    private boolean canAddKarmaPoints;
    @Expose
    @SerializedName("isUserModerator")
    private boolean isUserModerator;
    @Expose
    @SerializedName("userCanDeleteThisComment")
    private boolean userCanDeleteThisComment;
    @Expose
    @SerializedName("userIsExecutive")
    private boolean userIsExecutive;
    @Expose
    @SerializedName("userIsStudyExpert")
    private boolean userIsStudyExpert;
    @Expose
    @SerializedName("havePostImage")
    private boolean havePostImage;
    @Expose
    @SerializedName("havePostDocument")
    private boolean havePostDocument;
    @Expose
    @SerializedName("documentName")
    private String documentName;
    @Expose
    @SerializedName("newCommentUserProfilePic")
    private String newCommentUserProfilePic;
    @Expose
    @SerializedName("userOwnsPost")
    private boolean userOwnsPost;
    @Expose
    @SerializedName("userIsInTheThread")
    private int userIsInTheThread;
    @Expose
    @SerializedName("subject_alias_name")
    private String subjectAliasName;
    /**
     * Stored independently of the int field isHidden. Nothing here derives one from the other, so
     * the two can disagree if the JSON sends both keys.
     */
    @Expose
    @SerializedName("is_not_hidden")
    private boolean isNotHidden;
    /**
     * getFullNameNonSE reads this value in place of the full last name.
     */
    @Expose
    @SerializedName("user_last_name_initial")
    private String userLastNameInitial;
    @Expose
    @SerializedName("is_from_ms_wall")
    private boolean isFromMsWall;
    @Expose
    @SerializedName("is_from_al_wall")
    private boolean isFromAlWall;
    @Expose
    @SerializedName("is_from_ny_wall")
    private boolean isFromNyWall;
    @Expose
    @SerializedName("is_from_mi_wall")
    private boolean isFromMiWall;
    /**
     * This field and isLike have no Gson annotations. A default Gson maps them under their Java
     * field names, while an expose-only Gson skips them, leaving false until setPosterIsAdmin,
     * setLike or, for posterIsAdmin only, the second constructor sets them.
     */
    private boolean posterIsAdmin;
    private boolean isLike;
    @Expose
    @SerializedName("is_deleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("likeTextAttributeHTML")
    private String likeTextAttributeHTML;
    @Expose
    @SerializedName("canUserLikeThis")
    private boolean canUserLikeThis;
    @Expose
    @SerializedName("user_image_post_href")
    private String userImagePostHref;
    @Expose
    @SerializedName("noOfLikes")
    private int noOfLikes;
    /**
     * getFullName does not read this field; it rebuilds the name from userFirstName and
     * userLastName, so a value stored by setFullName or the second constructor is not what
     * getFullName returns.
     */
    private String fullName;
    /**
     * getCounterString likewise does not read this field; it formats counter afresh on each call.
     */
    private String counterString;
    private boolean posterIsSilver;
    private boolean posterIsGold;
    private boolean posterIsDiamond;
    @Expose
    @SerializedName("posterIsGuide")
    private boolean posterIsGuide;
    /**
     * getDatePostId computes its value from createdDate and counter and does not read this field.
     */
    private String datePostId;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Gson instantiates posts through this constructor, so field initializers apply before JSON
     * values are written in. The three lists and the boxed ids start null, and every primitive
     * starts at 0 or false.
     */
    public Post() {
    }

    /**
     * Prefers createdDate. Otherwise it returns a leading space plus the counter label; for
     * example, a null createdDate with counter 42 gives " (post #42)".
     */
    public String getDatePostId() {
        if(createdDate != null){
            return createdDate;
        }else{
            return " " + getCounterString();
        }
    }


    /**
     * Built from counter on every call, so it always follows the current counter: counter 7 gives
     * "(post #7)" and the default 0 gives "(post #0)".
     */
    public String getCounterString() {
        return "(post #"+ counter+")";
    }

    public void setCounterString(String counterString) {
        this.counterString = counterString;
    }

    /**
     * Takes classId and replyToPostId as primitive longs, which are boxed into the Long fields, so
     * this constructor never leaves them null; the int schoolId widens into the long field. It
     * leaves documentURL, posterIsGuide, posterIsRibbon, posterIsAdmin, the silver, gold and
     * diamond flags, fullName, counterString, the token and subscription fields, userRoles, the
     * payment and document-title fields and userPostBioVideoId at their defaults. Many
     * neighbouring parameters share a type, so swapping two booleans or two ints still compiles
     * and stores values in the wrong fields.
     */
    public Post(int id, int useraccountId, int subjectId, int subjectBit, int counter, int isHidden, int isActive, int isStarred, String userFirstName, String userLastName, Object userGender, String userProfilePic, String userProfilePicThumb, long classId, int schoolId, String schoolName, String districtName, String state, int stateId, String city, int karmaAwardedId, int isParentPost, long replyToPostId, String commentText, Object imageUrl, Object documentUrl, double isSticky, String tsCreated, int postTimestamp, String tsModified, Object userFacebookId, int userId, Object monthlyKarma, int lifetimeKarma, Object formattedMonthlyKarma, int posterPermissions, int lpp, String tsCreatedOriginal, List<Like> likes, List<Object> tags, List<ChildPost> childPosts, String createdDate, boolean posterIsExecutive, boolean posterIsTeacher, boolean posterIsStudyExpert, int posterIsTeacherOrBetter, boolean posterHasExecutiveBanner, boolean posterHasExpertBanner, boolean posterHasTeacherBanner, boolean posterHasGuideBanner, boolean showKarmaPoints, boolean canAddKarmaPoints, boolean isUserModerator, boolean userCanDeleteThisComment, boolean userIsExecutive, boolean userIsStudyExpert, boolean havePostImage, boolean havePostDocument, String documentName, String newCommentUserProfilePic, boolean userOwnsPost, int userIsInTheThread, String subjectAliasName, boolean isNotHidden, String userLastNameInitial, boolean isFromMsWall, boolean isFromAlWall, boolean isFromNyWall, boolean isFromMiWall, boolean isDeleted, String likeTextAttributeHTML, boolean canUserLikeThis, String userImagePostHref, int noOfLikes) {
        super();
        this.id = id;
        this.userAccountId = useraccountId;
        this.subjectId = subjectId;
        this.subjectBit = subjectBit;
        this.counter = counter;
        this.isHidden = isHidden;
        this.isActive = isActive;
        this.isStarred = isStarred;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.userGender = userGender;
        this.userProfilePic = userProfilePic;
        this.userProfilePicThumb = userProfilePicThumb;
        this.classId = classId;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.districtName = districtName;
        this.state = state;
        this.stateId = stateId;
        this.city = city;
        this.karmaAwardedId = karmaAwardedId;
        this.isParentPost = isParentPost;
        this.replyToPostId = replyToPostId;
        this.commentText = commentText;
        this.imageUrl = imageUrl;
        this.documentUrl = documentUrl;
        this.isSticky = isSticky;
        this.tsCreated = tsCreated;
        this.postTimestamp = postTimestamp;
        this.tsModified = tsModified;
        this.userFacebookId = userFacebookId;
        this.userId = userId;
        this.monthlyKarma = monthlyKarma;
        this.lifetimeKarma = lifetimeKarma;
        this.formattedMonthlyKarma = formattedMonthlyKarma;
        this.posterPermissions = posterPermissions;
        this.lpp = lpp;
        this.tsCreatedOriginal = tsCreatedOriginal;
        this.likes = likes;
        this.tags = tags;
        this.childPosts = childPosts;
        this.createdDate = createdDate;
        this.posterIsExecutive = posterIsExecutive;
        this.posterIsTeacher = posterIsTeacher;
        this.posterIsStudyExpert = posterIsStudyExpert;
        this.posterIsTeacherOrBetter = posterIsTeacherOrBetter;
        this.posterHasExecutiveBanner = posterHasExecutiveBanner;
        this.posterHasExpertBanner = posterHasExpertBanner;
        this.posterHasTeacherBanner = posterHasTeacherBanner;
        this.posterHasGuideBanner = posterHasGuideBanner;
        this.showKarmaPoints = showKarmaPoints;
        this.canAddKarmaPoints = canAddKarmaPoints;
        this.isUserModerator = isUserModerator;
        this.userCanDeleteThisComment = userCanDeleteThisComment;
        this.userIsExecutive = userIsExecutive;
        this.userIsStudyExpert = userIsStudyExpert;
        this.havePostImage = havePostImage;
        this.havePostDocument = havePostDocument;
        this.documentName = documentName;
        this.newCommentUserProfilePic = newCommentUserProfilePic;
        this.userOwnsPost = userOwnsPost;
        this.userIsInTheThread = userIsInTheThread;
        this.subjectAliasName = subjectAliasName;
        this.isNotHidden = isNotHidden;
        this.userLastNameInitial = userLastNameInitial;
        this.isFromMsWall = isFromMsWall;
        this.isFromAlWall = isFromAlWall;
        this.isFromNyWall = isFromNyWall;
        this.isFromMiWall = isFromMiWall;
        this.isDeleted = isDeleted;
        this.likeTextAttributeHTML = likeTextAttributeHTML;
        this.canUserLikeThis = canUserLikeThis;
        this.userImagePostHref = userImagePostHref;
        this.noOfLikes = noOfLikes;
    }

    /**
     * Full positional constructor. Unlike the first one, it takes posterIsGuide between
     * posterIsExecutive and posterIsTeacher, so arguments matched against the other constructor's
     * order land one place off from that point on. classId and replyToPostId are boxed and may be
     * null, which the getters then report as 0. userPostBioVideoId is a primitive long, so after
     * this constructor that field is never null. It does not set documentURL, isLike or
     * datePostId.
     */
    public Post(int id, int useraccountId, int subjectId, int subjectBit, int counter, int isHidden,
                int isActive, int isStarred, String userFirstName, String userLastName,
                Object userGender, String userProfilePic, String userProfilePicThumb,
                Long classId, long schoolId, String schoolName, String districtName, String state,
                int stateId, String city, int karmaAwardedId, int isParentPost, Long replyToPostId,
                String commentText, Object imageUrl, Object documentUrl, double isSticky,
                String tsCreated, int postTimestamp, String tsModified, Object userFacebookId,
                int userId, Object monthlyKarma, int lifetimeKarma, Object formattedMonthlyKarma,
                int posterPermissions, int lpp, String tsCreatedOriginal, List<Like> likes,
                List<Object> tags, List<ChildPost> childPosts, String createdDate, boolean posterIsExecutive,
                boolean posterIsGuide,
                boolean posterIsTeacher, boolean posterIsStudyExpert, int posterIsTeacherOrBetter, boolean posterHasExecutiveBanner, boolean posterHasExpertBanner, boolean posterHasTeacherBanner, boolean posterHasGuideBanner, boolean showKarmaPoints, boolean canAddKarmaPoints, boolean isUserModerator, boolean userCanDeleteThisComment, boolean userIsExecutive, boolean userIsStudyExpert, boolean havePostImage, boolean havePostDocument, String documentName, String newCommentUserProfilePic, boolean userOwnsPost, int userIsInTheThread, String subjectAliasName, boolean isNotHidden, String userLastNameInitial, boolean isFromMsWall, boolean isFromAlWall, boolean isFromNyWall, boolean isFromMiWall, boolean isDeleted, String likeTextAttributeHTML, boolean canUserLikeThis, String userImagePostHref, int noOfLikes, String fullName, String counterString,Long tokensAwardedId, Long awardedTokens,
                Long subscriptionPermissionLevel, List<UserRole> userRoles,boolean posterIsAdmin,boolean posterIsRibbon, boolean posterIsSilver, boolean posterIsGold, boolean posterIsDiamond,
                boolean isPaymentRequired, boolean postHasImage, boolean postHasDocument, String postDocumentTitle, String postDocumentName,
                String userImagePostSource, long userPostBioVideoId) {
        super();
        this.id = id;
        this.userAccountId = useraccountId;
        this.subjectId = subjectId;
        this.subjectBit = subjectBit;
        this.counter = counter;
        this.isHidden = isHidden;
        this.isActive = isActive;
        this.isStarred = isStarred;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.userGender = userGender;
        this.userProfilePic = userProfilePic;
        this.userProfilePicThumb = userProfilePicThumb;
        this.classId = classId;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.districtName = districtName;
        this.state = state;
        this.stateId = stateId;
        this.city = city;
        this.karmaAwardedId = karmaAwardedId;
        this.isParentPost = isParentPost;
        this.replyToPostId = replyToPostId;
        this.commentText = commentText;
        this.imageUrl = imageUrl;
        this.documentUrl = documentUrl;
        this.isSticky = isSticky;
        this.tsCreated = tsCreated;
        this.postTimestamp = postTimestamp;
        this.tsModified = tsModified;
        this.userFacebookId = userFacebookId;
        this.userId = userId;
        this.monthlyKarma = monthlyKarma;
        this.lifetimeKarma = lifetimeKarma;
        this.formattedMonthlyKarma = formattedMonthlyKarma;
        this.posterPermissions = posterPermissions;
        this.lpp = lpp;
        this.tsCreatedOriginal = tsCreatedOriginal;
        this.likes = likes;
        this.tags = tags;
        this.childPosts = childPosts;
        this.createdDate = createdDate;
        this.posterIsExecutive = posterIsExecutive;
        this.posterIsGuide = posterIsGuide;
        this.posterIsTeacher = posterIsTeacher;
        this.posterIsStudyExpert = posterIsStudyExpert;
        this.posterIsTeacherOrBetter = posterIsTeacherOrBetter;
        this.posterHasExecutiveBanner = posterHasExecutiveBanner;
        this.posterHasExpertBanner = posterHasExpertBanner;
        this.posterHasTeacherBanner = posterHasTeacherBanner;
        this.posterHasGuideBanner = posterHasGuideBanner;
        this.showKarmaPoints = showKarmaPoints;
        this.canAddKarmaPoints = canAddKarmaPoints;
        this.isUserModerator = isUserModerator;
        this.userCanDeleteThisComment = userCanDeleteThisComment;
        this.userIsExecutive = userIsExecutive;
        this.userIsStudyExpert = userIsStudyExpert;
        this.havePostImage = havePostImage;
        this.havePostDocument = havePostDocument;
        this.documentName = documentName;
        this.newCommentUserProfilePic = newCommentUserProfilePic;
        this.userOwnsPost = userOwnsPost;
        this.userIsInTheThread = userIsInTheThread;
        this.subjectAliasName = subjectAliasName;
        this.isNotHidden = isNotHidden;
        this.userLastNameInitial = userLastNameInitial;
        this.isFromMsWall = isFromMsWall;
        this.isFromAlWall = isFromAlWall;
        this.isFromNyWall = isFromNyWall;
        this.isFromMiWall = isFromMiWall;
        this.isDeleted = isDeleted;
        this.likeTextAttributeHTML = likeTextAttributeHTML;
        this.canUserLikeThis = canUserLikeThis;
        this.userImagePostHref = userImagePostHref;
        this.noOfLikes = noOfLikes;
        this.fullName = fullName;
        this.counterString = counterString;
        this.tokensAwardedId = tokensAwardedId;
        this.awardedTokens = awardedTokens;
        this.subscriptionPermissionLevel = subscriptionPermissionLevel;
        this.userRoles = userRoles;
        this.posterIsAdmin = posterIsAdmin;
        this.posterIsRibbon = posterIsRibbon;
        this.posterIsSilver = posterIsSilver;
        this.posterIsGold = posterIsGold;
        this.posterIsDiamond = posterIsDiamond;
        this.isPaymentRequired = isPaymentRequired;
        this.postHasImage = postHasImage;
        this.postHasDocument = postHasDocument;
        this.postDocumentTitle = postDocumentTitle;
        this.postDocumentName = postDocumentName;
        this.userImagePostSource = userImagePostSource;
        this.userPostBioVideoId = userPostBioVideoId;
    }

    public boolean isPosterIsGuide() {
        return posterIsGuide;
    }

    public void setPosterIsGuide(boolean posterIsGuide) {
        this.posterIsGuide = posterIsGuide;
    }

    /**
     * No annotations: an expose-only Gson leaves this false unless the second constructor or
     * setPaymentRequired sets it, while a default Gson uses the key isPaymentRequired.
     */
    private boolean isPaymentRequired;

    public boolean isPosterIsRibbon() {
        return posterIsRibbon;
    }

    public void setPosterIsRibbon(boolean posterIsRibbon) {
        this.posterIsRibbon = posterIsRibbon;
    }

    public boolean isPosterIsSilver() {
        return posterIsSilver;
    }

    public void setPosterIsSilver(boolean posterIsSilver) {
        this.posterIsSilver = posterIsSilver;
    }

    public boolean isPosterIsGold() {
        return posterIsGold;
    }

    public void setPosterIsGold(boolean posterIsGold) {
        this.posterIsGold = posterIsGold;
    }

    public boolean isPosterIsDiamond() {
        return posterIsDiamond;
    }

    public void setPosterIsDiamond(boolean posterIsDiamond) {
        this.posterIsDiamond = posterIsDiamond;
    }

    public boolean isPaymentRequired() {
        return isPaymentRequired;
    }

    public void setPaymentRequired(boolean paymentRequired) {
        isPaymentRequired = paymentRequired;
    }

    public boolean isPostHasImage() {
        return postHasImage;
    }

    public void setPostHasImage(boolean postHasImage) {
        this.postHasImage = postHasImage;
    }

    public boolean isPostHasDocument() {
        return postHasDocument;
    }

    public void setPostHasDocument(boolean postHasDocument) {
        this.postHasDocument = postHasDocument;
    }

    public String getPostDocumentTitle() {
        return postDocumentTitle;
    }

    public void setPostDocumentTitle(String postDocumentTitle) {
        this.postDocumentTitle = postDocumentTitle;
    }

    public String getPostDocumentName() {
        return postDocumentName;
    }

    public void setPostDocumentName(String postDocumentName) {
        this.postDocumentName = postDocumentName;
    }

    /**
     * postHasImage and postHasDocument are separate from the exposed havePostImage and
     * havePostDocument. Nothing here copies one pair into the other, so the pair the data source
     * actually fills is the one that holds meaningful values.
     */
    private boolean postHasImage;
    private boolean postHasDocument;
    private String postDocumentTitle;
    private String postDocumentName;
    @SerializedName("user_image_post_src")
    private String userImagePostSource;
    /**
     * Boxed, but getUserPostBioVideoId returns a primitive long. It returns 0 until a setter or
     * the second constructor assigns a value.
     */
    private Long userPostBioVideoId;

    public String getUserImagePostSource() {
        return userImagePostSource;
    }

    public void setUserImagePostSource(String userImagePostSource) {
        this.userImagePostSource = userImagePostSource;
    }

    /**
     * Unboxes the field and returns 0 while it is still null.
     */
    public long getUserPostBioVideoId() {
        return userPostBioVideoId != null ? userPostBioVideoId : 0L;
    }

    /**
     * Boxes the argument, so after any call the field is non-null and getUserPostBioVideoId
     * returns exactly this value, including an explicit 0.
     */
    public void setUserPostBioVideoId(long userPostBioVideoId) {
        this.userPostBioVideoId = userPostBioVideoId;
    }


    /**
     * Joins the current first and last name with a space on each call, ignoring the fullName
     * field. Java string concatenation turns a null part into the text null, so first name X with
     * a null last name yields "X null".
     */
    public String getFullName() { return this.userFirstName + " " + this.userLastName; }

    /**
     * Same shape as getFullName but uses userLastNameInitial; first name X and initial Y give "X
     * Y", and a null initial also appears as null.
     */
    public String getFullNameNonSE() {
        return this.userFirstName + " " + this.userLastNameInitial;
    }

    /**
     * Overload taking a long. An int argument resolves to setSchoolId(int) instead, and both store
     * into the same long field, so the stored value is the same either way.
     */
    public void setSchoolId(long Id){
        this.schoolId = Id;
    }


        public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubjectBit() {
        return subjectBit;
    }

    public void setSubjectBit(int subjectBit) {
        this.subjectBit = subjectBit;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsStarred() {
        return isStarred;
    }

    public void setIsStarred(int isStarred) {
        this.isStarred = isStarred;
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

    public String getUserProfilePicThumb() {
        return userProfilePicThumb;
    }

    public void setUserProfilePicThumb(String userProfilePicThumb) {
        this.userProfilePicThumb = userProfilePicThumb;
    }

    /**
     * Unboxes classId and returns 0 when it is null.
     */
    public long getClassId() {
        return classId != null ? classId : 0L;
    }

    /**
     * Boxes the argument, so the field is non-null afterwards. An int literal call such as
     * setClassId(5) lands here through widening.
     */
    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    /**
     * Int overload; the value widens to long, so only ids inside the int range can pass through
     * here, and larger ids need setSchoolId(long).
     */
    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getKarmaAwardedId() {
        return karmaAwardedId;
    }

    public void setKarmaAwardedId(int karmaAwardedId) {
        this.karmaAwardedId = karmaAwardedId;
    }

    public int getIsParentPost() {
        return isParentPost;
    }

    public void setIsParentPost(int isParentPost) {
        this.isParentPost = isParentPost;
    }

    /**
     * Unboxes replyToPostId and returns 0 when it is null.
     */
    public long getReplyToPostId() {
        return replyToPostId != null ? replyToPostId : 0L;
    }

    public void setReplyToPostId(long replyToPostId) {
        this.replyToPostId = replyToPostId;
    }

    /**
     * Returns a rewritten copy, not the stored field. Every call recompiles the pattern and
     * rebuilds the string, while commentText itself keeps the raw text. Gson serializes fields
     * rather than getters, so JSON written from a Post carries the unmodified comment.
     */
    public String getCommentText() {
        if (commentText == null) {
            return null;
        }
        // get edu links:
        return replaceLinks();
    }

    // Wraps educreations links in the comment text with a bonus video thumbnail link.
    private String replaceLinks() {
        int flags = Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL;

        // appendReplacement and appendTail both write into this buffer, so it collects the
        // replacements and the untouched stretches between them in order.
        StringBuffer result = new StringBuffer();

        Pattern linkPattern = Pattern.compile("(src=\"|href=\"|\">|\\s>)?(https?|ftp)://[-A-Z0-9+&@#/%?=~_|!:,.;ï]*[-A-Z0-9+&@#/%=~_|ï]", flags);
        // Pattern.matcher throws NullPointerException on null input, so getCommentText returns
        // before calling this when the comment is null.
        Matcher linkMatcher = linkPattern.matcher(this.commentText);
        while (linkMatcher.find()) {
            // group(0) includes any group-1 prefix, but it is used below only when group 1 did not
            // match, so there it is the bare URL.
            String link = linkMatcher.group(0);

            if (linkMatcher.group(1) == null && link.contains("educreations")) {
                linkMatcher.appendReplacement(result, "<a href=\"" + link + "\"><img src=\"bonusvideo\" /></a>");
            }
        }
        // Copies everything after the last replacement. When nothing was replaced it copies the
        // whole comment, so the result equals the stored text.
        linkMatcher.appendTail(result);

        return result.toString();
    }

    /**
     * Stores raw text, which getCommentText rewrites on each read. Storing getCommentText's output
     * back does not wrap links twice: each wrapped URL now follows href=" and matches group 1, so
     * a second pass leaves it alone.
     */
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

    public double getIsSticky() {
        return isSticky;
    }

    public void setIsSticky(double isSticky) {
        this.isSticky = isSticky;
    }

    public String getTsCreated() {
        return tsCreated;
    }

    public void setTsCreated(String tsCreated) {
        this.tsCreated = tsCreated;
    }

    public int getPostTimestamp() {
        return postTimestamp;
    }

    public void setPostTimestamp(int postTimestamp) {
        this.postTimestamp = postTimestamp;
    }

    public String getTsModified() {
        return tsModified;
    }

    public void setTsModified(String tsModified) {
        this.tsModified = tsModified;
    }

    public Object getUserFacebookId() {
        return userFacebookId;
    }

    public void setUserFacebookId(Object userFacebookId) {
        this.userFacebookId = userFacebookId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getMonthlyKarma() {
        return monthlyKarma;
    }

    public void setMonthlyKarma(Object monthlyKarma) {
        this.monthlyKarma = monthlyKarma;
    }

    public int getLifetimeKarma() {
        return lifetimeKarma;
    }

    public void setLifetimeKarma(int lifetimeKarma) {
        this.lifetimeKarma = lifetimeKarma;
    }

    public Object getFormattedMonthlyKarma() {
        return formattedMonthlyKarma;
    }

    public void setFormattedMonthlyKarma(Object formattedMonthlyKarma) {
        this.formattedMonthlyKarma = formattedMonthlyKarma;
    }

    public int getPosterPermissions() {
        return posterPermissions;
    }

    public void setPosterPermissions(int posterPermissions) {
        this.posterPermissions = posterPermissions;
    }

    public int getLpp() {
        return lpp;
    }

    public void setLpp(int lpp) {
        this.lpp = lpp;
    }

    public String getTsCreatedOriginal() {
        return tsCreatedOriginal;
    }

    public void setTsCreatedOriginal(String tsCreatedOriginal) {
        this.tsCreatedOriginal = tsCreatedOriginal;
    }

    /**
     * Returns null when the JSON had no likes key and neither a setter nor a constructor supplied
     * a list. Otherwise it returns the field itself, so changes made through the returned list
     * show up in this post.
     */
    public List<Like> getLikes() {
        return likes;
    }

    public void setLikes(List<Like> likes) {
        this.likes = likes;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    /**
     * Returns null under the same conditions as getLikes.
     */
    public List<ChildPost> getChildPosts() {
        return childPosts;
    }

    public void setChildPosts(List<ChildPost> childPosts) {
        this.childPosts = childPosts;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isPosterIsExecutive() {
        return posterIsExecutive;
    }

    public void setPosterIsExecutive(boolean posterIsExecutive) {
        this.posterIsExecutive = posterIsExecutive;
    }

    public boolean isPosterIsTeacher() {
        return posterIsTeacher;
    }

    public void setPosterIsTeacher(boolean posterIsTeacher) {
        this.posterIsTeacher = posterIsTeacher;
    }

    public boolean isPosterIsStudyExpert() {
        return posterIsStudyExpert;
    }

    public void setPosterIsStudyExpert(boolean posterIsStudyExpert) {
        this.posterIsStudyExpert = posterIsStudyExpert;
    }

    public int getPosterIsTeacherOrBetter() {
        return posterIsTeacherOrBetter;
    }

    public void setPosterIsTeacherOrBetter(int posterIsTeacherOrBetter) {
        this.posterIsTeacherOrBetter = posterIsTeacherOrBetter;
    }

    public boolean isPosterHasExecutiveBanner() {
        return posterHasExecutiveBanner;
    }

    public void setPosterHasExecutiveBanner(boolean posterHasExecutiveBanner) {
        this.posterHasExecutiveBanner = posterHasExecutiveBanner;
    }

    public boolean isPosterHasExpertBanner() {
        return posterHasExpertBanner;
    }

    public void setPosterHasExpertBanner(boolean posterHasExpertBanner) {
        this.posterHasExpertBanner = posterHasExpertBanner;
    }

    public boolean isPosterHasTeacherBanner() {
        return posterHasTeacherBanner;
    }

    public void setPosterHasTeacherBanner(boolean posterHasTeacherBanner) {
        this.posterHasTeacherBanner = posterHasTeacherBanner;
    }

    public boolean isPosterHasGuideBanner() {
        return posterHasGuideBanner;
    }

    public void setPosterHasGuideBanner(boolean posterHasGuideBanner) {
        this.posterHasGuideBanner = posterHasGuideBanner;
    }

    public boolean isShowKarmaPoints() {
        return showKarmaPoints;
    }

    public void setShowKarmaPoints(boolean showKarmaPoints) {
        this.showKarmaPoints = showKarmaPoints;
    }

    public boolean isCanAddKarmaPoints() {
        return canAddKarmaPoints;
    }

    public void setCanAddKarmaPoints(boolean canAddKarmaPoints) {
        this.canAddKarmaPoints = canAddKarmaPoints;
    }

    public boolean isUserModerator() {
        return isUserModerator;
    }

    /**
     * The field is named isUserModerator, so the getter keeps that name and the setter drops the
     * is prefix. isNotHidden, the isFrom...Wall flags, isDeleted and isLike use the same naming.
     */
    public void setUserModerator(boolean userModerator) {
        isUserModerator = userModerator;
    }

    public boolean isUserCanDeleteThisComment() {
        return userCanDeleteThisComment;
    }

    public void setUserCanDeleteThisComment(boolean userCanDeleteThisComment) {
        this.userCanDeleteThisComment = userCanDeleteThisComment;
    }

    public boolean isUserIsExecutive() {
        return userIsExecutive;
    }

    public void setUserIsExecutive(boolean userIsExecutive) {
        this.userIsExecutive = userIsExecutive;
    }

    public boolean isUserIsStudyExpert() {
        return userIsStudyExpert;
    }

    public void setUserIsStudyExpert(boolean userIsStudyExpert) {
        this.userIsStudyExpert = userIsStudyExpert;
    }

    public boolean isHavePostImage() {
        return havePostImage;
    }

    public void setHavePostImage(boolean havePostImage) {
        this.havePostImage = havePostImage;
    }

    public boolean isHavePostDocument() {
        return havePostDocument;
    }

    public void setHavePostDocument(boolean havePostDocument) {
        this.havePostDocument = havePostDocument;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getNewCommentUserProfilePic() {
        return newCommentUserProfilePic;
    }

    public void setNewCommentUserProfilePic(String newCommentUserProfilePic) {
        this.newCommentUserProfilePic = newCommentUserProfilePic;
    }

    public boolean isUserOwnsPost() {
        return userOwnsPost;
    }

    public void setUserOwnsPost(boolean userOwnsPost) {
        this.userOwnsPost = userOwnsPost;
    }

    public int getUserIsInTheThread() {
        return userIsInTheThread;
    }

    public void setUserIsInTheThread(int userIsInTheThread) {
        this.userIsInTheThread = userIsInTheThread;
    }

    public String getSubjectAliasName() {
        return subjectAliasName;
    }

    public void setSubjectAliasName(String subjectAliasName) {
        this.subjectAliasName = subjectAliasName;
    }

    public boolean isNotHidden() {
        return isNotHidden;
    }

    public void setNotHidden(boolean notHidden) {
        isNotHidden = notHidden;
    }

    public String getUserLastNameInitial() {
        return userLastNameInitial;
    }

    public void setUserLastNameInitial(String userLastNameInitial) {
        this.userLastNameInitial = userLastNameInitial;
    }

    public boolean isFromMsWall() {
        return isFromMsWall;
    }

    public void setFromMsWall(boolean fromMsWall) {
        isFromMsWall = fromMsWall;
    }

    public boolean isFromAlWall() {
        return isFromAlWall;
    }

    public void setFromAlWall(boolean fromAlWall) {
        isFromAlWall = fromAlWall;
    }

    public boolean isFromNyWall() {
        return isFromNyWall;
    }

    public void setFromNyWall(boolean fromNyWall) {
        isFromNyWall = fromNyWall;
    }

    public boolean isFromMiWall() {
        return isFromMiWall;
    }

    public void setFromMiWall(boolean fromMiWall) {
        isFromMiWall = fromMiWall;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getLikeTextAttributeHTML() {
        return likeTextAttributeHTML;
    }

    public void setLikeTextAttributeHTML(String likeTextAttributeHTML) {
        this.likeTextAttributeHTML = likeTextAttributeHTML;
    }

    public boolean isCanUserLikeThis() {
        return canUserLikeThis;
    }

    public void setCanUserLikeThis(boolean canUserLikeThis) {
        this.canUserLikeThis = canUserLikeThis;
    }

    public String getUserImagePostHref() {
        return userImagePostHref;
    }

    public void setUserImagePostHref(String userImagePostHref) {
        this.userImagePostHref = userImagePostHref;
    }

    /**
     * Read from the noOfLikes key and not derived from the likes list, so it can differ from the
     * size of getLikes().
     */
    public int getNoOfLikes() {
        return noOfLikes;
    }

    public void setNoOfLikes(int noOfLikes) {
        this.noOfLikes = noOfLikes;
    }

    /**
     * Neither constructor sets this flag; it changes only through setLike, or through a default
     * Gson reading an isLike key.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

}
