/*
 * Fetches paged leaderboard data, monthly or all-time, through LeaderBoardService and reports each
 * outcome to a listener supplied by the caller. Each of the four request methods builds a fresh
 * service with RetrofitManager, stores the enqueued Call in its own field and handles the reply
 * the same way. A 2xx reply with a body goes to the success callback. Anything else goes to the
 * failure callback plus a toast on the caller Context. The four fields live on the getInstance
 * singleton, which lets cancelRequests stop in-flight calls started by any user of that instance.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.leaderBoard.LeaderBoardData;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoardRequestServices {

    private static final String TAG = "LeaderBoardRequestServices";
    /**
     * There is one slot per request kind. Each request method overwrites its slot without
     * cancelling the call already there, so cancelRequests reaches only the most recent call of
     * each kind.
     */
    private Call<Basic<LeaderBoardData>> callFirstMonthly;
    private Call<Basic<LeaderBoardData>> callNextMonthly;
    private Call<Basic<LeaderBoardData>> callFirstAllTime;
    private Call<Basic<LeaderBoardData>> callNextAllTime;

    /**
     * Created lazily by getInstance and never cleared here, so it and the Calls it holds stay
     * reachable for the life of the process.
     */
    private static LeaderBoardRequestServices instance;

    /**
     * Requests the first all-time page. page, timestamp and subId are sent as the form fields
     * page, timestamp and subject_id. The outcome arrives only through listener, never as a return
     * value.
     */
    public void getAllTimeFirstLeaderboard(int page, String timestamp, int subId, final Context caller, final GetAllFirstLeaderboard listener) {
        callFirstAllTime = RetrofitManager.createService(LeaderBoardService.class, caller).getAllTime(page, timestamp, subId);
        callFirstAllTime.enqueue(new Callback<Basic<LeaderBoardData>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<LeaderBoardData>> call, @NonNull Response<Basic<LeaderBoardData>> response) {
                // Both checks are needed because a 2xx reply can carry a null body. For example,
                // Retrofit delivers a 204 with a null body, so that reply takes the failure branch
                // and reaches the default unknown-error toast.
                if(response.isSuccessful() && response.body() != null){
                    listener.onGetAllFirstSuccess(response.body());
                }else{
                    // The listener is told about the failure before the toast is shown, and this
                    // happens for every unsuccessful reply, not only for the three codes handled
                    // below.
                    listener.onGetFirstFailure(caller);
                    // Picks the toast text from the HTTP code. 404 and 500 have their own
                    // messages, and any other code, such as 401 or 503, shows the unknown-error
                    // text.
                    switch (response.code()){
                        case 404:
                            Toast.makeText(caller, caller.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(caller, caller.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(caller, caller.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<LeaderBoardData>> call, @NonNull Throwable t) {
                // A cancelled call is ignored. Every other Throwable reaches the listener, and only
                // an IOException also shows the network toast.
                if (call.isCanceled()) {
                    return;
                }
                // Marks the already-failed call as cancelled, so its isCanceled() reports true
                // from here on.
                call.cancel();
                t.printStackTrace();
                listener.onGetFirstFailure(caller);

                // SocketTimeoutException and UnknownHostException both extend IOException, so a
                // timeout or a failed host lookup adds this network-failure toast.
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests a later all-time page. It works like getAllTimeFirstLeaderboard, except that
     * results go to GetNextLeaderboard and the call is kept in callNextAllTime. A first-page and a
     * next-page request can therefore be in flight and cancelled independently.
     */
    public void getAllTimeNextLeaderboard(int page, String timestamp, int subId, final Context caller, final GetNextLeaderboard listener) {
        callNextAllTime = RetrofitManager.createService(LeaderBoardService.class, caller).getAllTime(page, timestamp, subId);
        callNextAllTime.enqueue(new Callback<Basic<LeaderBoardData>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<LeaderBoardData>> call, @NonNull Response<Basic<LeaderBoardData>> response) {
                if(response.isSuccessful() && response.body() != null){
                    listener.onGetNextSuccess(response.body());
                }else{
                    listener.onGetNextFailure(caller);
                    switch (response.code()){
                        case 404:
                            Toast.makeText(caller, caller.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(caller, caller.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(caller, caller.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<LeaderBoardData>> call, @NonNull Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                t.printStackTrace();
                listener.onGetNextFailure(caller);
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Monthly counterpart of getAllTimeFirstLeaderboard, using the monthly endpoint and the same
     * three form fields. Its failures use onGetFirstFailure, which has the same signature in
     * GetAllFirstLeaderboard, so a class implementing both interfaces handles both first-page
     * failures in one method.
     */
    public void getMonthlyFirstLeaderboard(int page, String timestamp, int subId, final Context caller, final GetMonthlyFirstLeaderboard listener) {
        callFirstMonthly = RetrofitManager.createService(LeaderBoardService.class, caller).getMonthly(page, timestamp, subId);
        callFirstMonthly.enqueue(new Callback<Basic<LeaderBoardData>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<LeaderBoardData>> call, @NonNull Response<Basic<LeaderBoardData>> response) {
                if(response.isSuccessful() && response.body() != null){
                    listener.onGetMonthlyFirstSuccess(response.body());
                }else{
                    listener.onGetFirstFailure(caller);
                    switch (response.code()){
                        case 404:
                            Toast.makeText(caller, caller.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(caller, caller.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(caller, caller.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<LeaderBoardData>> call, @NonNull Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                t.printStackTrace();
                listener.onGetFirstFailure(caller);
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests a later monthly page. It shares GetNextLeaderboard with getAllTimeNextLeaderboard,
     * so the callback itself does not say which of the two requests produced the page.
     */
    public void getMonthlyNextLeaderboard(int page, String timestamp, int subId, final Context caller, final GetNextLeaderboard listener) {
        callNextMonthly = RetrofitManager.createService(LeaderBoardService.class, caller).getMonthly(page, timestamp, subId);
        callNextMonthly.enqueue(new Callback<Basic<LeaderBoardData>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<LeaderBoardData>> call, @NonNull Response<Basic<LeaderBoardData>> response) {
                if(response.isSuccessful() && response.body() != null){
                    listener.onGetNextSuccess(response.body());
                }else{
                    listener.onGetNextFailure(caller);
                    switch (response.code()){
                        case 404:
                            Toast.makeText(caller, caller.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(caller, caller.getString(R.string.text_server_broken), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(caller, caller.getString(R.string.text_unknown_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<LeaderBoardData>> call, @NonNull Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                t.printStackTrace();
                listener.onGetNextFailure(caller);
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * OkHttp fails a cancelled call with an IOException; the failure callbacks ignore cancelled
     * calls, so neither the listener nor a toast is triggered. Calls already finished are unaffected.
     */
    public void cancelRequests() {
        // Each field stays null until its request method has run at least once, which is why every
        // field is checked before cancel().
        if (callFirstMonthly != null) {
            callFirstMonthly.cancel();
        }
        if (callNextMonthly != null) {
            callNextMonthly.cancel();
        }
        if (callFirstAllTime != null) {
            callFirstAllTime.cancel();
        }
        if (callNextAllTime != null) {
            callNextAllTime.cancel();
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so
     * every caller shares the four Call fields and cancelRequests.
     */
    public static LeaderBoardRequestServices getInstance() {
        if (instance == null) {
            instance = new LeaderBoardRequestServices();
        }
        return instance;
    }

    /**
     * Listener for the first monthly page. onGetFirstFailure is called both for an unsuccessful or
     * bodiless reply and for a transport failure that was not a cancellation.
     */
    public interface GetMonthlyFirstLeaderboard {

        void onGetFirstFailure(Context caller);

        void onGetFirstFailureAndRetry(Context caller);

        void onGetMonthlyFirstSuccess(Basic<LeaderBoardData> basic);
    }

    /**
     * Listener for the first all-time page, with the same failure rules as
     * GetMonthlyFirstLeaderboard.
     */
    public interface GetAllFirstLeaderboard {

        void onGetFirstFailure(Context caller);

        void onGetFirstFailureAndRetry(Context caller);

        void onGetAllFirstSuccess(Basic<LeaderBoardData> basic);
    }

    /**
     * Listener shared by both next-page requests. Its failure callback receives the same Context
     * the request was started with.
     */
    public interface GetNextLeaderboard {

        void onGetNextFailure(Context caller);

        void onGetNextFailureAndRetry(Context caller);

        void onGetNextSuccess(Basic<LeaderBoardData> basic);
    }
}
