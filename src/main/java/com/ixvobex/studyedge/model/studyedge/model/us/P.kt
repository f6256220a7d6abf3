package com.ixvobex.studyedge.model.studyedge.model.us

import java.io.Serializable

// Property names match the short JSON keys of the service response
data class P(
    val f: String?,
    val l: String?,
    val i: Long?
) : Serializable
