/*
 * Immutable holder for one integer newId, compared by value as a data class.
 */
package com.ixvobex.studyedge.listener

data class OnDefaultTutorIdChanged(
    val newId: Int
)
