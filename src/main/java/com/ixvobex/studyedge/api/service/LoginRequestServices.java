/*
 * Wraps the onboarding and session calls: states, schools by state, several login variants, a help
 * video, Facebook login and logout. Each runs as an asynchronous Retrofit request. Every method
 * builds a fresh service from RetrofitManager and enqueues a local Call, so no request is kept and
 * none can be cancelled from here. Methods with a listener report only success, meaning a 2xx
 * reply with a non-null body. Other replies are dropped without notice, and transport failures
 * only print a stack trace, plus a network toast for IOException.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.login.State;
import com.ixvobex.studyedge.model.login.Video;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.model.session.Session;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRequestServices {

    private static final String TAG = "LoginRequestServices";

    private static LoginRequestServices instance;

    /**
     * Returns one shared instance, created on the first call. The object holds no request state,
     * so sharing it links no callers together.
     */
    public static LoginRequestServices getInstance() {
        if (instance == null) {
            instance = new LoginRequestServices();
        }
        return instance;
    }

    /**
     * Loads the state list through StateService. The listener gets the whole Basic wrapper
     * together with the Context the request was started with.
     */
    public void getStates(final Context caller, final GetStates listener) {
        Call<Basic<List<State>>> callFirst = RetrofitManager.createService(StateService.class, caller).getStates();
        callFirst.enqueue(new Callback<Basic<List<State>>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<List<State>>> call, @NonNull Response<Basic<List<State>>> response) {
                // Only this branch informs the listener. A 404, a 500 or a 204 with a null body
                // produces no callback and no toast, so a caller waiting on the listener hears
                // nothing.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onGetStatesSuccess(response.body(), caller);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<List<State>>> call, @NonNull Throwable t) {
                // Transport failures never reach the listener. A timeout is an IOException and
                // shows the network toast, while any other Throwable is only printed.
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the schools for stateID through SchoolService, with the same success-only reporting
     * as getStates.
     */
    public void getSchoolsByState(int stateID, final Context caller, final GetSchoolsByState listener) {
        Call<Basic<List<School>>> callFirst = RetrofitManager.createService(SchoolService.class, caller).getSchoolsByState(stateID);
        callFirst.enqueue(new Callback<Basic<List<School>>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<List<School>>> call, @NonNull Response<Basic<List<School>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onGetSchoolsSuccess(response.body(), caller);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<List<School>>> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Credential login through the three-argument login overload of LoginService. The
     * username-or-email, password and suID are passed on unchanged.
     */
    public void signIn(String usernameOrEmail, String password, int suID, final Context caller, final SignIn listener) {
        Call<Basic<Session>> callFirst = RetrofitManager.createService(LoginService.class, caller).login(usernameOrEmail, password, suID);
        callFirst.enqueue(new Callback<Basic<Session>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<Session>> call, @NonNull Response<Basic<Session>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSignInSuccess(response.body(), caller);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<Session>> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Sends first name, last name, suID, email, phone and gradeID, in that order, to the
     * six-argument login overload. It reports through SignIn, so the same listener type serves
     * both signIn and NYSignIn.
     */
    public void NYSignIn(String firstName, String lastName, int suID, String email, String phone, int gradeID, final Context caller, final SignIn listener) {
        Call<Basic<Session>> callFirst = RetrofitManager.createService(LoginService.class, caller).login(firstName, lastName, suID, email, phone, gradeID);
        callFirst.enqueue(new Callback<Basic<Session>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<Session>> call, @NonNull Response<Basic<Session>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSignInSuccess(response.body(), caller);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<Session>> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Guest login through the five-argument login overload. Here suID comes last, unlike NYSignIn
     * where it is third, and it is passed to the overload in this method's order.
     */
    public void guestSignIn(String firstName, String lastName, String email, String phone, int suID, final Context caller, final GuestSignIn listener) {
        Call<Basic<Session>> callFirst = RetrofitManager.createService(LoginService.class, caller).login(firstName, lastName, email, phone, suID);
        callFirst.enqueue(new Callback<Basic<Session>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<Session>> call, @NonNull Response<Basic<Session>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onGuestSignInSuccess(response.body(), caller);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<Session>> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Token login through the one-argument login overload. Unlike the other methods, caller is the
     * first parameter here.
     */
    public void tokenSignIn(final Context caller, String token, final TokenSignIn listener) {
        Call<Basic<Session>> callFirst = RetrofitManager.createService(LoginService.class, caller).login(token);
        callFirst.enqueue(new Callback<Basic<Session>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<Session>> call, @NonNull Response<Basic<Session>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onTokenSignInSuccess(response.body(), caller);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<Session>> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks LoginService for the help video matching gradeId and subjectId and hands the parsed
     * Basic<Video> to the listener.
     */
    public void getHelpVideo(final int gradeId, final int subjectId, final Context caller, final GetHelpVideo listener) {
        Call<Basic<Video>> callFirst = RetrofitManager.createService(LoginService.class, caller).getHelpVideo(gradeId, subjectId);
        callFirst.enqueue(new Callback<Basic<Video>>() {
            @Override
            public void onResponse(@NonNull Call<Basic<Video>> call, @NonNull Response<Basic<Video>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onGetHelpVideoSuccess(response.body(), caller);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Basic<Video>> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The reply reaches the listener as a raw ResponseBody with no parsing. The listener must read
     * or close it, because OkHttp holds the connection until the body is closed.
     */
    public void loginWithFacebook(final Context caller, String accessToken, final LoginWithFacebookEvents listener) {
        Call<ResponseBody> callFirst = RetrofitManager.createService(LoginService.class, caller).loginWithFacebook(accessToken);
        callFirst.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onLoginWithFacebookSuccess(caller, response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*=============================
        LOG OUT
    ===============================*/
    public void logOutSE(final Context caller, UUID memberId) {
        // memberId must not be null, since toString() is called on it before the request is built.
        // The UUID is sent in its standard hyphenated text form.
        Call<Void> callFirst = RetrofitManager.createService(LoginService.class, caller).logOutSE(memberId.toString());
        callFirst.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // Logout has no listener, so the outcome is only logged. For example, a 401 reply
                // is logged as false and otherwise ignored.
                Log.i("WAS LOG OUT SUCCESSFUL", String.valueOf(response.isSuccessful()));
                // Call<Void> discards any body, so the HTTP status message is all that is left to
                // log.
                Log.i("RESPONSE", response.message());
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // A failed logout is only printed and, for an IOException, shown as a toast.
                // Nothing here retries it.
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(caller, caller.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /*==========================
     *      INTERFACE
     *========================*/
    public interface GetStates {

        /**
         * Receives the wrapped state list along with the Context that started the request.
         */
        void onGetStatesSuccess(Basic<List<State>> stateBasic, Context caller);
    }

    public interface LoginEvents {

        void onLoginSuccess(Context caller, BasicSE basicSE);
    }

    public interface LoginWithFacebookEvents {

        /**
         * Receives the unparsed reply body, and closing that body is the implementer's job.
         */
        void onLoginWithFacebookSuccess(Context caller, ResponseBody responseBody);
    }

    public interface GetSchoolsByState {

        /**
         * Receives the wrapped school list for the requested state along with the calling Context.
         */
        void onGetSchoolsSuccess(Basic<List<School>> schoolBasic, Context caller);
    }

    public interface SignIn {

        /**
         * Called by both signIn and NYSignIn, so one implementation handles both login paths.
         */
        void onSignInSuccess(Basic<Session> sessionBasic, Context caller);
    }

    public interface TokenSignIn {

        /**
         * Called only by tokenSignIn, after a 2xx reply with a body.
         */
        void onTokenSignInSuccess(Basic<Session> sessionBasic, Context caller);
    }

    public interface GuestSignIn {

        /**
         * Called only by guestSignIn, after a 2xx reply with a body.
         */
        void onGuestSignInSuccess(Basic<Session> sessionBasic, Context caller);
    }

    public interface GetHelpVideo {

        /**
         * Receives the parsed help-video reply along with the Context that started the request.
         */
        void onGetHelpVideoSuccess(Basic<Video> videoBasic, Context caller);
    }
}
