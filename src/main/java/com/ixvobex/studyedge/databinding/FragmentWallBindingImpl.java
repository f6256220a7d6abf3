/*
 * Wires the wall layout: the constructor maps eight slots, hands them to the parent, creates one
 * click callback with source id 1 and triggers a full bind. Setting mFragment or mHandler only
 * flags a dirty bit and requests a rebind; executeBindings attaches the callback to the prompt
 * text only when the full-pass bit 0x4 is set. Because the callback reads the fragment at click
 * time, a later fragment change takes effect without attaching the listener again.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

/**
 * Binds the wall's question prompt (slot 1) to mFragment.whatsYourQuestionClick. mHandler is
 * stored for the layout but read by no expression.
 */
public class FragmentWallBindingImpl extends FragmentWallBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0, the root frame, and slot 1, the prompt text, are not listed here because they
        // are found by their binding tags rather than by id.
        sViewsWithIds.put(R.id.imgv_profile_photo, 2);
        sViewsWithIds.put(R.id.sv_search_wall, 3);
        sViewsWithIds.put(R.id.srl_main, 4);
        sViewsWithIds.put(R.id.list_wall, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.txtv_no_connection, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, the prompt text and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.fragmentMainLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit; the variable bits 0x1 and 0x2 are left clear here.
                mDirtyFlags = 0x4L;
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
        // 14: mFragment, 15: mHandler
        if (14 == variableId) {
            setMFragment((com.ixvobex.studyedge.view.fragment.WallFragment) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel) variable);
        }
        else {
            // An unknown id leaves both variables untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMFragment(@Nullable com.ixvobex.studyedge.view.fragment.WallFragment MFragment) {
        this.mMFragment = MFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding itself hear property 14 before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during binding
            // sets its bit on the fresh zero and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback reads mMFragment when clicked, so it is attached once, on the full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mFragment
        com.ixvobex.studyedge.view.fragment.WallFragment mFragment = mMFragment;
        // A click while no fragment is set is dropped.
        if ((mFragment) != (null)) {

            // Passes the clicked view and the context of the binding's root view to the fragment.
            mFragment.whatsYourQuestionClick(callbackArg_0, getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mFragment
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
