/*
 * Session row binding that maps only the root RelativeLayout; it passes null for every view field
 * in the base class. The Event and handler setters only store their values, and executeBindings
 * only clears the flags, so no view is written here. Local field 0 is the header; a change to it
 * with fieldId 0 sets bit 0x1.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemSessionBindingImpl extends ListItemSessionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array to the root slot alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves index 0, which onFieldChange routes to onChangeHeader.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 makes hasPendingBindings true until the next executeBindings
                // clears it.
                mDirtyFlags = 0x8L;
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
        if (12 == variableId) {
            setMEvent((com.ixvobex.studyedge.model.schedule.Event) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing is all that happens: no dirty bit, property notification or rebind follows, and
     * neither this nor the handler setter changes a view.
     */
    public void setMEvent(@Nullable com.ixvobex.studyedge.model.schedule.Event MEvent) {
        this.mMEvent = MEvent;
    }
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel MHandler) {
        this.mMHandler = MHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.ixvobex.studyedge.databinding.ReviewScheduleHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.ixvobex.studyedge.databinding.ReviewScheduleHeaderBinding Header, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Other ids return false, so they request no
        // rebind.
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
        // Zeroing clears every bit, including 0x1 and 0x8, without touching any view, so
        // hasPendingBindings is false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
