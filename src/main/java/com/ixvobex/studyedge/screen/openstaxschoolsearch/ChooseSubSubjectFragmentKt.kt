/*
 * Bundle key under which show stores the sub-subject list.
 */
@file:JvmName("ChooseSubSubjectFragmentKt")

package com.ixvobex.studyedge.screen.openstaxschoolsearch

const val SUB_SUBJECT_LIST = "list"
