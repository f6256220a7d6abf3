/*
 * Wraps the video, document, tutor, resume-position and token endpoints of VideosService in
 * asynchronous requests that report back through small listener interfaces. Each public method
 * builds a VideosService through RetrofitManager, enqueues one request and, on success, hands the
 * parsed body to its listener if it has one. Methods differ in error handling: some call a failure
 * method and show a toast chosen by HTTP status, some only toast, and several stay silent on HTTP
 * errors. Every transport failure is printed, and an IOException also shows a network-failure
 * toast. Callers reach one lazily created instance through getInstance.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.record.Record;
import com.ixvobex.studyedge.model.studyedge.model.video.Document;
import com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.GetVideoResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.token.Token;
import com.ixvobex.studyedge.model.tutor.Tutors;
import com.ixvobex.studyedge.model.tutor.VideoBioUrl;
import com.ixvobex.studyedge.model.video.Data;
import com.ixvobex.studyedge.model.videos.Videos;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosRequestServices {

    /**
     * Holds the shared instance, created on the first getInstance call and never reset.
     */
    private static VideosRequestServices instance;
    private Context theContext;
    private static final String TAG = "VideosRequestServices";
    private Gson gson;
    private Basic<VideoResponse> mSeVideos;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static VideosRequestServices getInstance() {
        if (instance == null) instance = new VideosRequestServices();
        return instance;
    }

    /**
     * Loads the videos of group idGroup; every non-success outcome calls onGetVideosFailure
     * exactly once, so a caller showing a spinner can always stop it.
     */
    public void getVideos(int idGroup, final Context context, final GetVideos listener) {
        VideosService servs = RetrofitManager.createService(VideosService.class, context);
        final Call<Basic<Videos>> filesResponse = servs.getVideos(idGroup);
        filesResponse.enqueue(new Callback<Basic<Videos>>() {
            @Override
            public void onResponse(Call<Basic<Videos>> call, Response<Basic<Videos>> response) {
                // Success needs both a 2xx status and a non-null body; a 2xx with no body falls
                // into the failure branch.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onGetVideosSuccess(response.body(), context);
                } else {
                    // The listener is told before the toast is shown, so the toast is only an
                    // extra notice.
                    listener.onGetVideosFailure(context);
                    // The toast follows the status code: 404 gives not-found, 500 gives
                    // server-broken, anything else gives unknown-error. For example, a 200 with an
                    // empty body lands here with code 200 and shows unknown-error.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(context, context.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, context.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(context, context.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<Basic<Videos>> call, Throwable t) {
                t.printStackTrace();
                filesResponse.cancel();
                listener.onGetVideosFailure(context);
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests one page of videos, passing page and perPage straight through; GetSEVideos has no
     * failure method, so on an HTTP error, an empty body or a transport failure the listener hears
     * nothing.
     */
    public void getSEVideos (final Context whosCalling, final GetSEVideos listener, final int page, final int perPage){
        VideosService service = RetrofitManager.createService(VideosService.class, whosCalling);
        Call<Basic<VideoResponse>> videoResponse = service.getSEVideos(page, perPage);
        videoResponse.enqueue(new Callback<Basic<VideoResponse>>() {
            @Override
            public void onResponse(Call<Basic<VideoResponse>> call, Response<Basic<VideoResponse>> response) {
                if(response.isSuccessful() && response.body() != null){
                    // The context passed back is whosCalling, the one the request was started
                    // with.
                    listener.onGetFileTreeSuccess(whosCalling, response.body());
                }
            }

            @Override
            public void onFailure(Call<Basic<VideoResponse>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(whosCalling, whosCalling.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches the permissions for resourceId; only a 2xx with a body reaches the listener, and
     * errors are silent apart from the network toast.
     */
    public void getSEResourcePermissions(final Context whosCalling, final GetSEResource listener, final int resourceId){
        VideosService service = RetrofitManager.createService(VideosService.class, whosCalling);
        // The Basic here is written out in full because the simple name Basic is already taken by
        // the imported com.ixvobex.studyedge.model.Basic.
        Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetResourcePermissionResponse>> resourcePermission = service.getSEResourcePermission(resourceId);
        resourcePermission.enqueue(new Callback<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetResourcePermissionResponse>>() {
            @Override
            public void onResponse(Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetResourcePermissionResponse>> call, Response<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetResourcePermissionResponse>> response) {
                if(response.isSuccessful() && response.body() != null){
                    listener.onGetSEResourcePermissionSuccess(whosCalling, response.body());
                }
            }

            @Override
            public void onFailure(Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetResourcePermissionResponse>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(whosCalling, whosCalling.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches a single video by videoId and reports it through onGetSESingleVideoSuccess of the
     * shared GetSEResource listener; HTTP errors and empty bodies are not reported.
     */
    public void getSEVideo(final Context whosCalling, final GetSEResource listener, int videoId){
        VideosService service = RetrofitManager.createService(VideosService.class, whosCalling);
        Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetVideoResponse>> videoResource = service.getSEVideo(videoId);
        videoResource.enqueue(new Callback<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetVideoResponse>>() {
            @Override
            public void onResponse(Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetVideoResponse>> call, Response<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetVideoResponse>> response) {
                if(response.isSuccessful() && response.body() != null){
                    listener.onGetSESingleVideoSuccess(whosCalling, response.body());
                }
            }

            @Override
            public void onFailure(Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetVideoResponse>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(whosCalling, whosCalling.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches a single document by documentId and reports it through onGetSEDocumentSuccess; HTTP
     * errors and empty bodies are not reported.
     */
    public void getSEDocument(final Context whosCalling, final GetSEResource listener, int documentId){
        VideosService service = RetrofitManager.createService(VideosService.class, whosCalling);
        Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<Document>> documentResponse = service.getSEDocument(documentId);
        documentResponse.enqueue(new Callback<com.ixvobex.studyedge.model.studyedge.model.video.Basic<Document>>() {
            @Override
            public void onResponse(Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<Document>> call, Response<com.ixvobex.studyedge.model.studyedge.model.video.Basic<Document>> response) {
                if(response.isSuccessful() && response.body() != null){
                    listener.onGetSEDocumentSuccess(whosCalling, response.body());
                }
            }

            @Override
            public void onFailure(Call<com.ixvobex.studyedge.model.studyedge.model.video.Basic<Document>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(whosCalling, whosCalling.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Requests the announcement announcementId as Call<Void>, so any response body is not parsed
     * and only the status matters.
     */
    public void getSEAnnouncement(final Context whosCalling, final GetSEResource listener, int announcementId){
        VideosService service = RetrofitManager.createService(VideosService.class, whosCalling);
        Call<Void> announcementResponse = service.getSEAnnouncement(announcementId);
        announcementResponse.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Logs the success flag for every HTTP response, errors included.
                Log.i("LOAD_ANNOUNCEMENT", String.valueOf(response.isSuccessful()));
                if(response.isSuccessful()){
                    // The listener receives null instead of a body, so implementations must not
                    // dereference the response argument.
                    listener.onGetSEAnnouncementSuccess(whosCalling, null);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(whosCalling, whosCalling.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Loads file idFile in folder idFolder of group idGroup; like getVideos, every non-success
     * outcome calls the failure method once, then shows a toast.
     */
    public void getVideo(final int idFolder, final int idGroup, final int idFile, final Context context, final GetVideo listener) {
        VideosService serv = RetrofitManager.createService(VideosService.class, context);
        final Call<Basic<Data>> videoResponse = serv.getVideo(idFolder, idGroup, idFile);
        videoResponse.enqueue(new Callback<Basic<Data>>() {
            @Override
            public void onResponse(Call<Basic<Data>> call, Response<Basic<Data>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onGetVideoSuccess(response.body());
                }else{
                    // Failure is reported before the status-based toast: 404 gives not-found, 500
                    // gives server-broken, and any other code, including a 200 with no body, gives
                    // unknown-error.
                    listener.onGetVideoFailure(context);
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(context, context.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, context.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(context, context.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Basic<Data>> call, Throwable t) {
                t.printStackTrace();
                listener.onGetVideoFailure(context);
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Callbacks for getVideos; failure carries only the context, not the status or error.
     */
    public interface GetVideos {
        void onGetVideosSuccess(Basic<Videos> obj, Context context);

        void onGetVideosFailure(Context context);
    }

    /**
     * Single success callback for getSEVideos; no failure is ever reported through it.
     */
    public interface GetSEVideos{
        void onGetFileTreeSuccess(Context context, Basic<VideoResponse> response);
    }

    /**
     * One listener type shared by four request methods; each request calls only its own matching
     * method, so an implementer used for one request can leave the others empty.
     */
    public interface GetSEResource{
        void onGetSEResourcePermissionSuccess(Context context, com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetResourcePermissionResponse> security);
        void onGetSESingleVideoSuccess(Context context, com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetVideoResponse> response);
        void onGetSEDocumentSuccess(Context whosCalling, com.ixvobex.studyedge.model.studyedge.model.video.Basic<Document> document);
        void onGetSEAnnouncementSuccess(Context whosCalling, com.ixvobex.studyedge.model.studyedge.model.video.Basic<GetResourcePermissionResponse> response);
    }

    /**
     * Called by setResumeVideo only on a 2xx status; failures are not reported through it.
     */
    public interface ResumeVideo {
        void onResumeVideoSuccess();
    }

    /**
     * Callbacks for getVideo; success receives the whole Basic wrapper.
     */
    public interface GetVideo {
        void onGetVideoSuccess(Basic<Data> obj);
        void onGetVideoFailure(Context context);
    }

    /**
     * Called by getVideoTutor only on success; HTTP errors produce just a toast.
     */
    public interface GetVideoTutor {
        void onGetVideoTutorSuccess(Context context, Basic<VideoBioUrl> video);
    }

    /**
     * Shared by postDefaultTutor and setFolderTutor: the AndRetry method fires on transport
     * failures, the plain failure method on HTTP errors or empty bodies.
     */
    public interface PostDefaultTutor {
        void onPostDefaultTutorFailureAndRetry (Context context);
        void onPostDefaultTutorFailure(Context context);
        void onPostDefaultTutorSuccess(Context context,Basic<Tutors> tutors);
    }

    public interface SendVideoBatchActions {
        void onSendBatchActionsSuccess();
        void onSendBatchActionsError(Throwable error);
    }

    /**
     * The token passed in can be null, because availableTokens checks only the status, not the
     * body.
     */
    public interface GetTokens {
        void onGetAvailableTokensSuccess(Token token);
    }



    /**
     * Sends document documentId to the record endpoint with no listener, so the caller never
     * learns the outcome; HTTP errors are silent and only network failures show a toast.
     */
    public void recordDocument(int documentId, final Context whoCalling){
        VideosService serv = RetrofitManager.createService(VideosService.class, whoCalling);
        Call<Basic<Record>> resp = serv.recordDocument(documentId);
        resp.enqueue(new Callback<Basic<Record>>() {
            @Override
            public void onResponse(Call<Basic<Record>> call, Response<Basic<Record>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<Basic<Record>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(whoCalling, whoCalling.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Fetches the tutor video for idVideo; the listener is called only on success, so a caller
     * waiting on it gets nothing on any error.
     */
    public void getVideoTutor(int idVideo, final Context context, final GetVideoTutor listener) {
        VideosService serv = RetrofitManager.createService(VideosService.class, context);
        Call<Basic<VideoBioUrl>> call = serv.getVideoTutor(idVideo);
        call.enqueue(new Callback<Basic<VideoBioUrl>>() {
            @Override
            public void onResponse(Call<Basic<VideoBioUrl>> call, Response<Basic<VideoBioUrl>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onGetVideoTutorSuccess(context,response.body());
                } else {
                    // Only a toast marks the error: 404 gives not-found, 500 gives server-broken,
                    // any other code gives unknown-error.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(context, context.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, context.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(context, context.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Basic<VideoBioUrl>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends tutor idTutor for folder idFolder through postDefaultTutor; an HTTP error or empty
     * body calls onPostDefaultTutorFailure, while a transport failure calls
     * onPostDefaultTutorFailureAndRetry.
     */
    public void postDefaultTutor(final int idFolder, final int idTutor, final Context context, final PostDefaultTutor listener) {

        VideosService serv = RetrofitManager.createService(VideosService.class, context);
        Call<Basic<Tutors>> resp = serv.postDefaultTutor(idFolder, idTutor);
        resp.enqueue(new Callback<Basic<Tutors>>() {
            @Override
            public void onResponse(Call<Basic<Tutors>> call, Response<Basic<Tutors>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onPostDefaultTutorSuccess(context,response.body());
                } else {
                    listener.onPostDefaultTutorFailure(context);
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(context, context.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, context.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(context, context.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Basic<Tutors>> call, Throwable t) {
                t.printStackTrace();
                // The retry callback fires for every transport failure, not just IOException; only
                // the toast is limited to network errors.
                listener.onPostDefaultTutorFailureAndRetry(context);
                if( t instanceof IOException ) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same handling as postDefaultTutor but with long ids and the setDefaultTutor endpoint, so
     * both share the PostDefaultTutor callbacks.
     */
    public void setFolderTutor(final long idFolder, final long idTutor, final Context context, final PostDefaultTutor listener) {
        VideosService serv = RetrofitManager.createService(VideosService.class, context);
        Call<Basic<Tutors>> resp = serv.setDefaultTutor(idFolder, idTutor);
        resp.enqueue(new Callback<Basic<Tutors>>() {
            @Override
            public void onResponse(Call<Basic<Tutors>> call, Response<Basic<Tutors>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onPostDefaultTutorSuccess(context,response.body());
                } else {
                    listener.onPostDefaultTutorFailure(context);
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(context, context.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, context.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(context, context.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Basic<Tutors>> call, Throwable t) {
                t.printStackTrace();
                listener.onPostDefaultTutorFailureAndRetry(context);
                if( t instanceof IOException ) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sends time as the resume position of file idFile in folder idFolder; the raw ResponseBody is
     * accepted unparsed and only a 2xx status triggers the listener.
     */
    public void setResumeVideo(int idFolder, int idFile, int time, final Context context, final ResumeVideo listener) {
        VideosService serv = RetrofitManager.createService(VideosService.class, context);
        Call<ResponseBody> resp = serv.setResumeVideo(idFolder, idFile, time);
        resp.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    listener.onResumeVideoSuccess();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends a removal for idFile without a listener, so the caller gets no outcome.
     */
    public void removeResumeVideo(int idFile, final Context context) {
        VideosService serv = RetrofitManager.createService(VideosService.class, context);
        Call<ResponseBody> resp = serv.removeResumeVideo(idFile);
        resp.enqueue(new Callback<ResponseBody>() {
            // Every HTTP status, errors included, is ignored here; only transport failures
            // surface, as a printed trace and the network toast.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Asks for the tokens available for idFile and hands the parsed Token to the listener on any
     * 2xx status.
     */
    public void availableTokens(final Context context, int idFile, final GetTokens listener){
        VideosService serv = RetrofitManager.createService(VideosService.class, context);
        Call<Token> call = serv.getAvailableTokens(idFile);
        call.enqueue(new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                // Only the status is checked, so a 2xx with no body, such as a 204, passes null to
                // onGetAvailableTokensSuccess.
                if (response.isSuccessful()) {
                    Token token=response.body();
                    listener.onGetAvailableTokensSuccess(token);
                }
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
