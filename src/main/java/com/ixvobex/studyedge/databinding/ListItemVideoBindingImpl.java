/*
 * Video folder row binding that shows the folder's icon and display name and routes a tap on the
 * root ConstraintLayout to the handler along with the folder. Setters mark a change bit under a
 * lock and request a rebind. executeBindings takes and clears the bits and refreshes only what
 * changed. The click path runs from mCallback49 into _internalCallbackOnClick, which reads the
 * handler and folder at tap time.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemVideoBindingImpl extends ListItemVideoBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // imageView is captured by its id into slot 3; it carries no expression, so nothing in
        // this class updates it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    /**
     * Bits: 0x1 folder changed, 0x2 handler changed, 0x4 full rebind. The -1 start is replaced in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    public ListItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root ConstraintLayout, 1 icon, 2 text, 3 imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ibtnIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtvText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Only passes started by invalidateAll attach the click listener, and this call makes sure
        // the first one happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 13 is the id setMFolder reports and 15 is setMHandler's; other ids return false.
        if (13 == variableId) {
            setMFolder((com.ixvobex.studyedge.model.videos.Folder) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.fragment.VideosFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMFolder(@Nullable com.ixvobex.studyedge.model.videos.Folder MFolder) {
        this.mMFolder = MFolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.fragment.VideosFragment MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Handler bit; nothing in executeBindings tests 0x2, so a new handler changes no view
            // and is picked up at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.model.videos.Folder mFolder = mMFolder;
        int mFolderIconId = 0;
        String mFolderDisplayName = null;
        com.ixvobex.studyedge.view.fragment.VideosFragment mHandler = mMHandler;

        // 0x5 means the folder changed or a full rebind. Example: setMFolder alone gives 0x1, and
        // 0x1 & 0x5 = 0x1 refreshes icon and text, while 0x1 & 0x4 = 0 leaves the listener as is.
        // A null folder yields icon id 0 and null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mFolder != null) {
                    // read mFolder.iconId
                    mFolderIconId = mFolder.getIconId();
                    // read mFolder.displayName
                    mFolderDisplayName = mFolder.getDisplayName();
                }


        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Here the icon goes through BaseActivity.setSrc with an int id, not an image string.
            com.ixvobex.studyedge.view.activity.BaseActivity.setSrc(this.ibtnIcon, mFolderIconId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvText, mFolderDisplayName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback49);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mFolder
        com.ixvobex.studyedge.model.videos.Folder mFolder = mMFolder;
        // mHandler
        com.ixvobex.studyedge.view.fragment.VideosFragment mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;



        // With no handler the tap is dropped; otherwise the folder, possibly null, goes to
        // onItemClicked.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {




            mHandler.onItemClicked(mFolder);
        }
    }
}
