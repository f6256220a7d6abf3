/*
 * The two setters store a variable, OR in a dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the lock, then reads the option's label, indent and value into the
 * row. The checked-change listener is installed only on a full invalidate. At each change it reads
 * the current handler and option, so a handler set after binding is still used.
 */
package com.ixvobex.studyedge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.generated.callback.OnCheckedChangeListener;

/**
 * Binds one notification option row: the label and checked state go on the switch, start
 * padding follows the indent, and checked changes go to the account handler.
 */
public class ListItemNotificationBindingImpl extends ListItemNotificationBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so the two-slot array is filled only from the tagged views: the
        // root layout at slot 0 and the switch at slot 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback106;

    public ListItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on both captured views.
        this.mboundView0.setTag(null);
        this.swNotification.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new OnCheckedChangeListener(this, 1);
        // After this call the flags are 0x4, so the first pass installs only the listener.
        // Padding, label and checked state keep their layout values until setMNotificationOptions
        // adds 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 20 routes to the option and id 15 to the handler. Any other id returns false, and a
        // value of the wrong type fails at the cast.
        if (20 == variableId) {
            setMNotificationOptions((com.ixvobex.studyedge.model.studyedge.model.NotificationOptions) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMNotificationOptions(@Nullable com.ixvobex.studyedge.model.studyedge.model.NotificationOptions MNotificationOptions) {
        this.mMNotificationOptions = MNotificationOptions;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask that rewrites padding, label and checked state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // No executeBindings branch tests 0x2; the handler only matters when the switch
            // changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the setters' lock, so bits set during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mNotificationOptionsLabel = null;
        float mboundView0AndroidDimenFragmentHorizontalMarginMboundView0AndroidDimenIndentNotificationFloat16MboundView0AndroidDimenFragmentHorizontalMarginFloat8 = 0f;
        boolean mNotificationOptionsIndent = false;
        boolean mNotificationOptionsValue = false;
        com.ixvobex.studyedge.model.studyedge.model.NotificationOptions mNotificationOptions = mMNotificationOptions;
        com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity mHandler = mMHandler;

        // The mask 0x5 passes for an option change or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null option the label is null and indent and value stay false. The row then
            // gets the plain margin and an unchecked switch.
            if (mNotificationOptions != null) {
                // read mNotificationOptions.label
                mNotificationOptionsLabel = mNotificationOptions.getLabel();
                // read mNotificationOptions.indent
                mNotificationOptionsIndent = mNotificationOptions.isIndent();
                // read mNotificationOptions.value
                mNotificationOptionsValue = mNotificationOptions.isValue();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mNotificationOptionsIndent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mNotificationOptions.indent ? @dimen/fragment_horizontal_margin + @dimen/indent_notification : @dimen/fragment_horizontal_margin
                mboundView0AndroidDimenFragmentHorizontalMarginMboundView0AndroidDimenIndentNotificationFloat16MboundView0AndroidDimenFragmentHorizontalMarginFloat8 = ((mNotificationOptionsIndent) ? (mboundView0.getResources().getDimension(R.dimen.fragment_horizontal_margin) + mboundView0.getResources().getDimension(R.dimen.indent_notification)) : (mboundView0.getResources().getDimension(R.dimen.fragment_horizontal_margin)));
        }
        // Padding is computed in pixels from getDimension. For example, if
        // fragment_horizontal_margin resolves to 32 px and indent_notification to 24 px, an
        // indented row gets 56 px of start padding and a plain row gets 32 px.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, mboundView0AndroidDimenFragmentHorizontalMarginMboundView0AndroidDimenIndentNotificationFloat16MboundView0AndroidDimenFragmentHorizontalMarginFloat8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swNotification, mNotificationOptionsLabel);
            // The adapter changes the switch only when the state differs. On passes after the
            // listener is attached, such a change also fires onNotificationChange with the newly
            // bound option.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swNotification, mNotificationOptionsValue);
        }
        // Only invalidateAll sets 0x4, so the listener is attached once, on the first pass after
        // the checked state has been written.
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is null: the switch reports changes, but its checked state is
            // not written back to the options here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swNotification, mCallback106, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // mNotificationOptions
        com.ixvobex.studyedge.model.studyedge.model.NotificationOptions mNotificationOptions = mMNotificationOptions;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;
        // mHandler
        com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity mHandler = mMHandler;

        // The handler is read at event time; if it is null the change is dropped.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {



            // Passes the root's context, the new checked state and the option bound at that
            // moment, which may be null.
            mHandler.onNotificationChange(getRoot().getContext(), callbackArg_1, mNotificationOptions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mNotificationOptions
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): mNotificationOptions.indent ? @dimen/fragment_horizontal_margin + @dimen/indent_notification : @dimen/fragment_horizontal_margin == false
        flag 4 (0x10L): mNotificationOptions.indent ? @dimen/fragment_horizontal_margin + @dimen/indent_notification : @dimen/fragment_horizontal_margin == true
    flag mapping end*/
}
