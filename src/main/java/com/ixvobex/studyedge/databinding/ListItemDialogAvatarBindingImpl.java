/*
 * Connects the avatar row to its handler. It keeps the Avatar and AvatarFragmentViewModel given to
 * its setters. A tap on the rlMainTutorItem layout becomes a call to onAvatarSelected with the
 * tapped view, the root's context and the current avatar. The dirty mask records avatar (0x1),
 * handler (0x2) and full refresh (0x4), but executeBindings acts only on 0x4, where it attaches
 * the click listener, so neither variable changes any view.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemDialogAvatarBindingImpl extends ListItemDialogAvatarBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and marker carry ids but no bindings, so mapBindings finds them by id and
        // places them in slots 2 and 3; slots 0 and 1 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgv_avatar_image, 2);
        sViewsWithIds.put(R.id.v_selected, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ListItemDialogAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total: outer linear layout, relative layout, avatar image, marker view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDialogAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Only the two tag-mapped layouts have their mapping tags cleared; the views found by id
        // carry none.
        this.llMainTutorItem.setTag(null);
        this.rlMainTutorItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the one check in executeBindings, so the first pass attaches
                // the listener.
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
        // Id 9 goes to setMAvatar and id 15 to setMHandler; any other id returns false and changes
        // nothing.
        if (9 == variableId) {
            setMAvatar((com.ixvobex.studyedge.model.avatar.Avatar) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAvatar(@Nullable com.ixvobex.studyedge.model.avatar.Avatar mAvatar) {
        this.mMAvatar = mAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with id 9, the same id setVariable maps to the avatar.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel mHandler) {
        this.mMHandler = mHandler;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock; avatar or handler marks alone (0x1, 0x2)
            // lead to no work in this pass.
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.model.avatar.Avatar mAvatar = mMAvatar;
        com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel mHandler = mMHandler;


        if ((dirtyFlags & 0x4L) != 0) {

            this.rlMainTutorItem.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // avatar
        com.ixvobex.studyedge.model.avatar.Avatar mAvatar = mMAvatar;
        // handler
        com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel mHandler = mMHandler;



        // A null handler makes the tap a no-op; the avatar read just above may be null and is
        // passed as is.
        handlerJavaLangObjectNull = (mHandler) != (null);
        if (handlerJavaLangObjectNull) {




            // callbackArg_0 is the tapped view, rlMainTutorItem here, and getRoot().getContext()
            // supplies the row's context for the handler.
            mHandler.onAvatarSelected(callbackArg_0, getRoot().getContext(), mAvatar);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
