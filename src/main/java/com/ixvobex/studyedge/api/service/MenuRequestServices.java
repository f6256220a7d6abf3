/*
 * Sends the user's chosen subject to the server through MenuService and reports the outcome to a
 * PostSubject listener. getInstance returns one shared instance. Each postSubject call builds a
 * fresh service through RetrofitManager with the caller's Context and enqueues the request
 * asynchronously.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.widget.Toast;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.subject.Subject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuRequestServices {

    private static final String TAG = "MenuRequestServices";
    private static MenuRequestServices instance;

    /**
     * subjectId and isReview are handed back unchanged to onPostSubjectSuccess, so the listener
     * can match the reply to its request.
     */
    public void postSubject(final int subjectId,
                            final String isReview,
                            boolean isReloadSchoolViewPager,
                            final Context mContext,
                            final PostSubject listener) {
        RetrofitManager.createService(MenuService.class, mContext)
                .postSubject(subjectId)
                .enqueue(new Callback<Basic<Subject>>() {
            @Override
            public void onResponse(Call<Basic<Subject>> call, Response<Basic<Subject>> response) {
                // This runs for every HTTP response, including error statuses, so for a non-2xx
                // reply the listener receives the null that body() gives.
                listener.onPostSubjectSuccess(response.body(), subjectId, isReview);
            }

            @Override
            public void onFailure(Call<Basic<Subject>> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                // Only an IOException shows the toast and reports failure. Other throwables, such
                // as conversion errors, are printed and the listener is not called.
                if (t instanceof IOException) {
                    Toast.makeText(mContext, mContext.getString(R.string.text_netword_failure)
                            , Toast.LENGTH_SHORT).show();
                    listener.onPostSubjectFailure();
                }
            }
        });
    }

    public static MenuRequestServices getInstance() {
        if (instance == null) {
            instance = new MenuRequestServices();
        }
        return instance;
    }

    /**
     * postSubject only ever calls the three-argument success overload.
     */
    public interface PostSubject {
        void onPostSubjectSuccess(Basic<Subject> body, int objectID);
        void onPostSubjectSuccess(Basic<Subject> body, int objectID, String isReview);
        void onPostSubjectFailure();
    }
}
