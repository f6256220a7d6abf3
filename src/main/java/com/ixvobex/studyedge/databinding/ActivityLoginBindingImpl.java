/*
 * Concrete login binding. It maps tagged and id'd views into a 12-slot array, registers the
 * school-search binding as a child, and routes clicks on btnWhatsAn to the handler's whatsANClick.
 * Dirty flags record the work to redo: 0x1 when the child reports a change, 0x2 when the handler
 * is set, and 0x4 on a full invalidate. executeBindings takes a snapshot of the flags and clears
 * them under the lock. It attaches the click listener only when 0x4 is set, then runs the child's
 * bindings. The click path reads the handler at click time, so a handler set later takes effect
 * without its own rebind.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the total slot count. setIncludes places the school-search layout at slot 3,
        // inside the view at slot 1, which the constructor passes on as rlSignInContainer.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_school_search"},
            new int[] {3},
            new int[] {com.ixvobex.studyedge.R.layout.fragment_school_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 go to views found by id. Slots 0 to 2 are located by the layout's binding
        // tags, and slot 3 is the included binding.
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
    private final View.OnClickListener mCallback117;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, slot 0, which setContainedBinding below fills
        // with include. Arguments follow the superclass order, so bindings[0], the root, becomes
        // rlSingContainer.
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
        // Clears the tags that mapBindings used to find these views. setRootTag then records this
        // binding on the root.
        this.btnWhatsAn.setTag(null);
        setContainedBinding(this.include);
        this.rlSignInContainer.setTag(null);
        this.rlSingContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback117 is created, so the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x4 alone stands for a full
                // rebind. It is also the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its bindings rerun when executeBindingsOn(include)
        // is reached.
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
        // Pending work in the child counts as pending here, so one check covers both bindings.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the same id that setMHandler notifies with. Any other id returns false to show the
        // variable was not taken, and a value of the wrong type throws ClassCastException at the
        // cast.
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
            // No view reads the handler during binding, because the click path reads mMHandler
            // when a click arrives. The flag and the property notification let observers know that
            // it changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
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
        // fieldId 0 stands for any change in the child. It sets 0x1 and returns true so that a
        // rebind is requested.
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
            // The flags are copied and zeroed together under the lock. A flag set while this pass
            // runs is then kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler = mMHandler;
        // The listener is attached only on a full invalidate. mCallback117 never changes, so it
        // stays attached through later passes that carry only 0x1 or 0x2.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnWhatsAn.setOnClickListener(mCallback117);
        }
        // The child's bindings run after this binding's own work, within the same pass.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;


        // mHandler is a local copy, so a concurrent setMHandler(null) cannot clear it between the
        // check and the call. With no handler, the click does nothing.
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
