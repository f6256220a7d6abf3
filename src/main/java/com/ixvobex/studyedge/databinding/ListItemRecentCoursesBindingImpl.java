/*
 * Shows one recent course name in a TextView. The setter stores the name, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and sets
 * the text whenever the name bit or the full-refresh bit is set.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemRecentCoursesBindingImpl extends ListItemRecentCoursesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings gathers the two tagged views: the root LinearLayout at index 0 and the TextView
     * at index 1.
     */
    public ListItemRecentCoursesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * 0 observed fields are passed, so onFieldChange never has anything to handle.
     */
    private ListItemRecentCoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Clearing the tags after mapping drops the layout's binding tags from both views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 course name, 0x2 everything; setting only 0x2 forces the text to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes by binding id, returning false for any id other than the course name.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setMRecentCourseName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The setter only schedules the update; the TextView changes when executeBindings runs.
     */
    public void setMRecentCourseName(@Nullable java.lang.String MRecentCourseName) {
        this.mMRecentCourseName = MRecentCourseName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Since 0x3 covers both bits, every pass that finds bits set writes the name, and a null name
     * clears the text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits inside the lock lets a setter that runs during binding schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MRecentCourseName = mMRecentCourseName;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, MRecentCourseName);
        }
    }
}
