/*
 * Drives the login screen: it takes user actions from the bound layout, starts requests through
 * the LoginRequestServices singleton with itself as the callback, and updates the screen in each
 * success or failure callback. Nearly every callback and action casts the given Context to
 * LoginActivity or LoginActivityEvents, so the host must be that activity. State set by earlier
 * steps (chosen school, subject, institution, high-school flag, registration flag and Facebook
 * token) decides which request a later Facebook-button click sends. A splash response fills the
 * school and subject lists that showLoginGuestOptions then offers, and a successful login stores
 * the response data as Gson JSON in SessionManager.
 */
package com.ixvobex.studyedge.viewmodel.activity.studyedge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.login.Data;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.model.splash.SplashData;
import com.ixvobex.studyedge.model.studyedge.model.us.P;
import com.ixvobex.studyedge.model.studyedge.model.us.Su;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.SubjectMapper;
import com.ixvobex.studyedge.util.validator.EmailValidator;
import com.ixvobex.studyedge.util.validator.EmptyValidator;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.activity.studyedge.LoginActivity;
import com.ixvobex.studyedge.view.adapter.studyedge.SchoolFragmentAdapter;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * One instance listens for four kinds of service results and for school-row taps from
 * SchoolFragmentAdapter, so its fields carry state across the whole login flow.
 */
public class LoginActivityViewModel extends BaseActivityViewModel implements LoginRequestServices.LoginWithFacebookEvents,
        LoginRequestServices.LoginEvents,
        LoginRequestServices.SplashEvents,
        LoginRequestServices.LoginGuestEvents,
        SchoolFragmentAdapter.SchoolItemClick {

    //region INTERFACE(S)
    public interface LoginActivityEvents{
        /**
         * Called after login data has been saved, from both the regular and the guest login
         * success paths.
         */
        void onRegisterSucceed();
        /**
         * Called when the Facebook button is pressed with no school chosen and no registration
         * pending, so the host starts its own Facebook sign-in.
         */
        void onFacebookLoginClicked();
        void onOpenSlideUpClick();
        void openSubjectSlideUp();
        void onOpenSpinner();
        /**
         * Receives the school tapped in the list, forwarded by onSchoolItemClick.
         */
        void onSchoolSelected(School school);
    }
    //endregion

    //region CONSTANT(S)
    private static final String TAG = "LoginActivityViewModel";
    //endregion

    //region PROPERTIE(S)
    private List<School> schoolList;
    /**
     * A value above zero makes the Facebook button send a guest login instead of a Facebook login.
     */
    private int schoolId;
    /**
     * Sent with guest and Facebook logins; set back to 0 whenever showLoginGuestOptions rebuilds
     * the school list.
     */
    private int subjectId;
    /**
     * Saved by logInWithFacebook so a later click during registration can send the same token
     * again through login.
     */
    private AccessToken facebookToken;
    /**
     * Passed to guest and school logins; showLoginGuestOptions resets it to 0 on a rebuild, and a
     * value other than 0 lets it list subjects directly.
     */
    private Integer institutionId;
    /**
     * Filled from each splash response along with schoolList.
     */
    private List<Subject> subjectList;
    /**
     * Subjects from the first entry of a Facebook-login response that asks for registration; shown
     * again if the user returns to the school step with no school.
     */
    private List<Subject> subjectListUF;
    private P selectedProfessorUs;
    private boolean isItAFreeSubject;
    /**
     * Starts at -1 so the first onChooseSchool call with any other value counts as a change and
     * fetches splash data.
     */
    private int isHighSchool = -1;
    /**
     * Set by onChooseSchool before the splash request or reuse; when true, showLoginGuestOptions
     * rebuilds the school list instead of only toggling buttons.
     */
    private boolean changedHighSchool = false;
    /**
     * Becomes true when a Facebook login response carries registration data; while true and no
     * school is chosen, the Facebook button sends the stored token through login.
     */
    private boolean isRegister = false;
    private EmptyValidator emptyValidator = new EmptyValidator();
    private EmailValidator emailValidator = new EmailValidator();
    //endregion

    //region METHOD(S)
    public LoginActivityViewModel(){}

    public boolean isItAFreeSubject() {
        return isItAFreeSubject;
    }
    public void setIsItAFreeSubject(boolean itAFreeSubject) {
        isItAFreeSubject = itAFreeSubject;
    }
    public List<School> getSchoolList() {
        return schoolList;
    }
    public void setSchoolList(List<School> schoolList) {
        this.schoolList = schoolList;
    }
    public List<Subject> getSubjectListUF() {
        return subjectListUF;
    }
    public void setSubjectListUF(List<Subject> subjectListUF) {
        this.subjectListUF = subjectListUF;
    }


    public P getSelectedProfessorUs() {
        return selectedProfessorUs;
    }

    public void setSelectedProfessorUs(P selectedProfessorUs) {
        this.selectedProfessorUs = selectedProfessorUs;
    }

    public List<Subject> getSubjectList() {
        return subjectList;
    }
    public void setSubjectList(List<Subject> subjectList) {
        this.subjectList = subjectList;
    }
    @Override
    public int getSchoolId() {
        return schoolId;
    }
    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
    @Override
    public int getSubjectId() {
        return subjectId;
    }
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
    public Integer getInstitutionId() {
        return institutionId;
    }
    public void setInstitutionId(Integer institutionId) {
        this.institutionId = institutionId;
    }
    /**
     * Drops the selected reference when the view model is cleared; the other fields keep their
     * values.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        selectedProfessorUs = null;
    }

    public int getIsHighSchool() {
        return isHighSchool;
    }
    public void setIsHighSchool(int isHighSchool) {
        this.isHighSchool = isHighSchool;
    }

    public boolean isRegister() {
        return isRegister;
    }
    public void setRegister(boolean register) {
        isRegister = register;
    }
    //endregion

    //region SERVICE(S)
    @Override
    public void onLoginWithFacebookSuccess(Context callerContext, BasicSE<Data> response) {
        // An error block counts only if it has a user or access-denied entry; any other error
        // content falls through to the success branch below.
        if (response.getErrors() != null && (response.getErrors().getUser() != null
        || response.getErrors().getAccessDenied() != null)){
            AlertDialog.Builder builder;
            // Access-denied wins when both entries are present, and its text is shown under a
            // fixed title.
            if (response.getErrors().getAccessDenied() != null){
                builder = DialogAlertUtil.create("Access Denied", response.getErrors().getAccessDenied(),
                        callerContext);
            } else if (response.getErrors().getUser() != null){
                builder = DialogAlertUtil.create(response.getErrors().getUser().getId(),
                        response.getErrors().getUser().getMsg(), callerContext);
            } else {
                builder = DialogAlertUtil.create(callerContext.getString(R.string.title_heads_up),
                        callerContext.getString(R.string.text_please_try_again), callerContext);
            }
            // Loading is hidden and the Facebook button restored so the user can try again after
            // the dialog.
            LoginActivity loginActivity = (LoginActivity) callerContext;
            loginActivity.showLoading(false);
            loginActivity.showFacebookButton(true);
            // Pressing OK calls SessionManager.logOut with the same context before closing the
            // dialog.
            builder.setNegativeButton(callerContext.getString(R.string.text_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SessionManager.getInstance().logOut(callerContext);
                            dialog.dismiss();
                        }
                    });
            DialogAlertUtil.show(builder);
        } else {
            // A non-null register entry means setup is still needed: the first element of the
            // subjects array is listed, the school button hidden, and isRegister set so the next
            // button press calls login with the saved token.
            if (response.getData().getRegister() != null) {
                LoginActivity loginActivity = (LoginActivity) callerContext;
                loginActivity.showLoading(false);
                isRegister = true;
                subjectListUF = (List) response.getData().getSubjectsArray().get(0);
                loginActivity.showSchoolButton(false);
                loginActivity.showSubjectsList(subjectListUF, getSchoolId());
            } else {
                // With no registration needed, the whole data object is saved as JSON and the app
                // is started directly.
                String userData = new Gson().toJson(response.data);
                SessionManager.getInstance().saveLogInData(userData);
                ((LoginActivity) callerContext).startApp();
            }
        }
    }

    @Override
    public void onLoginWithFacebookFailure(Context context) {
        // A failed Facebook request hides loading, shows the button again and shows a generic
        // retry alert.
        LoginActivity loginActivity = (LoginActivity) context;
        loginActivity.showLoading(false);
        loginActivity.showFacebookButton(true);
        loginActivity.showAlert(context.getString(R.string.title_heads_up), context.getString(R.string.text_please_try_again));
    }

    @Override
    public void onLoginSuccess(Context callerContext, BasicSE<Data> response) {
        LoginActivity loginActivity = (LoginActivity) callerContext;
        loginActivity.showLoading(false);
        // Unlike the Facebook path, loading is hidden before the error check, and success reports
        // onRegisterSucceed instead of starting the app.
        if (response.getErrors() != null && (response.getErrors().getUser() != null || response.getErrors().getAccessDenied() != null)){
            AlertDialog.Builder builder;
            if (response.getErrors().getAccessDenied() != null){
                builder = DialogAlertUtil.create("Access Denied", response.getErrors().getAccessDenied(),
                        callerContext);
            } else if (response.getErrors().getUser() != null){
                builder = DialogAlertUtil.create(response.getErrors().getUser().getId(),
                        response.getErrors().getUser().getMsg(), callerContext);
            } else {
                builder = DialogAlertUtil.create(response.getErrors().getId(), response.getErrors().getMsg(), callerContext);
            }
            loginActivity.showFacebookButton(true);
            builder.setNegativeButton(callerContext.getString(R.string.text_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SessionManager.getInstance().logOut(callerContext);
                            dialog.dismiss();
                        }
                    });
            DialogAlertUtil.show(builder);
        } else {
            // The saved login data is the response data serialized with Gson.
            String userData = new Gson().toJson(response.data);
            SessionManager.getInstance().saveLogInData(userData);
            ((LoginActivityEvents) callerContext).onRegisterSucceed();
        }
    }

    @Override
    public void onLoginFailure(Context context) {
        // A failed regular login returns to school selection: school content shown, login content
        // and options hidden, back button removed, then a retry alert.
        LoginActivity loginActivity = (LoginActivity) context;
        loginActivity.showLoading(false);
        loginActivity.showSelectSchoolsContent(true);
        loginActivity.showLoginContent(false);
        loginActivity.hideLoginOptions();
        loginActivity.showBackButton(false);
        loginActivity.showAlert(context.getString(R.string.title_heads_up), context.getString(R.string.text_please_try_again));
    }

    @Override
    public void onLoginGuestSuccess(Context callerContext, BasicSE<Data> response, int subjectId, int schoolId) {
        LoginActivity loginActivity = (LoginActivity) callerContext;
        loginActivity.showLoading(false);
            if (response.getErrors() != null && (response.getErrors().getUser() != null
                    || response.getErrors().getAccessDenied() != null)){
                AlertDialog.Builder builder;
                if (response.getErrors().getAccessDenied() != null){
                    builder = DialogAlertUtil.create("Access Denied", response.getErrors().getAccessDenied(),
                            callerContext);
                } else if (response.getErrors().getUser() != null){
                    builder = DialogAlertUtil.create(response.getErrors().getUser().getId(),
                            response.getErrors().getUser().getMsg(), callerContext);
                } else {
                    builder = DialogAlertUtil.create(response.getErrors().getId(), response.getErrors().getMsg(), callerContext);
                }
                loginActivity.showFacebookButton(true);
                builder.setNegativeButton(callerContext.getString(R.string.text_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SessionManager.getInstance().logOut(callerContext);
                                dialog.dismiss();
                            }
                        });
                DialogAlertUtil.show(builder);
            } else {
                // The login data is saved and the school and subject written to preferences only
                // when no blocking error came back; the error branch writes neither.
                String userData = new Gson().toJson(response.data);
                SessionManager.getInstance().saveLogInData(userData);
                setToPreferencesSchoolId(schoolId);
                setToPreferencesSubjectId(subjectId);
                ((LoginActivityEvents) callerContext).onRegisterSucceed();
            }
    }

    @Override
    public void onLoginGuestFailure(Context context) {
        // Restores the button hidden by onFacebookLoginClicked and shows a generic retry alert.
        LoginActivity loginActivity = (LoginActivity) context;
        loginActivity.showLoading(false);
        loginActivity.showFacebookButton(true);
        loginActivity.showAlert(context.getString(R.string.title_heads_up), context.getString(R.string.text_please_try_again));
    }

    @Override
    public void onSplashSuccess(Context context, BasicSE<SplashData> response) {
        schoolList = response.getData().getSchoolsList();
        subjectList = response.getData().getSubjectsList();
        showLoginGuestOptions(context);
    }

    @Override
    public void onSplashFailure(Context context) {
        // A failed splash request leaves the old lists in place and restores the Facebook button.
        LoginActivity loginActivity = (LoginActivity) context;
        loginActivity.showLoading(false);
        loginActivity.showFacebookButton(true);
        loginActivity.showAlert(context.getString(R.string.title_heads_up), context.getString(R.string.text_please_try_again));
    }

    @Override
    public void onSchoolItemClick(Context context, School school) {
        ((LoginActivityEvents) context).onSchoolSelected(school);
    }
    //endregion

    //region ACTION(S)
    public void onFacebookLoginClicked(View view, Context context){
        // Order of checks: a chosen school always wins and sends a guest login with the current
        // school, subject and institution; without one, a pending registration sends the saved
        // token; otherwise the host starts sign-in. Example: schoolId 0 with isRegister false
        // calls onFacebookLoginClicked.
        if (schoolId > 0) {
            LoginActivity loginActivity = (LoginActivity) context;
            loginActivity.showLoading(true);
            // The button stays hidden while the request runs; the failure and error callbacks show
            // it again.
            loginActivity.showFacebookButton(false);
            LoginRequestServices.getInstance().loginGuest(loginActivity, context, schoolId, subjectId,
                    institutionId, this);
        }else {
            if (isRegister){
                LoginActivity loginActivity = (LoginActivity) context;
                loginActivity.showLoading(true);
                loginActivity.showFacebookButton(false);
                LoginRequestServices.getInstance().login(loginActivity, context, facebookToken.getToken(),
                        schoolId, subjectId, this);
            }else {
            ((LoginActivityEvents) context).onFacebookLoginClicked();}
        }
    }

    public void onTermsClicked(View view, Context context){
        // Opens the terms page inside WebViewActivity, passing its address under the key_url
        // extra.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_url", "https://app.example/termsofuse/");
        context.startActivity(intent);
    }

    /**
     * An id of 0 or below means no school: login content is shown with the Facebook and back
     * buttons, plus the registration subjects if registration is pending. A positive id shows
     * loading and fetches splash data only when the high-school flag differs from the stored one.
     */
    public void onChooseSchool(View view, int schoolId, int isHighSchool, Context context){
        LoginActivity loginActivity = (LoginActivity) context;
        loginActivity.showSecondTerms(false);
        setSchoolId(schoolId);
        loginActivity.showSelectSchoolsContent(false);
        loginActivity.showLoginContent(true);
        if (schoolId > 0){
            loginActivity.showLoading(true);
            // Computed before setIsHighSchool overwrites the stored flag. Example: stored -1 and
            // argument 1 gives true and a splash request; a second call with 1 gives false and
            // reuses the cached lists.
            changedHighSchool = (isHighSchool != getIsHighSchool());
            setIsHighSchool(isHighSchool);
            if (changedHighSchool) {
                // The splash success callback ends in showLoginGuestOptions, the same place the
                // else branch reaches directly.
                LoginRequestServices.getInstance().getSplash(loginActivity, context, isHighSchool, this);
            }else {
                showLoginGuestOptions(context);
            }
        } else {
            if (isRegister) {
                loginActivity.showSubjectsList(subjectListUF, getSchoolId());
            }
                loginActivity.showFacebookButton(true);
            loginActivity.showBackButton(true);
        }
    }

    public void openSlideUp(View view, Context context) {
        ((LoginActivityEvents) context).onOpenSlideUpClick();
    }

    public void openSubjectSlideUp(Context context) {
        ((LoginActivityEvents) context).openSubjectSlideUp();
    }


    /**
     * Each of these actions only forwards to the host through LoginActivityEvents.
     */
    public void openSpinner(View view, Context context) {
        ((LoginActivityEvents) context).onOpenSpinner();
    }
    //endregion

    //region ACTION METHOD(S)
    public void logInWithFacebook(LoginActivity loginActivity, AccessToken token){
        // The token is kept for the registration path in onFacebookLoginClicked; the activity is
        // passed both as the screen and as the context.
        facebookToken = token;
        LoginRequestServices.getInstance().loginWithFacebook(loginActivity, loginActivity,
                token.getToken(), this);
    }

    /**
     * Two paths: with an unchanged high-school flag and an existing school adapter it only toggles
     * buttons; otherwise it clears institution and subject and either builds the school list or,
     * with no schools, lists the subjects.
     */
    private void showLoginGuestOptions(Context context) {
        LoginActivity loginActivity = (LoginActivity) context;
        loginActivity.showLoading(false);
        loginActivity.showBackButton(true);
        // With no school adapter on the activity yet, the rebuild path is taken even if the flag
        // did not change.
        if (!changedHighSchool && loginActivity.mSchoolAdapter != null) {
            loginActivity.showSchoolButton(schoolList.size() != 0);
            // A flag above 0 offers a subject button; otherwise subjects are listed only once an
            // institution other than 0 is set, and neither case may apply.
            if (getIsHighSchool() > 0) {
                loginActivity.showSubjectButton(true);
                loginActivity.showFacebookButton(true);
            } else if (institutionId != 0){
                loginActivity.showSubjectsList(subjectList, schoolId);
                loginActivity.showFacebookButton(true);
            }
        } else {
            // Clearing institution and subject keeps earlier picks from being sent after the
            // school set changes.
            setInstitutionId(0);
            setSubjectId(0);
            if (schoolList.size() != 0) {
                loginActivity.createSchoolList(context, schoolList);
                loginActivity.showSchoolButton(true);
            }else {
                // With an empty school list the user goes straight to subject choice.
                loginActivity.showSubjectsList(subjectList, getSchoolId());
            }
        }
    }

    /**
     * Passes straight to the service; results go to the supplied listener, not to this view model.
     */
    public void onUsSchoolClick(Context context, LoginRequestServices.SplashSubjectsEvents splashSubjectsEvents,
                                int schoolId, int highSchoolId, School school) {
        LoginRequestServices.getInstance().splashSubjects(context, splashSubjectsEvents, schoolId, highSchoolId, school);
    }

    public void login(Context context, LoginRequestServices.LoginUsEvents events, long currentSession, long id,
                      Long userId, String firstName, String lastName, String picture,
                      String token) {
        // School, institution and subject come from this view model's state rather than from the
        // arguments; results go to the supplied events listener.
        LoginRequestServices.getInstance().login(context, events,  getSchoolId(),
                institutionId, getSubjectId(), userId, firstName, lastName, picture, token);
    }

    public ArrayList<Subject> convertToList(HashMap<Integer, Su> suMap){
        // Only the map's values are used, so keys are dropped and the order follows HashMap
        // iteration, which is unspecified.
        Collection<Su> values = suMap.values();
        return SubjectMapper.fromSus(new ArrayList<>(values));
    }
    //endregion
}
