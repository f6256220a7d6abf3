/*
 * Declares the multipart POST for UI tracking. Each map entry becomes one part named by its key.
 */
package com.ixvobex.studyedge.api.service

import java.util.LinkedHashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface TrackingService {

    @Multipart
    @POST("/api/process_ui_actions")
    fun sendTrackingActions(@PartMap actions: LinkedHashMap<String, RequestBody>): Call<ResponseBody>
}
