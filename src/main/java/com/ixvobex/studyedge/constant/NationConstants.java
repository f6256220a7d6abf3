/*
 * Gathers the string keys, numeric codes and limits used across the application's screens, storage
 * and intents. Every field of an interface is implicitly public, static and final. These are
 * compile-time constants, so their values are copied into the code that uses them. A key links a
 * writer and a reader only while both use the same string, so changing a key's value leaves
 * entries stored under the old string out of its reach.
 */
package com.ixvobex.studyedge.constant;

public interface NationConstants {

    /**
     * Application constants
     **/
    String IS_USER_LOGGED = "IS_USER_LOGGED";
    /**
     * Lookups by tag find the intended fragment only while tags differ, and each tag in this group
     * is distinct.
     */
    String POST_COMMENTS_FRAG_TAG = "PostCommentFragment";
    String WALL_FRAG_TAG = "WallFragment";
    String CAROUSEL_FRAG_TAG = "CarouselFragment";
    String ANNOUNCEMENTS_FRAG_TAG = "AnnouncementFragment";
    String SPECIAL_CHARS_FRAG_TAG = "SpecialCharsFragment";
    String VIDEOS_CHILD_LIST_FRAG_TAG = "VideosChildListFragment";
    String DIALOG_TUTORS_LIST_FRAG_TAG = "DialogTutorsListFragment";
    String DIALOG_AVATARS_LIST_FRAG_TAG = "DialogAvatarsListFragment";
    String DIALOG_PERMISSION = "message_permission_dialog_tag";

    /**
     * Chooser Wizard
     **/
    int FRAGMENT_CHOOSE_STATES = 0;
    int FRAGMENT_CHOOSE_SCHOOL = 1;
    int FRAGMENT_LOGIN = 2;
    int FRAGMENT_REVIEW_SCHEDULE = 4;

    /**
     * UF_SCHOOL_ID is negative, so it cannot equal any positive school id such as
     * OTHERS_SCHOOL_ID.
     */
    int UF_SCHOOL_ID = -1;
    int OTHERS_SCHOOL_ID = 4710;

    String KEY_CHILD_LIST = "child_list";
    String KEY_STATE_ID = "state_id";
    String KEY_STATE_NAME = "state_name";
    String KEY_SCHOOL_ID = "schoolID";
    String KEY_SCHOOL_NAME = "school_name";
    String KEY_SESSION = "SESSION_DATA";
    String KEY_USER_PERMISSIONS = "user_permissions";
    String KEY_REMEMBER_TOKEN = "remember_token";
    String KEY_TOKEN = "token";
    String KEY_TUTORS = "json_tutors";
    String KEY_IS_TEACHER = "is_teacher";
    String KEY_IS_STUDENT = "is_student";
    String KEY_IS_GUEST = "is_guest";
    String GUEST_TEACHER_ID = "8d788385431273d11e8b43bb78f3aa41";
    String GUEST_STUDENT_ID = "cd73502828457d15655bbd7a63fb0bc8";
    String KEY_IS_HIGH_SCHOOL = "is_high_school";
    String KEY_IS_NEW_YORK_STATE = "is_new_york";
    String IS_ON_RAMP = "is_on_ramp";
    String IS_TY_BY_VIDEO = "is_testyourself_by_video";
    String KEY_CLEVER_ID = "cleverID";
    String KEY_AUTH_CODE = "auth_code";
    String KEY_CLEVER_REQUIRED = "is_clever";
    String KEY_SHOW_CLEVER = "cleverLogin";
    String IS_HIDE_TOKENS = "is_hide_tokes";
    String IS_USER_CANCELED_MEMBERSHIP = "is_canceled_membership";
    String RESET_LOADER = "key_reset_loader";

    /**
     * The two lists number pages from different starts, 0 for the wall and 1 for the leaderboard.
     * Counting up by one, the third wall request carries 2 and the third leaderboard request
     * carries 3.
     */
    int PAGE_SIZE_LEADERBOARD = 10;
    int PAGE_SIZE_WALL = 5;
    int PAGE_WALL_START = 0;
    int PAGE_LEADERBOARD_START = 1;
    String URL_LEADERBOARD_HELP_VIDEO = "http://videos.example/media/Staging/AppVideos/Karma_Points.mp4";

    /**
     * EventBus
     **/
    String KEY_ADAPTER_DRAWER = "drawerAdapter";
    String KEY_ADAPTER_VIDEOS = "videosAdapter";
    String KEY_ADAPTER_WALL = "wallAdapter";
    String KEY_ADAPTER_LEADERBOARD_ALL = "leaderboardAdapterAll";
    String KEY_ADAPTER_LEADERBOARD_MONTHLY = "leaderboardAdapterMonthly";
    /**
     * Monthly is 0 and all is 1, the reverse of their declaration order.
     */
    int FRAGMENT_ALL_LEADERBOARD = 1;
    int FRAGMENT_MONTHLY_LEADERBOARD = 0;

    /**
     * Book & Videos
     **/
    int KEY_FOLDER_TYPE = 1;
    /**
     * These type codes share values with the notification types below. KEY_DOCUMENT_TYPE and
     * KEY_VIDEO_TYPE equal KEY_DOCUMENT_NOT_TYPE and KEY_VIDEO_NOT_TYPE at 3 and 4, and
     * KEY_ANNOUNCEMENT_TYPE equals KEY_ANNOUNCEMENT_NOT_TYPE at 6. A switch on one set therefore
     * also matches the other for those kinds.
     */
    int KEY_DOCUMENT_TYPE = 3;
    int KEY_VIDEO_TYPE = 4;
    int KEY_TY_TYPE = 5;
    String KEY_FOLDER_LIST = "folder_list";
    String KEY_VIDEOS_DATA = "key_videos_data";

    /** Tags **/
    String KEY_FOLDER_NAME = "folder_name";

    /** Book & Videos **/
    String KEY_SUBJECT_LIST = "subject_list";
    String KEY_PROFESSOR_LIST = "professor_list";
    String KEY_SUBJECT_POSITION = "subject_position";
    String KEY_POSITION_PAGER = "position_pager";
    String KEY_POSITION_DEFAULT_TUTOR = "position_default_tutors";
    String KEY_SUBJECT_CHANGE = "subject_change";
    String KEY_VIDEO_POSITION = "positionVideo";
    String KEY_VIDEO_TITLE = "titleVideo";

    String KEY_TY_FOLDER_ID = "folder_id";

    /** Common **/
    String KEY_HEADERS_ARRAY = "headersArray";
    String KEY_IMG_URL = "imgUrl";
    String KEY_SUBJECT_NAME = "subjectName";
    String KEY_SUBJECT_ID = "subjectID";
    String KEY_QUERY_TEXT = "queryText";
    String KEY_TAKEN_PHOTO_URI = "takenPhoto";
    String KEY_URL = "key_url";
    /**
     * As a double, results computed from it are fractional: 1080 divided by 1.78 is about 606.7,
     * which has to be rounded or cast to give a whole pixel count.
     */
    double PROPORTION_VIDEO = 1.78;
    int SMALL_WIDTH_FOR_TABLETS = 600;
    /**
     * The MASK_ values are separate powers of two, so ORing any set of them gives a unique number.
     * For example, MASK_VIDEOS | MASK_LEADERBOARD is 5, and 5 & MASK_WALL is 0.
     */
    int MASK_VIDEOS = 1;
    int MASK_WALL = 2;
    int MASK_LEADERBOARD = 4;
    String IS_LIKE = "isLike";
    String IS_LIKED = "isPostLiked";
    String LIKE_COUNT = "likeCount";

    String TEXT_TOOLBAR_COLOR = "text_toolbar_color";
    String BG_TOOLBAR_COLOR = "bg_toolbar_color";

    /**
     * Holds the same text that App appends to its files-directory path when it decides whether to
     * set up preferences.
     */
    String PREFS_NAME = "SESSION";

    /**
     * Members of a nested interface are also implicitly static, so these are reached as
     * NationConstants.SharedPrefsConstants.TOKENS with no instance.
     */
    interface SharedPrefsConstants {
        String DESMOS_FILE_LOCATION = "file:///android_asset/desmos.html";
        String KEY_PROFILE_PICTURE = "profilePic";
        String TOKENS = "tokens";
        String KEY_IS_US = "isUs";
    }

    String PREFS_LOGIN_NAME = "LOGIN";
    String PREF_COOKIES = "cookies";

    String KEY_HIERARCHY_LVL = "hierarchyLvl";
    String KEY_SAVED_VIDEOS_LIST = "saved_videos_list";
    String KEY_SAVED_VIDEOS_DATA_SET = "savedVideosDataSet";


    int SUBJECT_GEOMETRY = 11;
    /**
     * These three values end in an underscore, so appending an id gives one key per id; for an id
     * of 42 the position key is resume_video_position_42.
     */
    String KEY_RESUME_VIDEO_POSITION = "resume_video_position_";
    String KEY_RESUME_VIDEO_ID = "resume_video_id_";
    String KEY_EXPIRE_VIDEO = "key_expire_videos_";
    /**
     * Thirty days is 2,592,000,000 ms, which is above Integer.MAX_VALUE of 2,147,483,647.
     * Converting it to milliseconds therefore needs long arithmetic, as in DAYS_FOR_EXPIRE_VIDEOS
     * * 86_400_000L.
     */
    int DAYS_FOR_EXPIRE_VIDEOS = 30;
    String KEY_PDF_TITLE = "titlePdf";
    String KEY_PDF_URL = "pdf_url";
    String KEY_PDF_ID = "pdf_id";
    String OX_DATA = "ox_data";
    String OX_ITEM_TITLE = "ox_item_title";
    String OX_ITEM_MAIN_TITLE = "ox_item_main_title";
    String OX_ITEM_IMAGE = "ox_item_image";
    String OX_HOST = "ox_host";
    String SAVED_VIDEO_INDEX = "SAVED_VIDEO_INDEX";
    String KEY_VIDEO_URI = "videoUri";
    String KEY_VIDEO_URL = "videoUrl";
    String KEY_VIDEO_ID = "VideoId";
    String KEY_CACHED_TUTOR_ID = "cachedId";
    String KEY_HIDE_TOOLBAR = "hide_toolbar";
    String KEY_IS_ACTIVITY_VISIBLE = "is_activity_visible";
    String KEY_SAVED_STATE_ID = "savedStateId";

    String DOWNLOAD_FILE_PERCENT = "DOWNLOAD_FILE_PERCENT";
    String DOWNLOAD_FILE_ID = "download_file_id";
    String DOWNLOAD_PROGRESS_UPDATE = "DOWNLOAD_PROGRESS_UPDATE";
    String KEY_CANCEL_DOWNLOAD = "cancel_download";

    int DATABASE_VERSION = 3;

    /**
     * Intent Request Codes
     **/

    int OPEN_PHOTO_REQUEST_CODE = 76;
    /**
     * Request codes tell apart the results and permission answers that return to one screen. Every
     * code from here to TAKE_PHOTO_REQUEST_CODE is distinct, and all of them, including 5000, fit
     * in the lower 16 bits that FragmentActivity accepts.
     */
    int KEY_NOTIFICATION_REQUEST_CODE = 77;
    int OPEN_SAVED_VIDEOS_REQUEST_CODE = 79;
    int KEY_NEW_POST_ACTIVITY_INTENT = 94;
    int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 80;
    int KEY_AVATAR_CAMERA = 89;
    int KEY_AVATAR_GALLERY = 88;
    int KEY_RETRY_POST_REQUEST_CODE = 92;
    int KEY_TO_POST_COMMENT_GALLERY = 90;
    int KEY_TO_POST_COMMENT_CAMERA = 91;

    int CLEVER_REQUEST_CODE = 81;
    int DESMOS_REQUEST_CODE = 82;
    int MY_PERMISSION_REQUEST_PHONE_STATE = 78;
    int OPEN_PHOTO_CHOOSER_REQUEST_CODE = 93;
    int OPEN_FILE_CHOOSER_REQUEST_CODE = 95;
    int CALENDAR_PERMISSIONS = 5000;
    int MY_PERMISSION_REQUEST_CAMERA = 99;
    int MY_PERMISSION_REQUEST_READ_EXT = 96;
    int TAKE_PHOTO_REQUEST_CODE = 97;


    /**
     * Intents and SharedPreferences keys
     **/
    String KEY_POST_TO_COMMENT = "selectedPost";
    String KEY_ACTUAL_IMAGE = "base64Image";
    String KEY_IS_BASE64 = "is_base64";
    String KEY_USER_ACC_ID = "userAccID";
    String KEY_NEW_POST_TEXT = "newPostText";
    String KEY_RETRY_PICTURE_CHANGE = "retryUpload";
    String KEY_NEW_POST_ERRORS = "postErrors";
    String DESMOS_TAKEN_IMAGE = "desmosImg";
    String IS_DESMOS_URL = "is_desmos";
    String KEY_SHOW_DESMOS = "showDesmos";
    String IS_RESUME_VIDEO = "is_resume_video";

    String KEY_VIDEO_RESUME_LENGTH = "video_resume_length";
    String IS_INSTANT_POST = "instant_post";
    String AUTHORITIES_NAME = "com.algebranation.AlgebraNation.provider";
    String IS_TOKEN_URL = "is_token_url";

    int SECOND_FRAGMENT = 1;
    int FOURTH_FRAGMENT = 3;
    int THIRD_FRAGMENT = 2;
    int MAX_PAGES = 2;
    int FIRST_FRAGMENT = 0;

    ///hub
    String KEY_POST_ID = "postID";
    String KEY_SECTION_ID = "sectionId";
    String KEY_NOTIFICATION_LIST = "key_notification_list";
    String KEY_NOT_NOTIFICATION_DATA = "key_notification_data";
    int KEY_ANNOUNCEMENT_TYPE = 6;
    String KEY_ANNOUNCEMENT_TEXT = "key_announcement_text";
    String KEY_ANNOUNCEMENT_URL_NAME = "key_announcement_url_name";
    String KEY_ANNOUNCEMENT_URL = "key_announcement_url";
    String KEY_ANNOUNCEMENT_TITLE = "key_announcement_title";

    /**
     * Together with KEY_LINK_TYPE, the notification type values 3, 4, 6, 8, 9 and 10 are all
     * different, so each kind has its own code.
     */
    int KEY_DOCUMENT_NOT_TYPE = 3;
    int KEY_VIDEO_NOT_TYPE = 4;
    int KEY_ANNOUNCEMENT_NOT_TYPE = 6;
    int KEY_WALL_NOT_TYPE = 9;
    int KEY_SCHEDULE_NOT_TYPE = 10;

    String TUTOR_ID = "tutor_id";
    String KEY_CITY_NAME = "city_name";

    int KEY_LINK_TYPE = 8;
    String NEW_POST = "justCreatedPost";

    String ON_RESTART_ACTIVITY = "restart_activity";

    /**
     * Download states are numbered 0 to 3 from DOWNLOAD_TO_START to DOWNLOAD_COMPLETED. Any
     * numeric comparison between states depends on this numbering, so a new state needs an unused
     * value.
     */
    int DOWNLOAD_TO_START = 0;
    int DOWNLOAD_IN_QUEUE = 1;
    int DOWNLOAD_IN_PROGRESS = 2;
    int DOWNLOAD_COMPLETED = 3;
    String BROADCAST_TAG = "com.studyedge.stopdownloads";
    String KEY_DOWNLOAD_LIMIT = "download_limit";
    int DOWNLOAD_LIMIT = 10;
    String DOWNLOAD_DATA = "DOWNLOAD_DATA";

    String QUICK_CHECK_IN_ACTIVITY = "quickCheckInFragment";
    String CHECK_IN_DATA = "checkInData";

    String DOWNLOAD_FILE_SIZE = "DOWNLOAD_FILE_SIZE";
    int UPDATE_PERCENT_THRESHOLD = 1;

    int SAVE_VIDEO_TIME = 10;

}
