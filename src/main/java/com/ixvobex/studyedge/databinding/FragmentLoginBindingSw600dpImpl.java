/*
 * Binds a login form's views to a LoginFragmentViewModel in both directions. When the handler is
 * set or all bindings are invalidated, dirty bits are raised and a rebind is requested;
 * executeBindings then copies the handler's strings into the edit texts and attaches click
 * listeners that forward to the handler. On the first pass it also installs text watchers whose
 * inverse listeners push each edited field back into the handler's setters. Shared state is the
 * mDirtyFlags bit set, guarded by the instance lock, plus two cached click-listener objects reused
 * across rebinds.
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
 * Layout variant whose views are mapped by position in the bindings array built in the public
 * constructor; the order passed to super must match the parent's field order.
 */
public class FragmentLoginBindingSw600dpImpl extends FragmentLoginBinding  {

    /**
     * No included layouts exist in this form, so this stays null and mapBindings resolves no
     * include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expressions get fixed slots 11 to 16 here; slots 0
        // to 10 are the views carrying bindings.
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
     * Created lazily in executeBindings and then reused, with setValue re-pointing it at each new
     * handler instead of allocating a new listener.
     */
    private OnClickListenerImpl1 mMHandlerLetsGoClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and pushes it into the handler; if no handler is set
            // yet, the edit is simply not stored anywhere.
            String mMHandlerEmail = TextViewBindingAdapter.getTextString(etEmail);
            LoginFragmentViewModel handler = mMHandler;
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
     * Both this field and etLastName feed the same setLastName property, and executeBindings
     * writes the same lastName value into both views.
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

    /**
     * mapBindings walks the root view tree and fills a 17-slot array, one entry per bound or
     * id-mapped view.
     */
    public FragmentLoginBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; a mismatch between the layout and these indices would fail
     * here with a ClassCastException.
     */
    private FragmentLoginBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the binding tags left on the views so they carry no layout markers once mapped.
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
        // Links the root view to this binding object so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Raises the initial-binding bit so the first executeBindings both sets values and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending handler-changed bit is dropped, but since 0x2
                // alone already triggers the value block in executeBindings, nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains; executeBindings clears all bits at its start, so this
        // turns false as soon as a pass begins.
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
        // Only variable id 15 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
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
        // The field is written before the lock is taken; only the dirty bit update is
        // synchronized.
        this.mMHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 15 changed, then schedules a rebind rather
        // than binding immediately.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing inside the handler triggers a rebind on
        // its own; views refresh only when setMHandler or invalidateAll raises a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag raised while binding runs is kept for a
        // later pass instead of being wiped.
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

        // Either bit means values must be recomputed. Example: after the constructor the flags are
        // 0x2; calling setMHandler makes them 0x3, so both this block and the watcher block run; a
        // later setMHandler leaves only 0x1, so values rebind but watchers are not re-added.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler every local stays null, so the block below clears all field
                // texts and removes both click listeners.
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
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes any click handling from the button, which happens
            // whenever the handler is null.
            this.btnLogin.setOnClickListener(handlerLetsGoClickAndroidViewViewOnClickListener);
            this.etBirthday.setOnClickListener(handlerShowCalendarAndroidViewViewOnClickListener);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // keeps a value pushed in by an inverse listener from being rewritten and looping.
            TextViewBindingAdapter.setText(this.etEmail, handlerEmail);
            TextViewBindingAdapter.setText(this.etFirstName, handlerFirstName);
            TextViewBindingAdapter.setText(this.etIdStudentNumber, handlerStudentId);
            TextViewBindingAdapter.setText(this.etIdTeacherNumber, handlerEmployeeId);
            TextViewBindingAdapter.setText(this.etLastName, handlerLastName);
            TextViewBindingAdapter.setText(this.etPassword, handlerPassword);
            // The teacher last-name field shows the same lastName value as etLastName.
            TextViewBindingAdapter.setText(this.etTeacherLastname, handlerLastName);
            TextViewBindingAdapter.setText(this.etUsername, handlerUsername);
        }
        // Watchers are installed only on the initial or invalidate-all pass, since the inverse
        // listeners read mMHandler at event time and need no rebinding when the handler changes.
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
         * Returning null for a null handler makes the view lose its listener instead of holding
         * one that would dereference null on click.
         */
        public OnClickListenerImpl setValue(com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null handler.
            this.value.showCalendar(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel value;
        public OnClickListenerImpl1 setValue(com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the button click and its view to the handler's letsGoClick.
            this.value.letsGoClick(arg0);
        }
    }
}
