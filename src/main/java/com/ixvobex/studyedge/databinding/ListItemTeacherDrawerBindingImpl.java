/*
 * Teacher drawer row binding that stores a handler and a teacher and records which one changed in
 * a bit set. On rebind it paints the bound TextView's background and wires its click. Setters set
 * a bit under a lock and request a rebind, and executeBindings takes and clears the bits, then
 * touches only the views whose bits are set. A click goes through mCallback115 into
 * _internalCallbackOnClick, which reads the handler at click time, so a handler change by itself
 * moves no view.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemTeacherDrawerBindingImpl extends ListItemTeacherDrawerBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Built once in the constructor with source id 1 and this as listener; it is attached to the
     * view only in a pass where the 0x4 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback115;

    /**
     * Bits: 0x1 handler changed, 0x2 teacher changed, 0x4 everything must be rebound. The -1 start
     * value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ListItemTeacherDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the
        // TextView cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTeacherDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llTeacherItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Without this first full pass the click listener would never be attached, because only
        // the 0x4 bit sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 alone already satisfies every mask in
                // executeBindings, so earlier bits add nothing.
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
        // 15 is the id setMHandler reports through notifyPropertyChanged and 28 is setMTeacher's.
        // Any other id returns false, telling the caller this layout has no such variable.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel) variable);
        }
        else if (28 == variableId) {
            setMTeacher((com.ixvobex.studyedge.model.subject.Teacher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Handler bit; no block in executeBindings tests 0x1, so this only triggers an
            // otherwise empty rebind pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMTeacher(@Nullable com.ixvobex.studyedge.model.subject.Teacher MTeacher) {
        this.mMTeacher = MTeacher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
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
        // Snapshot and clear under the setters' lock, so a change made while binding leaves a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel mHandler = mMHandler;
        com.ixvobex.studyedge.model.subject.Teacher mTeacher = mMTeacher;
        int mTeacherTxtvTeacherTitleViewMContextGetDrawableImgvTeacherPhotoDrawableRId1R = 0;
        boolean mTeacherIsActive = false;

        // 0x6 means the teacher changed or a full rebind. Example: after setMTeacher alone flags
        // are 0x2, and 0x2 & 0x6 = 0x2 recomputes the colour, while 0x2 & 0x4 = 0 leaves the
        // listener alone. A null teacher counts as inactive.
        if ((dirtyFlags & 0x6L) != 0) {



                if (mTeacher != null) {
                    // read mTeacher.isActive()
                    mTeacherIsActive = mTeacher.isActive();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(mTeacherIsActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read mTeacher.isActive() ? @color/colorPrimary : @android:color/transparent
                mTeacherTxtvTeacherTitleViewMContextGetDrawableImgvTeacherPhotoDrawableRId1R = mTeacherIsActive ? getColorFromResource(mboundView1, R.color.colorPrimary) : getColorFromResource(mboundView1, android.R.color.transparent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback115);
        }
        // An active teacher gives colorPrimary, and inactive or null gives transparent, resolved
        // against mboundView1; the colour int is wrapped as a drawable before it becomes the
        // background.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mTeacherTxtvTeacherTitleViewMContextGetDrawableImgvTeacherPhotoDrawableRId1R));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mHandler
        com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;



        // The handler was copied to a local, so a concurrent setMHandler(null) cannot null it
        // between check and call. With no handler the click is dropped; otherwise the handler
        // receives the clicked view and the root's context.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {




            mHandler.onTeacherClicked(callbackArg_0, getRoot().getContext());
        }
    }
}
