/*
 * Binds one tutor row to a FolderTutor, a TutorsDialogFragment handler and a
 * VideosChildFragmentViewModel. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes those bits and updates only the views the changed
 * values feed: name, bio, photo, radio check, guideline percent, a shifted image and the row
 * background. Three click listeners are built once in the constructor and all route into
 * _internalCallbackOnClick. That method reads the handler and tutor at click time, so changing the
 * handler needs no view update.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the three shared OnClickListener objects can call back
 * into _internalCallbackOnClick with the id each was built with.
 */
public class ListItemDialogFolderTutorBindingImpl extends ListItemDialogFolderTutorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only rl_main_tutor_item is registered here, at slot 9, because it has an id but no bound
        // expression. The other slots come from the layout's binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_main_tutor_item, 9);
    }

    /**
     * The ImageView at slot 6 is kept privately because the base constructor takes no argument for
     * it. It is only moved horizontally by the tutor's depth value.
     */
    private final android.widget.ImageView mboundView6;
    /**
     * Listener ids are 1 for the whole row, 2 for the radio button and 3 for the bio button;
     * executeBindings attaches them to those views.
     */
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before any
     * pass runs. The bits are 0x1 for the handler, 0x2 for the tutor, 0x4 for the view model and
     * 0x8 for a full rebind. The bits 0x10 and 0x20 are set only inside executeBindings to choose
     * a background.
     */
    private long mDirtyFlags = -1L;

    public ListItemDialogFolderTutorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into a 10-slot array, slots 0 to 9, which the private constructor
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListItemDialogFolderTutorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. Slot 0 is the root LinearLayout and slot
        // 9 is the RelativeLayout found by id.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the lookup tags once the views are mapped; setRootTag then records this binding
        // on the root.
        this.btnPlayBio.setTag(null);
        this.guideline.setTag(null);
        this.imgvTutorPhoto.setTag(null);
        this.llMainTutorItem.setTag(null);
        this.llTutorItem.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rbtnTutor.setTag(null);
        this.txtvBio.setTag(null);
        this.txtvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        // Schedules the first pass. Because 0x8 passes every mask test in executeBindings, that
        // pass binds every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing it in, since 0x8 alone already passes the 0xe,
     * 0xa and 0x8 tests and forces every update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Routes a variable id to its typed setter; the ids match the ones each setter passes to
     * notifyPropertyChanged. A value of the wrong type makes the cast throw ClassCastException,
     * and an unknown id returns false so the caller can tell the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15:
                setMHandler((com.ixvobex.studyedge.view.dialog.TutorsDialogFragment) variable);
                break;
            case 29:
                setMTutor((com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor) variable);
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
     * Sets bit 0x1, which no view update tests. The handler is only read when a click arrives, so
     * a new handler takes effect on the next click.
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
     * Sets bit 0x2. The next pass refreshes texts, photo, guideline, shift, radio check and
     * background, but not the listeners.
     */
    public void setMTutor(@Nullable com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor MTutor) {
        this.mMTutor = MTutor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4. Since 0x4 lies outside 0xa, a new view model only rechooses and resets the row
     * background.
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
     * Returns false for every field because the super call registers zero observable fields, so no
     * field change can mark the row dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTutorThumbNail1 = null;
        java.lang.String mTutorFirstName = null;
        com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor mTutor = mMTutor;
        com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel mViewModel = mMViewModel;
        java.lang.Float mTutorDepthConversion = null;
        float tutorDepthConversion = 0.0f;
        java.lang.String mTutorBio = null;
        boolean mTutorIsSelected = false;
        android.graphics.drawable.Drawable mViewModelDrawableBgRoundedTutorNormal = null;
        android.graphics.drawable.Drawable mViewModelDrawableBgRadius10dpExtraLightGray = null;
        android.graphics.drawable.Drawable llTutorItemBackground = null;

        // 0xe covers the tutor, view model and full-rebind bits, so the handler bit alone skips
        // all of this.
        if ((dirtyFlags & 0xeL) != 0) {

            // Tutor fields are read only when the tutor changed or a full rebind is due, which is
            // mask 0xa.
            if ((dirtyFlags & 0xaL) != 0) {

                    // A null tutor leaves the strings and the Float null. safeUnbox below turns
                    // the null Float into 0.0f, so the guideline percent and the shift both fall
                    // back to 0.
                    if (mTutor != null) {
                        // read mTutor.thumbNail1
                        mTutorThumbNail1 = mTutor.getThumbNail1();
                        // read mTutor.firstName
                        mTutorFirstName = mTutor.getFirstName();
                        // read mTutor.depthConversion
                        mTutorDepthConversion = mTutor.getDepthConversion();
                        // read mTutor.bio
                        mTutorBio = mTutor.getBio();
                    }

                // read safeUnbox(mTutor.depthConversion)
                tutorDepthConversion = androidx.databinding.ViewDataBinding.safeUnbox(mTutorDepthConversion);
            }

            // read mTutor.isSelected > 0
            mTutorIsSelected = (mTutor != null ? mTutor.isSelected() : 0) > 0;
            // Only one choice bit is set, so only one drawable is fetched. For example,
            // isSelected() returning 1 gives true and sets 0x20, while 0 or a null tutor sets
            // 0x10.
            if(mTutorIsSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // With a null view model both drawables stay null, and the row background is then set to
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
            // selected tutors get the light gray background, the others the normal one
            llTutorItemBackground = mTutorIsSelected ? mViewModelDrawableBgRadius10dpExtraLightGray : mViewModelDrawableBgRoundedTutorNormal;
        }

        // Listeners are attached only on a full rebind because they are fixed objects that never
        // depend on the variables.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPlayBio.setOnClickListener(mCallback30);
            this.llTutorItem.setOnClickListener(mCallback28);
            this.rbtnTutor.setOnClickListener(mCallback29);
        }
        // After setMTutor alone the flags are 0x2, so this block runs and the listener block is
        // skipped. After setMViewModel alone the flags are 0x4, so this block is skipped and the
        // views keep their last tutor values.
        if ((dirtyFlags & 0xaL) != 0) {

            // One depth value drives both the guideline percent and the horizontal shift of the
            // slot-6 image.
            com.ixvobex.studyedge.view.adapter.TutorsDialogAdapter.setLayoutConstraintGuidePercent(this.guideline, tutorDepthConversion);
            com.ixvobex.studyedge.view.activity.BaseActivity.setSrc(this.imgvTutorPhoto, mTutorThumbNail1);
            com.ixvobex.studyedge.view.adapter.TutorsDialogAdapter.setTranslationX(this.mboundView6, tutorDepthConversion);
            // The radio check mirrors the same isSelected() > 0 test that chose the background.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbtnTutor, mTutorIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvBio, mTutorBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvName, mTutorFirstName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llTutorItem, llTutorItemBackground);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called by the OnClickListener objects with the id each was built with; the clicked view
        // is not used.
        switch(sourceId) {
            // Row click. Tutor and handler are copied into locals so a setter on another thread
            // cannot swap them between the null check and the call. A null handler drops the
            // click, and a null tutor is passed on as is.
            case 1: {
                // localize variables for thread safety
                // mTutor
                com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor mTutor = mMTutor;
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
            // The bio button goes to onVideoBioClicked instead of onTutorClicked.
            case 3: {
                // localize variables for thread safety
                // mTutor
                com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor mTutor = mMTutor;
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
            // A radio button click makes the same onTutorClicked call as a row click.
            case 2: {
                // localize variables for thread safety
                // mTutor
                com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor mTutor = mMTutor;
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
