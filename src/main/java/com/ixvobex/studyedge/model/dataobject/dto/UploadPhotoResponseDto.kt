/*
 * Pairs a nullable numeric id with a nullable url string.
 */
package com.ixvobex.studyedge.model.dataobject.dto

data class UploadPhotoResponseDto(
        val id: Long?,
        val url: String?
)
