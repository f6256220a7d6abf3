/*
 * Concrete binding for part_subject_lists. It locates the six views once, at construction. It has
 * no variables or expressions, so there is never anything to write into them. A rebind cycle only
 * clears the flag set by invalidateAll, so hasPendingBindings reports true from construction until
 * the first executeBindings runs.
 */
package com.ixvobex.studyedge.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvobex.studyedge.R;

public class PartSubjectListsBindingImpl extends PartSubjectListsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and
        // these five ids fill slots 1 to 5, which the private constructor casts to the matching
        // view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlSlideUpView, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.subjectSearchView, 3);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.subjectsViewPager, 4);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.subjectTabs, 5);
    }
    // pending rebind bits; all set until invalidateAll() runs
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartSubjectListsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private PartSubjectListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (SearchView) bindings[3]
            , (TabLayout) bindings[5]
            , (ViewPager) bindings[4]
            );
        // Clears the tag that marked the root for mapBindings; setRootTag then stores this binding
        // on the root under its own key.
        this.flContentSlideUpView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding ever sets, and it just marks a pending rebind.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
