/*
 * Holds the string identifiers used for analytics tracking, grouped by comment into screens,
 * events, sidebar items, subscriptions, modals, user properties and generic keys. Each is a
 * top-level compile-time String, so callers use it by name without a class prefix. Screen names
 * carry an s_ prefix and modal names an m_ prefix. The user property keys are the names
 * AnalyticsManager.uploadUserProperties hands to setUserProperty.
 */
package com.ixvobex.studyedge.application.manager

// Table of constants for tracking analytics of the Android application.

// screens
const val CYU_SCREEN_ID = "s_check_your_understanding"
/**
 * Screen IDs fit AnalyticsManager.logScreen, which passes its customName as both the screen name
 * and the screen class.
 */
const val TY_SCREEN_ID = "s_testyourself"
const val ANNOUNCEMENT_SCREEN_ID = "s_announcement"
const val DESMOS_SCREEN_ID = "s_desmos"
const val OPEN_STAX_BOOK_CONTENT_SCREEN_ID = "s_book_content"
const val OPEN_STAX_LOGIN_SCREEN_ID = "s_login_ox"
const val OPEN_STAX_REGISTER_SCREEN_ID = "s_register_ox"
const val LOGIN_SPECIAL_SCREEN_ID = "s_login_special"
const val LOGIN_SCREEN_ID = "s_login"
const val MY_ACCOUNT_SCREEN_ID = "s_my_account"
const val PDF_SCREEN_ID = "s_document_pdf"
const val WEB_LINK_SCREEN_ID = "s_document_link"
const val SPLASH_SCREEN_ID = "s_splash"
const val TEXTBOOKS_SCREEN_ID = "s_book_index"
const val TEXTBOOK_DETAILS_SCREEN_ID = "s_book_chapter"
const val VIDEOS_SCREEN_ID = "s_videos"
const val VIDEO_PLAYER_SCREEN_ID = "s_video_player"

// events
const val COLLEGE_UNIVERSITY_TAP_ID = "splash_college_univ"
/**
 * Event names are lowercase snake_case, the form logEvent receives as eventName.
 */
const val CONTINUE_AS_GUEST_ID = "login_as_guest"
const val HIGH_SCHOOL_TAP_ID = "splash_high_school"
const val LOGIN_WITH_CODE_ID = "login_with_code"
const val OPEN_ANNOUNCEMENT_ID = "open_announcement"
const val OPEN_CHAPTER_ID = "open_chapter"
const val OPEN_CYU_ID = "open_cyu"
const val OPEN_FOLDER_ID = "open_folder"
const val OPEN_PAGE_ID = "open_chapter_content"
const val OPEN_PDF_ID = "open_pdf"
const val OPEN_TY_ID = "open_ty"
const val OPEN_WEB_LINK_ID = "open_weblink"
const val OPEN_VIDEO_ID = "open_video"

// sidebar
const val SIDEBAR_BOOKS_ITEM_ID = "sidebar_books"
/**
 * Each sidebar ID is sidebar_ followed by the item's name.
 */
const val SIDEBAR_LOG_OUT_ITEM_ID = "sidebar_logout"
const val SIDEBAR_LOGIN_ITEM_ID = "sidebar_login"
const val SIDEBAR_MY_ACCOUNT_ITEM_ID = "sidebar_my_account"
const val SIDEBAR_VIDEOS_ITEM_ID = "sidebar_videos"

// subscriptions
const val MY_ACCOUNT_SUBSCRIBE_ID = "user_subscribe_my_account"
/**
 * Subscription and OpenStax registration outcomes each get their own event name rather than one
 * name plus a status value.
 */
const val BANNER_SUBSCRIBE_ID = "banner_subscribe"
const val SUBSCRIPTION_FAILURE_ID = "user_subscribe_failure"
const val SUBSCRIPTION_START_ID = "user_subscribe_start"
const val SUBSCRIPTION_SUCCESS_ID = "user_subscribe_success"
const val OPEN_STAX_REGISTER_SUCCESS_ID = "user_register_ox_success"
const val OPEN_STAX_REGISTER_CANCEL_ID = "user_register_ox_cancel"

// modals
const val SCHOOL_SELECTOR_MODAL_ID = "m_school_selector"
/**
 * Modal IDs use the m_ prefix, parallel to the s_ prefix on screens.
 */
const val SUBJECT_SELECTOR_MODAL_ID = "m_subject_selector"
const val SUBJECT_SWITCH_ID = "subject_switch"
const val SUBSCRIPTION_MODAL_ID = "m_subscribe_videos"

// user property IDs
const val ID_USER_PROPERTY_ID = "id"
/**
 * Changing any of these three values changes the property name under which uploadUserProperties
 * stores id, isGuest and schoolId.
 */
const val IS_GUEST_PROPERTY_ID = "isGuest"
const val SCHOOL_ID_PROPERTY_ID = "schoolId"

// generic keys
const val BOOK_NAME_ID = "bookName"
/**
 * These generic keys are camelCase, unlike the snake_case event and screen names above.
 */
const val SUBJECT_NAME_ID = "subjectName"
const val TITLE_ID = "title"
