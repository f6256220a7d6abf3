/*
 * Binds another variant of the download control layout with ImageButton download and queue views;
 * its binding and click logic match the other two variants. It holds the eight tagged views,
 * derives from the child's download status which one of four controls to show, and pushes the
 * child's progress into the ring. State changes flow through mDirtyFlags: setters OR in 0x1 for
 * the child or 0x2 for the handler, invalidateAll sets 0x8, and executeBindings consumes them.
 * Each click calls the handler that is current when the click fires, passing the current child.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartDownloadContainerBindingSw720dpImpl extends PartDownloadContainerBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views for mapBindings to resolve.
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
    private final View.OnClickListener mCallback114;
    /**
     * Source ids for the constructor's wrappers: 112 gets 1, 113 gets 2, 114 gets 3;
     * _internalCallbackOnClick dispatches on them.
     */
    private final View.OnClickListener mCallback112;
    private final View.OnClickListener mCallback113;

    public PartDownloadContainerBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each tagged view in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartDownloadContainerBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the other variants: 0 root, 1 btnDownload, 2 frameLayout2, 3
        // pbDownload, 4 imgbStop, 5 frameLayout3, 6 btnQueue, 7 btnDownloadComplete.
        super(bindingComponent, root, 0
            , ((View) bindings[1])
            , ((android.widget.ImageButton) bindings[7])
            , ((View) bindings[6])
            , ((android.widget.FrameLayout) bindings[2])
            , ((android.widget.FrameLayout) bindings[5])
            , ((android.widget.ImageButton) bindings[4])
            , ((com.dinuscxj.progressbar.CircleProgressBar) bindings[3])
            );
        // Clears the per-view lookup tags once the references are stored.
        this.btnDownload.setTag(null);
        this.btnDownloadComplete.setTag(null);
        this.btnQueue.setTag(null);
        this.frameLayout2.setTag(null);
        this.frameLayout3.setTag(null);
        this.imgbStop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbDownload.setTag(null);
        // Lets a later bind on this root return this binding instead of making a new one.
        setRootTag(root);
        // listeners
        mCallback114 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        mCallback112 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback113 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        // Requests the first pass with 0x8, which sets both listeners and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x8 alone enables every block of the pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps ids 10, 15 and 7 to their setters and returns false for any other id. A null value
        // for id 7 fails when it is unboxed.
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
            // Locked to pair with the snapshot and clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.fragment.VideosChildFragment MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Handler changes need no view update, since clicks fetch mMHandler when they occur.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setIsSe(boolean IsSe) {
        // Stores the flag without marking anything dirty or scheduling a pass.
        this.mIsSe = IsSe;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits atomically keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;
        com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
        int progress = 0;
        int downloadStatus = 0;
        boolean showDownloadComplete = false;
        boolean showFrameLayout3 = false;
        boolean showFrameLayout2 = false;
        boolean showDownload = false;
        int downloadCompleteVisibility = 0;
        int frameLayout3Visibility = 0;
        int frameLayout2Visibility = 0;
        int downloadVisibility = 0;

        // Entered for a child change or a full refresh; for example, flags 0x2 alone skip straight
        // past every block.
        if ((dirtyFlags & 0x9L) != 0) {

                // Null child: status and progress default to 0, so the download button is the one
                // shown.
                if (mChild != null) {
                    // read mChild.downloadStatus
                    downloadStatus = mChild.getDownloadStatus();
                    // read mChild.progress
                    progress = mChild.getProgress();
                }

                // the download status decides which view is shown
                showDownloadComplete = downloadStatus == 3;
                // These four equalities are mutually exclusive; an unknown status such as 7 shows
                // none of the controls.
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

            // Status 0, for example, makes btnDownload VISIBLE while the complete button and both
            // frames are GONE.
            downloadCompleteVisibility = ((showDownloadComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            frameLayout3Visibility = ((showFrameLayout3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            frameLayout2Visibility = ((showFrameLayout2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            downloadVisibility = ((showDownload) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are wired once, on full refresh; the casts require ImageButtons in this
        // layout.
        if ((dirtyFlags & 0x8L) != 0) {
            ((ImageButton) this.btnDownload).setOnClickListener(mCallback112);
            ((ImageButton) this.btnQueue).setOnClickListener(mCallback114);
            this.imgbStop.setOnClickListener(mCallback113);
        }
        // Visibility and progress are applied together, so the progress updates whatever the
        // status.
        if ((dirtyFlags & 0x9L) != 0) {
            ((ImageButton) this.btnDownload).setVisibility(downloadVisibility);
            this.btnDownloadComplete.setVisibility(downloadCompleteVisibility);
            this.frameLayout2.setVisibility(frameLayout2Visibility);
            this.frameLayout3.setVisibility(frameLayout3Visibility);
            this.pbDownload.setProgress(progress);
        }
    }
    /**
     * Fetches the handler and child per click; no handler means no action, and a null child is
     * passed through.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 3 is btnQueue and asks the handler to cancel.
            case 3: {
                // mChild
                com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler)!=(null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onCancelClicked(mChild);
                }
                break;
            }
            // Source 1 is btnDownload and asks the handler to start a download.
            case 1: {
                // mChild
                com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler)!=(null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onDownloadClicked(mChild);
                }
                break;
            }
            // Source 2 is imgbStop, with the same cancel call as btnQueue.
            case 2: {
                // mChild
                com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;

                mHandlerJavaLangObjectNull = (mHandler)!=(null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onCancelClicked(mChild);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
