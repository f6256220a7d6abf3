/*
 * Fetches the current session through SessionService and passes it, with the Context used for the
 * request, to a GetSession listener. getInstance hands out one lazily created shared instance.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.widget.Toast;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.session.Session;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionRequestServices {

    private static final String TAG = "SessionRequestServices";
    private static SessionRequestServices instance;

    /**
     * mContext both builds the service and is given back to the listener. It is also used for the
     * failure toast, so it must stay usable until the reply arrives.
     */
    public void getSession(final Context mContext, final GetSession listener) {
        RetrofitManager.createService(SessionService.class, mContext)
                .getSession()
                .enqueue(new Callback<Basic<Session>>() {
                    @Override
                    public void onResponse(Call<Basic<Session>> call, Response<Basic<Session>> response) {
                        // Both a 2xx status and a non-null body are required. Otherwise no
                        // callback fires, since GetSession has no failure method.
                        if (response.isSuccessful() && response.body() != null) {
                            listener.onGetSessionSuccess(response.body(), mContext);
                        }
                    }

                    @Override
                    public void onFailure(Call<Basic<Session>> call, Throwable t) {
                        t.printStackTrace();

                        // Network IOExceptions show a short toast; other errors, including
                        // conversion failures, are only printed.
                        if (t instanceof IOException) {
                            Toast.makeText(mContext, mContext.getString(R.string.text_netword_failure)
                                    , Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public static SessionRequestServices getInstance() {
        if (instance == null) {
            instance = new SessionRequestServices();
        }
        return instance;
    }

    public interface GetSession {
        void onGetSessionSuccess(Basic<Session> body, Context mContext);
    }
}
