/*
 * Declares Retrofit endpoints for sign-in, registration, guest entry, splash data, help videos and
 * logout. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it. Every method is a form-encoded POST, so each @Field becomes a name=value pair in
 * the request body. Several methods share the /api/login or api/process_login paths and differ
 * only in the fields they send. ResponseBody results leave parsing to the caller, while
 * Basic-typed ones go through the converter configured for the Retrofit instance.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.login.Video;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.model.studyedge.model.us.UsInstitutionResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL including any
     * path segment. The "/api/..." endpoints resolve from the host root instead, and the two forms
     * give different URLs only when the base URL has a path.
     */
    @FormUrlEncoded
    @POST("api/mobile/logout")
    Call<Void> logOutSE(@Field("uuid") String uuid);

    // Register without Facebook Info(params)
    @FormUrlEncoded
    @POST("/api/login")
    Call<ResponseBody> login(@Field("schoolID") long schoolID,
                             @Field("institutionID") long institutionID,
                             @Field("subjectID") long subjectID,
                             @Field("professorID") long professorID,
                             @Field("firstName") String firstName,
                             @Field("lastName") String lastName,
                             @Field("email") String email,
                             @Field("m") String shouldSubscription);

    // Register without Facebook Info(params), has access code
    @FormUrlEncoded
    @POST("/api/login")
    Call<ResponseBody> login(@Field("schoolID") long schoolID,
                             @Field("institutionID") long institutionID,
                             @Field("subjectID") long subjectID,
                             @Field("professorID") Long professorID,
                             @Field("firstName") String firstName,
                             @Field("lastName") String lastName,
                             @Field("email") String email,
                             @Field("code") String accessCode,
                             @Field("m") String shouldSubscription);

    // Register with Facebook Info(token)
    @FormUrlEncoded
    @POST("/api/login")
    Call<ResponseBody> loginWithFacebook(@Field("token") String token);

    /**
     * The login overloads are told apart only by argument types, so changing a parameter type (int
     * vs long, Long vs long) can switch which endpoint and field set a call uses. The boxed Long
     * professorID in the access-code overload drops that field when null, because Retrofit skips
     * null field values.
     */
    @FormUrlEncoded
    @POST("/api/login")
    Call<ResponseBody> login(@Field("token") String token,
                             @Field("schoolID") int schoolID,
                             @Field("subjectID") int subjectID);

    //게스트 로그인
    @FormUrlEncoded
    @POST("/api/login/guest")
    Call<ResponseBody> loginGuest(@Field("schoolID") int schoolID,
                                  @Field("subjectID") int subjectID);

    /**
     * Uses the same guest endpoint as the two-field overload and adds institutionID. The int
     * parameters are primitives, so they are always sent.
     */
    @FormUrlEncoded
    @POST("/api/login/guest")
    Call<ResponseBody> loginGuest(@Field("schoolID") int schoolID,
                                  @Field("subjectID") int subjectID,
                                  @Field("institutionID") int institutionID);

    @FormUrlEncoded
    @POST("/api/splash")
    Call<ResponseBody> splash(@Field("isHighSchool") int isK12);

    /**
     * Unlike splash, the reply is converted straight into UsInstitutionResponse, so a body that
     * does not match arrives in onFailure rather than at the caller.
     */
    @FormUrlEncoded
    @POST("/api/splash_subjects")
    Call<UsInstitutionResponse> splashSubjects(@Field("isHighSchool") int isK12,
                                               @Field("institutionID") long instituteID);


    @FormUrlEncoded
    @POST("api/process_login")
    Call<Basic<Session>> login(@Field("username") String username,
                               @Field("password") String password,
                               @Field("schoolID") int schoolId);

    @FormUrlEncoded
    @POST("api/process_token_login")
    Call<Basic<Session>> login(@Field("token") String token);

    /**
     * Uses the same path as the three-field credential login but also sends birthday as an int,
     * plus state and userType. The parameter pass is still sent under the field name password.
     */
    @FormUrlEncoded
    @POST("api/process_login")
    Call<Basic<Session>> login(@Field("username") String username,
                               @Field("password") String pass,
                               @Field("birthday") int bday,
                               @Field("state") String state,
                               @Field("userType") String userType,
                               @Field("schoolID") int schoolID);

    /**
     * Guest sign-in sends the address as emailAddress, not the email field used by the /api/login
     * overloads.
     */
    @FormUrlEncoded
    @POST("api/process_guest_login")
    Call<Basic<Session>> login(@Field("firstName") String firstName,
                               @Field("lastName") String lastName,
                               @Field("emailAddress") String emailAddress,
                               @Field("userType") String userType,
                               @Field("schoolID") int schoolID);

    @FormUrlEncoded
    @POST("api/get_video")
    Call<Basic<Video>> getHelpVideo(@Field("videoID") int videoID,
                                    @Field("isAN") int isAN);

    /**
     * The char code is sent as a one-character string under m, the same field the long-ID
     * overloads fill with a String. This overload sends full_name instead of separate first and
     * last names.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<ResponseBody> login(@Field("m") char code,
                             @Field("email") String email,
                             @Field("password") String password,
                             @Field("full_name") String fullName,
                             @Field("subjectID") int subjectId,
                             @Field("schoolID") int schoolId);

    /**
     * instituteI is a boxed Integer, so passing null drops institutionID from the form, while the
     * primitive long IDs are always sent. password_repeat is sent as given, with no comparison to
     * password here.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<ResponseBody> register(@Field("m") char code,
                                @Field("schoolID") long schoolID,
                                @Field("subjectID") long subjectId,
                                @Field("institutionID") Integer instituteI,
                                @Field("professorID") long professorId,
                                @Field("full_name") String fullName,
                                @Field("email") String email,
                                @Field("password") String password,
                                @Field("password_repeat") String passwordRepeat);
}
