/*
 * Returns the last path segment of a URI string, or null.
 */
package com.ixvobex.studyedge.application.string

import android.net.Uri

fun String.getOpenStaxSlug() : String? {
    val uri = Uri.parse(this)
    return uri.lastPathSegment
}
