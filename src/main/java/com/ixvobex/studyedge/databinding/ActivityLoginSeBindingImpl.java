/*
 * Binds the login screen layout to a LoginActivityViewModel handler. It maps the inflated view
 * tree into typed fields and attaches click listeners to nine views, and each listener forwards
 * its click to a handler method. A click goes from a numbered OnClickListener back into
 * _internalCallbackOnClick, which reads the current handler at click time and calls it only when
 * the handler is non-null. setMHandler and invalidateAll set bits in mDirtyFlags and request a
 * rebind; executeBindings clears the bits and attaches the listeners only when bit 0x8 is set. The
 * two included layouts are child bindings that share this binding's invalidation, rebinding and
 * lifecycle owner.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves as the Listener for its own OnClickListener instances, so each listener reports only its
 * numeric id back here and never holds the handler itself.
 */
public class ActivityLoginSeBindingImpl extends ActivityLoginSeBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * Declares the two layouts included under the root view at index 0. The school search layout
     * takes binding index 12 and the subject lists layout takes 13, and both must match the casts
     * in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array. These
     * views are found by id rather than by tag and take indices 11 and 14 to 27.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the length of the bindings array, indices 0 to 27, and must equal the count that
        // the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_school_search", "part_subject_lists"},
            new int[] {12, 13},
            new int[] {com.ixvobex.studyedge.R.layout.fragment_school_search, com.ixvobex.studyedge.R.layout.part_subject_lists});
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 11 falls between the tagged views at 1 to 10 and the includes at 12 and 13. The
        // private constructor passes it as the second-to-last View argument.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.userInfoPrompt, 11);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.app_bar_layout, 14);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 15);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.dim, 16);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.pb_loading, 17);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_logo_se, 18);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.v_separator, 19);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.txtv_logo, 20);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_schools, 21);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rl_content_register, 22);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_register, 23);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_choose_school, 24);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_choose_subject, 25);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.sp_professors, 26);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_facebook_login, 27);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Each listener field gets a fixed id in the constructor, and that id, not the field, decides
     * which handler call a click reaches. This field carries id 6 and is attached to
     * buttonUsLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    /**
     * mapBindings walks root once and fills a 28-slot array using sIncludes and sViewsWithIds. The
     * private constructor then casts those slots into typed fields.
     */
    public ActivityLoginSeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local field slots, which are the two included bindings
        // handled as slots 0 and 1 in onFieldChange. Each bindings index below is tied to one
        // superclass constructor parameter by position, so reordering breaks the field mapping.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (com.ixvobex.studyedge.databinding.FragmentSchoolSearchBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[26]
            , (com.ixvobex.studyedge.databinding.PartSubjectListsBinding) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            );
        // Clears the tag that mapBindings used to locate each bound view, which frees the view's
        // tag once mapping is finished.
        this.btnChooseSchool.setTag(null);
        this.btnChooseSubject.setTag(null);
        this.btnFacebookLogin.setTag(null);
        this.buttonHS.setTag(null);
        this.buttonOtherCollege.setTag(null);
        this.buttonTerms.setTag(null);
        this.buttonUF.setTag(null);
        this.buttonUsLogin.setTag(null);
        // Registering the include as a contained binding links it to this one, so executeBindings
        // can rebind it and its changes arrive through onFieldChange as slot 0.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLoginContent.setTag(null);
        setContainedBinding(this.subjectSwitcherInclude);
        this.txtvTerms.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from root.
        setRootTag(root);
        // listeners
        mCallback99 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 9);
        // Each listener holds only this binding and its id, so a click calls back into this object
        // rather than straight into the handler.
        mCallback96 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 6);
        mCallback94 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 4);
        mCallback92 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback98 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 8);
        mCallback97 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 7);
        mCallback95 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 5);
        mCallback93 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        mCallback91 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // invalidateAll must run last because it calls into both included bindings and schedules
        // executeBindings, which uses the listener fields assigned just above.
        invalidateAll();
    }

    /**
     * Assigns 0x8 outright instead of OR-ing it in, which drops the all-ones starting value. 0x8
     * is the only bit executeBindings acts on here, so a full invalidate re-attaches every click
     * listener. The includes are invalidated as well, so a single rebind refreshes all three
     * bindings.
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
     * Reports pending work when this binding's own flags are non-zero or when either include still
     * has work, checked in that order. The lock covers only this object's flags.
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
     * Accepts only variable id 15 and routes it to setMHandler. Any other id returns false and
     * changes nothing. A non-null value of the wrong type makes the cast throw ClassCastException.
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
     * Stores the handler before setting bit 0x4, so any rebind that the flag triggers sees the new
     * value. The click listeners read mMHandler at click time, so a new handler takes effect on
     * the next click without re-attaching listeners. Passing null turns every click into a no-op.
     */
    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 15, which is the same id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to both includes so all three bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        subjectSwitcherInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the school search include and slot 1 is the subject lists include. Any other slot
     * returns false, which tells the caller that nothing changed.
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
     * Only field id 0 counts as a change; it sets bit 0x1 and returns true. Any other field id is
     * ignored. executeBindings clears bit 0x1, and bit 0x2 below, without either bit gating a view
     * update.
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
     * Copies the flags and resets them to 0 under one lock, so changes made while views update are
     * kept for the next pass instead of being lost. For example, after construction the flags are
     * 0x8 and the first pass attaches all nine listeners. A later setMHandler leaves only 0x4 set,
     * so no listener is attached again.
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
            this.btnChooseSchool.setOnClickListener(mCallback94);
            this.btnChooseSubject.setOnClickListener(mCallback95);
            this.btnFacebookLogin.setOnClickListener(mCallback97);
            this.buttonHS.setOnClickListener(mCallback93);
            this.buttonOtherCollege.setOnClickListener(mCallback92);
            this.buttonTerms.setOnClickListener(mCallback99);
            this.buttonUF.setOnClickListener(mCallback91);
            this.buttonUsLogin.setOnClickListener(mCallback96);
            this.txtvTerms.setOnClickListener(mCallback98);
        }
        // The includes are rebound after this binding's own views on every pass, whatever bits
        // were set.
        executeBindingsOn(include);
        executeBindingsOn(subjectSwitcherInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. An id outside 1 to 9
        // matches no case and does nothing.
        switch(sourceId) {
            // Id 1 comes from buttonUF. Each case first copies mMHandler into a local, so a
            // handler cleared on another thread between the null check and the call cannot cause a
            // NullPointerException.
            case 1: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    // The context always comes from the root view, while the clicked view is
                    // passed as the first argument.
                    mHandler.onChooseSchool(callbackArg_0, -1, 0, getRoot().getContext());
                }
                break;
            }
            // Id 2 comes from buttonOtherCollege. It makes the same call as id 1 but passes 4710
            // where id 1 passes -1.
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
            // Id 3 comes from buttonHS. It matches id 2 except for the third argument, which is 1
            // instead of 0.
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
            // Id 4 comes from btnChooseSchool and passes the clicked view to openSlideUp.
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
            // Id 5 comes from btnChooseSubject. openSubjectSlideUp takes only the context, so the
            // clicked view is not passed on.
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
            // Ids 6, from buttonUsLogin, and 7, from btnFacebookLogin, both end in the same
            // onFacebookLoginClicked call.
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
            case 7: {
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
            // Ids 8, from txtvTerms, and 9, from buttonTerms, both end in onTermsClicked.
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
            case 9: {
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
