/*
 * Immutable holder for one integer statusToSet, compared by value as a data class.
 */
package com.ixvobex.studyedge.listener

data class OnCheckVideo(
        val statusToSet: Int
)
