/*
 * Declares the form-encoded POST for photo upload, sending topic_id plus one repeated photos[]
 * field per list element.
 */
package com.ixvobex.studyedge.api.service

import com.ixvobex.studyedge.model.Basic
import com.ixvobex.studyedge.model.dataobject.dto.UploadPhotoResponseDto

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TakePhotoRestClient {
    @FormUrlEncoded
    @POST("/api/upload_photo")
    fun uploadPhotos(@Field("topic_id") topicId: Int, @Field("photos[]") photos: List<String>): Call<Basic<List<UploadPhotoResponseDto>>>
}
