/*
 * Concrete binding for activity_exoplayer. It maps eight views, wires the resume and start-over
 * buttons, and swaps the placeholder logo according to isSE. Each setter records a dirty bit,
 * notifies the property and asks for a rebind. executeBindings snapshots and clears the bits, then
 * applies only the branches those bits select. A click reaches a callback object, which calls
 * _internalCallbackOnClick with source id 1 or 2. That method reads the handler at click time and
 * forwards the click with the root view's context.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityExoplayerBindingImpl extends ActivityExoplayerBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Slots 4 to 7 are found by id; slots 0 to 3 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.videoView, 4);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.placeholder, 5);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.pb_buffer_loading, 6);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rl_control_buttons, 7);
    }
    /**
     * Start-over listener, source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Resume listener, source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public ActivityExoplayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityExoplayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            );
        this.btnResume.setTag(null);
        this.btnStartOver.setTag(null);
        this.imgvPlaceholder.setTag(null);
        this.rlVideoContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        // Source id 1 routes to onResumeClick, and the callback above uses 2 for onStartOverClick.
        mCallback86 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass both attaches listeners and sets the placeholder image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 selects both branches of executeBindings; it replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, as it has no includes.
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
        // 6 is the isSE id and 15 the handler id. The (boolean) cast unboxes, so passing null for
        // isSE throws NullPointerException.
        if (6 == variableId) {
            setIsSE((boolean) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, then notifies property 6 so listeners on this binding hear the change before
     * the rebind runs.
     */
    public void setIsSE(boolean IsSE) {
        this.mIsSE = IsSE;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches neither mask in executeBindings, so the rebind changes no view. The handler
     * is only read when a button is clicked.
     */
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so setters called during the pass leave new
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSE = mIsSE;
        com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel mHandler = mMHandler;
        android.graphics.drawable.Drawable isSEImgvPlaceholderDrawable = null;

        // 0x5 covers isSE (0x1) and full invalidation (0x4). Example: after setIsSE(true),
        // dirtyFlags is 0x1, the drawable becomes logo_se_videos, and the listener branch is
        // skipped because 0x4 is clear. With isSE false, logo_an_videos is loaded instead.
        if ((dirtyFlags & 0x5L) != 0) {
            if (isSE) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            // placeholder logo depends on which brand is shown
            isSEImgvPlaceholderDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgvPlaceholder.getContext(), isSE ? com.ixvobex.studyedge.R.drawable.logo_se_videos : com.ixvobex.studyedge.R.drawable.logo_an_videos);
        }
        // Only a full invalidation sets 0x4, so the listeners are set on the first pass and after
        // each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnResume.setOnClickListener(mCallback86);
            this.btnStartOver.setOnClickListener(mCallback87);
        }
        // Uses the same mask as the drawable lookup, so the image is set only when a new drawable
        // was just loaded.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgvPlaceholder, isSEImgvPlaceholderDrawable);
        }
    }
    /**
     * If no handler has been set, the click does nothing. The context passed on is the root
     * view's.
     */
    private  void onResumeClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {
            // mHandler.onResumeVideoClicked(v, activityContext)
            mHandler.onResumeVideoClicked(callbackArg_0, this.getRoot().getContext());
        }
    }
    /**
     * Reads the context before the null check, but it is used only when a handler is present.
     */
    private  void onStartOverClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activityContext
        android.content.Context activityContext = getRoot().getContext();
        com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {
            mHandler.onStartOverClicked(callbackArg_0, activityContext);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 and 2 are the only sources; any other id is ignored.
        switch(sourceId) {
            case 2: {
                onStartOverClick(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                onResumeClick(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSE
        flag 1 (0x2L): MHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
