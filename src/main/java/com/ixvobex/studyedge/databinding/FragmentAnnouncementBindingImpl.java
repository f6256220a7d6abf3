/*
 * Applies the announcement values to the views. A changed URL name sets the name text and shows or
 * hides the attached-document label, and a click on the name text forwards to the fragment's
 * openDocument. Setters record which value changed as a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears that mask under the object lock and updates only the
 * views whose bits are set. Bit 0x1 marks the fragment, 0x2 the URL name and 0x4 a full refresh
 * from invalidateAll.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class FragmentAnnouncementBindingImpl extends FragmentAnnouncementBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills slot 3 from this id lookup. Slots 0 to 2 come from the binding tags
        // the layout places on views with expressions, which is why the constructor clears those
        // three tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wv_announcement, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public FragmentAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: the root frame, both text views and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.fragmentMainLayout.setTag(null);
        this.txtvAttachedDocLabel.setTag(null);
        this.txtvUrlName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings fills the text, sets the label
        // visibility and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already triggers every view
                // update that executeBindings makes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter whose rebind has not run yet, means the
            // views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setMAnnouncementFragment((com.ixvobex.studyedge.view.fragment.AnnouncementFragment) variable);
        }
        else if (30 == variableId) {
            setMUrlName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMAnnouncementFragment(@Nullable com.ixvobex.studyedge.view.fragment.AnnouncementFragment MAnnouncementFragment) {
        this.mMAnnouncementFragment = MAnnouncementFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // executeBindings tests no mask that contains only bit 0x1. The click handler reads the
        // field when the click happens, so a new fragment takes effect without any view being
        // redrawn.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setMUrlName(@Nullable java.lang.String MUrlName) {
        this.mMUrlName = MUrlName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            // Reading and zeroing the mask in one locked step means a setter called during the
            // update leaves fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mAnnouncementFragment
        com.ixvobex.studyedge.view.fragment.AnnouncementFragment mAnnouncementFragment = mMAnnouncementFragment;
        // mUrlName
        java.lang.String mUrlName = mMUrlName;
        boolean mUrlNameIsNullOrEmptyF0 = false;
        int mUrlNameIsNullOrEmptyF0GONEVISIBLE = 0;

        // Mask 0x6 matches a URL name change or a full refresh. Example: setMUrlName("x") leaves
        // 0x2, and 0x2 & 0x6 = 0x2, so the text and the label visibility are both recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                mUrlNameIsNullOrEmptyF0 = com.ixvobex.studyedge.util.StringUtility.isNullOrEmpty(mUrlName);
            if((dirtyFlags & 0x6L) != 0) {
                if(mUrlNameIsNullOrEmptyF0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // hide the attached document label when there is no URL name
                mUrlNameIsNullOrEmptyF0GONEVISIBLE = ((mUrlNameIsNullOrEmptyF0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.txtvAttachedDocLabel.setVisibility(mUrlNameIsNullOrEmptyF0GONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvUrlName, mUrlName);
        }
        // The listener object never changes, so it is attached only on a full refresh, not on
        // every URL update.
        if ((dirtyFlags & 0x4L) != 0) {

            this.txtvUrlName.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mAnnouncementFragment
        com.ixvobex.studyedge.view.fragment.AnnouncementFragment mAnnouncementFragment = mMAnnouncementFragment;
        // mAnnouncementFragment != null
        boolean mAnnouncementFragmentJavaLangObjectNull = false;



        // Reads the field at click time, and with no fragment set the click does nothing. sourceId
        // is not checked because mCallback1 is the only callback this binding creates.
        mAnnouncementFragmentJavaLangObjectNull = (mAnnouncementFragment) != (null);
        if (mAnnouncementFragmentJavaLangObjectNull) {




            mAnnouncementFragment.openDocument(callbackArg_0, this.getRoot().getContext());
        }
    }
}
