/*
 * Sends a user's notification setting to the server and reports the outcome through a callback. A
 * caller takes the shared instance from getInstance and calls updateNotificationOptions with a
 * context and an integer value. The request is queued asynchronously, and the UpdateNotifications
 * listener then hears either success with the wrapped body or a failure.
 */
package com.ixvobex.studyedge.api.service.studyedge;

import android.content.Context;

import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.notification.NotificationData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationRequestServices {
    private static NotificationRequestServices instance;
    private static final String TAG = NotificationRequestServices.class.getSimpleName();

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static NotificationRequestServices getInstance() {
        if(instance == null)
            instance = new NotificationRequestServices();
        return instance;
    }

    public void updateNotificationOptions(Context context, int value, final UpdateNotifications listener){
        NotificationService service = RetrofitManager.createService(NotificationService.class, context);
        Call<Basic<NotificationData>> call = service.updateNotification(value);
        call.enqueue(new Callback<Basic<NotificationData>>() {
            @Override
            public void onResponse(Call<Basic<NotificationData>> call, Response<Basic<NotificationData>> response) {
                // Any non-2xx status counts as failure; on success the parsed body is handed to
                // the listener as it is.
                if(response.isSuccessful()){
                    listener.onUpdateSuccess(response.body());
                } else {
                    listener.onUpdateFailed();
                }
            }

            @Override
            public void onFailure(Call<Basic<NotificationData>> call, Throwable t) {
                // A transport error such as lost connectivity ends in the same failure callback as
                // an error status, so the listener cannot tell the two apart.
                t.printStackTrace();
                listener.onUpdateFailed();
            }
        });

    }
    public interface UpdateNotifications{

        void onUpdateSuccess(Basic<NotificationData> response);

        void onUpdateFailed();

    }
}
