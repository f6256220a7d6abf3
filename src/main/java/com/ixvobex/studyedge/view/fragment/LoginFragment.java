/*
 * Shows a login screen whose visible sections depend on options passed as fragment arguments, and
 * hands user input to LoginFragmentViewModel. newInstance packs the options into a Bundle,
 * onCreate copies them into fields, and onCreateView creates the view model, inflates the binding,
 * picks which layout sections to show, then wires the observer and the view model. Guest mode wins
 * over New York mode, which wins over the normal layout. A guest student gets no form and is
 * logged in through the view model at once. The view model receives this fragment through
 * setFragment, so it can use the public getters and toggle methods.
 */
package com.ixvobex.studyedge.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.FragmentLoginBinding;
import com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel;

public class LoginFragment extends BaseFragment {

    /**
     * Argument keys: each one must match between newInstance and onCreate, or the value reads back
     * as its type's default.
     */
    private static final String SCHOOL_ID = "schoolId";
    private static final String IS_CLEVER = "isClever";
    private static final String CLEVER_ID = "cleverId";
    private static final String IS_GUEST = "isGuest";
    private static final String IS_STUDENT = "isStudent";
    private static final String IS_NYC = "isNewYork";

    private int mSchoolId;
    /**
     * Ints rather than booleans; initializeLogin treats any positive mIsGuest as guest mode, while
     * mIsClever is only stored and exposed through its getter.
     */
    private int mIsClever;
    private String mCleverId;
    private int mIsGuest;
    private boolean mIsStudent;
    private boolean mIsNewYork;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with the login options passed as arguments.
     *
     * @return A new instance of fragment LoginFragment.
     */
    public static Fragment newInstance(int schoolId, int isClever, String cleverId, int isGuest,
            boolean isStudent, boolean isNewYork) {
        Bundle args = new Bundle();
        args.putInt(SCHOOL_ID, schoolId);
        args.putInt(IS_CLEVER, isClever);
        args.putString(CLEVER_ID, cleverId);
        args.putInt(IS_GUEST, isGuest);
        args.putBoolean(IS_STUDENT, isStudent);
        args.putBoolean(IS_NYC, isNewYork);
        Fragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getSchoolId() {
        return mSchoolId;
    }

    public int getIsClever() {
        return mIsClever;
    }

    public String getCleverId() {
        return mCleverId;
    }

    public int getIsGuest() {
        return mIsGuest;
    }

    public boolean isStudent() {
        return mIsStudent;
    }

    public boolean isNewYork() {
        return mIsNewYork;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example after the empty constructor alone, the fields keep 0,
        // null and false, so initializeLogin falls through to the normal login.
        if (getArguments() != null) {
            mSchoolId = getArguments().getInt(SCHOOL_ID);
            mIsClever = getArguments().getInt(IS_CLEVER);
            mCleverId = getArguments().getString(CLEVER_ID);
            mIsGuest = getArguments().getInt(IS_GUEST);
            mIsStudent = getArguments().getBoolean(IS_STUDENT);
            mIsNewYork = getArguments().getBoolean(IS_NYC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: the view model must exist before initializeLogin, which may call
        // loginAsStudent during view creation. The binding must be inflated before initializeLogin
        // and initializeObservables touch its views.
        initializeDataBindingAndViewModel();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        initializeLogin();
        initializeObservables();
        getBinding().setMHandler(getViewModel());
        getViewModel().setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        mHandler = new ViewModelProvider(this).get(LoginFragmentViewModel.class);
    }

    @Override
    protected FragmentLoginBinding getBinding() {
        return (FragmentLoginBinding) mBinding;
    }

    @Override
    protected LoginFragmentViewModel getViewModel() {
        return (LoginFragmentViewModel) mHandler;
    }

    private void initializeObservables() {
        // Mirrors the view model's birthday value into etBirthday. It is tied to the view
        // lifecycle, so it stops when the view is destroyed and is registered again on the next
        // onCreateView.
        final Observer<String> dateObserver = (String s) -> getBinding().etBirthday.setText(s);
        getViewModel().getBirthday().observe(getViewLifecycleOwner(), dateObserver);
    }

    private void initializeLogin() {
        // Every section is hidden first so only the chosen ones end up visible. For example,
        // mIsGuest 0, mIsNewYork true and mIsStudent false leave llManualLogin and
        // llTeacherManualOption shown.
        hideOptionsLogin();
        if (mIsGuest > 0) {
            showGuestLogin();
        } else if (mIsNewYork) {
            showNewYorkLogin();
        } else {
            showNormalLogin();
        }

        // The Done key on any of the three fields submits. Returning false leaves the action
        // unconsumed, so the default editor handling still runs after submit.
        getBinding().etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getViewModel().submit();
            }
            return false;
        });

        getBinding().etEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getViewModel().submit();
            }
            return false;
        });

        getBinding().etTeacherLastname.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getViewModel().submit();
            }
            return false;
        });
    }

    private void showNewYorkLogin() {
        if (mIsStudent) {
            showStudentManualLogin();
        } else {
            showTeacherManualLogin();
        }
    }


    private void showGuestLogin() {
        if (mIsStudent) {
            // A guest student sees no section at all. Login starts immediately with the host
            // activity and mSchoolId.
            loginAsStudent();
        } else {
            showTeacherGuestLogin();
        }
    }

    private void showStudentManualLogin() {
        getBinding().llManualLogin.setVisibility(View.VISIBLE);
        getBinding().llStudentOption.setVisibility(View.VISIBLE);
    }

    private void showTeacherManualLogin() {
        getBinding().llManualLogin.setVisibility(View.VISIBLE);
        getBinding().llTeacherManualOption.setVisibility(View.VISIBLE);
    }

    private void showTeacherGuestLogin() {
        getBinding().llManualLogin.setVisibility(View.VISIBLE);
        getBinding().llTeacherGuestOption.setVisibility(View.VISIBLE);
    }

    private void showNormalLogin() {
        hideOptionsLogin();
        getBinding().llNormalLogin.setVisibility(View.VISIBLE);
    }

    private void loginAsStudent() {
        getViewModel().loginAsStudent(getActivity(), mSchoolId);
    }

    private void hideOptionsLogin() {
        getBinding().llNormalLogin.setVisibility(View.GONE);
        getBinding().llManualLogin.setVisibility(View.GONE);
        getBinding().llTeacherGuestOption.setVisibility(View.GONE);
        getBinding().llTeacherManualOption.setVisibility(View.GONE);
        getBinding().llStudentOption.setVisibility(View.GONE);
    }

    /**
     * The text is replaced even when hiding, so an old message does not linger for the next show.
     */
    public void toggleTextError(String error, boolean show) {
        getBinding().txtvError.setText(error);
        if (show) {
            getBinding().txtvError.setVisibility(View.VISIBLE);
        } else {
            getBinding().txtvError.setVisibility(View.GONE);
        }
    }

    public void toggleLoginButton(boolean show) {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the sections,
        // so hiding it does not shift the views around it.
        getBinding().btnLogin.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected String getFragmentTitle() {
        return null;
    }
}
