/*
 * Lets a screen show a toast given as text or an Int.
 */
package com.ixvobex.studyedge.screen.base

interface ToastView {
    fun showToast(message: String)
    fun showToast(message: Int)
}
