/*
 * Sends a batch of UI tracking actions to the server without reporting back to the caller.
 * sendActions flattens the actions through createFormUrlData into a map of bracket-indexed part
 * names, then enqueues the TrackingService call. The result is only logged, and optional payload
 * fields are sent only when present.
 */
package com.ixvobex.studyedge.api.service

import android.content.Context
import android.util.Log

import com.ixvobex.studyedge.manager.RetrofitManager
import com.ixvobex.studyedge.model.TrackingData

import kotlin.jvm.JvmStatic

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ACTIONS_KEY = "actions"
private const val ACTION_KEY = "action"
private const val MEDIA_TYPE = "text/plain"
private const val TIME_STAMP_KEY = "timestamp"
private const val PAYLOAD_KEY = "payload"
private const val URL_KEY = "url"
private const val VIDEO_ID_KEY = "video_id"
private const val VIDEO_POSITION_KEY = "time_position"

object TrackingRequestServices {

    @JvmStatic
    fun sendActions(context: Context, actions: ArrayList<TrackingData>) {
        val call = RetrofitManager.createService(TrackingService::class.java, context)
            .sendTrackingActions(createFormUrlData(actions))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A failure is only logged, so the actions are neither retried nor handed back to
                // the caller.
                Log.i("SHARE_FRIEND_CODE", t.localizedMessage ?: t.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // An unsuccessful response is ignored without logging.
                if (response.isSuccessful) {
                    Log.i("SHARE_FRIEND_CODE", "SUCCESS")
                }
            }

        })
    }

    /**
     * Builds keys such as actions[0][action], actions[0][timestamp] and actions[0][payload][url].
     * LinkedHashMap keeps the parts in the same order as the actions, and an empty list produces
     * an empty map.
     */
    private fun createFormUrlData(actions: ArrayList<TrackingData>): LinkedHashMap<String, RequestBody> {
        val result = LinkedHashMap<String, RequestBody>()
        for (i in actions.indices) {
            result["$ACTIONS_KEY[$i][$ACTION_KEY]"] =
                RequestBody.create(MediaType.parse(MEDIA_TYPE), actions[i].action)
            result["$ACTIONS_KEY[$i][$TIME_STAMP_KEY]"] =
                RequestBody.create(MediaType.parse(MEDIA_TYPE), (actions[i].timestamp / 1000).toString())
            actions[i].payload?.let { payload ->
                payload.url?.let {
                    result["$ACTIONS_KEY[$i][$PAYLOAD_KEY][$URL_KEY]"] =
                        RequestBody.create(MediaType.parse(MEDIA_TYPE), it)
                }
                payload.videoID?.let {
                    result["$ACTIONS_KEY[$i][$PAYLOAD_KEY][$VIDEO_ID_KEY]"] =
                        RequestBody.create(MediaType.parse(MEDIA_TYPE), it.toLong().toString())
                }
                payload.videoPosition?.let {
                    result["$ACTIONS_KEY[$i][$PAYLOAD_KEY][$VIDEO_POSITION_KEY]"] =
                        RequestBody.create(MediaType.parse(MEDIA_TYPE), it.toFloat().toString())
                }
            }
        }
        return result
    }
}
