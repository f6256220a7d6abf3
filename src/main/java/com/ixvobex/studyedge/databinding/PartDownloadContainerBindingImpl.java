/*
 * Binds the default variant of the download control layout, in which the download and queue views
 * are ImageViews. It caches the eight tagged views and turns the child's download status into
 * which one of four controls is visible, plus the ring's progress. Setters set bits in mDirtyFlags
 * and request a rebind; executeBindings later snapshots and clears the bits and touches only the
 * views they cover. Bit 0x1 marks the child, 0x2 the handler and 0x8 a full refresh. Clicks go
 * through three listener wrappers to _internalCallbackOnClick, which forwards to the current
 * handler with the current child.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartDownloadContainerBindingImpl extends PartDownloadContainerBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: the layout has no included layouts and no views that mapBindings must find
     * by id alone.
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
    private final View.OnClickListener mCallback65;
    /**
     * Each wrapper is built in the constructor with this binding as listener and a source id (64
     * gets 1, 65 gets 2, 66 gets 3), and _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback66;

    public PartDownloadContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array, one slot per tagged view, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartDownloadContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 root, 1 btnDownload, 2 frameLayout2, 3 pbDownload, 4 imgbStop, 5
        // frameLayout3, 6 btnQueue, 7 btnDownloadComplete. A local field count of 0 is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (View) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each view, freeing them for other use.
        this.btnDownload.setTag(null);
        this.btnDownloadComplete.setTag(null);
        this.btnQueue.setTag(null);
        this.frameLayout2.setTag(null);
        this.frameLayout3.setTag(null);
        this.imgbStop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbDownload.setTag(null);
        // Links the root to this binding so a later bind or getBinding on it returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback65 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        // Sets 0x8 so the first pass both attaches the click listeners and computes visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone triggers every block
                // in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; this layout has no child bindings to ask
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 10 routes to the child, 15 to the handler and 7 to the flag. Any other id sets
        // nothing and returns false. A null passed for id 7 throws NullPointerException when it is
        // unboxed.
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
            // Set under the same lock that executeBindings uses to snapshot and clear, so a bit
            // set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.fragment.VideosChildFragment MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // 0x2 lies outside both masks that executeBindings tests, so a handler change updates
            // no view; clicks read mMHandler when they fire, so the new handler still takes
            // effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setIsSe(boolean IsSe) {
        // Only stores the flag: it sets no dirty bit and requests no rebind.
        this.mIsSe = IsSe;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so setters that run while views update
            // mark the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
        int progress = 0;
        com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;
        int downloadStatus = 0;
        boolean showDownloadComplete = false;
        boolean showFrameLayout3 = false;
        boolean showFrameLayout2 = false;
        boolean showDownload = false;
        int downloadCompleteVisibility = 0;
        int frameLayout3Visibility = 0;
        int frameLayout2Visibility = 0;
        int downloadVisibility = 0;

        // Runs when the child changed (0x1) or on a full refresh (0x8). For example, setMChild
        // with status 2 gives flags 0x1, which passes this test but not the 0x8 listener test.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null child, status and progress stay 0, so the download button shows and
                // the ring is empty.
                if (mChild != null) {
                    // read mChild.downloadStatus
                    downloadStatus = mChild.getDownloadStatus();
                    // read mChild.progress
                    progress = mChild.getProgress();
                }

                // the download status decides which view is shown
                showDownloadComplete = downloadStatus == 3;
                // At most one of these four can be true; a status outside 0–3, for example 5,
                // leaves all false and all four controls hidden.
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

            // GONE also removes the view from layout. For example, status 1 gives frameLayout3
            // VISIBLE and the other three GONE.
            downloadCompleteVisibility = ((showDownloadComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            frameLayout3Visibility = ((showFrameLayout3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            frameLayout2Visibility = ((showFrameLayout2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            downloadVisibility = ((showDownload) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh, because the wrappers never change. The
        // casts assume this layout holds ImageViews for btnDownload and btnQueue.
        if ((dirtyFlags & 0x8L) != 0) {
            ((ImageView) this.btnDownload).setOnClickListener(mCallback64);
            ((ImageView) this.btnQueue).setOnClickListener(mCallback66);
            this.imgbStop.setOnClickListener(mCallback65);
        }
        // Progress is written on every such pass, whichever control is visible.
        if ((dirtyFlags & 0x9L) != 0) {
            ((ImageView) this.btnDownload).setVisibility(downloadVisibility);
            this.btnDownloadComplete.setVisibility(downloadCompleteVisibility);
            this.frameLayout2.setVisibility(frameLayout2Visibility);
            this.frameLayout3.setVisibility(frameLayout3Visibility);
            this.pbDownload.setProgress(progress);
        }
    }
    /**
     * Reads mMChild and mMHandler when the click happens, so the values are the latest set, not
     * those of the last pass. The child may be null and is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 2 is imgbStop and asks the handler to cancel.
            case 2: {
                // mChild
                com.ixvobex.studyedge.model.videos.Child mChild = mMChild;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;

                // With no handler set, the click is ignored.
                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onCancelClicked(mChild);
                }
                break;
            }
            // Source 1 is btnDownload, the only one that starts a download.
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
            // Source 3 is btnQueue; it cancels just as imgbStop does.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
