/*
 * Binds one DownloadData to the saved videos header by writing its section name into
 * txtvSeparator. setMHeader sets flag 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags and updates the text when either is present. The root, llHeader and
 * txtvSubjectName are only located, never written.
 */
package com.ixvobex.studyedge.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videodownload.DownloadData;

public class SavedVideosHeaderBindingImpl extends SavedVideosHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // llHeader and txtvSubjectName are found by id into slots 2 and 3; the root and
        // txtvSeparator come from binding tags as slots 0 and 1.
        sViewsWithIds.put(R.id.ll_header, 2);
        sViewsWithIds.put(R.id.txtv_subject_name, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // pending rebind bits; all set until invalidateAll() runs
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SavedVideosHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private SavedVideosHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the root and txtvSeparator, the two views located through
        // tags.
        this.txtvSeparator.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: mHeader
        if (16 == variableId) {
            setMHeader((DownloadData) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller the id is not a variable of this layout.
            return variableSet;
    }

    public void setMHeader(@Nullable DownloadData MHeader) {
        this.mMHeader = MHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 16 is the id this binding uses for mHeader, as in setVariable.
        notifyPropertyChanged(16);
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
        java.lang.String mHeaderSectionName = null;
        DownloadData mHeader = mMHeader;

        // 0x3 covers both a new header and a full rebind. With a null header the section name
        // stays null, so the view shows no text and any earlier name is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mHeader != null) {
                    // read mHeader.sectionName
                    mHeaderSectionName = mHeader.getSectionName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtvSeparator, mHeaderSectionName);
        }
    }
}
