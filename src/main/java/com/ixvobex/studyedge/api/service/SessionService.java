/*
 * Declares session and device endpoints. The session update can be fetched either converted into
 * Basic<Session> or as a raw body. There are also device authorization and deauthorization calls
 * keyed by uuid, and a membership cancellation.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.session.Session;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SessionService {

    /**
     * Uses the same path as getSessionSE; the two differ only in whether the reply is converted or
     * left raw.
     */
    @POST("api/mobile/get_session_update")
    Call<Basic<Session>> getSession();

    @POST("api/mobile/get_session_update")
    Call<ResponseBody> getSessionSE();

    @FormUrlEncoded
    @POST("api/mobile/authorize_device")
    Call<ResponseBody> authorizeDevice(@Field("platform") String platform,
                                       @Field("uuid") String uuid,
                                       @Field("token") String token);

    @POST("api/process_cancellation")
    Call<ResponseBody> cancelMembership();

    @FormUrlEncoded
    @POST("api/mobile/deauthorize_device")
    Call<ResponseBody> deauthorizeDevice(@Field("uuid") String uuid);
}
