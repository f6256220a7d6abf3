/*
 * Sends profile-picture uploads and avatar-list requests through a Retrofit SettingsService and
 * reports each outcome to a caller-supplied listener. Each method builds the service via
 * RetrofitManager, enqueues the call, and in the callback routes a 2xx response with a body to the
 * success method. Everything else, including transport failures, goes to the failure method. An
 * IOException failure also shows a network-failure toast before the listener is told.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.widget.Toast;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.SettingsRequestResponse;
import com.ixvobex.studyedge.model.avatar.AvatarData;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsRequestServices {

    private static final String TAG = SessionRequestServices.class.getSimpleName();
    /**
     * Lazily created by the first getInstance call and then reused for every later call.
     */
    private static SettingsRequestServices instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private SettingsRequestServices() {
    }

    public static SettingsRequestServices getInstance() {
        if (instance == null) {
            instance = new SettingsRequestServices();
        }
        return instance;
    }

    /**
     * photoBase64 is sent unchanged as the form field; every outcome reaches exactly one of the
     * two listener methods.
     */
    public void changeProfilePicture(Context context, String photoBase64, SettingsRequestListener listener) {
        SettingsService serv = RetrofitManager.createService(SettingsService.class, context);
        Call<SettingsRequestResponse> resp = serv.changeProfilePicture(photoBase64);
        resp.enqueue(new Callback<SettingsRequestResponse>() {
            @Override
            public void onResponse(Call<SettingsRequestResponse> call, Response<SettingsRequestResponse> response) {
                // A 2xx with a null body, such as a 204, is treated as a failure rather than
                // passing null to the success method.
                if(response.isSuccessful() && response.body() != null){
                    listener.onUploadPictureSuccess(response.body(), context);
                }else{
                    listener.onUploadPictureFailed(context);
                }
            }

            @Override
            public void onFailure(Call<SettingsRequestResponse> call, Throwable t) {
                t.printStackTrace();
                // Retrofit reports network problems as IOException; other throwables, such as body
                // conversion errors, get no toast but still reach the failure method.
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                    listener.onUploadPictureFailed(context);
                } else {
                    listener.onUploadPictureFailed(context);
                }
            }
        });
    }
    /**
     * HTTP errors, empty bodies and failures call onGetAvatarsFailed, so the caller stops waiting.
     */
    public void getAvatars(Context context, AvatarsListener listener) {
        SettingsService serv = RetrofitManager.createService(SettingsService.class, context);
        Call<Basic<AvatarData>> resp = serv.getAvatars();
        resp.enqueue(new Callback<Basic<AvatarData>>() {
            @Override
            public void onResponse(Call<Basic<AvatarData>> call, Response<Basic<AvatarData>> response) {
                if(response.isSuccessful() && response.body() != null){
                    listener.onGetSuccessAvatars(response.body(), context);
                } else {
                    listener.onGetAvatarsFailed(context);
                }
            }

            @Override
            public void onFailure(Call<Basic<AvatarData>> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(context, context.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
                listener.onGetAvatarsFailed(context);
            }
        });
    }


    /**
     * Callbacks for changeProfilePicture; the Context handed back is the one the request was
     * started with.
     */
    public interface SettingsRequestListener {
        void onUploadPictureFailed(Context context);
        void onUploadPictureSuccess(SettingsRequestResponse obj, Context context);
    }

    /**
     * Callbacks for getAvatars; the success method receives the whole Basic wrapper, not just its
     * data.
     */
    public interface AvatarsListener {
        void onGetSuccessAvatars( Basic<AvatarData> obj, Context context);
        void onGetAvatarsFailed(Context context);
    }
}
