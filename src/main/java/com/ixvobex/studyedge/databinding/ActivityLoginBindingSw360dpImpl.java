/*
 * Binds the same login layout contract as the default implementation, with identical slot
 * numbering, dirty flags and click routing. The only differences are the class and its listener
 * field name. Views are mapped into 12 slots, and the school-search binding at slot 3 is nested in
 * rlSignInContainer and kept in step through invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings. A click on btnWhatsAn calls the current handler's whatsANClick with the
 * root's context and the clicked view. It is ignored while no handler is set.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingSw360dpImpl extends ActivityLoginBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 12 must match the size passed to mapBindings in the public
        // constructor. The included layout sits at slot 3 under the view at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_school_search"},
            new int[] {3},
            new int[] {com.ixvobex.studyedge.R.layout.fragment_school_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 11. Slots 0 to 2 come from binding tags in the layout.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.dim, 4);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.app_bar_layout, 5);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 6);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_header, 7);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rl_view_pager, 8);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.vp_signin_container, 9);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.tabDots, 10);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.pb_loading, 11);
    }
    // listeners
    private final View.OnClickListener mCallback72;

    public ActivityLoginBindingSw360dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingSw360dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, for include. Casts follow superclass parameter
        // order, so bindings[0] becomes rlSingContainer and bindings[1] becomes rlSignInContainer.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.ixvobex.studyedge.databinding.FragmentSchoolSearchBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.ixvobex.studyedge.util.LockableViewPager) bindings[9]
            );
        this.btnWhatsAn.setTag(null);
        // Registers include as observed local field 0, so its changes arrive through
        // onFieldChange.
        setContainedBinding(this.include);
        this.rlSignInContainer.setTag(null);
        this.rlSingContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Called last so that every field, including mCallback72, is set before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only 0x4, and it replaces any flags already pending.
                mDirtyFlags = 0x4L;
        }
        // The child binding is also marked fully dirty, so both bindings refresh together.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding reports pending work when either it or the child has flags set.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 15, the handler, and returns false for all others. A handler of
        // the wrong type fails at the cast.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler) {
        this.mMHandler = mHandler;
        synchronized(this) {
            // Records that the handler changed and requests a rebind. The click path still reads
            // mMHandler directly when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the child observes with the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvobex.studyedge.databinding.FragmentSchoolSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvobex.studyedge.databinding.FragmentSchoolSearchBinding include, int fieldId) {
        // Any change to the child, signalled by fieldId 0, marks 0x1 and asks for a rebind. Other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step. For example, if setMHandler runs
            // mid-pass, its 0x2 lands after the reset and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler = mMHandler;
        // The click listener is attached only on a full invalidate, such as the one the
        // constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnWhatsAn.setOnClickListener(mCallback72);
        }
        // The child's own dirty flags decide what it rebinds.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;


        // The handler is read once into a local, so it cannot become null between the check and
        // the call.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {


            mHandler.whatsANClick(getRoot().getContext(), callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
