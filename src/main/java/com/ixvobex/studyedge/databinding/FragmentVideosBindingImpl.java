/*
 * Binds fragment_videos. mapBindings collects seven views, the root from its layout tag and six by
 * id, into slots that the constructor passes to the base fields. The isSe and view-model setters
 * each set a dirty bit and request a rebind, and executeBindings just zeroes every bit. As a
 * result, hasPendingBindings is true only between a change and the next rebind pass.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

/**
 * The layout reads neither variable in an expression, so setting them only stores the value and
 * schedules an (empty) rebind; VideosFragment drives the views itself.
 */
public class FragmentVideosBindingImpl extends FragmentVideosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (fragmentMainLayout) is the root, found by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_videos_container, 1);
        sViewsWithIds.put(R.id.ll_header_ortan, 2);
        sViewsWithIds.put(R.id.tv_on_ramp_header, 3);
        sViewsWithIds.put(R.id.pb_videos, 4);
        sViewsWithIds.put(R.id.rv_list_videos, 5);
        sViewsWithIds.put(R.id.txtv_no_connection, 6);
    }

    public FragmentVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, which is the highest index in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: llHeaderOrtan takes slot 2,
        // llVideosContainer slot 1 and tvOnRampHeader slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Only the root carried a binding tag, so only its tag is cleared.
        this.fragmentMainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for no variable. It only marks the binding dirty so that a rebind
                // pass is scheduled.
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
        // 7: isSe, 32: mViewModel
        if (7 == variableId) {
            // The cast unboxes through Boolean: a null value throws NullPointerException, and a
            // non-Boolean throws ClassCastException.
            setIsSe((boolean) variable);
        }
        else if (32 == variableId) {
            setMViewModel((com.ixvobex.studyedge.viewmodel.fragment.VideosFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSe(boolean IsSe) {
        this.mIsSe = IsSe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMViewModel(@Nullable com.ixvobex.studyedge.viewmodel.fragment.VideosFragmentViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps this from interleaving with a setter's OR. A bit set just
        // before the clear is dropped, which costs nothing because no view reads it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSe
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
