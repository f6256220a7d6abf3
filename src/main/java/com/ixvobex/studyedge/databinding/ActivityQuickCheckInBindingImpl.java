/*
 * Fills in the quick check-in binding: it locates thirteen views into slots, keeps the root
 * RelativeLayout privately, and gives the profile photo a click listener that forwards to the
 * handler's onUserProfileClicked. No values are bound, so executeBindings only attaches that
 * listener when all bindings are dirty. Setting the handler just stores it and marks its bit,
 * because clicks read the field directly.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

/**
 * Data binding implementation of {@link ActivityQuickCheckInBinding}.
 */
@SuppressWarnings("all")
public class ActivityQuickCheckInBindingImpl extends ActivityQuickCheckInBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 12 are found by id; mapBindings finds slot 0 (the root) and slot 1 (the
        // profile photo) through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 3);
        sViewsWithIds.put(R.id.txtv_user_name, 4);
        sViewsWithIds.put(R.id.txtv_membership_lvl, 5);
        sViewsWithIds.put(R.id.liveReviewCode, 6);
        sViewsWithIds.put(R.id.clock, 7);
        sViewsWithIds.put(R.id.imgv_everyday_image, 8);
        sViewsWithIds.put(R.id.txtv_show_alongside, 9);
        sViewsWithIds.put(R.id.txtv_recent_courses, 10);
        sViewsWithIds.put(R.id.txtv_none, 11);
        sViewsWithIds.put(R.id.rv_recent_courses, 12);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback42;

    public ActivityQuickCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots, with indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQuickCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.ixvobex.studyedge.view.ClockView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.imgvProfilePhoto.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, so setting it is what makes the
                // listener attach.
                mDirtyFlags = 0x2L;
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
        // 15 is the id setMHandler passes to notifyPropertyChanged; any other id returns false.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.activity.studyedge.QuickCheckInActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.activity.studyedge.QuickCheckInActivity MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // executeBindings tests only 0x2, so this bit alone changes no view; it still keeps
            // hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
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
            // Copying and zeroing the mask inside the lock means a setter called during the pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.view.activity.studyedge.QuickCheckInActivity mHandler = mMHandler;
        // Example: after invalidateAll the mask is 0x2 and the listener is set; after only
        // setMHandler the mask is 0x1 and nothing is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgvProfilePhoto.setOnClickListener(mCallback42);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mHandler
        com.ixvobex.studyedge.view.activity.studyedge.QuickCheckInActivity mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;



        // With no handler set, a tap on the photo does nothing.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {


            mHandler.onUserProfileClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
