/*
 * Top-level institution response, with nullable data and errors left untyped as Any?.
 */
package com.ixvobex.studyedge.model.studyedge.model.us

data class UsInstitutionResponse(
    val data: UsData?,
    val errors: Any?
)
