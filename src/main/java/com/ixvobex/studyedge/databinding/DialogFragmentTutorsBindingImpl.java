/*
 * Connects the tutors dialog's cancel and select buttons to a TutorsDialogFragment. The
 * constructor resolves five slots, clears their tags and schedules a full pass with flag 0x2, and
 * setMHandler adds flag 0x1. On each pass with either flag, executeBindings points two reusable
 * listener objects at the current handler and sets them on the buttons. A click then calls
 * onCancelTutorClicked or onSelectTutorClicked on whichever fragment was bound at that pass.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

/**
 * Binds the two buttons to the mHandler::onCancelTutorClicked and mHandler::onSelectTutorClicked
 * method references.
 */
public class DialogFragmentTutorsBindingImpl extends DialogFragmentTutorsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (rootView) and the buttons (1, 2) are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_select, 3);
        sViewsWithIds.put(R.id.rv_list_tutors, 4);
    }
    // listeners
    private OnClickListenerImpl mMHandlerOnCancelTutorClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMHandlerOnSelectTutorClickedAndroidViewViewOnClickListener;

    public DialogFragmentTutorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the highest index, 4, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentTutorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.btnCancel.setTag(null);
        this.btnSelect.setTag(null);
        // Clears the lookup tags now that the views are held in fields.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full pass: 0x2 falls within the 0x3 mask in executeBindings, so both listeners
                // are rebound.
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
        // 15: mHandler
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.dialog.TutorsDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.dialog.TutorsDialogFragment MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Example: flags of 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next pass rebinds
            // both buttons.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 15, mHandler, changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets under the lock, so a setMHandler during the pass leaves its
        // flag for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the null check and setValue use the same handler.
        com.ixvobex.studyedge.view.dialog.TutorsDialogFragment mHandler = mMHandler;
        // mHandler::onCancelTutorClicked
        OnClickListenerImpl mHandlerOnCancelTutorClickedAndroidViewViewOnClickListener = null;
        // mHandler::onSelectTutorClicked
        OnClickListenerImpl1 mHandlerOnSelectTutorClickedAndroidViewViewOnClickListener = null;

        // 0x3 is a handler change or a full pass. With a null handler both listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0 && mHandler != null) {
            if (mMHandlerOnCancelTutorClickedAndroidViewViewOnClickListener == null) {
                mMHandlerOnCancelTutorClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // The handler is non-null here, so setValue returns the cached object and not null.
            mHandlerOnCancelTutorClickedAndroidViewViewOnClickListener = mMHandlerOnCancelTutorClickedAndroidViewViewOnClickListener.setValue(mHandler);
            if (mMHandlerOnSelectTutorClickedAndroidViewViewOnClickListener == null) {
                mMHandlerOnSelectTutorClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            mHandlerOnSelectTutorClickedAndroidViewViewOnClickListener = mMHandlerOnSelectTutorClickedAndroidViewViewOnClickListener.setValue(mHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons are set together; a listener left null removes any earlier one from
            // that button.
            this.btnCancel.setOnClickListener(mHandlerOnCancelTutorClickedAndroidViewViewOnClickListener);
            this.btnSelect.setOnClickListener(mHandlerOnSelectTutorClickedAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvobex.studyedge.view.dialog.TutorsDialogFragment value;
        public OnClickListenerImpl setValue(com.ixvobex.studyedge.view.dialog.TutorsDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since the object is only attached after setValue with a
            // non-null handler.
            this.value.onCancelTutorClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixvobex.studyedge.view.dialog.TutorsDialogFragment value;
        public OnClickListenerImpl1 setValue(com.ixvobex.studyedge.view.dialog.TutorsDialogFragment value) {
            this.value = value;
            // Returns null for a null handler so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectTutorClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
