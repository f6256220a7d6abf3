/*
 * Maps the leaderboard body's views and the included header row, and ties that row's binding to
 * this one: invalidateAll, hasPendingBindings and setLifecycleOwner all forward to leaderHeader,
 * and each executeBindings pass runs the row's bindings after clearing this layout's own bits. The
 * layout has no variables or expressions of its own.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ContentLeaderBoardBindingImpl extends ContentLeaderBoardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The list_item_leader_board include sits directly under llMainLeaderboard (slot 1) and
        // its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"list_item_leader_board"},
            new int[] {2},
            new int[] {R.layout.list_item_leader_board});
        // The list and the no-connection text carry ids instead of binding tags, so they are found
        // by id into slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leader_board_list, 3);
        sViewsWithIds.put(R.id.txtv_no_connection, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ContentLeaderBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root FrameLayout, 1 llMainLeaderboard, 2 the header binding, 3 the
        // list, 4 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentLeaderBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included leaderHeader binding, under id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixvobex.studyedge.databinding.ListItemLeaderBoardBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Marks leaderHeader as contained in this binding, so a rebind it requests is handled
        // through this one.
        setContainedBinding(this.leaderHeader);
        this.llMainLeaderboard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the first pass rebind the header row too.
        leaderHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, since it is bound during this
        // binding's pass.
        if (leaderHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings observe under the same lifecycle.
        leaderHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeaderHeader((com.ixvobex.studyedge.databinding.ListItemLeaderBoardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeaderHeader(com.ixvobex.studyedge.databinding.ListItemLeaderBoardBinding LeaderHeader, int fieldId) {
        // Field id 0 means every property of the header changed; it sets bit 0x1, which
        // executeBindings never tests, so its only effect is to leave this binding pending.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included row keeps its own dirty state and is bound after this layout.
        executeBindingsOn(leaderHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leaderHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
