package com.ixvobex.studyedge.screen.player

const val SHOW_SUBSCRIPTION_DIALOG = 90
/**
 * Changing these key strings stops values stored under the old keys from being found.
 */
const val SUBJECT_NAME_KEY = "subjectName"
const val SUBS_KEY = "subsKey"
