/*
 * Retrofit interface that posts form-encoded page, timestamp and subject_id fields to the monthly
 * or the all-time leaderboard endpoint. Both replies are parsed into Basic<LeaderBoardData>. It is
 * package-private, so only code in this package can create it.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.leaderBoard.LeaderBoardData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

interface LeaderBoardService {

    @FormUrlEncoded
    @POST("api/get_monthly_leaderboard")
    Call<Basic<LeaderBoardData>> getMonthly(
            @Field("page") int page,
            @Field("timestamp") String timestamp,
            @Field("subject_id") int subId);

    @FormUrlEncoded
    @POST("api/get_alltime_leaderboard")
    Call<Basic<LeaderBoardData>> getAllTime(
            @Field("page") int page,
            @Field("timestamp") String timestamp,
            @Field("subject_id") int subId);

}
