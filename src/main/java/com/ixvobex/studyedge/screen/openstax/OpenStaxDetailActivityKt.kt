/*
 * Declares the request code constant 95 for opening videos.
 */
package com.ixvobex.studyedge.screen.openstax

const val OPEN_VIDEOS_REQUEST_CODE: Int = 95
