/*
 * Lets a screen switch its progress indicator with one Boolean flag.
 */
package com.ixvobex.studyedge.screen.base

interface ProgressView {
    fun toggleProgress(hide: Boolean)
}
