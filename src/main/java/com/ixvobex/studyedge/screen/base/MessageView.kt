/*
 * Lets a screen show a message given as text or an Int.
 */
package com.ixvobex.studyedge.screen.base

interface MessageView {
    fun showMessage(message: String)
    fun showMessage(message: Int)
}
