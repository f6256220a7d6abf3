/*
 * Holds one reply under a wall post as read from JSON. Gson annotations bind each field to a
 * server key, and the class is Serializable so whole instances can be written with Java
 * serialization. Almost every member is a plain getter and setter pair over those fields. The
 * derived values are the two full-name getters, which join name fields, and getCommentText, which
 * passes the stored raw text to replaceLinks and returns a copy in which bare links containing
 * "educreations" become an anchor around a "bonusvideo" image. The stored commentText is never
 * rewritten, so every read repeats that pass. fullName, isLike and isVisible carry no
 * @SerializedName and start at null, false and true.
 */
package com.ixvobex.studyedge.model.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members.
 * Adding, removing or retyping a field changes it, and bytes written with the older shape then
 * fail to read back with InvalidClassException.
 */
public class ChildPost implements Serializable {

    /**
     * Not a parameter of the long constructor, so an instance built that way keeps false here
     * until setPosterIsGuide is called or Gson fills it from "posterIsGuide".
     */
    @Expose
    @SerializedName("posterIsGuide")
    private boolean posterIsGuide;

    @SerializedName("posterIsRibbon")
    private boolean posterIsRibbon;

    /**
     * Stays null when the JSON has no "likes" key. getLikes returns this same reference, so
     * callers must handle null, and any change they make to the list changes this post.
     */
    @Expose
    @SerializedName("likes")
    private List<Like> likes = null;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * This and the other int flags (is_hidden, is_active, is_starred and the rest) keep the raw
     * numbers the server sent. No getter turns them into booleans, so callers decide which values
     * count as set.
     */
    @Expose
    @SerializedName("parent_post_hidden")
    private int parentPostHidden;

    @Expose
    @SerializedName("useraccount_id")
    private int useraccountId;

    @Expose
    @SerializedName("subject_id")
    private int subjectId;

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

    @Expose
    @SerializedName("user_profile_pic")
    private String userProfilePic;

    @Expose
    @SerializedName("user_profile_pic_thumb")
    private String userProfilePicThumb;

    @Expose
    @SerializedName("school_id")
    private int schoolId;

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

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a string, a Boolean, a
     * list, a map, null, or a Double for any number, so a JSON 5 reads back as 5.0. imageUrl,
     * monthlyKarma and formattedMonthlyKarma behave the same way, and callers must check the
     * runtime type before casting.
     */
    @Expose
    @SerializedName("karma_awarded_id")
    private Object karmaAwardedId;

    @Expose
    @SerializedName("comment_text")
    private String commentText;

    @Expose
    @SerializedName("image_url")
    private Object imageUrl;

    /**
     * Separate from documentURL further down: the two bind to different keys ("document_url" and
     * "documentURL"), each has its own getter and setter, and nothing copies one into the other.
     */
    @Expose
    @SerializedName("document_url")
    private String documentUrl;

    /**
     * tsCreated, postTimestamp, tsCreatedOriginal and createdDate are all stored exactly as
     * received; no method here parses, converts or cross-checks them.
     */
    @Expose
    @SerializedName("ts_created")
    private String tsCreated;

    @Expose
    @SerializedName("post_timestamp")
    private int postTimestamp;

    @Expose
    @SerializedName("user_facebook_id")
    private String userFacebookId;

    @Expose
    @SerializedName("user_id")
    private int userId;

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

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    @Expose
    @SerializedName("posterIsExecutive")
    private boolean posterIsExecutive;

    @Expose
    @SerializedName("posterIsTeacher")
    private boolean posterIsTeacher;


    @Expose
    @SerializedName("posterIsStudyExpert")
    private boolean posterIsStudyExpert;

    @Expose
    @SerializedName("showKarmaPoints")
    private boolean showKarmaPoints;

    @Expose
    @SerializedName("canAddKarmaPoints")
    private boolean canAddKarmaPoints;

    /**
     * An int, unlike the boolean poster flags around it, so the JSON must send a number here;
     * Gson's int adapter does not accept a JSON true or false.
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
    @SerializedName("documentURL")
    private String documentURL;

    @Expose
    @SerializedName("userOwnsComment")
    private boolean userOwnsComment;

    @Expose
    @SerializedName("userIsInTheThread")
    private int userIsInTheThread;

    /**
     * Independent of the int isHidden above. The two come from separate keys and nothing keeps
     * them consistent, so a post can carry is_hidden 1 and is_not_hidden true at once.
     */
    @Expose
    @SerializedName("is_not_hidden")
    private boolean isNotHidden;

    /**
     * Used by getFullNameNonSE in place of userLastName.
     */
    @Expose
    @SerializedName("user_last_name_initial")
    private String userLastNameInitial;

    @Expose
    @SerializedName("is_deleted")
    private boolean isDeleted;

    /**
     * Kept as raw text: unlike commentText it is not passed through replaceLinks or any HTML
     * parsing.
     */
    @Expose
    @SerializedName("likeTextAttributeHTML")
    private String likeTextAttributeHTML;

    @Expose
    @SerializedName("canUserLikeThis")
    private boolean canUserLikeThis;

    @Expose
    @SerializedName("user_image_comment_href")
    private String userImageCommentHref;

    private String fullName;

    private boolean isLike;

    /**
     * The initializer takes effect because Gson creates instances through the public no-argument
     * constructor, so a payload without an "isVisible" key yields true; the long constructor
     * leaves it true as well.
     */
    private boolean isVisible = true;

    public ChildPost() {
    }

    /**
     * Arguments are bound by position, and long runs of neighbours share a type (the leading eight
     * ints, the trailing booleans), so swapping two of them compiles and silently stores each
     * value in the other's field. posterIsGuide, fullName and isLike keep their defaults, and
     * isVisible stays true.
     */
    public ChildPost(int id, int parentPostHidden, int useraccountId, int subjectId, int counter,
                     int isHidden, int isActive, int isStarred, String userFirstName,
                     String userLastName, String userProfilePic, String userProfilePicThumb,
                     int schoolId, String schoolName, String districtName, String state, int stateId,
                     String city, Object karmaAwardedId, String commentText, Object imageUrl,
                     String documentUrl, String tsCreated, int postTimestamp, String userFacebookId,
                     int userId, Object monthlyKarma, int lifetimeKarma, Object formattedMonthlyKarma,
                     String s, int posterPermissions, int lpp, String tsCreatedOriginal,
                     List<Like> likes, String createdDate, boolean posterIsExecutive,
                     boolean posterIsTeacher, boolean posterIsRibbon,
                     boolean posterIsStudyExpert, boolean showKarmaPoints,
                     boolean canAddKarmaPoints, int posterIsTeacherOrBetter,
                     boolean posterHasExecutiveBanner, boolean posterHasExpertBanner,
                     boolean posterHasTeacherBanner, boolean posterHasGuideBanner,
                     boolean userCanDeleteThisComment, boolean userIsExecutive,
                     boolean userIsStudyExpert, boolean havePostImage, boolean havePostDocument,
                     String documentName, String documentURL, boolean userOwnsComment,
                     int userIsInTheThread, boolean isNotHidden, String userLastNameInitial,
                     boolean isDeleted, String likeTextAttributeHTML, boolean canUserLikeThis,
                     String userImageCommentHref) {
        this.id = id;
        this.parentPostHidden = parentPostHidden;
        this.useraccountId = useraccountId;
        this.subjectId = subjectId;
        this.counter = counter;
        this.isHidden = isHidden;
        this.isActive = isActive;
        this.isStarred = isStarred;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.userProfilePic = userProfilePic;
        this.userProfilePicThumb = userProfilePicThumb;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.districtName = districtName;
        this.state = state;
        this.stateId = stateId;
        this.city = city;
        this.karmaAwardedId = karmaAwardedId;
        this.commentText = commentText;
        this.imageUrl = imageUrl;
        this.documentUrl = documentUrl;
        this.tsCreated = tsCreated;
        this.postTimestamp = postTimestamp;
        this.userFacebookId = userFacebookId;
        this.userId = userId;
        this.monthlyKarma = monthlyKarma;
        this.lifetimeKarma = lifetimeKarma;
        this.formattedMonthlyKarma = formattedMonthlyKarma;
        this.posterPermissions = posterPermissions;
        this.lpp = lpp;
        this.tsCreatedOriginal = tsCreatedOriginal;
        this.likes = likes;
        this.createdDate = createdDate;
        this.posterIsExecutive = posterIsExecutive;
        this.posterIsTeacher = posterIsTeacher;
        this.posterIsRibbon = posterIsRibbon;
        this.posterIsStudyExpert = posterIsStudyExpert;
        this.showKarmaPoints = showKarmaPoints;
        this.canAddKarmaPoints = canAddKarmaPoints;
        this.posterIsTeacherOrBetter = posterIsTeacherOrBetter;
        this.posterHasExecutiveBanner = posterHasExecutiveBanner;
        this.posterHasExpertBanner = posterHasExpertBanner;
        this.posterHasTeacherBanner = posterHasTeacherBanner;
        this.posterHasGuideBanner = posterHasGuideBanner;
        this.userCanDeleteThisComment = userCanDeleteThisComment;
        this.userIsExecutive = userIsExecutive;
        this.userIsStudyExpert = userIsStudyExpert;
        this.havePostImage = havePostImage;
        this.havePostDocument = havePostDocument;
        this.documentName = documentName;
        this.documentURL = documentURL;
        this.userOwnsComment = userOwnsComment;
        this.userIsInTheThread = userIsInTheThread;
        this.isNotHidden = isNotHidden;
        this.userLastNameInitial = userLastNameInitial;
        this.isDeleted = isDeleted;
        this.likeTextAttributeHTML = likeTextAttributeHTML;
        this.canUserLikeThis = canUserLikeThis;
        this.userImageCommentHref = userImageCommentHref;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Plain concatenation with one space, so a missing part prints as the word null: first name
     * "Kim" with a null last name gives "Kim null".
     */
    public String getFullName() {
        return userFirstName + " " + userLastName;
    }

    /**
     * Joins the same way as getFullName but with userLastNameInitial, so "Kim" and "P." give "Kim
     * P."; null parts likewise show as "null".
     */
    public String getFullNameNonSE() {
        return userFirstName + " " + userLastNameInitial;
    }

    public boolean isPosterIsGuide() {
        return posterIsGuide;
    }

    public void setPosterIsGuide(boolean posterIsGuide) {
        this.posterIsGuide = posterIsGuide;
    }

    public boolean isPosterIsRibbon() {
        return posterIsRibbon;
    }

    public void setPosterIsRibbon(boolean posterIsRibbon) {
        this.posterIsRibbon = posterIsRibbon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentPostHidden() {
        return parentPostHidden;
    }

    public void setParentPostHidden(int parentPostHidden) {
        this.parentPostHidden = parentPostHidden;
    }

    public int getUseraccountId() {
        return useraccountId;
    }

    public void setUseraccountId(int useraccountId) {
        this.useraccountId = useraccountId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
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

    public Object getKarmaAwardedId() {
        return karmaAwardedId;
    }

    public void setKarmaAwardedId(Object karmaAwardedId) {
        this.karmaAwardedId = karmaAwardedId;
    }

    /**
     * Returns null for a null comment without reaching the regex. Otherwise each call builds a new
     * string, while commentText keeps the raw value set by Gson or setCommentText.
     */
    public String getCommentText() {
        if (commentText == null) {
            return null;
        }
        // Running the pass again over an already rewritten text leaves the wrapped link alone,
        // because the link then sits right after href=" and the prefix group captures that.
        // Feeding getCommentText's result back through setCommentText therefore does not nest
        // anchors.
        return replaceLinks();
    }

    /**
     * Only matches with no attribute or tag prefix whose text contains "educreations" are
     * replaced, with an anchor around the "bonusvideo" image. Every other match is left exactly
     * as written.
     */
    private String replaceLinks() {
        Pattern urlPattern = Pattern.compile("(src=\"|href=\"|\">|\\s>)?(https?|ftp)://[-A-Z0-9+&@#/%?=~_|!:,.;ï]*[-A-Z0-9+&@#/%=~_|ï]",
                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL) ;
        // Pattern.matcher throws NullPointerException when commentText is null, so getCommentText
        // returns before calling this when the comment is null.
        Matcher matcher = urlPattern.matcher(commentText);
        // appendReplacement copies the text between the previous append position and the current
        // match, then the replacement, and moves that position past the match. A match that is not
        // replaced leaves the position where it was, so its original text is copied by a later
        // appendReplacement or by appendTail.
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String link = matcher.group(0);
            if(link!=null && matcher.group(1)==null)
            {
                // A substring test over the whole match, so "educreations" anywhere in the host,
                // path or query triggers the wrap; a match without it stays in place.
                if(link.contains("educreations")) {
                    // wrap the video link around the "bonusvideo" image placeholder
                    matcher.appendReplacement(sb, "<a href=\"" + link + "\"><img src=\"bonusvideo\" /></a>");
                }
            }
        }
        // Copies everything after the last replaced match, including any later matches that were
        // skipped; without it the text after the last rewritten link would be lost.
        matcher.appendTail(sb);
        return sb.toString();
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

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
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

    public String getUserFacebookId() {
        return userFacebookId;
    }

    public void setUserFacebookId(String userFacebookId) {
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

    public List<Like> getLikes() {
        return likes;
    }

    public void setLikes(List<Like> likes) {
        this.likes = likes;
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

    public String getDocumentURL() {
        return documentURL;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    public boolean isUserOwnsComment() {
        return userOwnsComment;
    }

    public void setUserOwnsComment(boolean userOwnsComment) {
        this.userOwnsComment = userOwnsComment;
    }

    public int getUserIsInTheThread() {
        return userIsInTheThread;
    }

    public void setUserIsInTheThread(int userIsInTheThread) {
        this.userIsInTheThread = userIsInTheThread;
    }

    /**
     * The accessor names drop the field's "is" prefix (isNotHidden/setNotHidden), while Gson reads
     * and writes the field itself under "is_not_hidden"; isDeleted follows the same pattern.
     */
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

    public String getUserImageCommentHref() {
        return userImageCommentHref;
    }

    public void setUserImageCommentHref(String userImageCommentHref) {
        this.userImageCommentHref = userImageCommentHref;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /**
     * Defaults to true, unlike every other boolean here, which starts false.
     */
    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
