package com.ixvobex.studyedge.screen.openstaxuslogin

/**
 * These strings act as keys. Changing a value makes data saved under the old key unreadable.
 */
const val SCHOOL_KEY = "usSchool"
const val SUBJECT_KEY = "usSubject"
const val PROFESSOR_KEY = "usProfessor"
const val IS_HIGH_SCHOOL_KEY = "usIsHighSchool"
