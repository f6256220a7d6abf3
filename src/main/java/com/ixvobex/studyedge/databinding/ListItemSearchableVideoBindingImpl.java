/*
 * Shows a SearchableItem's display name and icon, and sends clicks on the row, the icon button and
 * the text to VideosFragment.onItemClicked. Three click listeners, created once in the constructor
 * with source ids 1 to 3, call back into _internalCallbackOnClick. That method reads the item and
 * handler fields at click time, so later setter calls take effect without reattaching listeners.
 * setMItem sets bit 0x1, setMHandler sets 0x2, and invalidateAll sets 0x4.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemSearchableVideoBindingImpl extends ListItemSearchableVideoBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The state image is found by id and stored in slot 3; the text, icon button and row are
        // tagged views in slots 2, 1 and 0.
        sViewsWithIds.put(R.id.btn_image_state_item, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback40;

    public ListItemSearchableVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSearchableVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.btnSearchableItem.setTag(null);
        this.ibtnIcon.setTag(null);
        this.llSearchableItem.setTag(null);
        setRootTag(root);
        // Each listener carries its source id back to _internalCallbackOnClick, where ids 1, 2 and
        // 3 are handled the same way.
        mCallback39 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches mask 0x5 (text and icon) and mask 0x4 (listener attachment).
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
        // Id 17 is the item and id 15 is the handler. Any other id returns false.
        if (17 == variableId) {
            setMItem((com.ixvobex.studyedge.model.videos.SearchableItem) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.fragment.VideosFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItem(@Nullable com.ixvobex.studyedge.model.videos.SearchableItem MItem) {
        this.mMItem = MItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask in executeBindings, so a new handler changes no view. It is still
     * used, because the click callback reads mMHandler live.
     */
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.fragment.VideosFragment MHandler) {
        this.mMHandler = MHandler;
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
            mDirtyFlags = 0;
        }
        java.lang.String mItemDisplayName = null;
        com.ixvobex.studyedge.model.videos.SearchableItem mItem = mMItem;
        int mItemIconId = 0;
        com.ixvobex.studyedge.view.fragment.VideosFragment mHandler = mMHandler;

        // The mask 0x5 is the item bit plus the invalidate bit. With only the handler changed
        // (0x2), 0x2&0x5 is 0 and this whole block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (mItem != null) {
                    // read mItem.displayName
                    mItemDisplayName = mItem.getDisplayName();
                    // read mItem.iconId
                    mItemIconId = mItem.getIconId();
                }
        }
        // Listeners are attached only when bit 0x4 is set, which happens on the first pass or
        // after invalidateAll. They are fixed objects, so item changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSearchableItem.setOnClickListener(mCallback41);
            this.ibtnIcon.setOnClickListener(mCallback40);
            this.llSearchableItem.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSearchableItem, mItemDisplayName);
            // With no item, the text is null and setSrc receives icon id 0.
            com.ixvobex.studyedge.view.activity.BaseActivity.setSrc(this.ibtnIcon, mItemIconId);
        }
    }

    // all three click targets hand the item to the handler
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // mItem
                com.ixvobex.studyedge.model.videos.SearchableItem mItem = mMItem;
                // mHandler
                com.ixvobex.studyedge.view.fragment.VideosFragment mHandler = mMHandler;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;

                // A click with no handler does nothing. The item is passed as is, even when null.
                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.onItemClicked(mItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItem
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
