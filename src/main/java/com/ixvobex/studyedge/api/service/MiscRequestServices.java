/*
 * Fetches quick check-in badge data through MiscService and hands the converted body to a
 * GetCheckInData listener. The private constructor leaves getInstance as the only way to get an
 * instance; it creates one on first use and returns the same one afterward.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.widget.Toast;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.studyedge.model.QuickCheckInResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiscRequestServices {

    private static final String TAG = "MiscRequestServices";
    private static MiscRequestServices instance;

    private MiscRequestServices(){}

    public static MiscRequestServices getInstance() {
        if (instance == null) {
            instance = new MiscRequestServices();
        }
        return instance;
    }

    public void getQuickCheckInBadge(final Context mContext, final GetCheckInData listener) {
        RetrofitManager.createService(MiscService.class, mContext)
                .getCheckInData()
                .enqueue(new Callback<Basic<QuickCheckInResponse>>() {
                    @Override
                    public void onResponse(Call<Basic<QuickCheckInResponse>> call, Response<Basic<QuickCheckInResponse>> response) {
                        // Only a 2xx status reaches the listener. GetCheckInData has no failure
                        // method, so other statuses end here with no callback.
                        if (response.isSuccessful()) {
                            listener.onGetCheckInDataSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Basic<QuickCheckInResponse>> call, Throwable t) {
                        t.printStackTrace();
                        // A network-level IOException shows a short toast through the caller's
                        // Context; any other throwable is only printed.
                        if (t instanceof IOException) {
                            Toast.makeText(mContext, mContext.getString(R.string.text_netword_failure)
                                    , Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public interface GetCheckInData {
        void onGetCheckInDataSuccess(Basic<QuickCheckInResponse> body);
    }
}
