/*
 * Tutor row binding that shows the tutor's photo and first name plus a state icon, with visibility
 * and name colour chosen by isDefault > 0. Row clicks go to the handler. Setters mark a bit under
 * a lock and request a rebind, and executeBindings takes and clears the bits and refreshes only
 * the affected views. Clicks flow from mCallback88 on the root RelativeLayout into
 * _internalCallbackOnClick, which hands the tutor current at click time to the handler.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemTutorBindingImpl extends ListItemTutorBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of ll_content_tutor to slot 4, so mapBindings also captures that view although
     * no expression uses it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content_tutor, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    /**
     * Bits: 0x1 tutor changed, 0x2 handler changed, 0x4 full rebind. The -1 start is overwritten
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ListItemTutorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root RelativeLayout, 1 photo, 2 state icon, 3 name, 4 the content
        // LinearLayout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemTutorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.imgvStateTutorActive.setTag(null);
        this.imgvTutorPhoto.setTag(null);
        this.rlMainContentTutor.setTag(null);
        this.txtvTeacherName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Without this first full pass the row's click listener would never be set, since only the
        // 0x4 bit attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both masks used in executeBindings (0x5 and 0x4), so replacing the
                // bits is enough.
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
        // 29 matches the id setMTutor reports and 15 the one setMHandler reports. Unknown ids
        // leave state untouched and return false.
        if (29 == variableId) {
            setMTutor((com.ixvobex.studyedge.model.videos.VideoTutor) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.fragment.VideosChildFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTutor(@Nullable com.ixvobex.studyedge.model.videos.VideoTutor MTutor) {
        this.mMTutor = MTutor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.fragment.VideosChildFragment MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Handler bit; no update block tests 0x2, because the click callback reads mMHandler
            // only when a click occurs.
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
        // Taking and clearing the bits under the setters' lock means a setter racing with this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.model.videos.VideoTutor mTutor = mMTutor;
        String mTutorUserImage = null;
        int mTutorIsDefault = 0;
        com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;
        boolean mTutorIsDefaultGreaterThan0 = false;
        int mTxtvTeacherNameViewMContextGetColorImgvTutorPhotoImgvStateTutorActiveVISIBLEImgvStateTutorActiveGONE = 0;
        int mTxtvTeacherNameViewMContextGetColorImgvTutorPhotoImgvStateTutorActiveVISIBLEImgvStateTutorActiveGONE1 = 0;
        String mTutorFirstName = null;

        // 0x5 means the tutor changed or a full rebind. A null tutor keeps the defaults: null
        // image and name, and isDefault 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mTutor != null) {
                    // read mTutor.userImage
                    mTutorUserImage = mTutor.getUserImage();
                    // read mTutor.firstName
                    mTutorFirstName = mTutor.getFirstName();
                    // read mTutor.isDefault
                    mTutorIsDefault = mTutor.getIsDefault();
                }


                // read mTutor.isDefault > 0
                mTutorIsDefaultGreaterThan0 = (mTutorIsDefault) > (0);
            // Worked case: with isDefault 2, 2 > 0 is true, so the state icon is VISIBLE and the
            // name uses colorPrimaryText. With isDefault 0 or any negative value the icon is GONE
            // and the name uses horizon.
            if((dirtyFlags & 0x5L) != 0) {
                if(mTutorIsDefaultGreaterThan0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read mTxtvTeacherName.getContext().getColor(mTutor.isDefault > 0 ? @color/colorPrimaryText : @color/horizon)
                mTxtvTeacherNameViewMContextGetColorImgvTutorPhotoImgvStateTutorActiveVISIBLEImgvStateTutorActiveGONE = mTxtvTeacherNameViewMContextGetColorImgvTutorPhotoImgvStateTutorActiveVISIBLEImgvStateTutorActiveGONE = getColorFromResource(txtvTeacherName, mTutorIsDefaultGreaterThan0 ? R.color.colorPrimaryText : R.color.horizon);
                // read mTutor.isDefault > 0 ? View.VISIBLE : View.GONE
                mTxtvTeacherNameViewMContextGetColorImgvTutorPhotoImgvStateTutorActiveVISIBLEImgvStateTutorActiveGONE1 = mTxtvTeacherNameViewMContextGetColorImgvTutorPhotoImgvStateTutorActiveVISIBLEImgvStateTutorActiveGONE1 = mTutorIsDefaultGreaterThan0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Uses the same 0x5 gate as the read block, so these setters see values computed in this
        // pass; the photo goes through BaseActivity.setSrc with an image string that may be null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgvStateTutorActive.setVisibility(mTxtvTeacherNameViewMContextGetColorImgvTutorPhotoImgvStateTutorActiveVISIBLEImgvStateTutorActiveGONE1);
            com.ixvobex.studyedge.view.activity.BaseActivity.setSrc(this.imgvTutorPhoto, mTutorUserImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvTeacherName, mTutorFirstName);
            this.txtvTeacherName.setTextColor(mTxtvTeacherNameViewMContextGetColorImgvTutorPhotoImgvStateTutorActiveVISIBLEImgvStateTutorActiveGONE);
        }
        // The listener goes on the root RelativeLayout, not on a child view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rlMainContentTutor.setOnClickListener(mCallback88);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mTutor
        com.ixvobex.studyedge.model.videos.VideoTutor mTutor = mMTutor;
        // mHandler
        com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;



        // With a null handler the click is ignored; otherwise the tutor as read at click time is
        // passed on, null if none was set.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {




            mHandler.onTutorClicked(mTutor);
        }
    }
}
