/*
 * Binds the drawer activity layout from the v21 resource folder to the fields of
 * ActivityDrawerBinding and delegates all binding work to its two included layouts. mapBindings
 * fills a 22-slot array with the root, the search and subject list includes and nineteen views
 * found by id. The constructor hands these to the base constructor, registers both includes as
 * contained and calls invalidateAll for the first pass. Changes reported by an include set a bit
 * in mDirtyFlags, and executeBindings clears them and runs each include's pending bindings.
 * Lifecycle owner and invalidation go to both includes.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDrawerBindingV21Impl extends ActivityDrawerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the two includes, whose bindings go to slots 1 and 2 of 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_videos_search", "part_subject_lists"},
            new int[] {1, 2},
            new int[] {com.ixvobex.studyedge.R.layout.fragment_videos_search,
                com.ixvobex.studyedge.R.layout.part_subject_lists});
        // Views reached only by id get slots 3 to 21; here slot 15 is footer_nav.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.drawer_layout, 3);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 4);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.txtv_menu, 5);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_subjects, 6);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.buttonSubjects, 7);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.fl_main_container, 8);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.nav_view, 9);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rl_content_menus, 10);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_menus, 11);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rv_drawer_list, 12);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.navigation_top, 13);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.navigation_bottom, 14);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.footer_nav, 15);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo, 16);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo_se, 17);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo_ox, 18);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.special_chars_container, 19);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.dim, 20);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.pb_main_progress, 21);
    }

    public ActivityDrawerBindingV21Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects every tagged or id-mapped view under root in one walk before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingV21Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, the two includes. Slot 15 is passed as a plain
        // View for footer_nav, and the slot before it gets null because this layout has no
        // content_logos. The other null arguments are base fields with no view here.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , null
            , null
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[15]
            , null
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.ixvobex.studyedge.databinding.FragmentVideosSearchBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[9]
            , (com.google.android.material.navigation.NavigationView) bindings[14]
            , (com.google.android.material.navigation.NavigationView) bindings[13]
            , null
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (com.ixvobex.studyedge.databinding.PartSubjectListsBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // After this, rebind requests from the include are forwarded to this binding and run in
        // its pass.
        setContainedBinding(this.include);
        // Removes the marker tag from the root RelativeLayout once mapping no longer needs it.
        this.rlMainLayout.setTag(null);
        setContainedBinding(this.subjectSwitcherInclude);
        // Ties the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Resets the all-ones initial flags to 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright; earlier bits don't matter because both includes are
                // invalidated as well.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        subjectSwitcherInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. Each include is then asked in turn, and the first
        // with work makes this return true.
        synchronized(this) {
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
        // Only id 15, the handler, is accepted; others return false.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel MHandler) {
        // Stores the handler without marking anything dirty, because no binding in this layout
        // depends on it.
        this.mMHandler = MHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        subjectSwitcherInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the search include and 1 the subject list include; other indexes return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvobex.studyedge.databinding.FragmentVideosSearchBinding) object, fieldId);
            case 1 :
                return onChangeSubjectSwitcherInclude((com.ixvobex.studyedge.databinding.PartSubjectListsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvobex.studyedge.databinding.FragmentVideosSearchBinding Include, int fieldId) {
        // fieldId 0 sets bit 0x1 and reports a change; any other id does nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubjectSwitcherInclude(com.ixvobex.studyedge.databinding.PartSubjectListsBinding SubjectSwitcherInclude, int fieldId) {
        // fieldId 0 sets bit 0x2 for the subject list include.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the includes run, so a change during the pass schedules a
            // new one.
            mDirtyFlags = 0;
        }
        // Flushes each include's pending work as part of this pass.
        executeBindingsOn(include);
        executeBindingsOn(subjectSwitcherInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): subjectSwitcherInclude
        flag 3 (0x8L): null
    flag mapping end*/
}
