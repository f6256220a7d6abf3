/*
 * Binds one drawer row to a subject and a drawer view model. The row's text view shows the
 * subject's alias name, with a primary-color background when the subject is active and a
 * transparent one otherwise. A click on the row goes to the view model together with the current
 * subject. Setters store a variable, set a dirty bit and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock and updates only the views whose inputs
 * changed.
 */
package com.ixvobex.studyedge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click wrapper built with source id 1 can call
 * back into _internalCallbackOnClick.
 */
public class ListItemDrawerBindingImpl extends ListItemDrawerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings fills its two-slot array only from the views tagged
        // for binding: slot 0 is the root layout and slot 1 is the text view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback50;

    public ListItemDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view once the reference has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for the same view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        // After this call mDirtyFlags is 0x4, so the first pass only attaches the click listener.
        // The text and background keep their layout values until setMSubjects adds 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value with the
                // single bit for the full-invalidate branch.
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
        // Id 27 routes to the subject and id 15 to the handler. Any other id returns false without
        // storing anything, and a value of the wrong type fails at the cast.
        if (27 == variableId) {
            setMSubjects((com.ixvobex.studyedge.model.videos.VideosSubject) variable);
        }
        else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMSubjects(@Nullable com.ixvobex.studyedge.model.videos.VideosSubject MSubjects) {
        this.mMSubjects = MSubjects;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask that executeBindings tests before rewriting text
            // and background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // No executeBindings branch tests 0x2, so a new handler redraws nothing. The click
            // path reads mMHandler at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base constructor is 0, so there are no observed
        // fields and this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the same lock the setters use means a setter running
        // during this pass marks bits that survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mSubjectsAliasName = null;
        int roidSubjectsActiveMboundView1AndroidColorColorPrimaryMboundView1AndroidColorTransparent = 0;
        com.ixvobex.studyedge.model.videos.VideosSubject mSubjects = mMSubjects;
        com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel mHandler = mMHandler;
        boolean mSubjectsActive = false;

        // The mask 0x5 passes for a subject change (0x1) or a full invalidate (0x4). For example,
        // setMSubjects after construction leaves 0x5 set, so the first pass also writes the text.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null subject the alias name stays null and active stays false. The view then
            // shows empty text on a transparent background.
            if (mSubjects != null) {
                // read mSubjects.aliasName
                mSubjectsAliasName = mSubjects.getAliasName();
                // read mSubjects.active
                mSubjectsActive = mSubjects.isActive();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mSubjectsActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mSubjects.active ? @color/colorPrimary : @android:color/transparent
                roidSubjectsActiveMboundView1AndroidColorColorPrimaryMboundView1AndroidColorTransparent = ((mSubjectsActive) ? (getColorFromResource(mboundView1, R.color.colorPrimary)) : (getColorFromResource(mboundView1, android.R.color.transparent)));
        }
        // Only invalidateAll sets 0x4, so the listener is attached once and not again on every
        // subject change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The chosen color integer is wrapped in a color drawable before being set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(roidSubjectsActiveMboundView1AndroidColorColorPrimaryMboundView1AndroidColorTransparent));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mSubjectsAliasName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mSubjects
        com.ixvobex.studyedge.model.videos.VideosSubject mSubjects = mMSubjects;
        // mHandler != null
        boolean mHandlerJavaLangObjectNull = false;
        // mHandler
        com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel mHandler = mMHandler;

        // The handler is read when the click happens, not when the row was bound; if it is null
        // the click is ignored.
        mHandlerJavaLangObjectNull = (mHandler) != (null);
        if (mHandlerJavaLangObjectNull) {




            // Passes the clicked view, the root's context and the subject as it is at click time,
            // which may be null.
            mHandler.onSubjectClicked(callbackArg_0, getRoot().getContext(), mSubjects);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSubjects
        flag 1 (0x2L): mHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): mSubjects.active ? @color/colorPrimary : @android:color/transparent == false
        flag 4 (0x10L): mSubjects.active ? @color/colorPrimary : @android:color/transparent == true
    flag mapping end*/
}
