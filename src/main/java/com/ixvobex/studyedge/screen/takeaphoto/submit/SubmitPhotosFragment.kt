package com.ixvobex.studyedge.screen.takeaphoto.submit

/**
 * Key for the list height value.
 */
const val LIST_HEIGHT_KEY = "listHeight"
