/*
 * Connects a large-screen login layout to a LoginFragmentViewModel in both directions: eight edit
 * fields are filled from the view model's getters, and typing in any of them writes back through
 * the matching setter. The login button is routed to letsGoClick and the birthday field to
 * showCalendar. Two dirty bits in mDirtyFlags coordinate the work. setMHandler raises bit 0x1 and
 * invalidateAll raises bit 0x2, and executeBindings snapshots and clears both before acting on
 * them. Values are pushed when either bit is set, but text watchers are installed only when bit
 * 0x2 is set.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel;

public class FragmentLoginBindingSw720dpImpl extends FragmentLoginBinding  {

    /**
     * No included layouts, so mapBindings gets null and fills no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression go into slots 11 to 16 of the array that
        // mapBindings fills. The private constructor reads those slots back as the option layouts
        // and the error text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_normal_login, 11);
        sViewsWithIds.put(R.id.ll_manual_login, 12);
        sViewsWithIds.put(R.id.ll_student_option, 13);
        sViewsWithIds.put(R.id.ll_teacher_guest_option, 14);
        sViewsWithIds.put(R.id.ll_teacher_manual_option, 15);
        sViewsWithIds.put(R.id.txtv_error, 16);
    }
    // listeners
    private OnClickListenerImpl mMHandlerShowCalendarAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMHandlerLetsGoClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMHandler.email
            //         is mMHandler.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // mMHandler != null
            boolean jAVA_OBJECT_NOT_EQUAL = (mMHandler != null);
            // mMHandler
            LoginFragmentViewModel mMHandler = FragmentLoginBindingSw720dpImpl.this.mMHandler;
            // mMHandler.setEmail((java.lang.String) callbackArg_0)
            if (jAVA_OBJECT_NOT_EQUAL) {


                mMHandler.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the email listener: text from etFirstName goes to setFirstName, or nowhere
     * if no view model is set.
     */
    private androidx.databinding.InverseBindingListener firstNameInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMHandler.firstName
            //         is mMHandler.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            // mMHandler != null
            boolean jAVA_OBJECT_NOT_EQUAL = (mMHandler != null);
            // mMHandler
            LoginFragmentViewModel mMHandler = FragmentLoginBindingSw720dpImpl.this.mMHandler;
            // mMHandler.setFirstName((java.lang.String) callbackArg_0)
            if (jAVA_OBJECT_NOT_EQUAL) {


                mMHandler.setFirstName(callbackArg_0);
            }
        }
    };
    /**
     * Passes etIdStudentNumber's text to setStudentId. The cast on the call is to String, which
     * the value already is.
     */
    private androidx.databinding.InverseBindingListener studentIdInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMHandler.studentId
            //         is mMHandler.setStudentId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdStudentNumber);
            // localize variables for thread safety
            // mMHandler != null
            boolean jAVA_OBJECT_NOT_EQUAL = (mMHandler != null);
            // mMHandler
            LoginFragmentViewModel mMHandler = FragmentLoginBindingSw720dpImpl.this.mMHandler;
            // mMHandler.setStudentId((java.lang.String) callbackArg_0)
            if (jAVA_OBJECT_NOT_EQUAL) {


                mMHandler.setStudentId(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Passes etIdTeacherNumber's text to setEmployeeId, so the teacher number field feeds the
     * employeeId property.
     */
    private androidx.databinding.InverseBindingListener employeeIdInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMHandler.employeeId
            //         is mMHandler.setEmployeeId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdTeacherNumber);
            // localize variables for thread safety
            // mMHandler != null
            boolean jAVA_OBJECT_NOT_EQUAL = (mMHandler != null);
            // mMHandler
            LoginFragmentViewModel mMHandler = FragmentLoginBindingSw720dpImpl.this.mMHandler;
            // mMHandler.setEmployeeId((java.lang.String) callbackArg_0)
            if (jAVA_OBJECT_NOT_EQUAL) {


                mMHandler.setEmployeeId(callbackArg_0);
            }
        }
    };
    /**
     * Passes etLastName's text to setLastName.
     */
    private androidx.databinding.InverseBindingListener lastNameInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMHandler.lastName
            //         is mMHandler.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            // mMHandler != null
            boolean jAVA_OBJECT_NOT_EQUAL = (mMHandler != null);
            // mMHandler
            LoginFragmentViewModel mMHandler = FragmentLoginBindingSw720dpImpl.this.mMHandler;
            // mMHandler.setLastName((java.lang.String) callbackArg_0)
            if (jAVA_OBJECT_NOT_EQUAL) {


                mMHandler.setLastName(callbackArg_0);
            }
        }
    };
    /**
     * Passes etPassword's text to setPassword.
     */
    private androidx.databinding.InverseBindingListener passwordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMHandler.password
            //         is mMHandler.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // mMHandler != null
            boolean jAVA_OBJECT_NOT_EQUAL = (mMHandler != null);
            // mMHandler
            LoginFragmentViewModel mMHandler = FragmentLoginBindingSw720dpImpl.this.mMHandler;
            // mMHandler.setPassword((java.lang.String) callbackArg_0)
            if (jAVA_OBJECT_NOT_EQUAL) {


                mMHandler.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Writes to setLastName, the same property as lastNameInverseListener. The teacher and student
     * last-name fields therefore share one value, and executeBindings fills both from getLastName.
     */
    private androidx.databinding.InverseBindingListener teacherLastNameInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMHandler.lastName
            //         is mMHandler.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTeacherLastname);
            // localize variables for thread safety
            // mMHandler != null
            boolean jAVA_OBJECT_NOT_EQUAL = (mMHandler != null);
            // mMHandler
            LoginFragmentViewModel mMHandler = FragmentLoginBindingSw720dpImpl.this.mMHandler;
            // mMHandler.setLastName((java.lang.String) callbackArg_0)
            if (jAVA_OBJECT_NOT_EQUAL) {


                mMHandler.setLastName(callbackArg_0);
            }
        }
    };
    /**
     * Passes etUsername's text to setUsername.
     */
    private androidx.databinding.InverseBindingListener usernameInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMHandler.username
            //         is mMHandler.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // mMHandler != null
            boolean jAVA_OBJECT_NOT_EQUAL = (mMHandler != null);
            // mMHandler
            LoginFragmentViewModel mMHandler = FragmentLoginBindingSw720dpImpl.this.mMHandler;
            // mMHandler.setUsername((java.lang.String) callbackArg_0)
            if (jAVA_OBJECT_NOT_EQUAL) {


                mMHandler.setUsername(callbackArg_0);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentLoginBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 17-slot array. Slots 0 to 10 hold the views
        // with binding expressions, and slots 11 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slots to the superclass in its parameter order. For example, slot 10 becomes the
     * login button, slot 0 the root layout and slot 16 the error TextView.
     */
    private FragmentLoginBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (TextView) bindings[16]
        );
        // Clears the tags that mapBindings used to find the bound views, so the tags don't stay on
        // the views.
        this.btnLogin.setTag(null);
        this.etBirthday.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etIdStudentNumber.setTag(null);
        this.etIdTeacherNumber.setTag(null);
        this.etLastName.setTag(null);
        this.etPassword.setTag(null);
        this.etTeacherLastname.setTag(null);
        this.etUsername.setTag(null);
        this.loginFragment.setTag(null);
        // Associates this binding with the root view so later lookups from that view return this
        // object.
        setRootTag(root);
        // Raises bit 0x2, so the first executeBindings both pushes values and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Any pending 0x1 is replaced, but 0x2 alone passes both the 0x3
        // and 0x2 tests in executeBindings, so nothing is skipped.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any dirty bit is set. Only executeBindings resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only variable this layout accepts; it is the same id setMHandler announces.
        // Any other id returns false and stores nothing.
        if (15 == variableId) {
            setMHandler((LoginFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable LoginFragmentViewModel MHandler) {
        // Raises only bit 0x1. The next pass re-reads the getters and rebinds the click listeners
        // but leaves the text watchers in place. Those watchers look up mMHandler when they fire,
        // so they already follow the new view model.
        this.mMHandler = MHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that the handler variable changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets a local field count of 0).
        // Changes made inside the view model therefore never trigger a rebind here. Only
        // setMHandler and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // raises fresh bits that the next pass handles instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when no view model is set. In that case the fields get null text
        // and the button and birthday field lose their click listeners.
        java.lang.String mHandlerEmail = null;
        java.lang.String mHandlerFirstName = null;
        java.lang.String mHandlerStudentId = null;
        java.lang.String mHandlerLastName = null;
        java.lang.String mHandlerPassword = null;
        java.lang.String mHandlerEmployeeId = null;
        java.lang.String mHandlerUsername = null;
        OnClickListenerImpl mHandlerShowCalendarAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mHandlerLetsGoClickAndroidViewViewOnClickListener = null;
        com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel mMHandler = this.mMHandler;

        // 0x3 covers both bits. It is true after setMHandler (0x1), after invalidateAll (0x2), or
        // after both.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a non-null model, each listener wrapper is reused and its setValue returns
                // the wrapper itself.
                if (mMHandler != null) {
                    // read mMHandler.email
                    mHandlerEmail = mMHandler.getEmail();
                    // read (mMHandler::showCalendar)
                    mHandlerShowCalendarAndroidViewViewOnClickListener = (((mMHandlerShowCalendarAndroidViewViewOnClickListener == null) ? (mMHandlerShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMHandlerShowCalendarAndroidViewViewOnClickListener).setValue(mMHandler));
                    // read mMHandler.studentId
                    mHandlerStudentId = mMHandler.getStudentId();
                    // read mMHandler.password
                    mHandlerPassword = mMHandler.getPassword();
                    // read mMHandler.employeeId
                    mHandlerEmployeeId = mMHandler.getEmployeeId();
                    // read mMHandler.username
                    mHandlerUsername = mMHandler.getUsername();
                    // read mMHandler.lastName
                    mHandlerLastName = mMHandler.getLastName();
                    // read (mMHandler::letsGoClick)
                    mHandlerLetsGoClickAndroidViewViewOnClickListener = (((mMHandlerLetsGoClickAndroidViewViewOnClickListener == null) ? (mMHandlerLetsGoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMHandlerLetsGoClickAndroidViewViewOnClickListener).setValue(mMHandler));
                    // read mMHandler.firstName
                    mHandlerFirstName = mMHandler.getFirstName();
                }
        }
        // Example: after setMHandler the flags are 0x1. Then 0x1 & 0x3 is nonzero, so this block
        // runs, but 0x1 & 0x2 is zero, so the watcher block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLogin.setOnClickListener(mHandlerLetsGoClickAndroidViewViewOnClickListener);
            this.etBirthday.setOnClickListener(mHandlerShowCalendarAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, mHandlerEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, mHandlerFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdStudentNumber, mHandlerStudentId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdTeacherNumber, mHandlerEmployeeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, mHandlerLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, mHandlerPassword);
            // Both last-name fields show the same getLastName value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTeacherLastname, mHandlerLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, mHandlerUsername);
        }
        // Runs only on a full invalidate. Each call installs one inverse listener per field and
        // passes null for the other three callbacks.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdStudentNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, studentIdInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdTeacherNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, employeeIdInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTeacherLastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, teacherLastNameInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInverseListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that setValue last supplied. onClick forwards the clicked view to
         * its showCalendar method.
         */
        private LoginFragmentViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener at all rather than one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(LoginFragmentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCalendar(arg0); 
        }
    }
    /**
     * Same wrapper pattern as OnClickListenerImpl, but onClick forwards the clicked view to
     * letsGoClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginFragmentViewModel value;
        public OnClickListenerImpl1 setValue(LoginFragmentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.letsGoClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
