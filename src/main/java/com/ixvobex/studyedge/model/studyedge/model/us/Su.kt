/*
 * Institution record for the US listing, holding a map of P entries keyed by Int.
 */
package com.ixvobex.studyedge.model.studyedge.model.us

import com.google.gson.annotations.SerializedName

/**
 * Gson reads is_highschool and has_green_dot into Int fields, while code, typed Any?, takes
 * whatever JSON type arrives.
 */
data class Su(
    val id: Long?,
    val p: HashMap<Int, P>?,
    val name: String?,
    val code: Any?,
    @SerializedName("is_highschool")
    val isHighSchool: Int?,
    @SerializedName("has_green_dot")
    val hasGreenDot: Int?
)
