/*
 * Wires the close button of the default web view layout to the handler variable. The constructor
 * maps six view slots, clears their tags and builds one click callback, then calls invalidateAll
 * so that the first executeBindings attaches that callback to the button. A click passes through
 * _internalCallbackOnClick to closeClicked, with the root view's context and the clicked view. The
 * callback's source id is 1, and since only one callback exists, the id is not checked.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the default activity_web_view layout. The close button (slot 1) is the only bound view; its
 * click reaches the handler read at click time.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0 is the root, and slot 1 is absent from this table,
        // so it is located by its binding tag. That makes six slots in all, the count passed to
        // mapBindings.
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.app_bar_layout, 2);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 3);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.web_view, 4);
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.ll_progress, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        // Binding tags are cleared once the views have been mapped.
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 15 is the same id that setMHandler passes to notifyPropertyChanged; for any other id
        // this returns false and sets nothing.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.WebActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.WebActivityViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Changing the handler does not re-run the listener setup in executeBindings; the
            // callback already attached picks up the new value.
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
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // marks the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btnClose.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mHandler
        com.ixvobex.studyedge.viewmodel.activity.WebActivityViewModel mHandler = mMHandler;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;



        // The handler is read once into a local, so a concurrent setMHandler cannot null it
        // between the check and the call. With no handler set, the click does nothing.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {



            mHandler.closeClicked(getRoot().getContext(), callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
