/*
 * Callback contract letting an implementer react when a bottom sheet is hidden.
 */
package com.ixvobex.studyedge.listener

interface BottomSheetEvents {
    fun onBottomSheetHide()
}
