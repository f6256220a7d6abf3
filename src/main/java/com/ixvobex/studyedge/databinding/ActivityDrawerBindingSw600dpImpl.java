/*
 * Binds the sw600dp variant of activity_drawer, which Android selects on screens at least 600dp
 * wide. It works like the default binding but maps only 22 slots. The scroll view, arrow
 * container, down arrow and footer are missing from this layout and reach the base class as null,
 * while the logo container exists only here. Dirty bits live in mDirtyFlags under a lock on this:
 * onFieldChange sets one bit per included binding, and executeBindings clears them and runs both
 * includes. The handler is stored but nothing here reads it, so a rebind only forwards to the
 * included search and subject list bindings.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDrawerBindingSw600dpImpl extends ActivityDrawerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: the root at 0, the two includes at 1 and 2, and views at 3 through 21, three
        // fewer than the default layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Both includes hang off the root in slot 0, with names, slots and layout ids matched by
        // position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_videos_search", "part_subject_lists"},
            new int[] {1, 2},
            new int[] {com.ixvobex.studyedge.R.layout.fragment_videos_search, com.ixvobex.studyedge.R.layout.part_subject_lists});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.drawer_layout, 3);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 4);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.txtv_menu, 5);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_subjects, 6);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.buttonSubjects, 7);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.fl_main_container, 8);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.nav_view, 9);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rl_content_menus, 10);
        // Numbering diverges from the default layout from here on: ll_content_menus is 11 here but
        // 12 there, so the slot tables are not interchangeable.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_content_menus, 11);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.rv_drawer_list, 12);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.navigation_top, 13);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.navigation_bottom, 14);
        // content_logos exists only in this variant, which is why contentLogos is @Nullable in the
        // base class.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.content_logos, 15);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo, 16);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo_se, 17);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo_ox, 18);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.special_chars_container, 19);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.dim, 20);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.pb_main_progress, 21);
    }

    public ActivityDrawerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-entry array by walking the view tree once; a slot whose view is
        // absent stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four nulls are passed, for contentArrow, footerNav, imgvDownArrow and nsvMenu, because
        // this layout lacks those views; code using them must handle null on wide screens.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , null
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , null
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
        // Makes the search include a child so its change reports arrive through onFieldChange as
        // field 0.
        setContainedBinding(this.include);
        this.rlMainLayout.setTag(null);
        // Same for the subject list include as field 1.
        setContainedBinding(this.subjectSwitcherInclude);
        // Stores this binding on the root view so bind() on that view finds the existing instance.
        setRootTag(root);
        // Triggers the first full pass through the base class's rebind scheduling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this value is separate from the per-include
                // bits 0x1 and 0x2.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included bindings as well, so a full refresh reaches their views too.
        include.invalidateAll();
        subjectSwitcherInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock first, then each child; any one pending returns true.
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
        // Accepts only id 15 and casts to the handler type; other ids report false.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel MHandler) {
        // Assignment only; it neither sets a dirty bit nor requests a rebind.
        this.mMHandler = MHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this binding's lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
        subjectSwitcherInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 match the two setContainedBinding calls; other ids return false.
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
                    // Sets bit 0x1 for the search include; returning true asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubjectSwitcherInclude(com.ixvobex.studyedge.databinding.PartSubjectListsBinding SubjectSwitcherInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x2 for the subject list include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change during the pass marks this binding
            // dirty again.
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
