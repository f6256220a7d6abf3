/*
 * Data payload with a nullable default Long and Su records keyed by Int.
 */
package com.ixvobex.studyedge.model.studyedge.model.us

data class UsData(
    val default: Long?,
    val su: HashMap<Int, Su>?
)
