/*
 * Binds the same ActivityLoginSeBinding fields as the other implementation, but for a layout with
 * different binding indices. It maps the view tree into fields, attaches eight click listeners and
 * routes each numbered click through _internalCallbackOnClick to the current
 * LoginActivityViewModel handler. The handler is skipped when it is null. buttonUsLogin is found
 * by id here and this binding sets no listener on it. mDirtyFlags holds one bit per change source:
 * bit 0x8 alone makes executeBindings attach the listeners, and the two included layouts are
 * rebound on every pass.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements Listener so that each of its eight OnClickListener instances can hand a numeric id
 * back to _internalCallbackOnClick.
 */
public class ActivityLoginSeBindingSw360dpImpl extends ActivityLoginSeBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * The includes sit at binding indices 11 and 12 in this layout, and both must match the casts
     * in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views located by id. buttonUsLogin appears here at index 27, so it never carried a
     * binding tag, and the constructor clears no tag on it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 must equal the count that the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_school_search", "part_subject_lists"},
            new int[] {11, 12},
            new int[] {com.ixvobex.studyedge.R.layout.fragment_school_search, com.ixvobex.studyedge.R.layout.part_subject_lists});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.userInfoPrompt, 10);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.app_bar_layout, 13);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 14);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.dim, 15);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.pb_loading, 16);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_logo_se, 17);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.v_separator, 18);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.txtv_logo, 19);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_schools, 20);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rl_content_register, 21);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_register, 22);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_choose_school, 23);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_choose_subject, 24);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.sp_professors, 25);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_facebook_login, 26);
        // This entry is why the array still needs 28 slots even though the includes now sit at
        // indices 11 and 12.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.buttonUsLogin, 27);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Listener ids equal the field suffix minus 30. For example, mCallback35 carries id 5 and is
     * set on btnChooseSubject.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings fills the 28-slot array from root in one walk, and the private constructor then
     * casts each slot into its typed field.
     */
    public ActivityLoginSeBindingSw360dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSeBindingSw360dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local field slots, which are the two includes handled in
        // onFieldChange. Each bindings index is tied to one superclass constructor parameter by
        // position.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.ixvobex.studyedge.databinding.FragmentSchoolSearchBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
            , (com.ixvobex.studyedge.databinding.PartSubjectListsBinding) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[18]
            );
        // Clears the tags that mapBindings used to find the views. buttonUsLogin gets no such call
        // because it was found by id.
        this.btnChooseSchool.setTag(null);
        this.btnChooseSubject.setTag(null);
        this.btnFacebookLogin.setTag(null);
        this.buttonHS.setTag(null);
        this.buttonOtherCollege.setTag(null);
        this.buttonTerms.setTag(null);
        this.buttonUF.setTag(null);
        // Makes the include a child binding, so its changes arrive as slot 0 and executeBindings
        // can rebind it.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLoginContent.setTag(null);
        setContainedBinding(this.subjectSwitcherInclude);
        this.txtvTerms.setTag(null);
        // Stores this binding on root so it can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback37 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 8);
        mCallback36 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Runs after the include fields and listeners exist, because it calls into the includes
        // and schedules executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x8 outright, which discards the all-ones starting value, and invalidates both
     * includes so that one rebind refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        subjectSwitcherInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero or if either include has pending work.
     * Only this binding's own flag check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (subjectSwitcherInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 15 is accepted, and it goes to setMHandler. Any other id returns false and leaves
     * state untouched. A non-null value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field before setting bit 0x4, so a triggered rebind sees the new handler. Clicks
     * read mMHandler when they happen, so no listener needs re-attaching after a change. With a
     * null handler, every click does nothing.
     */
    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Gives both includes the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        subjectSwitcherInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the school search include and slot 1 is the subject lists include. Other slots
     * report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvobex.studyedge.databinding.FragmentSchoolSearchBinding) object, fieldId);
            case 1 :
                return onChangeSubjectSwitcherInclude((com.ixvobex.studyedge.databinding.PartSubjectListsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Treats only field id 0 as a change; it sets bit 0x1 and returns true. Bits 0x1 and 0x2 are
     * cleared by executeBindings but gate nothing there.
     */
    private boolean onChangeInclude(com.ixvobex.studyedge.databinding.FragmentSchoolSearchBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the slot 0 handler, but it sets bit 0x2.
     */
    private boolean onChangeSubjectSwitcherInclude(com.ixvobex.studyedge.databinding.PartSubjectListsBinding SubjectSwitcherInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked step, so flags set during the view updates survive
     * to the next pass. For example, the 0x8 set at construction attaches all eight listeners
     * once, while a later 0x4 from setMHandler attaches none.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnChooseSchool.setOnClickListener(mCallback34);
            this.btnChooseSubject.setOnClickListener(mCallback35);
            this.btnFacebookLogin.setOnClickListener(mCallback36);
            this.buttonHS.setOnClickListener(mCallback33);
            this.buttonOtherCollege.setOnClickListener(mCallback32);
            this.buttonTerms.setOnClickListener(mCallback38);
            this.buttonUF.setOnClickListener(mCallback31);
            this.txtvTerms.setOnClickListener(mCallback37);
        }
        // Both includes are rebound on every pass, independent of the bits above.
        executeBindingsOn(include);
        executeBindingsOn(subjectSwitcherInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the listener's constructor id. Any id outside 1 to 8 matches no case and
        // does nothing.
        switch(sourceId) {
            // Id 1 comes from buttonUF. Reading mMHandler into a local once means the null check
            // and the call see the same handler even if another thread replaces it.
            case 1: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onChooseSchool(callbackArg_0, -1, 0, getRoot().getContext());
                }
                break;
            }
            // Id 2 comes from buttonOtherCollege and passes 4710 where id 1 passes -1.
            case 2: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onChooseSchool(callbackArg_0, 4710, 0, getRoot().getContext());
                }
                break;
            }
            // Id 3 comes from buttonHS and differs from id 2 only in its third argument, 1.
            case 3: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onChooseSchool(callbackArg_0, 4710, 1, getRoot().getContext());
                }
                break;
            }
            // Id 4 comes from btnChooseSchool and hands the clicked view to openSlideUp.
            case 4: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.openSlideUp(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            // Id 5 comes from btnChooseSubject. Only the root context is passed on, not the
            // clicked view.
            case 5: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.openSubjectSlideUp(getRoot().getContext());
                }
                break;
            }
            // Id 6 comes from btnFacebookLogin, which is the only view here whose click reaches
            // onFacebookLoginClicked.
            case 6: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onFacebookLoginClicked(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            // Ids 7, from txtvTerms, and 8, from buttonTerms, both call onTermsClicked with the
            // clicked view and the root context.
            case 7: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onTermsClicked(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onTermsClicked(callbackArg_0, getRoot().getContext());
                }
                break;
            }
        }
    }
}
