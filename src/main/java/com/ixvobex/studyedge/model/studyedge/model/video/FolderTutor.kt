/*
 * Holds one tutor's entry inside a folder, with fields mapped from JSON keys through Gson's
 * SerializedName; Serializable so it can be passed as one value.
 */
package com.ixvobex.studyedge.model.studyedge.model.video

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FolderTutor(
    @SerializedName("folder_id") var folderId: Long = -1L,
    @SerializedName("tutor_id") var tutorId: Long = -1L,
    @SerializedName("first_name") var firstName: String?,
    @SerializedName("last_name") var lastName: String?,
    @SerializedName("thumbnail_url_1") var thumbNail1: String?,
    @SerializedName("thumbnail_url_2") var thumbNail2: String?,
    @SerializedName("biography") var bio: String?,
    @SerializedName("rank") var rank: Double?,
    @SerializedName("is_selected") var isSelected: Int = 0
) : Serializable {
    /**
     * Divides rank by 100 and converts the result to Float, so a rank of 85.0 gives 0.85f; the
     * value is null whenever rank is null.
     */
    val depthConversion get() = rank?.div(100)?.toFloat()
}
