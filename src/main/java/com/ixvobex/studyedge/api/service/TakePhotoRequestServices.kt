/*
 * Uploads a list of photo strings for a topic in the background and reports the outcome through
 * the UploadPhotoActions callback. uploadPhotos builds the REST client through RetrofitManager and
 * enqueues the call. Network errors and non-2xx responses go to onFailure, and successful
 * responses go to onSuccess.
 */
package com.ixvobex.studyedge.api.service

import android.content.Context

import com.ixvobex.studyedge.manager.RetrofitManager
import com.ixvobex.studyedge.model.Basic
import com.ixvobex.studyedge.model.dataobject.dto.UploadPhotoResponseDto

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TakePhotoRequestServices {

    @JvmStatic
    fun uploadPhotos(
        context: Context,
        photos: List<String>,
        topicId: Int,
        listener: UploadPhotoActions
    ) {
        val service = RetrofitManager.createService(TakePhotoRestClient::class.java, context)

        val call = service.uploadPhotos(topicId, photos)
        call.enqueue(object : Callback<Basic<List<UploadPhotoResponseDto>>> {
            override fun onFailure(call: Call<Basic<List<UploadPhotoResponseDto>>>, t: Throwable) {
                listener.onFailure(t)
            }

            override fun onResponse(
                call: Call<Basic<List<UploadPhotoResponseDto>>>?,
                response: Response<Basic<List<UploadPhotoResponseDto>>>
            ) {
                if (response.isSuccessful) {
                    // body() may be null even when the response is successful, which is why
                    // onSuccess takes a nullable parameter.
                    listener.onSuccess(response.body())
                } else {
                    // A non-2xx status is wrapped in an Exception, for example with the message
                    // "HTTP 500 Internal Server Error", so callers handle HTTP errors and network
                    // failures in one place.
                    listener.onFailure(Exception("HTTP " + response.code() + " " + response.message()))
                }
            }
        })

    }

    interface UploadPhotoActions {
        fun onSuccess(data: Basic<List<UploadPhotoResponseDto>>?)
        fun onFailure(error: Throwable)
    }
}
