/*
 * Bundles a payload with a URL prefix, colors and a banner-hiding flag as one Serializable value.
 */
package com.ixvobex.studyedge.model.studyedge.model.video

import java.io.Serializable

data class TextBooks (
    val payload: String,
    val urlPrefix: String,
    val backgroundColor: String,
    val textColor: String,
    val hide_banners: Boolean
) : Serializable
