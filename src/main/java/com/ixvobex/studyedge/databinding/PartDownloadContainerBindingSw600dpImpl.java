/*
 * Binds a variant of the download control layout in which btnDownload and btnQueue are
 * ImageButtons; otherwise its logic matches the default variant. It caches the eight tagged views
 * and keeps the child and handler in the base fields. It maps the child's download status to
 * exactly one visible control, or to none for an unknown status, and it copies the child's
 * progress to the ring. Setters OR bits into mDirtyFlags (0x1 child, 0x2 handler, 0x8 full
 * refresh) and request a pass. Clicks route through source-numbered wrappers to the handler that
 * is current at click time.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartDownloadContainerBindingSw600dpImpl extends PartDownloadContainerBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts and no views located only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback57;
    /**
     * Wrappers built in the constructor: 56 carries source 1, 57 source 2 and 58 source 3; each
     * calls back into _internalCallbackOnClick here.
     */
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback56;

    public PartDownloadContainerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the eight tagged views into an array whose slot order the private constructor
        // relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartDownloadContainerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 btnDownload, 2 frameLayout2, 3 pbDownload, 4 imgbStop, 5 frameLayout3,
        // 6 btnQueue, 7 btnDownloadComplete; no observable local fields.
        super(bindingComponent, root, 0
            , ((View) bindings[1])
            , ((android.widget.ImageButton) bindings[7])
            , ((View) bindings[6])
            , ((android.widget.FrameLayout) bindings[2])
            , ((android.widget.FrameLayout) bindings[5])
            , ((android.widget.ImageButton) bindings[4])
            , ((com.dinuscxj.progressbar.CircleProgressBar) bindings[3])
            );
        // Drops the lookup tags once each view is held in a field.
        this.btnDownload.setTag(null);
        this.btnDownloadComplete.setTag(null);
        this.btnQueue.setTag(null);
        this.frameLayout2.setTag(null);
        this.frameLayout3.setTag(null);
        this.imgbStop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbDownload.setTag(null);
        // Records this binding on the root so binding the same view again returns this instance.
        setRootTag(root);
        // listeners
        mCallback57 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        mCallback56 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // The initial 0x8 makes the first pass wire listeners and set every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 by itself covers all work, so any earlier child or handler bits can be
                // overwritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes ids 10, 15 and 7 to the child, handler and flag setters. It returns false for an
        // unknown id, and unboxing null for id 7 throws.
        boolean variableSet = true;
        if (10 == variableId) {
            setMChild((com.ixvobex.studyedge.model.videos.Child) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.fragment.VideosChildFragment) variable);
        }
        else if (7 == variableId) {
            setIsSe((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMChild(@Nullable com.ixvobex.studyedge.model.videos.Child MChild) {
        this.mMChild = MChild;
        synchronized(this) {
            // Guarded because executeBindings clears the flags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.fragment.VideosChildFragment MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Bit 0x2 drives no view update; the click path reads mMHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setIsSe(boolean IsSe) {
        // Stores the flag only, leaving mDirtyFlags and any pending pass unchanged.
        this.mIsSe = IsSe;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter racing with this pass sets a bit that
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;
        int progress = 0;
        com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
        int downloadStatus = 0;
        boolean showDownloadComplete = false;
        boolean showFrameLayout3 = false;
        boolean showFrameLayout2 = false;
        boolean showDownload = false;
        int downloadCompleteVisibility = 0;
        int frameLayout3Visibility = 0;
        int frameLayout2Visibility = 0;
        int downloadVisibility = 0;

        // The 0x9 mask is child changed or full refresh; a handler-only change (0x2) skips all of
        // this.
        if ((dirtyFlags & 0x9L) != 0) {

                // A missing child keeps status 0 and progress 0, so only the download button
                // shows.
                if (mChild != null) {
                    // read mChild.downloadStatus
                    downloadStatus = mChild.getDownloadStatus();
                    // read mChild.progress
                    progress = mChild.getProgress();
                }

                // the download status decides which view is shown
                showDownloadComplete = downloadStatus == 3;
                // Exactly one equality can hold for a status of 0 to 3. A status of 4 or more, or
                // a negative one, hides all four controls.
                showFrameLayout3 = downloadStatus == 1;
                showFrameLayout2 = downloadStatus == 2;
                showDownload = downloadStatus == 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(showDownloadComplete) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(showFrameLayout3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(showFrameLayout2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(showDownload) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // Status 3, for example, gives btnDownloadComplete VISIBLE and the others GONE, so
            // they take no space.
            downloadCompleteVisibility = ((showDownloadComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            frameLayout3Visibility = ((showFrameLayout3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            frameLayout2Visibility = ((showFrameLayout2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            downloadVisibility = ((showDownload) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full refresh sets listeners; the casts assume ImageButtons in this layout.
        if ((dirtyFlags & 0x8L) != 0) {
            ((ImageButton) this.btnDownload).setOnClickListener(mCallback56);
            ((ImageButton) this.btnQueue).setOnClickListener(mCallback58);
            this.imgbStop.setOnClickListener(mCallback57);
        }
        // The ring progress is written even while its surrounding control is hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            ((ImageButton) this.btnDownload).setVisibility(downloadVisibility);
            this.btnDownloadComplete.setVisibility(downloadCompleteVisibility);
            this.frameLayout2.setVisibility(frameLayout2Visibility);
            this.frameLayout3.setVisibility(frameLayout3Visibility);
            this.pbDownload.setProgress(progress);
        }
    }
    /**
     * The handler and child are read at click time; a null handler drops the click, while a null
     * child is forwarded.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 2 comes from imgbStop and requests a cancel.
            case 2: {
                // mChild
                com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onCancelClicked(mChild);
                }
                break;
            }
            // Source 3 comes from btnQueue and also requests a cancel.
            case 3: {
                // mChild
                com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onCancelClicked(mChild);
                }
                break;
            }
            // Source 1 comes from btnDownload and requests a download.
            case 1: {
                // mChild
                com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onDownloadClicked(mChild);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
