/*
 * Declares the wall endpoints that WallRequestServices wraps. The interface is package-private, so
 * only classes in this package can obtain it through Retrofit. Most calls are form-encoded POSTs,
 * while the two single-post lookups are GETs whose IDs are substituted into the URL path.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.wall.NewPostResponse;
import com.ixvobex.studyedge.model.wall.PinPostResponse;
import com.ixvobex.studyedge.model.wall.WallData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

interface WallService {

    /**
     * WallRequestServices fills chunkIndex from its detailedCounter argument for both the first
     * and the next pages. A null searchQuery is left out of the form body.
     */
    @FormUrlEncoded
    @POST("api/get_wall_posts")
    Call<WallData> getWallPosts(@Field("subjectID") int subjectID,
                                @Field("chunkIndex") int chunkIndex,
                                @Field("searchQuery") String searchQuery, @Field("filter") int filter);


    @FormUrlEncoded
    @POST("api/pin_post")
    Call<PinPostResponse> pinPost(@Field("postID") int postID, @Field("isPin") int isPin);

    @FormUrlEncoded
    @POST("api/delete_wall_post")
    Call<Void> deletePost(@Field("postID") int postID);


    @GET("api/get_single_post/{postId}")
    Call<WallData> getSinglePost(@Path("postId") int postID);


    @FormUrlEncoded
    @POST("api/like_wall_post")
    Call<Void> likePost(@Field("postID") int postID, @Field("userAccountID") int userAccountID);

    @FormUrlEncoded
    @POST("api/unlike_wall_post")
    Call<Void> unLikePost(@Field("postID") int postID, @Field("userAccountID") int userAccountID);

    /**
     * schoolID is declared long while callers pass an int, which widens implicitly. The boxed Long
     * fields allow null, and Retrofit leaves null fields out of the request.
     */
    @FormUrlEncoded
    @POST("api/make_wall_post")
    Call<Basic<NewPostResponse>> makePost(@Field("subjectID") int subjectID,
                                          @Field("commentText") String commentText,
                                          @Field("schoolID") long school_id,
                                          @Field("classID") Long classID,
                                          @Field("replyToPostID") Long replyToPostID,
                                          @Field("userAccountID") int userAccountID,
                                          @Field("groupboardImage") String groupboardImage);

    /**
     * Posts to the same endpoint with an extra professorID field. Java selects this overload by
     * its additional int argument.
     */
    @FormUrlEncoded
    @POST("api/make_wall_post")
    Call<Basic<NewPostResponse>> makePost(@Field("subjectID") int subjectID,
                                          @Field("commentText") String commentText,
                                          @Field("schoolID") long school_id,
                                          @Field("classID") Long classID,
                                          @Field("replyToPostID") Long replyToPostID,
                                          @Field("userAccountID") int userAccountID,
                                          @Field("professorID") int professorID,
                                          @Field("groupboardImage") String groupboardImage);

    @GET("api/get_single_post_by_counter/{subjectID}/{counter}")
    Call<WallData> getSinglePostByCounter(@Path("subjectID") int subjectID, @Path("counter") int counter);


}
