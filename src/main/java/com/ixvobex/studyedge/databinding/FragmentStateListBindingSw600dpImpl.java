/*
 * Variant of the state-list binding that fills rvStates instead of preselectedState. mapBindings
 * collects the RelativeLayout root and the rv_states RecyclerView into two slots, and
 * preselectedState is passed as null. Rebinding only sets and clears a dirty flag because nothing
 * is bound from data.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvobex.studyedge.R;

public class FragmentStateListBindingSw600dpImpl extends FragmentStateListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the RecyclerView; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_states, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Stays -1 until the first executeBindings, so a pending pass is reported from construction
     * onward.
     */
    private long mDirtyFlags = -1L;

    public FragmentStateListBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentStateListBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // preselectedState is a literal null here, so code that uses it must check first whenever
        // this variant is inflated.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) null
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Throws ClassCastException if the root of this layout variant is not a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
