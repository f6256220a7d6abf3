/*
 * Declares the two form POSTs used by ScheduleRequestServices. The review schedule is returned as
 * a raw body for manual JSON parsing, and coupon application is converted into CouponCodeBasic.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.studyedge.model.couponcode.CouponCodeBasic;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ScheduleService {

    @FormUrlEncoded
    @POST("/api/get_professors_review_schedule")
    Call<ResponseBody> getShedule(@Field("schoolID") int schoolId,
                                  @Field("subjectID") int subjectId);

    @FormUrlEncoded
    @POST("/api/apply_coupon_code")
    Call<CouponCodeBasic> applyCoupon(@Field("couponCode") String couponCode,
                                      @Field("page") String pageName);
}
