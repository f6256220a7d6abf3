/*
 * Argument keys for the school search fragment's school id and school level.
 */
@file:JvmName("OpenStaxSchoolSearchFragmentKt")

package com.ixvobex.studyedge.screen.openstaxschoolsearch

private const val IS_HIGH_SCHOOL = "isHighSchool"
private const val SCHOOL_ID = "schoolId"
