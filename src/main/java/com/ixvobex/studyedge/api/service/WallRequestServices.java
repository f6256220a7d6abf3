/*
 * Wraps the package-private WallService calls for a subject's wall: loading pages and single
 * posts, pinning, deleting, liking and creating posts. Each public method builds a fresh service
 * through RetrofitManager.createService with the given Context, enqueues the call asynchronously
 * and reports results to one of the small listener interfaces declared at the bottom. Transport
 * errors (IOException) show the text_netword_failure toast. HTTP errors are handled differently by
 * each method: some report them to the listener, and some drop them without notice. The shared
 * instance holds no per-request state, so methods can be called in any order.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.widget.Toast;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.wall.NewPostResponse;
import com.ixvobex.studyedge.model.wall.PinPostResponse;
import com.ixvobex.studyedge.model.wall.WallData;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallRequestServices {
    private static final String TAG = "WallRequestServices";

    /**
     * Created lazily on the first getInstance call and then returned to every caller.
     */
    private static WallRequestServices mInstance;

    public static WallRequestServices getInstance() {
        if (mInstance == null) {
            mInstance = new WallRequestServices();
        }
        return mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private WallRequestServices() {

    }


    /**
     * Fetches one post identified by its counter within a subject, using GET
     * api/get_single_post_by_counter/{subjectID}/{counter}. The callback passes post_counter back
     * so the listener can tell which request answered. A non-2xx response is ignored, and unlike
     * getSinglePost this method never calls onGetSinglePostFailed.
     */
    public void getSinglePostByCounter(final Context context, final GetSinglePost listener, final int post_counter, int subjectID) {
        WallService service = RetrofitManager.createService(WallService.class, context);

        Call<WallData> call = service.getSinglePostByCounter(subjectID, post_counter);

        call.enqueue(new Callback<WallData>() {
            @Override
            public void onResponse(Call<WallData> call, Response<WallData> response) {
                if (response.isSuccessful()) {
                    // The listener receives body() unchanged, which can be null for a successful
                    // response that has no body.
                    listener.onGetSinglePostSuccess(response.body(), post_counter);


                }
            }

            @Override
            public void onFailure(Call<WallData> call, Throwable t) {
                // Only IOException, the transport-level failure, gets a toast; other throwables,
                // such as conversion errors, are only logged.
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Loads a post by ID via GET api/get_single_post/{postId}. A 2xx response goes to
     * onGetSinglePostSuccess with the same postID, and any other status goes to
     * onGetSinglePostFailed. A thrown failure reaches neither listener method.
     */
    public void getSinglePost(final Context context, final GetSinglePost listener, final int postID) {
        WallService service = RetrofitManager.createService(WallService.class, context);

        Call<WallData> call = service.getSinglePost(postID);

        call.enqueue(new Callback<WallData>() {
            @Override
            public void onResponse(Call<WallData> call, Response<WallData> response) {
                if (response.isSuccessful()) {
                    listener.onGetSinglePostSuccess(response.body(), postID);


                } else {

                    listener.onGetSinglePostFailed(context);
                }
            }

            @Override
            public void onFailure(Call<WallData> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests the first page of wall posts, sending detailedCounter as the chunkIndex field. A
     * failed or empty response ends the callback without notifying the listener, so in that case
     * the caller sees no completion.
     */
    public void getFirstWallPosts(int subjectID, int detailedCounter, String searchQuery, int filter, final Context context, final GetWallPosts listener) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<WallData> call = wallServices.getWallPosts(subjectID, detailedCounter, searchQuery, filter);

        call.enqueue(new Callback<WallData>() {
            @Override
            public void onResponse(Call<WallData> call, Response<WallData> response) {
                // For a non-2xx status Retrofit leaves body() null and puts the payload in
                // errorBody(), so either condition ends the callback here without notifying the
                // listener.
                if (!response.isSuccessful() || response.body() == null) {
                    return;


                }

                listener.onGetFirstWallPostsSuccess(response.body());
            }

            @Override
            public void onFailure(Call<WallData> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the same request to the same endpoint as getFirstWallPosts and filters the result the
     * same way. The only difference is that results go to onGetNextWallPostsSuccess. For example,
     * a detailedCounter of 2 is sent as chunkIndex 2.
     */
    public void getNextWallPosts(int subjectID, int detailedCounter, String searchQuery, int filter, final Context context, final GetWallPosts listener) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<WallData> call = wallServices.getWallPosts(subjectID, detailedCounter, searchQuery, filter);

        call.enqueue(new Callback<WallData>() {
            @Override
            public void onResponse(Call<WallData> call, Response<WallData> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }

                listener.onGetNextWallPostsSuccess(response.body());
            }

            @Override
            public void onFailure(Call<WallData> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends postID and isPin as form fields. The server's PinPostResponse reaches
     * onPinPostResponse only on a 2xx status; nothing is reported for other statuses or failures.
     */
    public void pinPost(int postID, int isPin, final Context context, final PinOrDeletePostRequests listener) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<PinPostResponse> call = wallServices.pinPost(postID, isPin);

        call.enqueue(new Callback<PinPostResponse>() {
            @Override
            public void onResponse(Call<PinPostResponse> call, Response<PinPostResponse> response) {
                if (response.isSuccessful()) {
                    listener.onPinPostResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<PinPostResponse> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reports every outcome as a boolean: true only for a 2xx status, and false for an HTTP error
     * status or any thrown failure. Because Retrofit calls either onResponse or onFailure, the
     * listener is called exactly once.
     */
    public void deletePost(int postID, final Context context, final PinOrDeletePostRequests listener) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<Void> call = wallServices.deletePost(postID);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                listener.onDeletePostResponse(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                // Both branches report false; the IOException branch also shows the network toast.
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                    listener.onDeletePostResponse(false);
                } else {
                    listener.onDeletePostResponse(false);
                }
            }
        });
    }




    /**
     * Calls the same api/delete_wall_post endpoint as deletePost, but reports through
     * DeleteChildPostRequest, so child-post deletions reach a separate listener type.
     */
    public void deleteChildPost(int postID, final Context context, final DeleteChildPostRequest listener) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<Void> call = wallServices.deletePost(postID);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                listener.onDeleteChildPostResponse(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                    listener.onDeleteChildPostResponse(false);
                } else {

                    listener.onDeleteChildPostResponse(false);
                }
            }
        });
    }

    /**
     * Fire-and-forget: no listener is taken and the response is ignored, so only transport
     * failures become visible, as a toast.
     */
    public void likePost(int postID, int userAccountID, final Context context) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<Void> call = wallServices.likePost(postID, userAccountID);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same as likePost but against api/unlike_wall_post, and the response is likewise ignored.
     */
    public void unLikePost(int postID, int userAccountID, final Context context) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<Void> call = wallServices.unLikePost(postID, userAccountID);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates a post without a professorID field. schoolID is widened to long for the service
     * call. classID or replyToPostID may be null, and Retrofit then omits that form field. Only a
     * 2xx response with a body reaches onMakePostSuccess; failed or empty responses end without
     * notice.
     */
    public void makePost(int subjectID, String commentText, int schoolID, Long classID, Long replyToPostID, int userAccountID, String groupboardImage, final Context context, final MakePost makePost) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<Basic<NewPostResponse>> call = wallServices.makePost(subjectID, commentText, schoolID, classID, replyToPostID, userAccountID, groupboardImage);

        call.enqueue(new Callback<Basic<NewPostResponse>>() {
            @Override
            public void onResponse(Call<Basic<NewPostResponse>> call, Response<Basic<NewPostResponse>> response) {
                if (response.body() == null || !response.isSuccessful()) {
                    return;
                }

                makePost.onMakePostSuccess(context, response.body());
            }

            @Override
            public void onFailure(Call<Basic<NewPostResponse>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Also sends professorID to the same endpoint. Unlike the other overload, it shows a toast on
     * HTTP errors, with the message chosen by status code.
     */
    public void makePost(int subjectID, String commentText, int schoolID, Long classID, Long replyToPostID, int userAccountID, int professorID, String groupboardImage, final Context context, final MakePost makePost) {
        WallService wallServices = RetrofitManager.createService(WallService.class, context);

        Call<Basic<NewPostResponse>> call = wallServices.makePost(subjectID, commentText, schoolID, classID, replyToPostID, userAccountID, professorID, groupboardImage);

        call.enqueue(new Callback<Basic<NewPostResponse>>() {
            @Override
            public void onResponse(Call<Basic<NewPostResponse>> call, Response<Basic<NewPostResponse>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    makePost.onMakePostSuccess(context, response.body());
                } else {
                    // A 404 shows text_not_found and a 500 shows text_server_broken. Every other
                    // code, such as 403 or 502, falls to text_unknown_error, and so does a 2xx
                    // response with an empty body.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(context,
                                    context.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context,
                                    context.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(context,
                                    context.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Basic<NewPostResponse>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Callback for both single-post lookups; only getSinglePost ever calls onGetSinglePostFailed.
     */
    public interface GetSinglePost {
        void onGetSinglePostSuccess(WallData response, int postID);
        void onGetSinglePostFailed(Context context);
    }

    /**
     * Both methods receive a non-null WallData, because the callers return early when the body is
     * empty.
     */
    public interface GetWallPosts {
        void onGetFirstWallPostsSuccess(WallData response);

        void onGetNextWallPostsSuccess(WallData response);
    }

    /**
     * Shared by pinPost and deletePost. onPinPostResponse receives null only when the server
     * returns a 2xx with no body.
     */
    public interface PinOrDeletePostRequests {
        void onPinPostResponse(PinPostResponse response);

        void onDeletePostResponse(boolean result);
    }

    public interface DeleteChildPostRequest {
        void onDeleteChildPostResponse(boolean result);
    }


    /**
     * Receives the same Context that was passed to makePost, together with the non-null response
     * wrapper.
     */
    public interface MakePost {
        void onMakePostSuccess(Context context, Basic<NewPostResponse> newPostResponseBasic);
    }

}
