/*
 * Binds one state row of a login list. The state's name goes on a button, the row background is
 * translucent white when the state is active and transparent otherwise, and tapping either the row
 * or the button calls the view model's onStateItemClick with the current state. Setters store a
 * value, set a dirty bit and request a rebind. executeBindings copies and clears the bits under
 * the lock and refreshes only what changed. Nothing inside the State object is observed, so a
 * state whose fields change must be set again before the row refreshes.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemStateBindingImpl extends ListItemStateBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the image found by id. Slot 0 is the root LinearLayout and slot 1 is the
        // button, matching the constructor's casts.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.btn_image_state_item, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Bits: 0x1 the state was set, 0x2 the handler was set, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        this.btnStateItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 tell the root listener and the button listener apart in
        // _internalCallbackOnClick, though both branches make the same call.
        mCallback43 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 remains. Since 0x4 & 0x5 and 0x4 & 0x4 are both nonzero, the text, the
            // background and both listeners are applied.
            mDirtyFlags = 0x4L;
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
        if (26 == variableId) {
            setMState((com.ixvobex.studyedge.model.login.State) variable);
        } else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel) variable);
        } else {
            // Any other variable id returns false, signalling that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMState(@Nullable com.ixvobex.studyedge.model.login.State MState) {
        this.mMState = MState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized (this) {
            // No block in executeBindings tests 0x2, so a new handler changes no view. The click
            // callbacks read it when a tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change made inside a State object never starts a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a setter that runs mid-pass leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mStateName = null;
        com.ixvobex.studyedge.model.login.State mState = mMState;
        com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler = mMHandler;
        int mboundView01mStateGetColorR_white_20percentAndroid_colorTransparent = 0;
        boolean mStateIsActive = false;

        // 0x5 is the state bit (0x1) or invalidation (0x4). Example: setMState on a row already
        // bound leaves the flags at 0x1. Then 0x1 & 0x5 is nonzero, so the name and background
        // update, while 0x1 & 0x4 is zero, so the listeners are not attached again.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null state keeps the name null and isActive false, so the row shows no name on a
            // transparent background.
            if (mState != null) {

                mStateName = mState.getName();
                mStateIsActive = mState.isActive();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (mStateIsActive) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // active states get a translucent white background
            final int mStateIsActive_white_20percent_android_color_transparent = (mStateIsActive) ? R.color.white_20percent : android.R.color.transparent;
            // The chosen color resource is resolved through the root view into a color int, which
            // is then wrapped as a drawable for the background.
            mboundView01mStateGetColorR_white_20percentAndroid_colorTransparent = getColorFromResource(mboundView0, mStateIsActive_white_20percent_android_color_transparent);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStateItem, mStateName);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView01mStateGetColorR_white_20percentAndroid_colorTransparent));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners are set only on full invalidation because the callback objects never
            // change.
            this.btnStateItem.setOnClickListener(mCallback44);
            this.mboundView0.setOnClickListener(mCallback43);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {

                // State and handler are read when the click happens, so the newest values are
                // used. A null handler drops the tap, and a null state is still passed on.
                com.ixvobex.studyedge.model.login.State mState = mMState;
                com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler = mMHandler;

                boolean mHandler_null_xt0x = (mHandler) != (null);
                if (mHandler_null_xt0x) {

                    mHandler.onStateItemClick(mState);
                }
                break;
            }
            case 2: {

                com.ixvobex.studyedge.model.login.State mState = mMState;
                com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler = mMHandler;

                boolean mHandler_null_xt0x = (mHandler) != (null);
                if (mHandler_null_xt0x) {

                    mHandler.onStateItemClick(mState);
                }
                break;
            }
        }
    }
}
