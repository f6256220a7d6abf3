/*
 * Sends the app's login, guest, splash, registration and US-institution requests through a
 * LoginService built by RetrofitManager, and turns the JSON replies into BasicSE wrappers for
 * listener interfaces. Each request method enqueues one asynchronous call. For the raw-body
 * endpoints the body string is read in onResponse, then parseLogin or parseLoginSplash runs inside
 * runOnUiThread and the matching listener method gets the result or a failure. The parsers build
 * Data or SplashData plus an Errors object from the same string, each helper reading one nested
 * JSON object and returning null, or in a few cases an empty object, when its key is null or
 * absent. One shared instance from getInstance keeps the last parsed login and splash results in
 * fields that successful parses overwrite, while the US methods skip parsing and hand the raw
 * string or the converter's typed response to their callback.
 */
package com.ixvobex.studyedge.api.service.studyedge;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.LoginService;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.UserError;
import com.ixvobex.studyedge.model.login.Data;
import com.ixvobex.studyedge.model.login.Errors;
import com.ixvobex.studyedge.model.login.Register;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.model.session.Config;
import com.ixvobex.studyedge.model.session.Professor;
import com.ixvobex.studyedge.model.session.UserInfo;
import com.ixvobex.studyedge.model.splash.SplashData;
import com.ixvobex.studyedge.model.studyedge.model.FriendCode;
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.model.studyedge.model.us.UsInstitutionResponse;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state beyond the two result fields; every request method captures its own
 * activity, context and listener in its callback, so several requests can be in flight at once,
 * with the fields holding whichever parse finished last.
 */
public class LoginRequestServices {
    private static final String TAG = "LoginRequestServices";
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static LoginRequestServices instance;
    /**
     * Result of the latest parseLogin from the Facebook, email, guest or register flows; written
     * on the UI thread just before the listener receives the same object.
     */
    private BasicSE<Data> mBasicLogin;
    /**
     * Result of the latest splash parse; only getSplash writes it.
     */
    private BasicSE<SplashData> mBasicSplash;


    /**
     * Facebook login for a caller that is an AppCompatActivity: the token goes to
     * LoginService.loginWithFacebook, the activity is used only to post parsing back to its UI
     * thread, and callerContext is what the listener and the toast receive.
     */
    public void loginWithFacebook(final AppCompatActivity loginActivity, final Context callerContext, String accessToken, final LoginWithFacebookEvents listener) {
        Call<ResponseBody> theCall = RetrofitManager.createService(LoginService.class, callerContext).loginWithFacebook(accessToken);
        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for non-2xx responses, so server errors land in the
                // else branch and report failure without reading anything.
                if (response.body() != null) {


                    try {
                        // string() reads and closes the body, so it is called once here and the
                        // text is captured for the UI-thread lambda; a read error goes to the
                        // IOException handler below.
                        final String jsonResponse = response.body().string();
                        if (response.isSuccessful()) {


                            // Parsing and the listener call both run on the activity's UI thread;
                            // a JSONException from any required part of the reply, such as a
                            // missing errors or data key, becomes onLoginWithFacebookFailure
                            // instead of propagating.
                            loginActivity.runOnUiThread(() -> {
                                try {

                                    // The shared field is set before the same object is handed to
                                    // the listener, so a listener reading mBasicLogin sees this
                                    // result.
                                    mBasicLogin = parseLogin(jsonResponse);

                                    listener.onLoginWithFacebookSuccess(callerContext, mBasicLogin);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onLoginWithFacebookFailure(callerContext);
                                }
                            });

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onLoginWithFacebookFailure(callerContext);
                    }
                } else {
                    listener.onLoginWithFacebookFailure(callerContext);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is reported to the listener. Only an IOException shows the
                // network-failure toast; other throwables are just printed.
                theCall.cancel();
                t.printStackTrace();
                listener.onLoginWithFacebookFailure(callerContext);
                if (t instanceof IOException) {
                    Toast.makeText(callerContext, callerContext.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same request and success path as the AppCompatActivity overload, typed for a DrawerActivity
     * caller so the drawer screen can post the parse to its own UI thread.
     */
    public void loginWithFacebook(final DrawerActivity loginActivity, final Context callerContext, String accessToken, final LoginWithFacebookEvents listener) {
        Call<ResponseBody> theCall = RetrofitManager.createService(LoginService.class, callerContext).loginWithFacebook(accessToken);
        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {


                    try {
                        final String jsonResponse = response.body().string();
                        if (response.isSuccessful()) {


                            // Anonymous Runnable instead of a lambda; the steps inside match the
                            // lambda version.
                            loginActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        mBasicLogin = parseLogin(jsonResponse);

                                        listener.onLoginWithFacebookSuccess(callerContext, mBasicLogin);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        listener.onLoginWithFacebookFailure(callerContext);
                                    }
                                }
                            });


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onLoginWithFacebookFailure(callerContext);
                    }
                } else {
                    listener.onLoginWithFacebookFailure(callerContext);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                theCall.cancel();
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(callerContext, callerContext.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Email-based login that also sends the chosen school and subject ids; the parsed result or a
     * failure reaches LoginEvents along with callerContext.
     */
    public void login(final AppCompatActivity loginActivity, final Context callerContext, String userEmail, int userSchoolId, int userSubjectId, final LoginEvents listener) {
        Call<ResponseBody> theCall = RetrofitManager.createService(LoginService.class, callerContext).login(userEmail, userSchoolId, userSubjectId);
        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        final String jsonResponse = response.body().string();
                        if (response.isSuccessful()) {


                            loginActivity.runOnUiThread(() -> {
                                try {

                                    mBasicLogin = parseLogin(jsonResponse);

                                    listener.onLoginSuccess(callerContext, mBasicLogin);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onLoginFailure(callerContext);
                                }
                            });

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onLoginFailure(callerContext);
                    }
                } else {
                    listener.onLoginFailure(callerContext);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                theCall.cancel();
                t.printStackTrace();
                // The listener hears about every transport failure first; the toast is added only
                // when the throwable is an IOException.
                listener.onLoginFailure(callerContext);
                if (t instanceof IOException) {
                    Toast.makeText(callerContext, callerContext.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Guest login for a school and subject, optionally inside a room; the same ids come back to
     * the listener so it can act on them without reading the parsed reply.
     */
    public void loginGuest(final AppCompatActivity loginActivity, final Context callerContext, int schoolId, final int subjectId, int roomId, final LoginGuestEvents listener) {
        Call<ResponseBody> theCall;
        LoginService loginService = RetrofitManager.createService(LoginService.class, callerContext);
        // Any roomId above zero selects the three-argument endpoint, e.g. roomId 12 sends
        // (schoolId, subjectId, 12), while 0 or a negative value sends only (schoolId, subjectId).
        if (roomId > 0) theCall = loginService.loginGuest(schoolId, subjectId, roomId);
        else theCall = loginService.loginGuest(schoolId, subjectId);

        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        final String jsonResponse = response.body().string();
                        if (response.isSuccessful()) {


                            loginActivity.runOnUiThread(() -> {
                                try {
                                    mBasicLogin = parseLogin(jsonResponse);
                                    // The listener receives subjectId before schoolId, the reverse
                                    // of the request's argument order.
                                    listener.onLoginGuestSuccess(callerContext, mBasicLogin, subjectId, schoolId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onLoginGuestFailure(callerContext);
                                }
                            });


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onLoginGuestFailure(callerContext);
                    }
                } else {
                    listener.onLoginGuestFailure(callerContext);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                theCall.cancel();
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(callerContext, callerContext.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * DrawerActivity counterpart of the guest login above, with the same roomId rule and success
     * and parse-failure callbacks.
     */
    public void loginGuest(final DrawerActivity loginActivity, final Context callerContext, int schoolId, final int subjectId, int roomId, final LoginGuestEvents listener) {
        Call<ResponseBody> theCall;
        LoginService loginService = RetrofitManager.createService(LoginService.class, callerContext);
        if (roomId > 0) theCall = loginService.loginGuest(schoolId, subjectId, roomId);
        else theCall = loginService.loginGuest(schoolId, subjectId);

        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        final String jsonResponse = response.body().string();
                        if (response.isSuccessful()) {


                            loginActivity.runOnUiThread(() -> {
                                try {
                                    mBasicLogin = parseLogin(jsonResponse);
                                    listener.onLoginGuestSuccess(callerContext, mBasicLogin, subjectId, schoolId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onLoginGuestFailure(callerContext);
                                }
                            });


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onLoginGuestFailure(callerContext);
                    }
                } else {
                    listener.onLoginGuestFailure(callerContext);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                theCall.cancel();
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(callerContext, callerContext.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches splash content for splashId and parses it with parseLoginSplash, which fills school
     * and subject lists rather than a login session.
     */
    public void getSplash(final AppCompatActivity loginActivity, final Context callerContext, int splashId, final SplashEvents listener) {
        Call<ResponseBody> theCall = RetrofitManager.createService(LoginService.class, callerContext).splash(splashId);
        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {


                    try {
                        final String jsonResponse = response.body().string();

                        // Without braces only the runOnUiThread call depends on isSuccessful; the
                        // body has already been read above in either case.
                        if (response.isSuccessful())
                            loginActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        mBasicSplash = parseLoginSplash(jsonResponse);
                                        listener.onSplashSuccess(callerContext, mBasicSplash);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        listener.onSplashFailure(callerContext);
                                    }
                                }
                            });
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onSplashFailure(callerContext);
                    }
                } else listener.onSplashFailure(callerContext);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                theCall.cancel();
                t.printStackTrace();
                if (t instanceof IOException) {
                    Toast.makeText(callerContext, callerContext.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Email and password login reporting through LoginWithEmailAndPasswordEvents, where a null
     * Throwable means the reply was missing or could not be read or parsed, and a non-null one is
     * the transport error.
     */
    public void login(final AppCompatActivity anActivity, String email, String password, final LoginWithEmailAndPasswordEvents listener) {
        // schoolId is parsed to the int 4710 before sending. fullName, code and the 0 argument are
        // fixed values, so only email and password come from the caller.
        String fullName = "Demo User", schoolId = "4710";
        char code = 'e';
        // The activity doubles as the Context that RetrofitManager uses to build the service.
        Call<ResponseBody> theCall = RetrofitManager.createService(LoginService.class, anActivity).login(code, email, password, fullName, 0, Integer.parseInt(schoolId));
        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.body() != null) {

                    try {
                        final String jsonResponse = response.body().string();
                        if (response.isSuccessful()) {
                            anActivity.runOnUiThread(() -> {
                                try {
                                    mBasicLogin = parseLogin(jsonResponse);

                                    listener.onLoginSuccess(mBasicLogin);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onLoginFailure(null);
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onLoginFailure(null);
                    }
                } else {
                    listener.onLoginFailure(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike the other AppCompatActivity flows, this one passes the transport
                // Throwable itself and shows no toast.
                listener.onLoginFailure(t);
            }
        });
    }

    /**
     * Builds the wrapper for every login-style reply by parsing the same string twice, once for
     * data and once for errors; either part may come back null, and a JSONException from either
     * aborts the whole parse.
     */
    private BasicSE<Data> parseLogin(String jsonResponse) throws JSONException {
        BasicSE<Data> data = new BasicSE<>();
        data.setData(getLoginData(jsonResponse));
        data.setErrors(getErrors(jsonResponse));

        return data;
    }

    /**
     * Splash counterpart of parseLogin, pairing getSplashData with the shared getErrors.
     */
    private BasicSE<SplashData> parseLoginSplash(String jsonResponse) throws JSONException {
        BasicSE<SplashData> data = new BasicSE<>();
        data.setData(getSplashData(jsonResponse));
        data.setErrors(getErrors(jsonResponse));

        return data;
    }

    /**
     * Turns the root errors value into an Errors object holding one kind of error. An empty object
     * or a non-object such as an array or false gives null; otherwise the first match wins among a
     * user entry, an access_denied string and a generic id and msg pair. The root must contain an
     * errors key, since get throws JSONException when it is absent.
     */
    private Errors getErrors(String jsonResponse) throws JSONException {
        Errors errors = new Errors();

        JSONObject jsonRootObject = new JSONObject(jsonResponse);
        if (jsonRootObject.get("errors") instanceof JSONObject) {
            if (!jsonRootObject.isNull("errors")) {
                JSONObject jsonErrors = jsonRootObject.getJSONObject("errors");
                if (jsonErrors.length() == 0) {
                    errors = null;
                } else if (!jsonErrors.isNull("user")) {
                    // Only the user error is kept even if access_denied, id or msg are also
                    // present in the same object.
                    errors.setUser(getUserError(jsonErrors));
                } else if (!jsonErrors.isNull("access_denied")) {
                    errors.setAccessDenied(jsonErrors.getString("access_denied"));
                } else {
                    // Generic branch: for example {"id":null,"msg":"Bad code"} yields id Heads Up!
                    // and msg Bad code, so both strings are set whenever this branch runs.
                    errors.setId(jsonErrors.isNull("id") ? "Heads Up!" : jsonErrors.getString("id"));
                    errors.setMsg(jsonErrors.isNull("msg") ? "Please try again!" : jsonErrors.getString("msg"));

                }
            }
        } else {
            errors = null;
        }

        return errors;
    }

    /**
     * Reads errors.user into a UserError; a null id or msg stays null instead of taking the
     * defaults getErrors uses for the generic case.
     */
    private UserError getUserError(JSONObject jsonData) throws JSONException {
        UserError userError = new UserError();
        JSONObject jsonElement = jsonData.getJSONObject("user");

        userError.setId(jsonElement.isNull("id") ? null : jsonElement.getString("id"));
        userError.setMsg(jsonElement.isNull("msg") ? null : jsonElement.getString("msg"));

        return userError;
    }

    /**
     * Chooses between two reply shapes by whether data.schools is null. With no schools the reply
     * is a session, and user, membership, subjects, config, guest flag, notification options and
     * slt are filled. With schools it is a registration step, and only the register token, schools
     * and grouped subjects are filled. A null or non-object data value gives null, while a missing
     * data key throws.
     */
    private Data getLoginData(String jsonResponse) throws JSONException {

        Data data = new Data();

        JSONObject jsonRootObject = new JSONObject(jsonResponse);
        if (jsonRootObject.get("data") instanceof JSONObject && !jsonRootObject.isNull("data")) {
            JSONObject jsonData = jsonRootObject.getJSONObject("data");
            if (jsonData.isNull("schools")) {
                data.setUserInfo(getUserInfo(jsonData));
                data.setMembershipInfo(getMembershipInfo(jsonData));
                data.setSubjects(getSubjects(jsonData));
                data.setConfig(getConfig(jsonData));
                // A null or absent isGuest counts as false.
                data.setGuest(!jsonData.isNull("isGuest") && jsonData.getBoolean("isGuest"));
                data.setNotificationOptions(getNotificationOptions(jsonData));
                // optString returns a string even when slt is missing, so slt is not set to null
                // here.
                data.setSlt(jsonData.optString("slt"));

            } else {
                data.setRegister(getRegister(jsonData));
                data.setSchools(getSchools(jsonData));
                // Subjects here are grouped one list per key by getSubjectsArray, unlike the flat
                // sorted list the session branch builds.
                data.setSubjectsArray(getSubjectsArray(jsonData));
            }
        } else {
            data = null;
        }

        return data;
    }

    /**
     * Unlike getLoginData, a null or non-object data value leaves an empty SplashData instead of
     * null, so a completed parse never hands the listener null data.
     */
    private SplashData getSplashData(String jsonResponse) throws JSONException {

        SplashData data = new SplashData();

        JSONObject jsonRootObject = new JSONObject(jsonResponse);
        if (jsonRootObject.get("data") instanceof JSONObject && !jsonRootObject.isNull("data")) {

            JSONObject jsonData = jsonRootObject.getJSONObject("data");

            // getSchools also accepts the key sh and getSubjects also accepts su, so the splash
            // reply may use either form.
            data.setSchoolsList(getSchools(jsonData));
            data.setSubjectsList(getSubjects(jsonData));
        }
        return data;
    }

    /**
     * Maps data.userInfo field by field, returning null when it is absent. useraccount_id, id,
     * school_id and subject_id are required ints, so any of them missing throws and fails the
     * whole login parse. Other strings become null, and karma_points, is_active and permissions
     * become 0 when null.
     */
    private UserInfo getUserInfo(JSONObject jsonData) throws JSONException {
        UserInfo userInfo = new UserInfo();
        if (!jsonData.isNull("userInfo")) {
            JSONObject jsonUser = jsonData.getJSONObject("userInfo");
            userInfo.setUseraccountId(jsonUser.getInt("useraccount_id"));
            userInfo.setId(jsonUser.getInt("id"));
            userInfo.setFacebookUid(jsonUser.isNull("facebook_uid") ? null : jsonUser.getString("facebook_uid"));
            // The two long fields are boxed so that a JSON null is stored as null rather than as
            // 0.
            userInfo.setFacebookUidMobile(jsonUser.isNull("facebook_uid_mobile") ? null : Long.valueOf(jsonUser.getLong("facebook_uid_mobile")));
            userInfo.setPostCleverFbLoginCountdown(jsonUser.isNull("post_clever_fb_login_countdown") ? null : Long.valueOf(jsonUser.getLong("post_clever_fb_login_countdown")));
            userInfo.setCleverUsername(jsonUser.isNull("clever_username") ? null : jsonUser.getString("clever_username"));
            userInfo.setCleverPassword(jsonUser.isNull("clever_password") ? null : jsonUser.getString("clever_password"));
            userInfo.setFirstName(jsonUser.isNull("first_name") ? null : jsonUser.getString("first_name"));
            userInfo.setMiddleInitial(jsonUser.isNull("middle_initial") ? null : jsonUser.getString("middle_initial"));
            userInfo.setLastName(jsonUser.isNull("last_name") ? null : jsonUser.getString("last_name"));
            userInfo.setEmail(jsonUser.isNull("email") ? null : jsonUser.getString("email"));
            userInfo.setStudentName(jsonUser.isNull("student_name") ? null : jsonUser.getString("student_name"));
            userInfo.setGender(jsonUser.isNull("gender") ? null : jsonUser.getString("gender"));
            userInfo.setBirthday(jsonUser.isNull("birthday") ? null : jsonUser.getString("birthday"));
            userInfo.setSchoolId(jsonUser.getInt("school_id"));
            userInfo.setSubjectId(jsonUser.getInt("subject_id"));
            userInfo.setKarmaPoints(jsonUser.isNull("karma_points") ? 0 : jsonUser.getInt("karma_points"));
            userInfo.setProfilePic(jsonUser.isNull("profile_pic") ? null : jsonUser.getString("profile_pic"));
            userInfo.setIsActive(jsonUser.isNull("is_active") ? 0 : jsonUser.getInt("is_active"));
            userInfo.setPermissions(jsonUser.isNull("permissions") ? 0 : jsonUser.getInt("permissions"));
            userInfo.setStudentFirstName(jsonUser.isNull("student_first_name") ? null : jsonUser.getString("student_first_name"));
            userInfo.setStudentLastName(jsonUser.isNull("student_last_name") ? null : jsonUser.getString("student_last_name"));
            // These last three use opt readers: a missing school_name or subject_name gives
            // optString's default string, and a missing institution_id gives -1.
            userInfo.setSchoolName(jsonUser.optString("school_name"));
            userInfo.setSubjectName(jsonUser.optString("subject_name"));
            userInfo.setInstitutionId(jsonUser.optInt("institution_id", -1));

        } else userInfo = null;
        return userInfo;

    }

    /**
     * Maps data.membershipInfo or returns null; available_tokens is read as an int and stored as a
     * long with 0 for null, and subscription_level_id falls back to optInt's 0.
     */
    private MembershipInfo getMembershipInfo(JSONObject jsonData) throws JSONException {
        MembershipInfo membershipInfo = new MembershipInfo();
        if (!jsonData.isNull("membershipInfo")) {
            JSONObject jsonMembership = jsonData.getJSONObject("membershipInfo");
            membershipInfo.setAvailableTokens(jsonMembership.isNull("available_tokens") ? 0L : jsonMembership.getInt("available_tokens"));
            membershipInfo.setSubscriptionLevelId(jsonMembership.optInt("subscription_level_id"));
            membershipInfo.setSubscriptionLevel(jsonMembership.isNull("subscription_level") ? null : jsonMembership.getString("subscription_level"));
            membershipInfo.setSubscriptionUntil(jsonMembership.isNull("subscription_until") ? null : jsonMembership.getString("subscription_until"));
            membershipInfo.setLastTransactionDate(jsonMembership.isNull("last_transaction_date") ? null : jsonMembership.getString("last_transaction_date"));
            membershipInfo.setLastTransactionAmount(jsonMembership.isNull("last_transaction_amount") ? null : jsonMembership.getString("last_transaction_amount"));
            membershipInfo.setNextTransactionDate(jsonMembership.isNull("next_transaction_date") ? null : jsonMembership.getString("next_transaction_date"));
            membershipInfo.setNextTransactionAmount(jsonMembership.isNull("next_transaction_amount") ? null : jsonMembership.getString("next_transaction_amount"));
            // The friend code is nested inside membershipInfo, not at the data level.
            membershipInfo.setFriendCode(getFriendCode(jsonMembership));
        } else {
            membershipInfo = null;
        }
        return membershipInfo;
    }

    /**
     * Reads the feature-hiding flags from data.config, or returns null. Six flags default to false
     * when null or absent. hideNavBar reads the key hideNavbar, with a lower-case b, through
     * optBoolean. hideSyllabus is read with getBoolean, so a config without it throws and fails
     * the login parse.
     */
    private Config getConfig(JSONObject jsonData) throws JSONException {
        Config config = new Config();
        if (!jsonData.isNull("config")) {
            JSONObject jsonConfig = jsonData.getJSONObject("config");
            config.setHideVideo(!jsonConfig.isNull("hideVideo") && jsonConfig.getBoolean("hideVideo"));
            config.setHideWall(!jsonConfig.isNull("hideWall") && jsonConfig.getBoolean("hideWall"));
            config.setHideSchedule(!jsonConfig.isNull("hideSchedule") && jsonConfig.getBoolean("hideSchedule"));
            config.setHideCheckin(!jsonConfig.isNull("hideCheckin") && jsonConfig.getBoolean("hideCheckin"));
            config.setHideTokens(!jsonConfig.isNull("hideTokens") && jsonConfig.getBoolean("hideTokens"));
            config.setHideRewards(!jsonConfig.isNull("hideRewards") && jsonConfig.getBoolean("hideRewards"));
            config.setHideNavBar(jsonConfig.optBoolean("hideNavbar"));
            config.setHideSyllabus(jsonConfig.getBoolean("hideSyllabus"));
        } else {
            config = null;
        }
        return config;
    }

    /**
     * Returns the token holder from data.register, or null when register is absent; a null token
     * stays null inside a non-null Register.
     */
    private Register getRegister(JSONObject jsonData) throws JSONException {
        Register register = new Register();
        if (!jsonData.isNull("register")) {
            JSONObject jsonRegister = jsonData.getJSONObject("register");
            register.setToken(jsonRegister.isNull("token") ? null : jsonRegister.getString("token"));
        } else {
            register = null;
        }
        return register;
    }

    /**
     * Builds a flat school list from data.schools or its short form sh, preferring schools when
     * both are set. Each entry is an object under some key that is itself ignored; i is required,
     * and lt falls back to optString's default. Returns null when neither key is set, and the list
     * follows the keys iterator order without sorting.
     */
    private List<School> getSchools(JSONObject jsonData) throws JSONException {
        List<School> schools = new ArrayList<>();
        if (!jsonData.isNull("schools") || !jsonData.isNull("sh")) {
            JSONObject jsonSchools = null;
            if (!jsonData.isNull("schools")) jsonSchools = jsonData.getJSONObject("schools");
            else if (!jsonData.isNull("sh")) jsonSchools = jsonData.getJSONObject("sh");

            // jsonSchools cannot be null here because the outer check guarantees one of the two
            // branches above assigned it; getJSONObject throws if the value is not an object.
            Iterator<String> keys = jsonSchools.keys();


            while (keys.hasNext()) {
                JSONObject jsonSchool = jsonSchools.getJSONObject(keys.next());

                School school = new School();
                school.setI(jsonSchool.getInt("i"));
                school.setDisplayName(jsonSchool.isNull("n") ? null : jsonSchool.getString("n"));
                school.setCity(jsonSchool.isNull("c") ? null : jsonSchool.getString("c"));
                school.setState(jsonSchool.isNull("s") ? null : jsonSchool.getString("s"));
                // For example us 1 gives true, while us 0, us 2 or a missing key gives false.
                school.setUs(jsonSchool.optInt("us", 0) == 1);
                school.setLt(jsonSchool.optString("lt"));

                schools.add(school);
            }

        } else schools = null;

        return schools;
    }

    /**
     * Converts data.subjects, an object whose values are objects of subjects, into a list of
     * lists: one inner list per outer key, each subject holding only id and name. An outer object
     * with keys a and b, each holding two subjects, gives two inner lists of two. Returns null
     * when subjects is absent, and nothing is sorted.
     */
    private List<List<Subject>> getSubjectsArray(JSONObject jsonData) throws JSONException {
        List<List<Subject>> array = new ArrayList<>();

        if (!jsonData.isNull("subjects")) {
            JSONObject jsonArray = jsonData.getJSONObject("subjects");

            Iterator<String> keys = jsonArray.keys();
            while (keys.hasNext()) {
                List<Subject> subjects = new ArrayList<>();
                JSONObject jsonSubjects = jsonArray.getJSONObject(keys.next());

                Iterator<String> subjKeys = jsonSubjects.keys();
                while (subjKeys.hasNext()) {
                    JSONObject jsonSubj = jsonSubjects.getJSONObject(subjKeys.next());

                    Subject subject = new Subject();
                    subject.setId(jsonSubj.getInt("id"));
                    subject.setName(jsonSubj.isNull("name") ? null : jsonSubj.getString("name"));

                    subjects.add(subject);
                }

                array.add(subjects);
            }
        } else {
            array = null;
        }

        return array;
    }

    /**
     * Builds the flat subject list from data.subjects or its short form su, each subject with
     * professors, flags and children, then sorts it. Returns null when neither key is set and an
     * empty list when the object has no entries.
     */
    private List<Subject> getSubjects(JSONObject jsonData) throws JSONException {
        List<Subject> subjects = new ArrayList<>();
        if (!jsonData.isNull("subjects") || !jsonData.isNull("su")) {
            JSONObject jsonSubjects = null;
            if (!jsonData.isNull("subjects")) jsonSubjects = jsonData.getJSONObject("subjects");
            else if (!jsonData.isNull("su")) jsonSubjects = jsonData.getJSONObject("su");

            Iterator<String> keys = jsonSubjects.keys();


            while (keys.hasNext()) {
                JSONObject jsonSubject = jsonSubjects.getJSONObject(keys.next());

                Subject subject = new Subject();
                subject.setId(jsonSubject.getInt("id"));
                subject.setName(jsonSubject.isNull("name") ? null : jsonSubject.getString("name"));
                subject.setProfessors(getProfessors(jsonSubject));

                // The three int flags fall back to 0 and is_default to false when absent.
                subject.setIsHighSchool(jsonSubject.optInt("is_highschool"));
                subject.setHasGreenDot(jsonSubject.optInt("has_green_dot"));
                subject.setIsOpenStax(jsonSubject.optInt("is_openstax"));
                subject.setDefault(jsonSubject.optBoolean("is_default", false));
                subject.setChildren(getChildren(jsonSubject));

                subjects.add(subject);
            }

            // Sorting with Subject.SubNameComparator runs after every subject is added, so callers
            // get the comparator's order regardless of JSON key order.
            Collections.sort(subjects, Subject.SubNameComparator);
        } else {
            subjects = null;
        }

        return subjects;
    }

    /**
     * Converts the optional children object with Gson rather than by hand, skipping entries that
     * are not objects. It returns an empty list, never null, when the subject is null or has no
     * children, unlike getProfessors.
     */
    private ArrayList<Subject> getChildren(JSONObject jsonSubjects) {
        ArrayList<Subject> subjects = new ArrayList<>();
        if (jsonSubjects != null) {
            JSONObject children = jsonSubjects.optJSONObject("children");
            if (children != null) {
                Iterator<String> jsKeys;
                // A new Gson is created for each subject whose children object is present.
                Gson g = new Gson();
                jsKeys = children.keys();
                while (jsKeys.hasNext()) {
                    JSONObject obj = children.optJSONObject(jsKeys.next());
                    if (obj != null) {
                        subjects.add(g.fromJson(obj.toString(), Subject.class));
                    }
                }

            }
        }

        return subjects;
    }

    /**
     * Maps subject.professors into Professor objects with a required id and optional names;
     * returns null, not an empty list, when the key is absent.
     */
    private ArrayList<Professor> getProfessors(JSONObject jsonSubject) throws JSONException {
        ArrayList<Professor> professors = new ArrayList<>();
        if (!jsonSubject.isNull("professors")) {
            JSONObject jsonProfessors = jsonSubject.getJSONObject("professors");

            Iterator<String> keys = jsonProfessors.keys();
            while (keys.hasNext()) {
                JSONObject jsonProfessor = jsonProfessors.getJSONObject(keys.next());

                Professor professor = new Professor();

                professor.setId(jsonProfessor.getInt("id"));
                professor.setFirstName(jsonProfessor.isNull("first_name") ? null : jsonProfessor.getString("first_name"));
                professor.setLastName(jsonProfessor.isNull("last_name") ? null : jsonProfessor.getString("last_name"));

                professors.add(professor);
            }
        } else {
            professors = null;
        }

        return professors;
    }

    /**
     * Maps data.notificationOptions into a list with one entry per key; bit, label, indent and
     * value are all required, so a partial entry throws and fails the login parse. Returns null
     * when the key is absent.
     */
    private List<NotificationOptions> getNotificationOptions(JSONObject jsonData) throws JSONException {
        List<NotificationOptions> notificationOptions = new ArrayList<>();
        if (!jsonData.isNull("notificationOptions")) {
            JSONObject jsonList = jsonData.getJSONObject("notificationOptions");

            Iterator<String> keys = jsonList.keys();
            while (keys.hasNext()) {
                JSONObject jsonObject = jsonList.getJSONObject(keys.next());

                NotificationOptions opt = new NotificationOptions();
                opt.setBit(jsonObject.getInt("bit"));
                opt.setLabel(jsonObject.getString("label"));
                opt.setIndent(jsonObject.getBoolean("indent"));
                opt.setValue(jsonObject.getBoolean("value"));

                notificationOptions.add(opt);
            }
        } else {
            notificationOptions = null;
        }

        return notificationOptions;
    }

    /**
     * Unlike the other helpers, always returns a FriendCode: an absent friendCode leaves its
     * setters uncalled, and a present one takes optString's default for any missing code, message
     * or label.
     */
    private FriendCode getFriendCode(JSONObject jsonData) throws JSONException {
        FriendCode friendCode = new FriendCode();

        if (!jsonData.isNull("friendCode")) {
            JSONObject jsonFriendCode = jsonData.getJSONObject("friendCode");
            friendCode.setCode(jsonFriendCode.optString("code"));
            friendCode.setMessage(jsonFriendCode.optString("message"));
            friendCode.setLabel(jsonFriendCode.optString("label"));
        }

        return friendCode;
    }

//US==========================================
public void splashSubjects(Context context, final SplashSubjectsEvents callback, long lt, int maxHits, School clickedSchool) {
    // Requests the US institution subject list with maxHits and lt; Retrofit's converter builds
    // the UsInstitutionResponse, and clickedSchool is passed back unchanged so the callback knows
    // which school the result belongs to.
    LoginService service = RetrofitManager.createService(LoginService.class, context);
    Call<UsInstitutionResponse> call = service.splashSubjects(maxHits, lt);
    call.enqueue(new Callback<UsInstitutionResponse>() {
        @Override
        public void onResponse(Call<UsInstitutionResponse> call, Response<UsInstitutionResponse> response) {
            // Only 2xx replies reach onSuccess; transport errors go to onFailure below.
            if (response.isSuccessful())
                callback.onSuccess(response.body(), clickedSchool);
        }

        @Override
        public void onFailure(Call<UsInstitutionResponse> call, Throwable t) {
            callback.onFailure(t);
        }
    });
}


    /**
     * US login without a password; sends the ids, lt, names and email with the fixed last argument
     * p, and hands the raw reply text to the callback, leaving parsing to it.
     */
    public void login(final Context context, final LoginUsEvents callback, long userId, long subjectId, long lt, long schoolId, String firstName, String lastName, String email) {
        LoginService service = RetrofitManager.createService(LoginService.class, context);
        Call<ResponseBody> call = service.login(userId, subjectId, lt, schoolId, firstName, lastName, email, "p");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            // The lt from the request, not a value from the reply, is passed as
                            // the listener's second argument.
                            callback.onLoginUsSuccess(response.body().string(), lt);
                        }
                    } catch (IOException e) {
                        callback.onLoginUsFailure(e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onLoginUsFailure(t);
            }
        });
    }

    /**
     * Same as the overload above but with a password and a boxed schoolId, which select the
     * LoginService overload that takes a password.
     */
    public void login(final Context context, final LoginUsEvents callback, long userId, long subjectId, long lt, Long schoolId, String firstName, String lastName, String email, String password) {
        LoginService service = RetrofitManager.createService(LoginService.class, context);
        Call<ResponseBody> call = service.login(userId, subjectId, lt, schoolId, firstName, lastName, email, password, "p");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            callback.onLoginUsSuccess(response.body().string(), lt);
                        }
                    } catch (IOException e) {
                        callback.onLoginUsFailure(e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onLoginUsFailure(t);
            }
        });
    }


    //REGISTRATION
    public void register(final AppCompatActivity registerActivity, long schoolId, long subjectId, Integer roomId, long adminId, String firstName,
                         String lastName, String email, String password, final RegisterEvents listener) {


        // Registration sends the fixed code e ahead of the caller's ids and profile fields; roomId
        // is an Integer and may be null.
        Call<ResponseBody> theCall = RetrofitManager.createService(LoginService.class, registerActivity)
                .register('e', schoolId, subjectId, roomId, adminId, firstName, lastName, email, password);


        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Reading the body and parsing both happen on the UI thread here; an
                    // IOException or JSONException ends in onRegisterFailure(null).
                    registerActivity.runOnUiThread(() -> {
                        String jsonResponse;
                        try {
                            jsonResponse = response.body().string();
                            mBasicLogin = parseLogin(jsonResponse);
                            listener.onRegisterSuccess(mBasicLogin);
                        } catch (JSONException | IOException e) {
                            listener.onRegisterFailure(null);
                        }

                    });
                } else listener.onRegisterFailure(null);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                // Transport failures pass the Throwable, so callers can tell them apart from the
                // null used for read and parse failures.
                listener.onRegisterFailure(error);

            }
        });


    }


    /**
     * Creates the shared instance on first call; every later call returns the same object and
     * therefore the same mBasicLogin and mBasicSplash fields.
     */
    public static LoginRequestServices getInstance() {

        if (instance == null) instance = new LoginRequestServices();
        return instance;
    }

    /**
     * Callbacks for both Facebook overloads; the Context given is the callerContext passed to the
     * request.
     */
    public interface LoginWithFacebookEvents {
        void onLoginWithFacebookSuccess(Context activity, BasicSE<Data> basicSE);

        void onLoginWithFacebookFailure(Context activity);
    }

    /**
     * Callbacks for the email, school and subject login; failure carries only the Context, not the
     * cause.
     */
    public interface LoginEvents {
        void onLoginSuccess(Context activity, BasicSE<Data> basicSE);

        void onLoginFailure(Context activity);
    }

    /**
     * Guest login callbacks; success also carries the subjectId and schoolId that were passed to
     * loginGuest.
     */
    public interface LoginGuestEvents {
        void onLoginGuestSuccess(Context activity, BasicSE<Data> basicSE, int subjectId, int schoolId);

        void onLoginGuestFailure(Context activity);
    }

    /**
     * Splash callbacks used by getSplash, receiving the callerContext passed to it.
     */
    public interface SplashEvents {
        void onSplashSuccess(Context context, BasicSE<SplashData> basicSE);

        void onSplashFailure(Context activity);
    }

    /**
     * Callbacks for the email and password login; a failure may carry the transport error or null.
     */
    public interface LoginWithEmailAndPasswordEvents {
        void onLoginSuccess(BasicSE<Data> basicSE);

        void onLoginFailure(Throwable error);
    }

    /**
     * Registration callbacks, using the same null-versus-Throwable rule as the email and password
     * login.
     */
    public interface RegisterEvents {
        void onRegisterSuccess(BasicSE<Data> basicSE);

        void onRegisterFailure(Throwable error);
    }


//US======================

    public interface LoginUsEvents {
        /**
         * Receives the raw JSON text and, as the second argument, the lt value from the request.
         */
        void onLoginUsSuccess(String jsonResponse, long subjectId);

        void onLoginUsFailure(Throwable error);
    }

    /**
     * Callbacks for splashSubjects; onSuccess also returns the school that was clicked.
     */
    public interface SplashSubjectsEvents {
        void onSuccess(UsInstitutionResponse response, School clickedSchool);

        void onFailure(Throwable error);

    }

}
