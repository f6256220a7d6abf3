/*
 * Binds a Child item and its handler to one video row. It reads the child's icon id, display name
 * and resource type, shows the text and icon, and hides the whole row or the download area by
 * rules on those values. It also pushes the child, the handler and two flags into the included
 * action and download sub-bindings. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits under the object lock and
 * rewrites only the views whose inputs changed. A click on the root layout goes through
 * mCallback45 to _internalCallbackOnClick, which hands the current child to the fragment handler.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.util.StringUtility;
import com.ixvobex.studyedge.view.activity.BaseActivity;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

/**
 * Implements the callback listener so the shared OnClickListener, created with source id 1, can
 * route root clicks back into this binding.
 */
public class ListItemVideoChildBindingImpl extends ListItemVideoChildBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root layout, 1 and 2 the icon and text views, and 3 and 4
        // the included action and download parts, which are declared as includes inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"part_actions_container", "part_download_container"},
            new int[] {3, 4},
            new int[] {R.layout.part_actions_container,
                R.layout.part_download_container});
        // Null because no view here is looked up by plain id; each one is reached by its binding
        // tag or as an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public ListItemVideoChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-element array, which the private
        // constructor then casts slot by slot; a layout with a different slot order would fail
        // those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemVideoChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two included bindings that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.ixvobex.studyedge.databinding.PartActionsContainerBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ixvobex.studyedge.databinding.PartDownloadContainerBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Registering each include as a contained binding lets lifecycle and rebind calls reach it
        // through this binding.
        setContainedBinding(this.actionsContainer);
        // Clears the tag that mapping used to find this view.
        this.ibtnIcon.setTag(null);
        setContainedBinding(this.llContainerDownloadActions);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtvText.setTag(null);
        // Stores this binding on the root so bind or getBinding on that view returns it.
        setRootTag(root);
        // listeners
        mCallback45 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view, including the
        // click listener that only a full pass attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet every mask tested in executeBindings (0x44, 0x64,
                // 0x60, 0x48, 0x50, 0x40) contains it, so a full invalidate rebinds all views. The
                // included parts are invalidated on their own just below.
                mDirtyFlags = 0x40L;
        }
        actionsContainer.invalidateAll();
        llContainerDownloadActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use; any set bit counts as pending, including
            // 0x1 or 0x2 recorded when an include changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionsContainer.hasPendingBindings()) {
            return true;
        }
        if (llContainerDownloadActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id selects the typed setter; any other id returns false, which tells the
        // caller this layout has no such variable. Ids 33 and 7 are unboxed to boolean by the
        // cast.
        if (10 == variableId) {
            setMChild((com.ixvobex.studyedge.model.videos.Child) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.fragment.VideosChildFragment) variable);
        }
        else if (33 == variableId) {
            setShowOptionsMenu((boolean) variable);
        }
        else if (7 == variableId) {
            setIsSe((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMChild(@Nullable com.ixvobex.studyedge.model.videos.Child mChild) {
        // All four setters keep the same order: store the value, set the dirty bit under the lock,
        // notify the property id, then schedule a rebind. Views change only later, when
        // executeBindings runs.
        this.mMChild = mChild;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0x44 and 0x64, so a new child recomputes the text, icon,
            // row visibility and download visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.fragment.VideosChildFragment mHandler) {
        this.mMHandler = mHandler;
        synchronized(this) {
            // Bit 0x8 reaches only mask 0x48, which passes the handler to both includes; the root
            // click reads the field directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setShowOptionsMenu(boolean showOptionsMenu) {
        this.mShowOptionsMenu = showOptionsMenu;
        synchronized(this) {
            // Bit 0x10 reaches only mask 0x50, so this flag updates just the actions container.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setIsSe(boolean isSe) {
        this.mIsSe = isSe;
        synchronized(this) {
            // Bit 0x20 reaches masks 0x60 and 0x64: both includes receive the new value and
            // download visibility is recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed down so the included bindings observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        actionsContainer.setLifecycleOwner(lifecycleOwner);
        llContainerDownloadActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the download part and 1 as the actions part; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlContainerDownloadActions((com.ixvobex.studyedge.databinding.PartDownloadContainerBinding) object, fieldId);
            case 1 :
                return onChangeActionsContainer((com.ixvobex.studyedge.databinding.PartActionsContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlContainerDownloadActions(com.ixvobex.studyedge.databinding.PartDownloadContainerBinding LlContainerDownloadActions, int fieldId) {
        // Only field id 0 marks this binding dirty. Other field ids return false and trigger no
        // rebind from here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionsContainer(com.ixvobex.studyedge.databinding.PartActionsContainerBinding ActionsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Child mChild = mMChild;
        String mChildDisplayName = null;
        int mChildResourceTypeId = 0;
        boolean mChildResourceTypeIdInt5 = false;
        VideosChildFragment mHandler = mMHandler;
        boolean showOptionsMenu = mShowOptionsMenu;
        boolean isSe = mIsSe;
        int mChildIconId = 0;
        boolean mChildResourceTypeIdNotInt4 = false;
        boolean displayNameIsNullOrEmpty = false;
        boolean hideDownloadActions = false;
        int downloadActionsVisibility = 0;
        boolean hideItem = false;
        int itemVisibility = 0;

        if ((dirtyFlags & 0x44L) != 0) {
            // With a null child, the icon id and type stay 0 and the name stays null, so the row
            // shows no text, stays visible and keeps its download area hidden.
            if (mChild != null) {
                // read mChild.iconId
                mChildIconId = mChild.getIconId();
                // read mChild.displayName
                mChildDisplayName = mChild.getDisplayName();
                // read mChild.resourceTypeId
                mChildResourceTypeId = mChild.getResourceTypeId();
            }

            // read mChild.resourceTypeId == 5
            mChildResourceTypeIdInt5 = (mChildResourceTypeId) == (5);
            if((dirtyFlags & 0x44L) != 0) {
                if(mChildResourceTypeIdInt5) {
                        // The 0x400 bit is set only for type 5 and gates the name check below, so
                        // the string test runs only for that type.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both branches set a bit, but only 0x80 (isSe false) is read later, to compute the
            // type test that isSe true makes unneeded.
            if(isSe) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // Re-reads the type from the child because, when only isSe changed, the 0x44 block was
        // skipped and mChildResourceTypeId would still be 0.
        if ((dirtyFlags & 0x80L) != 0) {
                // read mChild.resourceTypeId != 4
                mChildResourceTypeIdNotInt4 = ((mChild != null) ? mChild.getResourceTypeId() : mChildResourceTypeId) != 4;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read StringUtility.isNullOrEmpty(mChild.displayName)
                displayNameIsNullOrEmpty = StringUtility.isNullOrEmpty(mChildDisplayName);
        }

        // Download actions show only when isSe is false and the type is 4. For example, isSe false
        // with type 4 gives VISIBLE, type 3 gives GONE, and isSe true gives GONE for any type.
        if ((dirtyFlags & 0x64L) != 0) {
                // read isSe ? true : mChild.resourceTypeId != 4
                hideDownloadActions = ((isSe) ? (true) : (mChildResourceTypeIdNotInt4));
            if((dirtyFlags & 0x64L) != 0) {
                if(hideDownloadActions) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read hideDownloadActions ? View.GONE : View.VISIBLE
                downloadActionsVisibility = ((hideDownloadActions) ? (View.GONE) : (View.VISIBLE));
        }
        // The row hides only for type 5 with a null or empty name; type 5 with a name stays
        // visible, and any other type stays visible even when unnamed.
        if ((dirtyFlags & 0x44L) != 0) {
                // read mChild.resourceTypeId == 5 ? StringUtility.isNullOrEmpty(mChild.displayName) : false
                hideItem = ((mChildResourceTypeIdInt5) ? (displayNameIsNullOrEmpty) : (false));
            if((dirtyFlags & 0x44L) != 0) {
                if(hideItem) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read hideItem ? View.GONE : View.VISIBLE
                itemVisibility = ((hideItem) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionsContainer.setIsSe(isSe);
            this.llContainerDownloadActions.setIsSe(isSe);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.actionsContainer.setMChild(mChild);
            // The raw icon id goes through the static BaseActivity adapter; it is 0 when there is
            // no child.
            BaseActivity.setSrc(this.ibtnIcon, mChildIconId);
            this.llContainerDownloadActions.setMChild(mChild);
            // Visibility is set on the root itself, so a GONE row takes no space in its list.
            this.mboundView0.setVisibility(itemVisibility);
            TextViewBindingAdapter.setText(this.txtvText, mChildDisplayName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.actionsContainer.setMHandler(mHandler);
            this.llContainerDownloadActions.setMHandler(mHandler);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.actionsContainer.setShowOptionsMenu(showOptionsMenu);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Applied to the include's root view directly rather than through a variable of that
            // binding.
            this.llContainerDownloadActions.getRoot().setVisibility(downloadActionsVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full invalidate (bit 0x40) attaches the listener; later partial passes leave
            // it in place.
            this.mboundView0.setOnClickListener(mCallback45);
        }
        // The includes run their pending work after this pass has pushed new values into them, so
        // they bind with those values.
        executeBindingsOn(actionsContainer);
        executeBindingsOn(llContainerDownloadActions);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMChild
        com.ixvobex.studyedge.model.videos.Child mMChild = this.mMChild;
        // mMHandler
        com.ixvobex.studyedge.view.fragment.VideosChildFragment mMHandler = this.mMHandler;
        // mMHandler != null
        boolean mMHandlerJavaLangObjectNull = false;



        // The fields were read once into locals, so the null check and the call use the same
        // handler; the child is passed even when null, and with no handler a click does nothing.
        mMHandlerJavaLangObjectNull = (mMHandler) != (null);
        if (mMHandlerJavaLangObjectNull) {


            mMHandler.onItemClicked(mMChild);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llContainerDownloadActions
        flag 1 (0x2L): actionsContainer
        flag 2 (0x4L): mChild
        flag 3 (0x8L): mHandler
        flag 4 (0x10L): showOptionsMenu
        flag 5 (0x20L): isSe
        flag 6 (0x40L): null
        flag 7 (0x80L): isSe ? true : mChild.resourceTypeId != 4
        flag 8 (0x100L): isSe ? true : mChild.resourceTypeId != 4
        flag 9 (0x200L): mChild.resourceTypeId == 5 ? StringUtility.isNullOrEmpty(mChild.displayName) : false
        flag 10 (0x400L): mChild.resourceTypeId == 5 ? StringUtility.isNullOrEmpty(mChild.displayName) : false
        flag 11 (0x800L): hideItem ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): hideItem ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): hideDownloadActions ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): hideDownloadActions ? View.GONE : View.VISIBLE
    flag mapping end*/
}
