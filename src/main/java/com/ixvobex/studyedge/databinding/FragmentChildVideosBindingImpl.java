/*
 * Binds the child videos layout to its VideosChildFragment handler; the only bound behaviour is
 * the help button's click listener. setMHandler and invalidateAll set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the mask. If either bit is set, it
 * points a reused OnClickListenerImpl at the current handler and installs it on the button, or
 * installs null when there is no handler.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class FragmentChildVideosBindingImpl extends FragmentChildVideosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by id into slots 2 to 8. The root and the help button fill slots 0
        // and 1 from the layout's binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.ll_content_tutors, 3);
        sViewsWithIds.put(R.id.rv_list_tutors, 4);
        sViewsWithIds.put(R.id.pb_loading_tutor, 5);
        sViewsWithIds.put(R.id.rv_list_child_videos, 6);
        sViewsWithIds.put(R.id.rl_content_empty, 7);
        sViewsWithIds.put(R.id.txtv_empty, 8);
    }
    // listeners
    private OnClickListenerImpl mMHandlerOnHelpMeChooseClickedAndroidViewViewOnClickListener;

    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public FragmentChildVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count, matching the nine views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChildVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.btnHelpMeChoose.setTag(null);
        this.fragmentMainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh; setMHandler uses bit 0x1.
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
        // Id 15 routes to setMHandler; other ids return false and leave the binding unchanged.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.fragment.VideosChildFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMHandler(@Nullable com.ixvobex.studyedge.view.fragment.VideosChildFragment MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask under one lock means a setter called during this pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mHandler
        com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = this.mMHandler;
        // mHandler::onHelpMeChooseClicked
        OnClickListenerImpl mHandlerOnHelpMeChooseClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches a handler change or a full refresh. Example: setMHandler(h) sets 0x1,
        // 0x1 & 0x3 is nonzero and h is not null, so the cached listener is pointed at h and then
        // installed.
        if ((dirtyFlags & 0x3L) != 0 && mHandler != null) {
            // reuse the cached listener and point it at the current handler
            if (mMHandlerOnHelpMeChooseClickedAndroidViewViewOnClickListener == null) {
                mMHandlerOnHelpMeChooseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            mHandlerOnHelpMeChooseClickedAndroidViewViewOnClickListener = mMHandlerOnHelpMeChooseClickedAndroidViewViewOnClickListener.setValue(mHandler);
        }
        // With a null handler the local stays null, so the button's listener is removed rather
        // than left pointing at an earlier handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnHelpMeChoose.setOnClickListener(mHandlerOnHelpMeChooseClickedAndroidViewViewOnClickListener);
        }
    }

    /**
     * One instance is kept per binding and retargeted through setValue, so a rebind does not
     * allocate a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixvobex.studyedge.view.fragment.VideosChildFragment value;

        public OnClickListenerImpl setValue(com.ixvobex.studyedge.view.fragment.VideosChildFragment value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler stored by the latest setValue.
            this.value.onHelpMeChooseClicked(arg0);
        }
    }
}
