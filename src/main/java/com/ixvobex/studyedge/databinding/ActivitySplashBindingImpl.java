/*
 * Sets the splash container's background from a single boolean variable. setIsOx stores the value,
 * sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the lock. If either bit is set, it chooses white when the value is true
 * and the colorPrimary resource when it is false, and applies that color as a ColorDrawable
 * background.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

/**
 * Binds activity_splash. The root container is slot 0 and takes its background from isOx; the
 * progress bar is found by id in slot 1.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings is told there are 2 slots: this single id entry plus the root. A null
        // sIncludes means the layout has no included layouts.
        sViewsWithIds.put(R.id.splash_screen_progress_bar, 1);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, which is why onFieldChange always returns false
        // and never causes a rebind.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the binding tag that the layout placed on the container, now that it has been
        // mapped.
        this.splashContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than adding to them; bit 0x2 alone is enough for
                // executeBindings to redo the background.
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
        // 5 is BR.isOx, the only variable of this layout.
        if (5 == variableId) {
            setIsOx((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOx(boolean IsOx) {
        this.mIsOx = IsOx;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the rebind
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isOx = mIsOx;
        int isOxSplashContainerAndroidColorWhiteSplashContainerColorPrimary = 0;

        // Example: after setIsOx(false) the flags are 0x1. Since 0x1 & 0x3 is nonzero, the
        // background becomes the colorPrimary color.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isOx) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isOx ? @android:color/white : @color/colorPrimary
                isOxSplashContainerAndroidColorWhiteSplashContainerColorPrimary = ((isOx) ? (getColorFromResource(splashContainer, android.R.color.white)) : (getColorFromResource(splashContainer, R.color.colorPrimary)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.splashContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(isOxSplashContainerAndroidColorWhiteSplashContainerColorPrimary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isOx
        flag 1 (0x2L): null
        flag 2 (0x4L): isOx ? @android:color/white : @color/colorPrimary
        flag 3 (0x8L): isOx ? @android:color/white : @color/colorPrimary
    flag mapping end*/
}
