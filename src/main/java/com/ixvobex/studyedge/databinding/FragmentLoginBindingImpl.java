/*
 * Binds fragment_login to a LoginFragmentViewModel in both directions. setMHandler stores the
 * model, sets dirty bit 0 and requests a rebind. executeBindings then copies the model's text
 * properties into the EditTexts, and it wires the login button and birthday field clicks to the
 * model through reusable listener objects. On the initial bind (bit 1) it also attaches text
 * watchers, whose inverse listeners write each edit back into whichever model mMHandler holds at
 * that moment. The dirty flags are read and written only while synchronized on this.
 */
package com.ixvobex.studyedge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel;

/**
 * Binds the default fragment_login layout to a LoginFragmentViewModel, with the same slots as the
 * sw600dp and sw720dp variants: tagged fields in slots 1-10, views found by id in 11-16.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_normal_login, 11);
        sViewsWithIds.put(R.id.ll_manual_login, 12);
        sViewsWithIds.put(R.id.ll_student_option, 13);
        sViewsWithIds.put(R.id.ll_teacher_guest_option, 14);
        sViewsWithIds.put(R.id.ll_teacher_manual_option, 15);
        sViewsWithIds.put(R.id.txtv_error, 16);
    }
    // listeners
    private OnClickListenerImpl mMHandlerShowCalendarAndroidViewViewOnClickListener;
    /**
     * Listener stubs are created once and reused on every rebind; setValue points them at the
     * current model.
     */
    private OnClickListenerImpl1 mMHandlerLetsGoClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString gives the field's current text as a String, which is passed to the
            // model's setter below.
            String mMHandlerEmail = TextViewBindingAdapter.getTextString(etEmail);
            // mMHandler is read once, so the null check and the setter call use the same model.
            LoginFragmentViewModel handler = mMHandler;
            // An edit made while no model is set is dropped rather than stored anywhere.
            if (handler != null) {
                handler.setEmail(mMHandlerEmail);
            }
        }
    };
    private InverseBindingListener etFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mMHandlerFirstName = TextViewBindingAdapter.getTextString(etFirstName);
            LoginFragmentViewModel handler = mMHandler;
            if (handler != null) {
                handler.setFirstName(mMHandlerFirstName);
            }
        }
    };
    /**
     * The student number field maps to the model's studentId property.
     */
    private InverseBindingListener etIdStudentNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mMHandlerStudentId = TextViewBindingAdapter.getTextString(etIdStudentNumber);
            LoginFragmentViewModel handler = mMHandler;
            if (handler != null) {
                handler.setStudentId(mMHandlerStudentId);
            }
        }
    };
    /**
     * The teacher number field maps to employeeId, not to a teacher-specific property.
     */
    private InverseBindingListener etIdTeacherNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mMHandlerEmployeeId = TextViewBindingAdapter.getTextString(etIdTeacherNumber);
            LoginFragmentViewModel handler = mMHandler;
            if (handler != null) {
                handler.setEmployeeId(mMHandlerEmployeeId);
            }
        }
    };
    /**
     * Edits here and in etTeacherLastname both go to setLastName, so the last field edited wins.
     */
    private InverseBindingListener etLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mMHandlerLastName = TextViewBindingAdapter.getTextString(etLastName);
            LoginFragmentViewModel handler = mMHandler;
            if (handler != null) {
                handler.setLastName(mMHandlerLastName);
            }
        }
    };
    /**
     * The password field is bound like the others: its plain text goes to setPassword and back.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mMHandlerPassword = TextViewBindingAdapter.getTextString(etPassword);
            LoginFragmentViewModel handler = mMHandler;
            if (handler != null) {
                handler.setPassword(mMHandlerPassword);
            }
        }
    };
    /**
     * Writes to the same lastName property as etLastName, and executeBindings fills both fields
     * from that one value.
     */
    private InverseBindingListener etTeacherLastnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mMHandlerLastName = TextViewBindingAdapter.getTextString(etTeacherLastname);
            LoginFragmentViewModel handler = mMHandler;
            if (handler != null) {
                handler.setLastName(mMHandlerLastName);
            }
        }
    };
    /**
     * The username field maps to the model's username property.
     */
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mMHandlerUsername = TextViewBindingAdapter.getTextString(etUsername);
            LoginFragmentViewModel handler = mMHandler;
            if (handler != null) {
                handler.setUsername(mMHandlerUsername);
            }
        }
    };
    // End Inverse Binding Event Handlers

    // bit 0: handler changed, bit 1: initial binding
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout loginFragment; slots 1-10 hold the tagged views and
        // 11-16 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing on the model is observed, so its values are read again only
        // after setMHandler or invalidateAll. The slot order differs from the argument order; for
        // example, etUsername comes from slot 1 and etPassword from slot 2.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[10]
            , (EditText) bindings[4]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[9]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[16]
            );
        // Clears the binding tags on the 11 tagged views, the ten controls and the root; the six
        // views found by id are left as they are.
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
        setRootTag(root);
        // Leaves only bit 1 set, which is enough for the first executeBindings to run both the
        // value pass and the watcher pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside both masks in executeBindings (0x3 and 0x2), so an invalidation
                // also reattaches the text watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id this binding uses for mHandler, the same id setMHandler notifies. Any other
        // id changes nothing and returns false.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel Handler) {
        // The field is set before the dirty bit, so the rebind reads the new model. A null
        // argument is allowed and clears the bound values on the next pass.
        this.mMHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding, then schedules executeBindings instead of
        // running it immediately.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; a change that arrives mid-bind sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerEmail = null;
        com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel handler = mMHandler;
        java.lang.String handlerFirstName = null;
        java.lang.String handlerStudentId = null;
        android.view.View.OnClickListener handlerShowCalendarAndroidViewViewOnClickListener = null;
        java.lang.String handlerPassword = null;
        java.lang.String handlerEmployeeId = null;
        java.lang.String handlerUsername = null;
        java.lang.String handlerLastName = null;
        android.view.View.OnClickListener handlerLetsGoClickAndroidViewViewOnClickListener = null;

        // With a null model, every local stays null, so the pass below empties the texts and
        // removes both click listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (handler != null) {
                    // read handler.email
                    handlerEmail = handler.getEmail();
                    // read handler::showCalendar
                    handlerShowCalendarAndroidViewViewOnClickListener = (((mMHandlerShowCalendarAndroidViewViewOnClickListener == null) ? (mMHandlerShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMHandlerShowCalendarAndroidViewViewOnClickListener).setValue(handler));
                    // read handler.studentId
                    handlerStudentId = handler.getStudentId();
                    // read handler.password
                    handlerPassword = handler.getPassword();
                    // read handler.employeeId
                    handlerEmployeeId = handler.getEmployeeId();
                    // read handler.username
                    handlerUsername = handler.getUsername();
                    // read handler.lastName
                    handlerLastName = handler.getLastName();
                    // read handler::letsGoClick
                    handlerLetsGoClickAndroidViewViewOnClickListener = (((mMHandlerLetsGoClickAndroidViewViewOnClickListener == null) ? (mMHandlerLetsGoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMHandlerLetsGoClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler.firstName
                    handlerFirstName = handler.getFirstName();
                }
        }
        // setText skips a field whose text already matches, so a value the user just typed, echoed
        // back through the model, does not reset the field.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, both click listeners are set to null, which leaves the button and
            // birthday field without click handling.
            this.btnLogin.setOnClickListener(handlerLetsGoClickAndroidViewViewOnClickListener);
            // The birthday field gets only a click listener; it has no text binding and no
            // watcher.
            this.etBirthday.setOnClickListener(handlerShowCalendarAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.etEmail, handlerEmail);
            TextViewBindingAdapter.setText(this.etFirstName, handlerFirstName);
            TextViewBindingAdapter.setText(this.etIdStudentNumber, handlerStudentId);
            TextViewBindingAdapter.setText(this.etIdTeacherNumber, handlerEmployeeId);
            TextViewBindingAdapter.setText(this.etLastName, handlerLastName);
            TextViewBindingAdapter.setText(this.etPassword, handlerPassword);
            // Both last-name fields show the single lastName value.
            TextViewBindingAdapter.setText(this.etTeacherLastname, handlerLastName);
            TextViewBindingAdapter.setText(this.etUsername, handlerUsername);
        }
        // Watchers are added only when bit 1 is set; setTextWatcher replaces the one it attached
        // earlier, so invalidating again does not stack watchers.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etIdStudentNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etIdStudentNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etIdTeacherNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etIdTeacherNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etLastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etTeacherLastname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etTeacherLastnameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel value;
        /**
         * Returning null for a null model means the view gets no listener at all, rather than one
         * holding a null target.
         */
        public OnClickListenerImpl setValue(com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is non-null whenever this stub is installed on a view, because setValue
            // returns null otherwise.
            this.value.showCalendar(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel value;
        public OnClickListenerImpl1 setValue(com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel value) {
            this.value = value;
            // Same rule as the calendar stub: a null model produces no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view to the model's letsGoClick.
            this.value.letsGoClick(arg0);
        }
    }
}
