/*
 * Binds the default activity_drawer layout. Static tables map the root, the two included layouts
 * and each view with an id to slots in a 25-entry array, and the constructor hands those slots to
 * the base fields. Changes are tracked as bits in mDirtyFlags, guarded by this. A change in either
 * included binding sets a bit through onFieldChange, and executeBindings clears the bits and then
 * runs both included bindings. executeBindings never reads the handler, so all binding work here
 * is forwarding to the two includes, which also receive invalidation and the lifecycle owner.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDrawerBindingImpl extends ActivityDrawerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots: index 0 is the root, 1 and 2 are the included layouts, and 3 through 24 are
        // the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Both includes sit directly under the root in slot 0; names, slot numbers and layout ids
        // are matched by array position, so the three arrays must stay the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_videos_search", "part_subject_lists"},
            new int[] {1, 2},
            new int[] {com.ixvobex.studyedge.R.layout.fragment_videos_search, com.ixvobex.studyedge.R.layout.part_subject_lists});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings[] index read in the private constructor,
        // e.g. drawer_layout at 3 becomes drawerLayout and pb_main_progress at 24 becomes
        // pbMainProgress.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.drawer_layout, 3);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 4);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.txtv_menu, 5);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_subjects, 6);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.buttonSubjects, 7);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.fl_main_container, 8);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.nav_view, 9);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rl_content_menus, 10);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.nsv_menu, 11);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_menus, 12);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rv_drawer_list, 13);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.navigation_top, 14);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.navigation_bottom, 15);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.content_arrow, 16);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_down_arrow, 17);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.footer_nav, 18);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo, 19);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo_se, 20);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo_ox, 21);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.special_chars_container, 22);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.dim, 23);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.pb_main_progress, 24);
    }

    public ActivityDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array by slot; the count passed must
        // equal the one used to build sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 observes include and field 1 observes
        // subjectSwitcherInclude, matching the cases in onFieldChange. contentLogos gets null
        // because this layout has no view for it.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , null
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (com.ixvobex.studyedge.databinding.FragmentVideosSearchBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[9]
            , (com.google.android.material.navigation.NavigationView) bindings[15]
            , (com.google.android.material.navigation.NavigationView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[22]
            , (com.ixvobex.studyedge.databinding.PartSubjectListsBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included binding as a child of this one so changes reported by it reach
        // onFieldChange.
        setContainedBinding(this.include);
        // Clears the tag on the root layout view that was only needed to find it while mapping.
        this.rlMainLayout.setTag(null);
        setContainedBinding(this.subjectSwitcherInclude);
        // Stores this binding on the root view so a later bind() on the same view gets this
        // instance back.
        setRootTag(root);
        // Forces a first full pass so the included bindings are evaluated before the layout is
        // first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; this value is outside
                // the two per-include bits.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full refresh reaches the views inside the included
        // layouts.
        include.invalidateAll();
        subjectSwitcherInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; children are asked afterwards, and any one
            // pending is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (subjectSwitcherInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is handled; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel MHandler) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mMHandler = MHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding, so their observation follows the same
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
        subjectSwitcherInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two includes registered in the constructor; any other id is
        // untracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvobex.studyedge.databinding.FragmentVideosSearchBinding) object, fieldId);
            case 1 :
                return onChangeSubjectSwitcherInclude((com.ixvobex.studyedge.databinding.PartSubjectListsBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the included binding changed
    private boolean onChangeInclude(com.ixvobex.studyedge.databinding.FragmentVideosSearchBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the search include; returning true tells the base class a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubjectSwitcherInclude(com.ixvobex.studyedge.databinding.PartSubjectListsBinding SubjectSwitcherInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks the subject list include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives mid-pass sets a
            // bit again and leaves a pass pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(subjectSwitcherInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): subjectSwitcherInclude
    flag mapping end*/
}
