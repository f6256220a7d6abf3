/*
 * Declares the Retrofit endpoint that posts the notification setting as a form-encoded field named
 * value and returns wrapped notification data.
 */
package com.ixvobex.studyedge.api.service.studyedge;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.notification.NotificationData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NotificationService {
    @FormUrlEncoded
    @POST("api/mobile/update_notifications_value")
    Call<Basic<NotificationData>> updateNotification(@Field("value") int value);
}
