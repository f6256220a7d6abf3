/*
 * Serializable friend code record; every field defaults to null, so it can be built with no
 * arguments.
 */
package com.ixvobex.studyedge.model.studyedge.model

import java.io.Serializable

data class FriendCode (
    var message: String? = null,
    var code: String? = null,
    var label: String? = null
): Serializable
