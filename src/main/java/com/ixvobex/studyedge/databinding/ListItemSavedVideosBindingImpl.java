/*
 * Binds one saved-video row: a DownloadData's duration, thumbnail, name and section name go into
 * four views, and the click and long-click listeners go onto the root RelativeLayout. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and writes only the views whose bits are set.
 * invalidateAll, called at the end of construction, sets bit 0x8, so the first pass writes every
 * view.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videodownload.DownloadData;

public class ListItemSavedVideosBindingImpl extends ListItemSavedVideosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The duration container and play button are found by id and stored in slots 5 and 6 of
        // the bindings array, which the private constructor casts to FrameLayout and ImageView;
        // slots 0 to 4 are the tagged views.
        sViewsWithIds.put(R.id.videoThumbDurationContainer, 5);
        sViewsWithIds.put(R.id.imgvPlayBtn, 6);
    }

    public ListItemSavedVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to hold slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemSavedVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.imgvThumbnail.setTag(null);
        this.rlRootView.setTag(null);
        this.txtvDuration.setTag(null);
        this.txtvSectionName.setTag(null);
        this.txtvTopicName.setTag(null);
        // setRootTag stores this binding on the root, so a later bind() on the same view can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. 0x8 matches every mask in
                // executeBindings (0x9, 0xa and 0xc), so the next pass rewrites all views and
                // listeners.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false and leave all state unchanged. A known id with an object of the
        // wrong type fails on the cast.
        if (24 == variableId) {
            setMSavedVideo((DownloadData) variable);
        }
        else if (11 == variableId) {
            setMClickListener((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setMLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed; the next pass then writes null text to all three TextViews and a
     * thumbnail value of 0.
     */
    public void setMSavedVideo(@Nullable DownloadData MSavedVideo) {
        this.mMSavedVideo = MSavedVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setMClickListener(@Nullable android.view.View.OnClickListener MClickListener) {
        this.mMClickListener = MClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setMLongClickListener(@Nullable android.view.View.OnLongClickListener MLongClickListener) {
        this.mMLongClickListener = MLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked block means a setter that runs during this
        // pass sets its bit afterwards and is picked up by the following pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.model.videodownload.DownloadData mSavedVideo = mMSavedVideo;
        java.lang.String txtvDurationText = null;
        int mSavedVideoTutorThumbnail = 0;
        java.lang.String txtvTopicNameText = null;
        java.lang.String txtvSectionNameText = null;
        android.view.View.OnClickListener mClickListener = mMClickListener;
        android.view.View.OnLongClickListener mLongClickListener = mMLongClickListener;

        // The mask 0x9 is the video bit 0x1 plus the invalidate bit 0x8. For example, after only
        // setMSavedVideo, dirtyFlags is 0x1: 0x1&0x9 is nonzero so the texts update, while 0x1&0xa
        // and 0x1&0xc are 0, so the listeners are left as they were.
        if ((dirtyFlags & 0x9L) != 0) {

                if (mSavedVideo != null) {
                    // read mSavedVideo.duration
                    txtvDurationText = mSavedVideo.getDuration();
                    // read mSavedVideo.tutorThumbnail
                    mSavedVideoTutorThumbnail = mSavedVideo.getTutorThumbnail();
                    // read mSavedVideo.name
                    txtvTopicNameText = mSavedVideo.getName();
                    // read mSavedVideo.sectionNameProperName
                    txtvSectionNameText = mSavedVideo.getSectionNameProperName();
                }
        }
        // The mask 0xa is the click bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            this.rlRootView.setOnClickListener(mClickListener);
        }
        // The mask 0xc is the long-click bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.rlRootView.setOnLongClickListener(mLongClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The thumbnail is an int passed to BaseActivity.setSrc; it is 0 when the video is
            // null.
            com.ixvobex.studyedge.view.activity.BaseActivity.setSrc(this.imgvThumbnail, mSavedVideoTutorThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvDuration, txtvDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvSectionName, txtvSectionNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvTopicName, txtvTopicNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSavedVideo
        flag 1 (0x2L): mClickListener
        flag 2 (0x4L): mLongClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
