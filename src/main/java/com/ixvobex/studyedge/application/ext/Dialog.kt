/*
 * Produces layout parameters that size a dialog window either to its content or to the full parent
 * width. Both public functions go through one private helper that starts from the window's current
 * attributes. The dialog is left unchanged, and the caller gets a separate LayoutParams object.
 */
package com.ixvobex.studyedge.application.ext

import android.app.Dialog
import android.view.WindowManager

/**
 * The dialog window's current attributes with the given width and a wrap-content height.
 */
private fun attributesWithWidth(dialog: Dialog, width: Int): WindowManager.LayoutParams =
    WindowManager.LayoutParams().apply {
        // With no window, or no attributes, the fresh LayoutParams keeps its own defaults.
        dialog.window?.attributes?.let { copyFrom(it) }
        this.width = width
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }

fun getWrapContentWidthForDialog(dialog: Dialog): WindowManager.LayoutParams =
    attributesWithWidth(dialog, WindowManager.LayoutParams.WRAP_CONTENT)

fun getMatchParentWidthForDialog(dialog: Dialog): WindowManager.LayoutParams =
    attributesWithWidth(dialog, WindowManager.LayoutParams.MATCH_PARENT)
