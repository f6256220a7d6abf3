/*
 * Declares the Retrofit POST endpoints for uploading a profile picture and fetching avatar images,
 * relative to the service's base URL.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.SettingsRequestResponse;
import com.ixvobex.studyedge.model.avatar.AvatarData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsService {

    /**
     * The image string travels as the form field groupboardImage.
     */
    @FormUrlEncoded
    @POST("api/upload_profile_picture")
    Call<SettingsRequestResponse> changeProfilePicture(@Field("groupboardImage") String image);

    @POST("api/get_avatar_images")
    Call<Basic<AvatarData>> getAvatars();


}
