/*
 * Gives the leader board row its concrete binding. It locates the fifteen views once, by id, and
 * passes them to the base constructor. It binds no variables, so executeBindings only clears the
 * dirty flag and the view content comes from callers writing to the public fields.
 */
package com.ixvobex.studyedge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;

public class ListItemLeaderBoardBindingImpl extends ListItemLeaderBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root,
        // which is why numbering starts at 1; for example, txtv_user_name in slot 8 becomes
        // txtvUserName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main_container, 1);
        sViewsWithIds.put(R.id.ll_picture_user, 2);
        sViewsWithIds.put(R.id.imgv_poster_image, 3);
        sViewsWithIds.put(R.id.txtv_position, 4);
        sViewsWithIds.put(R.id.ll_content_user_data, 5);
        sViewsWithIds.put(R.id.ll_user_data, 6);
        sViewsWithIds.put(R.id.ll_content_name_points, 7);
        sViewsWithIds.put(R.id.txtv_user_name, 8);
        sViewsWithIds.put(R.id.txtv_user_points, 9);
        sViewsWithIds.put(R.id.ll_address_karma, 10);
        sViewsWithIds.put(R.id.txtv_user_city, 11);
        sViewsWithIds.put(R.id.txtv_comma, 12);
        sViewsWithIds.put(R.id.txtv_user_state, 13);
        sViewsWithIds.put(R.id.txtv_label_karma_points, 14);
    }

    public ListItemLeaderBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListItemLeaderBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, llMainContent
        // takes bindings[0], the root layout, and rlMainContainer takes bindings[1].
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's binding tag once it has been captured as llMainContent.
        this.llMainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit tracks only a pending full pass, since no variables or fields are
                // watched.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false after one pass; no view is
        // touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
