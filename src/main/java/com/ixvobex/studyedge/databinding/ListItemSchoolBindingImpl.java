/*
 * Fills one school row: the School's full display name goes into btnSchoolItem, and the click
 * listener goes onto the root LinearLayout, so the whole row is clickable. setMClickListener sets
 * bit 0x1, setMSchool sets bit 0x2, and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the bits, then applies each view whose mask matches.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemSchoolBindingImpl extends ListItemSchoolBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the state image is found by id and stored in slot 2; the text view (slot 1) and
        // root (slot 0) are found by tag.
        sViewsWithIds.put(R.id.btn_image_state_item, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnSchoolItem.setTag(null);
        // The root LinearLayout is kept privately because the base class exposes only the two
        // child views, and the listener is set on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks used later (0x6 and 0x5), so the first pass sets both the
                // name and the listener.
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
        // Id 11 is the listener and id 25 is the school. Any other id returns false.
        if (11 == variableId) {
            setMClickListener((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setMSchool((com.ixvobex.studyedge.model.school.School) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMClickListener(@Nullable android.view.View.OnClickListener MClickListener) {
        this.mMClickListener = MClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setMSchool(@Nullable com.ixvobex.studyedge.model.school.School MSchool) {
        this.mMSchool = MSchool;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mClickListener = mMClickListener;
        com.ixvobex.studyedge.model.school.School mSchool = mMSchool;
        // The name stays null when no School is set, so the TextView is then set to null text.
        java.lang.String mSchoolFullDisplayName = null;

        // The mask 0x6 is the school bit plus the invalidate bit. For example, after only
        // setMClickListener, dirtyFlags is 0x1: 0x1&0x6 is 0 so the text is untouched, and 0x1&0x5
        // is 1 so the listener is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mSchool != null) {
                    // read mSchool.fullDisplayName
                    mSchoolFullDisplayName = mSchool.getFullDisplayName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSchoolItem, mSchoolFullDisplayName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener is passed through as is.
            this.mboundView0.setOnClickListener(mClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mClickListener
        flag 1 (0x2L): mSchool
        flag 2 (0x4L): null
    flag mapping end*/
}
