/*
 * Concatenates host and relative path, then trims surrounding whitespace.
 */
package com.ixvobex.studyedge.util

object StringUtil {
    @JvmStatic
    fun parseOpenStaxUrl(host: String, relativePath: String): String {
        return (host + relativePath).trim()
    }
}
