/*
 * Fetches and parses the signed-in user's session, and sends the device-authorization,
 * deauthorization and membership-cancellation requests, each through Retrofit with its result
 * reported to a listener interface. getSession reads the raw JSON body and, on the activity's UI
 * thread, runs parseLogin. parseLogin builds a Basic from two independent passes over the same
 * text, one for the data object and one for the errors object. The data pass fans out to helpers
 * for user info, membership, subjects with their professors and children, config and notification
 * options. A missing required key throws JSONException, which aborts the whole parse and is
 * reported as a session failure. The last parsed session is kept on the shared singleton.
 */
package com.ixvobex.studyedge.api.service.studyedge;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.SessionService;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.UserError;
import com.ixvobex.studyedge.model.session.Basic;
import com.ixvobex.studyedge.model.session.Config;
import com.ixvobex.studyedge.model.session.Errors;
import com.ixvobex.studyedge.model.session.Professor;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.model.session.UserInfo;
import com.ixvobex.studyedge.model.studyedge.model.FriendCode;
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.model.subject.Subject;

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

public class SessionRequestServices {
    private static SessionRequestServices instance;
    private static final String TAG = SessionRequestServices.class.getSimpleName();

    /**
     * Holds the most recent session parsed by getSession; it is replaced on every successful parse
     * and written from the UI thread.
     */
    private Basic mSession;



    /**
     * Callback for getSession; the failure method is used for an empty body, a broken body stream
     * and unparsable or incomplete JSON alike.
     */
    public interface GetSession{
        void onGetSessionSuccess(Context context, Basic session);
        void onGetSessionFailed(Context context);
    }



    /**
     * Callback for authorizeDevice; the success method receives the raw, still unread response
     * body, so reading it is left to the implementer.
     */
    public interface GetAuthorizeDevice {

        void onAuthorizeDeviceSuccess(ResponseBody response, Context context);

        void onAuthorizeDeviceFail(Context context);

    }

    public interface GetDeauthorizeDevice {

        void onDeauthorizeDeviceSuccess(Context context);

        void onDeauthorizeDeviceFail(Context context);

    }

    /**
     * Callback for cancelMembership; it receives the same activity that was passed to
     * cancelMembership.
     */
    public interface GetCancelMembership {
        void onCancelDone(AppCompatActivity context);
    }

    /**
     * Lazily creates the shared instance on first use, so mSession lives as long as that instance.
     */
    public static SessionRequestServices getInstance() {
        if (instance == null)
            instance = new SessionRequestServices();
        return instance;
    }


    /**
     * Needs an activity, whose UI thread runs the parse and the success callback, and a separate
     * context that builds the service, shows the network toast and is handed back to the listener.
     */
    public void getSession(final AppCompatActivity activity, final Context callerContext, final GetSession listener) {
        SessionService service = RetrofitManager.createService(SessionService.class, callerContext);
        // The call is held in a final local so that each failure path inside the callback can
        // cancel it.
        final Call<ResponseBody> theCall = service.getSessionSE();
        theCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Retrofit fills body() only for successful responses, so an error status reaches
                // the else branch below and is reported as a failure.
                if(response.body() != null) {
                    try{
                        // string() consumes the stream, so the text is read once here and the
                        // captured String is what the UI-thread task parses.
                        final String body = response.body().string();
                        if(response.isSuccessful()){
                            activity.runOnUiThread(() -> {
                                try {

                                    // Parsing runs inside the UI-thread task, so a JSONException
                                    // from any required field is caught here and not by the outer
                                    // IOException handler.
                                    mSession = parseLogin(body);
                                    listener.onGetSessionSuccess(callerContext, mSession);

                                } catch(JSONException je) {
                                    je.printStackTrace();
                                    listener.onGetSessionFailed(callerContext);
                                    theCall.cancel();
                                }
                            });
                        }
                    }catch (IOException e){
                        // An IOException here means the body stream failed while being read; it is
                        // reported the same way as a parse failure.
                        e.printStackTrace();
                        listener.onGetSessionFailed(callerContext);
                        theCall.cancel();
                    }

                } else {
                    listener.onGetSessionFailed(callerContext);
                    theCall.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                theCall.cancel();
                // Only I/O errors such as lost connectivity show the network-failure toast; any
                // other throwable is just printed.
                if(t instanceof IOException){
                    Toast toast = Toast.makeText(callerContext, callerContext.getString(R.string.text_netword_failure), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
    }


    public void authorizeDevice(final Context callerContext, String username, String password, final GetAuthorizeDevice listener){
        SessionService service = RetrofitManager.createService(SessionService.class, callerContext);
        // The platform value sent here comes from the so_platform string resource, whereas
        // deauthorizeDevice takes it from its caller.
        Call<ResponseBody> call = service.authorizeDevice(callerContext.getString(R.string.so_platform), username, password);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    // A successful status hands over the unread body; an error status and a
                    // transport failure both end in onAuthorizeDeviceFail.
                    listener.onAuthorizeDeviceSuccess(response.body(), callerContext);
                }else{
                    listener.onAuthorizeDeviceFail(callerContext);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                listener.onAuthorizeDeviceFail(callerContext);
            }
        });
    }

    public void deauthorizeDevice(final Context callerContext, String platform, final GetDeauthorizeDevice listener){
        SessionService service = RetrofitManager.createService(SessionService.class, callerContext);
        Call<ResponseBody> call = service.deauthorizeDevice(platform);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the HTTP status decides the result; the response body is never read.
                if(response.isSuccessful()){
                    listener.onDeauthorizeDeviceSuccess(callerContext);
                }else{
                    listener.onDeauthorizeDeviceFail(callerContext);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                listener.onDeauthorizeDeviceFail(callerContext);
            }
        });
    }

    /**
     * The activity serves both as the context that builds the service and as the argument handed
     * back to the listener.
     */
    public void cancelMembership(final AppCompatActivity accountActivity, final GetCancelMembership listener) {
        SessionService service = RetrofitManager.createService(SessionService.class, accountActivity);
        Call<ResponseBody> call = service.cancelMembership();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    listener.onCancelDone(accountActivity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onCancelDone(accountActivity);
            }
        });
    }

    /**
     * Method to parse data into data object
     * @param jsonData Response from the server
     */
    private Basic parseLogin(String jsonData) throws JSONException{
        // The text is parsed once per helper, and data and errors are independent, so a response
        // can carry both, or have data null while errors are set.
        Basic session = new Basic();
        session.setData(getData(jsonData));
        session.setErrors(getErrors(jsonData));
        return session;
    }

    /**
     * Method to get errors
     * @param jsonData all data
     * @return initialized error object, or null when there are no errors
     * @throws JSONException exception when error
     */
    private Errors getErrors(String jsonData) throws JSONException{
        Errors errors = new Errors();

        JSONObject json = new JSONObject(jsonData);
        // get throws JSONException when the errors key is absent, which fails the whole parse; a
        // JSON null or a non-object value such as an empty array yields null errors.
        if((json.get("errors") instanceof JSONObject) && !json.isNull("errors")){
            JSONObject jErrors = json.getJSONObject("errors");
            // An empty object also means no errors, so callers can test the errors field for null.
            if(jErrors.length() == 0){
                errors = null;
            }else{
                // Only one kind of error is filled, in the order user, then access_denied, then a
                // generic id and msg pair; for example {"access_denied":"x","msg":"m"} sets only
                // accessDenied.
                if(!jErrors.isNull("user")){
                    errors.setUser(getUserError(jErrors));
                }else if(!jErrors.isNull("access_denied")){
                    errors.setAccessDenied(jErrors.getString("access_denied"));
                }
                else{
                    // A missing or null id or msg falls back to the fixed texts, so {"code":5}
                    // yields id "Heads Up!" and msg "Please try again!".
                    errors.setId(jErrors.isNull("id") ? "Heads Up!" : jErrors.getString("id"));
                    errors.setMsg(jErrors.isNull("msg") ? "Please try again!" : jErrors.getString("msg"));
                }

            }
        }else{
            errors = null;
        }
        return errors;
    }

    /**
     * Method to get user errors
     * @param jsonData json data
     * @return initialized user error object
     * @throws JSONException exception thrown when parsing error
     */
    private UserError getUserError(JSONObject jsonData) throws JSONException{
        UserError userError = new UserError();

        // Both id and msg are required inside user; if either is missing, the call throws and the
        // session parse fails.
        JSONObject user = jsonData.getJSONObject("user");
        userError.setId(user.getString("id"));
        userError.setMsg(user.getString("msg"));

        return userError;
    }

    /**
     * Method to get data
     * @param jsonData all data
     * @return initialized session object
     * @throws JSONException exception thrown when parsing error
     */
    private Session getData(String jsonData) throws JSONException{
        Session session = new Session();

        JSONObject json = new JSONObject(jsonData);
        // As with errors, a missing data key throws, while a JSON null or non-object data value
        // gives a null session.
        if((json.get("data") instanceof JSONObject) && !json.isNull("data")){
            JSONObject jData = json.getJSONObject("data");
            session.setUserInfo(getUserInfo(jData));
            session.setMembershipInfo(getMembershipInfo(jData));
            session.setSubjects(getSubjects(jData));
            session.setConfig(getConfig(jData));
            // A missing or null isGuest or canUploadPicture counts as false; a value that is
            // neither a boolean nor the text true or false throws.
            session.setGuest(!jData.isNull("isGuest") && jData.getBoolean("isGuest"));
            session.setCanUploadPicture(!jData.isNull("canUploadPicture") && jData.getBoolean("canUploadPicture"));
            session.setNotificationOptions(getNotificationOptions(jData));
            // optString gives an empty string, not null, when slt is missing.
            session.setSlt(jData.optString("slt"));
        }else{
            session = null;
        }

        return session;
    }

    /**
     * Method to get user Info
     * @param jsonData user info
     * @return return initialized user info object
     * @throws JSONException exception thrown when parsing error
     */
    private UserInfo getUserInfo(JSONObject jsonData) throws JSONException{
        UserInfo userInfo = new UserInfo();

        if(!jsonData.isNull("userInfo")){
            JSONObject jUserInfo = jsonData.getJSONObject("userInfo");
            // useraccount_id, id, school_id and subject_id are required; a missing or non-numeric
            // value throws and fails the whole session.
            userInfo.setUseraccountId(jUserInfo.getInt("useraccount_id"));
            userInfo.setId(jUserInfo.getInt("id"));
            userInfo.setFacebookUid(jUserInfo.isNull("facebook_uid") ? null : jUserInfo.getString("facebook_uid"));
            // Each nullable field becomes null when its key is missing or JSON null; for the two
            // long fields the conditional yields a boxed Long that is null in that case.
            userInfo.setFacebookUidMobile(jUserInfo.isNull("facebook_uid_mobile") ? null : jUserInfo.getLong("facebook_uid_mobile"));
            userInfo.setPostCleverFbLoginCountdown(jUserInfo.isNull("post_clever_fb_login_countdown") ? null : jUserInfo.getLong("post_clever_fb_login_countdown"));
            userInfo.setCleverUsername(jUserInfo.isNull("clever_username") ? null : jUserInfo.getString("clever_username"));
            userInfo.setCleverPassword(jUserInfo.isNull("clever_password") ? null : jUserInfo.getString("clever_password"));
            userInfo.setFirstName(jUserInfo.isNull("first_name") ? null : jUserInfo.getString("first_name"));
            userInfo.setMiddleInitial(jUserInfo.isNull("middle_initial") ? null : jUserInfo.getString("middle_initial"));
            userInfo.setLastName(jUserInfo.isNull("last_name") ? null : jUserInfo.getString("last_name"));
            userInfo.setEmail(jUserInfo.isNull("email") ? null : jUserInfo.getString("email"));
            userInfo.setStudentName(jUserInfo.isNull("student_name") ? null : jUserInfo.getString("student_name"));
            userInfo.setGender(jUserInfo.isNull("gender") ? null : jUserInfo.getString("gender"));
            userInfo.setBirthday((jUserInfo.isNull("birthday") ? null : jUserInfo.getString("birthday")));
            userInfo.setSchoolId(jUserInfo.getInt("school_id"));
            userInfo.setSubjectId(jUserInfo.getInt("subject_id"));
            // karma_points, is_active and permissions default to 0 instead of null.
            userInfo.setKarmaPoints(jUserInfo.isNull("karma_points") ? 0 : jUserInfo.getInt("karma_points"));
            userInfo.setProfilePic(jUserInfo.isNull("profile_pic") ? null : jUserInfo.getString("profile_pic"));
            userInfo.setIsActive(jUserInfo.isNull("is_active") ? 0 : jUserInfo.getInt("is_active"));
            userInfo.setPermissions(!jUserInfo.isNull("permissions") ? jUserInfo.getInt("permissions"): 0);
            userInfo.setStudentFirstName(jUserInfo.isNull("student_first_name") ? null : jUserInfo.getString("student_first_name"));
            userInfo.setStudentLastName(jUserInfo.isNull("student_last_name") ? null : jUserInfo.getString("student_last_name"));
            userInfo.setSchoolName(!jUserInfo.isNull("school_name") ? jUserInfo.getString("school_name") : null);
            // subject_name becomes an empty string when missing, and institution_id becomes -1
            // when it is missing or not numeric.
            userInfo.setSubjectName(jUserInfo.optString("subject_name"));
            userInfo.setInstitutionId(jUserInfo.optInt("institution_id", -1));
        }else{
            // With no userInfo the session holds a null user instead of an empty object.
            userInfo = null;
        }
        return userInfo;
    }

    /**
     * Method to get membership info
     * @param jsonData session data holding the membership info
     * @return initialized membership info object
     * @throws JSONException exception thrown when parsing error
     */
    private MembershipInfo getMembershipInfo(JSONObject jsonData) throws JSONException{
        MembershipInfo membershipInfo = new MembershipInfo();

        if(!jsonData.isNull("membershipInfo")){
            JSONObject jMembershipInfo = jsonData.getJSONObject("membershipInfo");
            // The 0L default makes the conditional a long, so the int read from available_tokens
            // is widened; a missing or null value gives 0.
            membershipInfo.setAvailableTokens(jMembershipInfo.isNull("available_tokens") ? 0L : jMembershipInfo.getInt("available_tokens"));
            // optInt gives 0 when subscription_level_id is missing or not numeric.
            membershipInfo.setSubscriptionLevelId(jMembershipInfo.optInt("subscription_level_id"));
            membershipInfo.setSubscriptionLevel(jMembershipInfo.isNull("subscription_level") ? null : jMembershipInfo.getString("subscription_level"));
            membershipInfo.setSubscriptionUntil(jMembershipInfo.isNull("subscription_until") ? null : jMembershipInfo.getString("subscription_until"));
            membershipInfo.setLastTransactionDate(jMembershipInfo.isNull("last_transaction_date") ? null : jMembershipInfo.getString("last_transaction_date"));
            membershipInfo.setLastTransactionAmount(jMembershipInfo.isNull("last_transaction_amount") ? null : jMembershipInfo.getString("last_transaction_amount"));
            membershipInfo.setNextTransactionDate(jMembershipInfo.isNull("next_transaction_date") ? null : jMembershipInfo.getString("next_transaction_date"));
            membershipInfo.setNextTransactionAmount(!jMembershipInfo.isNull("next_transaction_amount") ? jMembershipInfo.getString("next_transaction_amount") : null);
            // getFriendCode never returns null, so a non-null membership info always carries a
            // FriendCode object.
            membershipInfo.setFriendCode( getFriendCode(jMembershipInfo));
        }else {
            membershipInfo = null;
        }

        return membershipInfo;
    }

    /**
     * Method to get friendCode
     *
     * @param jsonData all data
     * @return a friendCode object
     * @throws JSONException when there is a parsing error
     */
    private FriendCode getFriendCode(JSONObject jsonData) throws JSONException {
        FriendCode friendCode = new FriendCode();
        // With no friendCode, the empty object is returned unchanged; when friendCode is present,
        // each missing field reads as an empty string through optString.
        if (!jsonData.isNull("friendCode")) {
            JSONObject friendCodeJson = jsonData.getJSONObject("friendCode");
            {
                friendCode.setCode(friendCodeJson.optString("code"));
                friendCode.setMessage(friendCodeJson.optString("message"));
                friendCode.setLabel(friendCodeJson.optString("label"));
            }
        }
        return  friendCode;
    }

    /**
     * Method to get Config info
     * @param jsonData session data holding the config
     * @return initialize config object
     * @throws JSONException exception thrown on parsing error
     */
    private Config getConfig(JSONObject jsonData) throws JSONException{
        Config config = new Config();

        if(!jsonData.isNull("config")) {
            JSONObject jConfig = jsonData.getJSONObject("config");
            // These six hide flags are false when missing or null, and throw only for a
            // non-boolean value.
            config.setHideVideo(!jConfig.isNull("hideVideo") && jConfig.getBoolean("hideVideo"));
            config.setHideWall(!jConfig.isNull("hideWall") && jConfig.getBoolean("hideWall"));
            config.setHideSchedule(!jConfig.isNull("hideSchedule") && jConfig.getBoolean("hideSchedule"));
            config.setHideCheckin(!jConfig.isNull("hideCheckin") && jConfig.getBoolean("hideCheckin"));
            config.setHideTokens(!jConfig.isNull("hideTokens") && jConfig.getBoolean("hideTokens"));
            config.setHideRewards(!jConfig.isNull("hideRewards") && jConfig.getBoolean("hideRewards"));
            // The JSON key is hideNavbar with a lower-case b; optBoolean returns false when it is
            // missing or not a boolean.
            config.setHideNavBar(jConfig.optBoolean("hideNavbar"));
            // hideSyllabus is required: getBoolean throws when it is missing, which aborts
            // parsing, and getSession then reports failure.
            config.setHideSyllabus(jConfig.getBoolean("hideSyllabus"));
        }else{
            config = null;
        }
        return config;
    }

    /**
     * Method to get Subjects
     * @param jsonData session data holding the subjects
     * @return subjects sorted by name
     * @throws JSONException exception thrown when error
     */
    private List<Subject> getSubjects(JSONObject jsonData) throws JSONException{
        List<Subject> subjects = new ArrayList<Subject>();

        if(!jsonData.isNull("subjects")){
            // Subjects arrive as an object keyed by strings, not as an array, so each value is
            // read by key and the key order is discarded by the sort below.
            JSONObject jSubjects = jsonData.getJSONObject("subjects");
            Iterator<String> keys = jSubjects.keys();
            while (keys.hasNext()){
                JSONObject jSubject = jSubjects.getJSONObject(keys.next());
                Subject subject = new Subject();
                // id is required for every subject; the flags read through optInt default to 0.
                subject.setId(jSubject.getInt("id"));
                subject.setName(jSubject.isNull("name") ? null : jSubject.getString("name"));
                subject.setProfessors(getProfessors(jSubject));
                subject.setIsHighSchool(jSubject.optInt("is_highschool"));
                subject.setHasGreenDot(jSubject.optInt("has_green_dot"));
                subject.setIsOpenStax(jSubject.optInt("is_openstax"));
                subject.setChildren(getChildren(jSubject));
                subjects.add(subject);
            }
            // Sorting in place with Subject's comparator makes the result order independent of
            // JSON key order.
            Collections.sort(subjects, Subject.SubNameComparator);
        }else{
            // A missing subjects key gives null, whereas an empty subjects object gives an empty
            // list.
            subjects = null;
        }

        return subjects;
    }

    /**
     * Children are mapped by Gson from each child's JSON text, so their fields follow Subject's
     * Gson mapping and not the manual parsing above; non-object entries are skipped, and an absent
     * children key gives an empty list, never null.
     */
    private ArrayList<Subject> getChildren(JSONObject jObj){
        ArrayList<Subject> subjects = new ArrayList<>();
        if(jObj != null) {
            JSONObject jChildren = jObj.optJSONObject("children");
            if (jChildren != null) {
                Iterator<String> iter = jChildren.keys();
                Gson gson = new Gson();
                while (iter.hasNext()) {
                    JSONObject tempObj = jChildren.optJSONObject(iter.next());
                    if (tempObj != null) {
                        Subject subject = gson.fromJson(tempObj.toString(), Subject.class);
                        subjects.add(subject);
                    }
                }
            }
        }
        return subjects;
    }

    /**
     * Method to get professors
     * @param jsonData subject data holding the professors
     * @return initialize professors object
     * @throws JSONException exception thrown when error
     */
    private ArrayList<Professor> getProfessors(JSONObject jsonData) throws JSONException{
        ArrayList<Professor> professors = new ArrayList<Professor>();

        // Professors default to an empty list, not null, when absent; each entry needs an integer
        // id.
        if(!jsonData.isNull("professors")){
            JSONObject jProfessors = jsonData.getJSONObject("professors");
            Iterator<String> keys = jProfessors.keys();
            while (keys.hasNext()){
                JSONObject jProfessor = jProfessors.getJSONObject(keys.next());
                Professor professor = new Professor();
                professor.setId(jProfessor.getInt("id"));
                professor.setFirstName(jProfessor.isNull("first_name") ? null : jProfessor.getString("first_name"));
                professor.setLastName(jProfessor.isNull("last_name") ? null : jProfessor.getString("last_name"));
                professors.add(professor);
            }
        }

        return professors;
    }

    /**
     * Method to get Notification options
     * @param jsonData all data
     * @return a list of notification options
     * @throws JSONException exception if error
     */
    private List<NotificationOptions> getNotificationOptions(JSONObject jsonData) throws JSONException{
        List<NotificationOptions> notificationOptionsList = new ArrayList<NotificationOptions>();

        // A missing notificationOptions key gives null; every option present must have bit, label,
        // indent and value, or the whole session parse fails.
        if(!jsonData.isNull("notificationOptions")){
            JSONObject jNotificationOptions = jsonData.getJSONObject("notificationOptions");
            Iterator<String> keys = jNotificationOptions.keys();
            while (keys.hasNext()){
                JSONObject jNotificationOption = jNotificationOptions.getJSONObject(keys.next());
                NotificationOptions notificationOptions = new NotificationOptions();
                notificationOptions.setBit(jNotificationOption.getInt("bit"));
                notificationOptions.setLabel(jNotificationOption.getString("label"));
                notificationOptions.setIndent(jNotificationOption.getBoolean("indent"));
                notificationOptions.setValue(jNotificationOption.getBoolean("value"));
                notificationOptionsList.add(notificationOptions);
            }
        }else{
            notificationOptionsList = null;
        }

        return notificationOptionsList;
    }
}
