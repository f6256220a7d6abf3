package com.ixvobex.studyedge.viewmodel.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.LoginRequestServices;
import com.ixvobex.studyedge.constant.NationConstants;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;
import com.ixvobex.studyedge.view.fragment.LoginFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Handler of the login page: holds the two-way bound form fields and the birthday, checks them
 * and signs in with school credentials, the New York form or as a guest. The context given to the
 * requests is the hosting LoginActivity.
 */
public class LoginFragmentViewModel extends BaseFragmentViewModel implements
        LoginRequestServices.SignIn,
        LoginRequestServices.GuestSignIn {

    /**
     * New York form logins send the state and the user type with the ids.
     */
    private static final String NEW_YORK_STATE = "NY";
    private static final String USER_TYPE_STUDENT = "student";
    private static final String USER_TYPE_TEACHER = "teacher";

    private LoginFragment mFragment;
    private String username;
    private String password;
    private String email;
    private String firstName;
    private String lastName;
    private String studentId;
    private String employeeId;
    private MutableLiveData<String> birthday;
    /**
     * The picked birthday as yyyyMMdd, e.g. 20050314; 0 while none is picked.
     */
    private int mBirthdayValue;
    /**
     * A student guest has no form on screen, so its failures go to a dialog.
     */
    private boolean mIsStudentGuest;

    public void setFragment(LoginFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDestroy() {
        mFragment = null;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * The picked birthday as shown in the form, MM/dd/yyyy.
     */
    public MutableLiveData<String> getBirthday() {
        if (birthday == null) {
            birthday = new MutableLiveData<>();
        }
        return birthday;
    }

    public void letsGoClick(View view) {
        submit();
    }

    public void showCalendar(View view) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(view.getContext(), (picker, year, month, dayOfMonth) -> {
            // month is 0-based.
            mBirthdayValue = year * 10000 + (month + 1) * 100 + dayOfMonth;
            getBirthday().setValue(String.format(Locale.US, "%02d/%02d/%04d", month + 1, dayOfMonth, year));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Sends the form that the page shows: teacher guest at guest schools, the student or teacher
     * form in New York, else username and password. An empty field stops it with a message.
     */
    public void submit() {
        if (mFragment == null) {
            return;
        }
        Context context = mFragment.getActivity();
        int schoolId = mFragment.getSchoolId();
        mIsStudentGuest = false;

        if (mFragment.getIsGuest() > 0) {
            if (isEmpty(firstName) || isEmpty(lastName) || isEmpty(email)) {
                refuseEmptyField(context);
                return;
            }
            onRequestStarted();
            LoginRequestServices.getInstance().guestSignIn(firstName.trim(), lastName.trim(), email.trim(),
                    NationConstants.GUEST_TEACHER_ID, schoolId, context, this);
        } else if (mFragment.isNewYork()) {
            if (mFragment.isStudent()) {
                if (isEmpty(studentId) || mBirthdayValue == 0) {
                    refuseEmptyField(context);
                    return;
                }
                onRequestStarted();
                // NYSignIn's parameters map in order onto username, password, birthday, state,
                // user type and school; a student has no password.
                LoginRequestServices.getInstance().NYSignIn(studentId.trim(), null, mBirthdayValue,
                        NEW_YORK_STATE, USER_TYPE_STUDENT, schoolId, context, this);
            } else {
                if (isEmpty(employeeId) || isEmpty(lastName)) {
                    refuseEmptyField(context);
                    return;
                }
                onRequestStarted();
                // A teacher signs in with the employee id and the last name in place of a password.
                LoginRequestServices.getInstance().NYSignIn(employeeId.trim(), lastName.trim(), 0,
                        NEW_YORK_STATE, USER_TYPE_TEACHER, schoolId, context, this);
            }
        } else {
            if (isEmpty(username) || isEmpty(password)) {
                refuseEmptyField(context);
                return;
            }
            onRequestStarted();
            LoginRequestServices.getInstance().signIn(username.trim(), password, schoolId, context, this);
        }
    }

    /**
     * A student at a guest school signs in at once, without a form. The activity already shows
     * its loading state.
     */
    public void loginAsStudent(Context context, int schoolId) {
        mIsStudentGuest = true;
        LoginRequestServices.getInstance().guestSignIn(null, null, null,
                NationConstants.GUEST_STUDENT_ID, schoolId, context, this);
    }

    @Override
    public void onSignInSuccess(Basic<Session> response, Context context) {
        handleLoginResponse(response, context);
    }

    @Override
    public void onGuestSignInSuccess(Basic<Session> response, Context context) {
        handleLoginResponse(response, context);
    }

    /**
     * A reply without errors saves the session and opens the home screen; otherwise the first
     * error message is shown in the form, or in a dialog for a student guest.
     */
    private void handleLoginResponse(Basic<Session> response, Context context) {
        if (response.getErrors() == null && response.getData() != null) {
            SessionManager.getInstance().saveLogInData(new Gson().toJson(response.getData()));
            ((LoginActivity) context).onLoginSuccess();
            context.startActivity(new Intent(context, DrawerActivity.class));
            ((AppCompatActivity) context).finish();
            return;
        }

        String title = context.getString(R.string.title_heads_up);
        String message = context.getString(R.string.msg_err_unexpected);
        if (response.getErrors() != null && !response.getErrors().isEmpty()) {
            Map.Entry<String, String> error = response.getErrors().entrySet().iterator().next();
            title = error.getKey();
            message = error.getValue();
        }

        if (mIsStudentGuest) {
            ((LoginActivity) context).onSignInFail();
            AlertDialog.Builder dialog = DialogAlertUtil.create(title, message, context);
            dialog.setNegativeButton(context.getString(R.string.text_ok), (dialog1, which) -> dialog1.dismiss());
            DialogAlertUtil.show(dialog);
        } else if (mFragment != null) {
            mFragment.toggleTextError(message, true);
            mFragment.toggleLoginButton(true);
        }
    }

    /**
     * The button stays hidden while the request runs, and an earlier error is cleared.
     */
    private void onRequestStarted() {
        mFragment.toggleTextError("", false);
        mFragment.toggleLoginButton(false);
    }

    private void refuseEmptyField(Context context) {
        mFragment.toggleTextError(context.getString(R.string.all_fields_are_mandatory), true);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
