/*
 * Connects one inflated default fragment_school_list tree to a SchoolListFragmentViewModel by
 * routing five button clicks to it. The constructor collects nine views through mapBindings,
 * builds five numbered click listeners and marks the binding dirty, so the first executeBindings
 * attaches them. A click reaches _internalCallbackOnClick with its number and reads mMHandler at
 * that moment, so setMHandler only stores the handler and sets a bit. mDirtyFlags is shared
 * between the setters and executeBindings, guarded by the instance lock.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the default fragment_school_list layout. Slots 1-5 are the five buttons, each clicking
 * through to one SchoolListFragmentViewModel method with the root view's context; slots 6-8 are
 * found by id.
 */
public class FragmentSchoolListBindingImpl extends FragmentSchoolListBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 5 are found through their binding tags, so only the untagged views need an id
     * entry here. The array given to mapBindings must hold 9 entries to reach slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.separator, 6);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_guest, 7);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_clever, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentSchoolListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSchoolListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes clever before guest, so llContentClever gets slot 8 and
        // llContentGuest gets slot 7. The 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to find views 0 to 5, which leaves the tag free
        // for other use. Views 6 to 8 were found by id instead.
        this.btnChooseSchool.setTag(null);
        this.btnContinue.setTag(null);
        this.btnLoginStudent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so it drops a pending 0x1 from setMHandler. That
                // loses nothing, because no binding step reads that bit.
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
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout. A value of the wrong type for id 15 throws ClassCastException on the cast.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.SchoolListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.SchoolListFragmentViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings ignores it, so the listeners stay as they
            // are and the new handler is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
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
        // Reads and clears the flags under the lock, so a bit set by another thread is either seen
        // now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Example: after construction the flags are 0x2, so all five listeners are set. After
            // only a setMHandler call they are 0x1, the 0x2 test fails, and no view is touched.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btnChooseSchool.setOnClickListener(mCallback1);
            this.btnContinue.setOnClickListener(mCallback2);
            this.btnLoginStudent.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvobex.studyedge.viewmodel.fragment.SchoolListFragmentViewModel mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = (mHandler) != (null);
        // The handler was copied to a local first, so a setMHandler(null) between this check and
        // the call below cannot cause a NullPointerException. With no handler, the click is
        // dropped.
        if (!mHandlerJavaLangObjectNull) {
            return;
        }
        // The root view's context is passed in every case, next to the clicked view. A sourceId
        // outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                mHandler.openSlideUp(callbackArg_0, getRoot().getContext());
                break;
            }
            case 2: {
                mHandler.startLoginFragment(callbackArg_0, getRoot().getContext());
                break;
            }
            case 3: {
                mHandler.startStudentLoginFragment(callbackArg_0, getRoot().getContext());
                break;
            }
            case 4: {
                mHandler.startTeacherLoginFragment(callbackArg_0, getRoot().getContext());
                break;
            }
            case 5: {
                mHandler.startLoginActivityClever(callbackArg_0, getRoot().getContext());
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
