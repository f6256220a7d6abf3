/*
 * Wires the avatar dialog's four clickable views to an AvatarFragmentViewModel. The constructor
 * resolves eight slots, creates three numbered callbacks and schedules a full pass. setMHandler
 * records the handler and sets flag 0x1, so executeBindings rebuilds only the cancel listener. The
 * full pass from invalidateAll (flag 0x2) also attaches the three callbacks. Those callbacks end
 * in _internalCallbackOnClick, which looks up mMHandler at click time and dispatches by callback
 * number.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

/**
 * Routes the avatar dialog's clicks to the handler: cancel through the mHandler::onCancel
 * method reference, select and both upload targets through numbered callbacks.
 */
public class DialogFragmentAvatarBindingImpl extends DialogFragmentAvatarBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are found by tag; the progress bars and the grid by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_select, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
        sViewsWithIds.put(R.id.rv_list_avatars, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    /**
     * Callbacks 1, 2 and 3 serve btnSelect, imgvAvatarImageSelected and llContentUploadImage in
     * that order. The number is the sourceId seen in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Reused across rebinds for btnCancel; it is created on the first pass that has a non-null
     * handler.
     */
    private OnClickListenerImpl mMHandlerOnCancelAndroidViewViewOnClickListener;

    public DialogFragmentAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, numbered 0 to 7 to match the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFragmentAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.btnCancel.setTag(null);
        this.btnSelect.setTag(null);
        this.imgvAvatarImageSelected.setTag(null);
        this.llContentUploadImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback69 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback70 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass, which covers both the cancel listener and the three
                // callbacks.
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
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Example: after setMHandler the flags are 0x1. Since 0x1 & 0x3 is nonzero, btnCancel
            // is rebound; since 0x1 & 0x2 is zero, the three callbacks stay as they were.
            mDirtyFlags |= 0x1L;
        }
        // 15 is the variable id for mHandler, as in setVariable.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its flag for another pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel mHandler = mMHandler;
        // mHandler::onCancel
        OnClickListenerImpl mHandlerOnCancelAndroidViewViewOnClickListener = null;

        // 0x3 is a handler change or a full pass. A null handler leaves the cancel listener null.
        if ((dirtyFlags & 0x3L) != 0 && mHandler != null) {
            if (mMHandlerOnCancelAndroidViewViewOnClickListener == null) {
                mMHandlerOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the cached object itself, since mHandler is non-null here.
            mHandlerOnCancelAndroidViewViewOnClickListener = mMHandlerOnCancelAndroidViewViewOnClickListener.setValue(mHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setOnClickListener(mHandlerOnCancelAndroidViewViewOnClickListener);
        }
        // The callbacks read mMHandler when clicked, so they are attached on the full pass only.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSelect.setOnClickListener(mCallback68);
            this.imgvAvatarImageSelected.setOnClickListener(mCallback69);
            this.llContentUploadImage.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy gives one consistent handler for the null check and the call below.
        com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel mHandler = mMHandler;
        // A click while no handler is set is dropped.
        if ((mHandler) == (null)) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Both handler methods receive the clicked view and the dialog root's context.
                mHandler.onSelectAvatar(callbackArg_0, getRoot().getContext());
                break;
            }
            case 2:
            case 3: {
                // The picture and the upload row both open the change-photo options.
                mHandler.showPhotoOptions(callbackArg_0, getRoot().getContext());
                break;
            }
        }
    }

    /**
     * Holds the current handler, so each rebind retargets one object instead of allocating a new
     * one.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel value;
        public OnClickListenerImpl setValue(com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this object is attached, because executeBindings only uses the
            // object after a non-null setValue.
            this.value.onCancel(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
