package com.ixvobex.studyedge.util

/**
 * An utility to pass images as base64 string between activities
 * instead of using putExtra in intents.
 *
 */
object ImageAsExtraUtil {

    /**
     * A single process-wide slot; saving again replaces the previous image.
     */
    private var base64Image: String? = null

    @JvmStatic
    fun saveImage(base64Image: String): ImageAsExtraUtil {
        this.base64Image = base64Image
        return this
    }

    @JvmStatic
    fun getImage(): String {
        // Empty string when nothing is saved or after removeImage.
        return base64Image ?: ""
    }

    // Free the resources
    @JvmStatic
    fun removeImage() {
        base64Image = null
        System.gc() // Trigger The Garbage Collector
    }
}
