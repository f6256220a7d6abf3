/*
 * Connects the reply box views to a PostDetailFragmentViewModel handler. setMHandler or
 * invalidateAll sets a dirty bit and requests a rebind; executeBindings then takes and clears the
 * bits under the lock, attaches the listeners on a full pass and copies postText into
 * etCommentText. Clicks come back through _internalCallbackOnClick by source id, and edits go back
 * through the inverse listener into setPostText, both reading mMHandler when they fire.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/add_comment_layout: the reply text two ways to mHandler.postText, and the five clicks of the box to
 * the handler.
 */
public class AddCommentLayoutBindingImpl extends AddCommentLayoutBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view here carries a binding tag, so none is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public AddCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: the root LinearLayout, the EditText, the photo button, the toggle,
        // the desmos button and the post button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find each view.
        this.btnOpenSpecialChars.setTag(null);
        this.btnPost.setTag(null);
        this.etCommentText.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback51 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 4);
        mCallback55 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 5);
        // Field initializers have already run after super, so this overwrites the all-ones start
        // value with the full-pass bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 covers everything, so a pending 0x1 adds nothing.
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
        // 15: mHandler
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout lacks the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Only the handler bit: the next pass rereads postText but does not reattach the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding of the mHandler property.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a later change to
        // postText does not refresh the box until setMHandler or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits together, so a change that arrives during this pass
            // sets a fresh bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
        java.lang.String mHandlerPostText = null;

        // Example: after the constructor the bits are 0x2, and 0x2 & 0x3 is nonzero; after
        // setMHandler alone they are 0x1, nonzero here but zero against 0x2 below, so only the
        // text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no handler the value stays null and that null is what setText receives.
                if (mHandler != null) {
                    // read mHandler.postText
                    mHandlerPostText = mHandler.getPostText();
                }
        }
        // Listeners and the text watcher are attached on the full pass only; the clicks read
        // mMHandler when they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnOpenSpecialChars.setOnClickListener(mCallback53);
            this.btnPost.setOnClickListener(mCallback55);
            this.etCommentText.setOnClickListener(mCallback51);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCommentText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCommentTextandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback52);
            this.mboundView4.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips setText when the text already matches, so the watcher does not
            // loop back into setPostText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCommentText, mHandlerPostText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while no handler is set is dropped; every call gets the root's context.
        com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
        if ((mHandler) == (null)) {
            return;
        }
        // Ids outside 1 to 5 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                mHandler.writeAReplyClick(callbackArg_0, getRoot().getContext());
                break;
            }
            case 2: {
                mHandler.showPhotoOptions(callbackArg_0, getRoot().getContext());
                break;
            }
            case 3: {
                mHandler.specialCharsClick(callbackArg_0, getRoot().getContext());
                break;
            }
            case 4: {
                mHandler.desmosClick(callbackArg_0, getRoot().getContext());
                break;
            }
            case 5: {
                mHandler.postClick(callbackArg_0, getRoot().getContext());
                break;
            }
        }
    }
    /**
     * Pushes each edit of etCommentText into the current handler's postText.
     */
    private androidx.databinding.InverseBindingListener etCommentTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mHandler.postText
            java.lang.String etCommentTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCommentText);
            com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
            // Edits typed while no handler is set are not stored, and a later setMHandler replaces
            // the box text with that handler's postText.
            if ((mHandler) != (null)) {

                mHandler.setPostText(((java.lang.String) (etCommentTextGetTextString)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
