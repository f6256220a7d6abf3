/*
 * Binds a login-list state row whose root is a ConstraintLayout. The state's name appears on a
 * button, the root is translucent white when the state is active and transparent otherwise, and
 * tapping the root or the button passes the current state to the view model's onStateItemClick.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings copies and
 * clears the bits under the lock and updates only what they cover. Nothing inside State is
 * observed, so changes to it appear only after the state is set again.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemStateBindingSw720dpImpl extends ListItemStateBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the image found by id. Slot 0 is the root and slot 1 is the button, as the
        // constructor's casts expect.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.btn_image_state_item, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Bits: 0x1 the state was set, 0x2 the handler was set, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemStateBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemStateBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        this.btnStateItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 2 is the button listener and id 1 the root listener. _internalCallbackOnClick handles
        // both ids with the same call.
        mCallback23 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x4 is left. Both update blocks accept it (0x4 & 0x5 and 0x4 & 0x4 are nonzero), so
        // the text, the background and both listeners are applied.
        synchronized (this) {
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
            // Any other variable id returns false, meaning this layout has no such variable.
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
            // No block in executeBindings depends on 0x2. A new handler takes effect when the next
            // click reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change made inside a State object does not schedule a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock leaves a concurrent setter's bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mStateIsActive = false;
        com.ixvobex.studyedge.model.login.State mState = mMState;
        int mboundView01mStateGetColorR_white_20percentAndroid_colorTransparent = 0;
        com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel mHandler = mMHandler;
        java.lang.String mStateName = null;

        // 0x5 is the state bit (0x1) or invalidation (0x4). Example: a later setMState yields
        // flags 0x1. Then 0x1 & 0x5 is nonzero, so the name and background are refreshed, while
        // 0x1 & 0x4 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // For a null state the name stays null and isActive stays false, so the button has no
            // name and the root is transparent.
            if (mState != null) {

                mStateIsActive = mState.isActive();
                mStateName = mState.getName();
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
            // The resource id is turned into a color int through the root view. The next block
            // wraps that int as a drawable for the background.
            mboundView01mStateGetColorR_white_20percentAndroid_colorTransparent = getColorFromResource(mboundView0, mStateIsActive_white_20percent_android_color_transparent);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStateItem, mStateName);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView01mStateGetColorR_white_20percentAndroid_colorTransparent));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on full invalidation because the callback objects never
            // change after construction.
            this.btnStateItem.setOnClickListener(mCallback23);
            this.mboundView0.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {

                // State and handler are read at click time, so the values set most recently are
                // used. A null handler ignores the tap, and a null state is passed through.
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
