/*
 * Puts a professor's full name into the row's TextView and hides that TextView when the row is a
 * header. Setters set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, then updates the text for professor changes and the visibility for header changes,
 * each on its own. A full refresh sets the bit that both checks include.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemProfessorBindingImpl extends ListItemProfessorBinding  {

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
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the two tagged views, the root LinearLayout and the TextView, into the
     * array.
     */
    public ListItemProfessorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemProfessorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags drops the layout's binding tags once the views are mapped.
        this.txtvProfessor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 header flag, 0x2 professor, 0x4 everything; a full refresh sets only 0x4, and both
     * update checks include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes a variable by its binding id and returns false for ids this layout lacks. The header
     * cast unboxes, so a null value throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setIsHeader((boolean) variable);
        }
        else if (22 == variableId) {
            setMProfessor((com.ixvobex.studyedge.model.session.Professor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marking bit 0x1 refreshes only the TextView's visibility, not its text.
     */
    public void setIsHeader(boolean IsHeader) {
        this.mIsHeader = IsHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Marking bit 0x2 refreshes only the text.
     */
    public void setMProfessor(@Nullable com.ixvobex.studyedge.model.session.Professor MProfessor) {
        this.mMProfessor = MProfessor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setIsHeader(true) only bit 0x1 is set. 0x1 & 0x5 is non-zero, so the TextView
     * becomes GONE; 0x1 & 0x6 is zero, so the text is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MProfessorFullName = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsHeaderBooleanViewGONEViewVISIBLE = 0;
        com.ixvobex.studyedge.model.session.Professor MProfessor = mMProfessor;
        boolean IsHeader = mIsHeader;

        if ((dirtyFlags & 0x5L) != 0) {
            // The 0x10 and 0x8 branch bits are only recorded on the local copy and are never read
            // again.
            if((dirtyFlags & 0x5L) != 0) {
                if(IsHeader) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ((IsHeader) ? View.GONE : View.VISIBLE)
                androidxDatabindingViewDataBindingSafeUnboxIsHeaderBooleanViewGONEViewVISIBLE = ((IsHeader) ? (View.GONE) : (View.VISIBLE));
        }
        // A null professor leaves the name null, which clears the TextView's text.
        if ((dirtyFlags & 0x6L) != 0) {

            if (MProfessor != null) {
                // read MProfessor.FullName
                MProfessorFullName = MProfessor.getFullName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvProfessor, MProfessorFullName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.txtvProfessor.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsHeaderBooleanViewGONEViewVISIBLE);
        }
    }
}
