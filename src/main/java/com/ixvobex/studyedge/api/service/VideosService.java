/*
 * Declares the Retrofit endpoints for folder trees, videos, documents, tutors, resume positions,
 * permissions, tokens and announcements. Each method returns an unstarted Call that the caller
 * must execute or enqueue. All requests are form-encoded POSTs whose parameters are sent as @Field
 * pairs. Response bodies use two different wrappers: com.ixvobex.studyedge.model.Basic, written
 * out in full, and the imported video Basic used by the getSE document, permission and video
 * calls.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.record.Record;
import com.ixvobex.studyedge.model.studyedge.model.video.Basic;
import com.ixvobex.studyedge.model.studyedge.model.video.Document;
import com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.GetVideoResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.token.Token;
import com.ixvobex.studyedge.model.tutor.Tutors;
import com.ixvobex.studyedge.model.tutor.VideoBioUrl;
import com.ixvobex.studyedge.model.video.Data;
import com.ixvobex.studyedge.model.videos.Videos;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideosService {

    /**
     * Paths that start with a slash resolve from the host root and replace any path on the base
     * URL. Paths without one, such as api/set_folder_tutor, are appended to the base URL's path.
     */
    @FormUrlEncoded
    @POST("/api/mobile/get_folder_tree")
    Call<com.ixvobex.studyedge.model.Basic<VideoResponse>> getSEVideos(@Field("subjectID") int subID,
                                           @Field("schoolID") int schoolID);

    @FormUrlEncoded
    @POST("/api/record_document_view")
    Call<com.ixvobex.studyedge.model.Basic<Record>> recordDocument(@Field("resourceID") int resourceID);

    /**
     * The Java parameter folderID travels as the sectionID form field; the server sees the field
     * name, not the parameter name.
     */
    @FormUrlEncoded
    @POST("/api/get_videos_tutors")
    Call<com.ixvobex.studyedge.model.Basic<Data>> getVideo(@Field("videoID") int videoID,
                               @Field("sectionID") int folderID,
                               @Field("streamQuality") int quality);

    @FormUrlEncoded
    @POST("/api/set_default_videos_tutor")
    Call<com.ixvobex.studyedge.model.Basic<Tutors>> postDefaultTutor(@Field("videoTutorID") int tutorID,
                                         @Field("sectionID") int folderID);

    @FormUrlEncoded
    @POST("/api/get_video_tutor_bio_video")
    Call<com.ixvobex.studyedge.model.Basic<VideoBioUrl>> getVideoTutor(@Field("videoTutorID") int tutorID);

    @FormUrlEncoded
    @POST("api/set_folder_tutor")
    Call<com.ixvobex.studyedge.model.Basic<Tutors>> setDefaultTutor(@Field("tutorID") long tutorID, @Field("folderID") long folderId);

    /**
     * Returns the raw ResponseBody, so the caller gets no parsed model and must read or close the
     * body itself.
     */
    @FormUrlEncoded
    @POST("/api/set_resume_video")
    Call<ResponseBody> setResumeVideo(@Field("subjectID") int subjectID, @Field("videoID") int videoID, @Field("timePosition") int timePosition);

    @FormUrlEncoded
    @POST("/api/disable_resume_video")
    Call<ResponseBody> removeResumeVideo(@Field("subjectID") int subjectID);

    @FormUrlEncoded
    @POST("/api/get_folder_tree")
    Call<com.ixvobex.studyedge.model.Basic<Videos>> getVideos(@Field("subjectID") int subID);


    @FormUrlEncoded
    @POST("api/get_document")
    Call<Basic<Document>> getSEDocument(@Field("documentID") long documentID);

    @FormUrlEncoded
    @POST("api/check_permission")
    Call<Basic<GetResourcePermissionResponse>> getSEResourcePermission(@Field("resourceID") long resourceID);

    @FormUrlEncoded
    @POST("api/get_video")
    Call<Basic<GetVideoResponse>> getSEVideo(@Field("videoID") long videoID);


    @FormUrlEncoded
    @POST("api/get_available_tokens")
    Call<Token> getAvailableTokens(@Field("schoolID") int schoolID);


    /**
     * Declared with Void, so any response body is discarded and only the status is usable.
     */
    @FormUrlEncoded
    @POST("api/loadAnnouncement")
    Call<Void> getSEAnnouncement(@Field("announcement") long announcementId);
}
