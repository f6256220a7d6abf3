/*
 * Binds one row of the list_item_dialog_tutors layout to a VideoTutor, a TutorsDialogFragment
 * handler and a VideosChildFragmentViewModel. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings snapshots those bits and refreshes only the views the changed
 * values feed. It picks the row background from the tutor's isDefault flag and a drawable supplied
 * by the view model. Clicks on the row, the radio button and the bio button reach
 * _internalCallbackOnClick through three listeners built in the constructor, and it reads the
 * current tutor and handler at click time.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each shared OnClickListener call
 * _internalCallbackOnClick with its own source id.
 */
public class ListItemDialogTutorsBindingImpl extends ListItemDialogTutorsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_main_tutor_item has an id but no bound expression, so it is registered by id at slot
        // 9. The other slots are found from the layout's binding tags.
        sViewsWithIds.put(R.id.rl_main_tutor_item, 9);
    }

    /**
     * Slot 6 has no field in the base class, so it is kept here; only the tutor's depth value
     * moves it.
     */
    private final android.widget.ImageView mboundView6;
    /**
     * Ids 1, 2 and 3 belong to the row, the radio button and the bio button, as attached in
     * executeBindings.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;
    /**
     * The constructor's invalidateAll replaces this value with 0x8. Bits are 0x1 handler, 0x2
     * tutor, 0x4 view model and 0x8 full rebind; 0x10 and 0x20 only choose a background inside a
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemDialogTutorsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills a 10-slot array, indexes 0 to 9, with the views of the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListItemDialogTutorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor's parameters. Here the photo is slot 3 and comes
        // after the RelativeLayout at slot 9.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Removes the lookup tags after mapping and records this binding on the root.
        this.btnPlayBio.setTag(null);
        this.guideline.setTag(null);
        this.llMainTutorItem.setTag(null);
        this.llTutorItem.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.radioTutor.setTag(null);
        this.tutorPhoto.setTag(null);
        this.txtvBio.setTag(null);
        this.txtvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 1);
        // The first pass runs with 0x8, which passes every mask, so all views are bound and the
        // listeners attached.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8, which on its own forces every update block to run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit, including the handler-only bit 0x1, is still waiting for a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15:
                setMHandler((com.ixvobex.studyedge.view.dialog.TutorsDialogFragment) variable);
                break;
            case 29:
                setMTutor((com.ixvobex.studyedge.model.videos.VideoTutor) variable);
                break;
            case 32:
                setMViewModel((com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Bit 0x1 feeds no view update, because clicks read the handler directly.
     */
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.dialog.TutorsDialogFragment MHandler) {
        this.mMHandler = MHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 0x2 passes both the 0xe and 0xa masks, so every tutor-driven view refreshes, but the
     * listeners are left alone.
     */
    public void setMTutor(@Nullable com.ixvobex.studyedge.model.videos.VideoTutor MTutor) {
        this.mMTutor = MTutor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x4 passes only 0xe, so a new view model changes just the background.
     */
    public void setMViewModel(@Nullable com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * No observable fields are registered because the local field count passed to super is 0, so
     * this never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so bits set by a setter during this pass lead to a
        // further pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.model.videos.VideoTutor mTutor = mMTutor;
        boolean mTutorIsDefault = false;
        java.lang.String mTutorBio = null;
        java.lang.String mTutorDisplayName = null;
        java.lang.String mTutorUserImage = null;
        float tutorInDepthConversion = 0.0f;
        com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel mViewModel = mMViewModel;
        android.graphics.drawable.Drawable mViewModelDrawableBgRoundedTutorNormal = null;
        android.graphics.drawable.Drawable mViewModelDrawableBgRadius10dpExtraLightGray = null;
        android.graphics.drawable.Drawable llTutorItemBackground = null;
        // Handler-only changes fail this 0xe mask and skip every read.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                    // A null tutor leaves the strings null and the depth at its 0.0f start. The
                    // depth is a primitive here, so no unboxing step is needed.
                    if (mTutor != null) {
                        // read mTutor.userImage
                        mTutorUserImage = mTutor.getUserImage();
                        // read mTutor.displayName
                        mTutorDisplayName = mTutor.getDisplayName();
                        // read mTutor.bio
                        mTutorBio = mTutor.getBio();
                        // read mTutor.inDepthConversion
                        tutorInDepthConversion = mTutor.getInDepthConversion();
                    }
            }

            // read mTutor.isDefault > 0
            mTutorIsDefault = (mTutor != null ? mTutor.getIsDefault() : 0) > 0;
            // For example, getIsDefault() returning 2 gives true and sets 0x20, while 0 or a null
            // tutor sets 0x10. Only the matching drawable is then loaded.
            if(mTutorIsDefault) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // If the view model is null, neither drawable is loaded and the row background becomes
        // null.
        if ((dirtyFlags & 0x30L) != 0) {

            if ((dirtyFlags & 0x10L) != 0 && mViewModel != null) {
                // read mViewModel.getDrawable(getRoot().getContext(), bg_rounded_tutor_normal)
                mViewModelDrawableBgRoundedTutorNormal = mViewModel.getDrawable(getRoot().getContext(), R.drawable.bg_rounded_tutor_normal);
            }
            if ((dirtyFlags & 0x20L) != 0 && mViewModel != null) {
                // read mViewModel.getDrawable(getRoot().getContext(), bg_radius_10dp_extra_light_gray)
                mViewModelDrawableBgRadius10dpExtraLightGray = mViewModel.getDrawable(getRoot().getContext(), R.drawable.bg_radius_10dp_extra_light_gray);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the default tutor gets the light gray background, the others the normal one
            llTutorItemBackground = mTutorIsDefault ? mViewModelDrawableBgRadius10dpExtraLightGray : mViewModelDrawableBgRoundedTutorNormal;
        }

        // Listeners are constant objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPlayBio.setOnClickListener(mCallback48);
            this.llTutorItem.setOnClickListener(mCallback46);
            this.radioTutor.setOnClickListener(mCallback47);
        }
        // A view-model-only change (0x4) skips this block, so texts, photo and radio keep their
        // last values.
        if ((dirtyFlags & 0xaL) != 0) {

            // One depth value sets both the guideline percent and the shift of the slot-6 image.
            com.ixvobex.studyedge.view.adapter.TutorsDialogAdapter.setLayoutConstraintGuidePercent(this.guideline, tutorInDepthConversion);
            com.ixvobex.studyedge.view.adapter.TutorsDialogAdapter.setTranslationX(this.mboundView6, tutorInDepthConversion);
            // The radio check follows the same isDefault test that chose the background.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioTutor, mTutorIsDefault);
            com.ixvobex.studyedge.view.activity.BaseActivity.setSrc(this.tutorPhoto, mTutorUserImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvBio, mTutorBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvName, mTutorDisplayName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llTutorItem, llTutorItemBackground);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id values come from the constructor; the clicked view argument is ignored.
        switch(sourceId) {
            // Row click. Locals stop a concurrent setter from swapping the handler between the
            // null check and the call. A null handler ignores the click, and a null tutor is still
            // passed on.
            case 1: {
                // localize variables for thread safety
                // mTutor
                com.ixvobex.studyedge.model.videos.VideoTutor mTutor = mMTutor;
                // mHandler
                com.ixvobex.studyedge.view.dialog.TutorsDialogFragment mHandler = mMHandler;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.onTutorClicked(mTutor);
                }
                break;
            }
            // The bio button calls onVideoBioClicked.
            case 3: {
                // localize variables for thread safety
                // mTutor
                com.ixvobex.studyedge.model.videos.VideoTutor mTutor = mMTutor;
                // mHandler
                com.ixvobex.studyedge.view.dialog.TutorsDialogFragment mHandler = mMHandler;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.onVideoBioClicked(mTutor);
                }
                break;
            }
            // The radio button makes the same onTutorClicked call as the row.
            case 2: {
                // localize variables for thread safety
                // mTutor
                com.ixvobex.studyedge.model.videos.VideoTutor mTutor = mMTutor;
                // mHandler
                com.ixvobex.studyedge.view.dialog.TutorsDialogFragment mHandler = mMHandler;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.onTutorClicked(mTutor);
                }
                break;
            }
        }
    }
}
