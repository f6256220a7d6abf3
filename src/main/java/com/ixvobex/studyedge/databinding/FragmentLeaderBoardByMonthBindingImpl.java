/*
 * Concrete binding for fragment_leader_board_by_month, with the same structure as the "by all"
 * binding. mapBindings fills five slots (root, srlMain, the included leaderboard binding,
 * txtvEmpty and pbLoading). The child binding is contained and observed as local field 0, and
 * invalidation, pending checks, lifecycle owner and execution all pass through to it. Bit 0x1
 * marks a change reported by the child and bit 0x2 the initial bind; executeBindings clears both
 * before running the child.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class FragmentLeaderBoardByMonthBindingImpl extends FragmentLeaderBoardByMonthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The content_leader_board include is the only child of srlMain (slot 1) and its binding
        // lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"content_leader_board"},
            new int[] {2},
            new int[] {R.layout.content_leader_board});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtv_empty, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLeaderBoardByMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root FrameLayout, 1 srlMain, 2 the child binding created for the include,
        // and 3 and 4 the empty-state text and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLeaderBoardByMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included includeLeaderBoard binding, under id 0.
        super(bindingComponent, root, 1
            , (com.ixvobex.studyedge.databinding.ContentLeaderBoardBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers this binding as the child's container, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.includeLeaderBoard);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags that mapBindings relied on, on the root and srlMain only.
        this.srlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the initial-bind bit and also invalidates the child, so neither binding
                // reports being clean until both have run.
                mDirtyFlags = 0x2L;
        }
        includeLeaderBoard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with clear flags here, a dirty child keeps this binding pending.
        if (includeLeaderBoard.hasPendingBindings()) {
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
        // Forwarded so the child observes with the same owner as this binding.
        includeLeaderBoard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLeaderBoard((com.ixvobex.studyedge.databinding.ContentLeaderBoardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLeaderBoard(com.ixvobex.studyedge.databinding.ContentLeaderBoardBinding IncludeLeaderBoard, int fieldId) {
        // fieldId 0 sets bit 0 and asks for a rebind by returning true; any other id returns
        // false, and no rebind is requested.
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
        // Clears its own flags first, then runs the child's bindings, its only work.
        executeBindingsOn(includeLeaderBoard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLeaderBoard
        flag 1 (0x2L): null
    flag mapping end*/
}
