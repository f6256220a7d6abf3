/*
 * Binds the drawer activity layout from the sw720dp resource folder to the fields of
 * ActivityDrawerBinding and passes rebind work on to its two included layouts. The constructor has
 * mapBindings gather the root, two include bindings and nineteen views into a 22-slot array. It
 * passes them to the base constructor, attaches the includes as contained bindings and schedules a
 * first bind. mDirtyFlags holds the pending state: include changes set bits 0x1 and 0x2, and
 * invalidateAll sets 0x8. executeBindings clears all bits and flushes the includes, since this
 * layout has no expressions of its own.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDrawerBindingSw720dpImpl extends ActivityDrawerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the total number of slots. The entry for slot 0 says the root view holds
        // fragment_videos_search and part_subject_lists, whose bindings go to slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_videos_search", "part_subject_lists"},
            new int[] {1, 2},
            new int[] {com.ixvobex.studyedge.R.layout.fragment_videos_search,
                com.ixvobex.studyedge.R.layout.part_subject_lists});
        // Maps each view id to its slot, 3 to 21, so mapBindings can place views it finds by id.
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
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.content_logos, 15);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo, 16);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo_se, 17);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.imgv_nav_logo_ox, 18);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.special_chars_container, 19);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.dim, 20);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.pb_main_progress, 21);
    }

    public ActivityDrawerBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per include, which matches cases 0 and 1 in
        // onFieldChange. Slot 15 here is content_logos passed as a FrameLayout. Each null argument
        // is a base field with no view in this layout folder, so that field stays null.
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
        // Once contained, the include forwards its rebind requests to this binding instead of
        // scheduling its own.
        setContainedBinding(this.include);
        // Clears the marker tag that mapBindings used to find the root, slot 0.
        this.rlMainLayout.setTag(null);
        setContainedBinding(this.subjectSwitcherInclude);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // The field initializer left every bit of mDirtyFlags set; this narrows it to 0x8 and asks
        // for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not ORs, any earlier bits, because a full pass covers them all; the
                // includes are then invalidated too.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        subjectSwitcherInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks each include outside it. True if
        // any of the three still has work.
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
        // 15 is the handler variable id; any other id returns false so the caller knows it was not
        // taken.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel MHandler) {
        // Only stores the handler: no dirty bit is set and no rebind is asked for, since no
        // binding here reads it.
        this.mMHandler = MHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes so their live data follows this activity's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        subjectSwitcherInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search include and 1 the subject list include; any other index
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ixvobex.studyedge.databinding.FragmentVideosSearchBinding) object, fieldId);
            case 1 :
                return onChangeSubjectSwitcherInclude((com.ixvobex.studyedge.databinding.PartSubjectListsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixvobex.studyedge.databinding.FragmentVideosSearchBinding Include, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubjectSwitcherInclude(com.ixvobex.studyedge.databinding.PartSubjectListsBinding SubjectSwitcherInclude, int fieldId) {
        // Same rule as for the search include, but sets bit 0x2.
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
            // Clearing before the includes run means a change that arrives during the pass sets a
            // fresh bit and asks for another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, inside this pass, not on a later frame.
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
