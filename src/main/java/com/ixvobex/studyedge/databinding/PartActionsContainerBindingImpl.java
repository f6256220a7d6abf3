/*
 * Binds a Child item, a VideosChildFragment handler and two flags onto a container holding four
 * image buttons, setting each button's visibility and wiring its click. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits, then recomputes only the visibilities that depend on them. Clicks come back through
 * _internalCallbackOnClick with a numeric id, which picks the handler method to call with the
 * current child.
 */
package com.ixvobex.studyedge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.generated.callback.OnClickListener;
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

/**
 * Implementing the Listener interface lets every OnClickListener built with an id call back into
 * _internalCallbackOnClick.
 */
public class PartActionsContainerBindingImpl extends PartActionsContainerBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id lookups, mapBindings finds only the five tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These are created once in the constructor and never replaced; their ids 1 to 4 are the cases
     * matched in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback24;

    public PartActionsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the array; index 0 is the root container and 1 to 4 are the buttons
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PartActionsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order fixes the mapping: [1] is the PDF button, [2] the function button, [3]
        // the test-yourself button and [4] the options button.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ImageButton) bindings[2],
                (ImageButton) bindings[3],
                (ImageButton) bindings[4],
                (ImageButton) bindings[1]);
        // Tags are cleared once the views are mapped, so they hold no binding markers afterwards.
        this.actionsContainer.setTag(null);
        this.btnOpenFunction.setTag(null);
        this.btnOpenTestyourself.setTag(null);
        this.buttonOpenOptionsDialog.setTag(null);
        this.buttonOpenPdf.setTag(null);
        setRootTag(root);
        mCallback27 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 1);
        // This replaces the all-ones field initializer with 0x10, so the first executeBindings
        // attaches the listeners and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because 0x10 alone falls inside every mask tested in
            // executeBindings, so all work runs.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable was not taken; a value of the
        // wrong type for a known id throws ClassCastException at the cast.
        if (10 == variableId) {
            setMChild((Child) variable);
        }
        else if (15 == variableId) {
            setMHandler((VideosChildFragment) variable);
        }
        else if (33 == variableId) {
            setShowOptionsMenu((Boolean) variable);
        }
        else if (7 == variableId) {
            setIsSe((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMChild(@Nullable Child MChild) {
        // Every setter follows the same order, store, mark bit, notify, rebind; the bit is set
        // under the lock that executeBindings uses to read and clear it.
        this.mMChild = MChild;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setMHandler(@Nullable VideosChildFragment MHandler) {
        // Bit 0x2 is in neither 0x19 nor 0x1d, so a new handler changes no view; clicks read
        // mMHandler when they fire.
        this.mMHandler = MHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setShowOptionsMenu(boolean ShowOptionsMenu) {
        // Bit 0x4 is only in mask 0x1d, so this change alone (flags 0x4, 0x4 & 0x19 = 0) refreshes
        // just the options button.
        this.mShowOptionsMenu = ShowOptionsMenu;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setIsSe(boolean IsSe) {
        // Bit 0x8 is in both masks, so switching mode recomputes all four visibilities.
        this.mIsSe = IsSe;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then reset inside the lock, so a setter running during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Child mChild = mMChild;
        boolean showOptionsMenu = this.mShowOptionsMenu;
        boolean isSe = this.mIsSe;
        int functionVisibility = 0;
        int testYourselfVisibility = 0;
        int pdfVisibility = 0;
        int optionsDialogVisibility = 0;

        // 0x19 is 0x10 | 0x8 | 0x1: a new child, a mode change or a full invalidate.
        if ((dirtyFlags & 0x19L) != 0) {
            // outside SE mode the buttons depend on the child's desmos link, test and pdf
            boolean isDesmosGone = true;
            boolean isTYVisible = false;
            boolean isPdfGone = true;
            // In SE mode the defaults above stay, so the function, test-yourself and PDF buttons
            // are all hidden.
            if (!isSe) {
                isDesmosGone = mChild == null || mChild.getDesmosLink() == null;

                java.lang.Integer mChildIsSatTestYourself = mChild != null ? mChild.getIsSatTestYourself() : null;
                // A value of 0 or null hides the button; for example 2 passes the > 0 test and
                // shows it.
                isTYVisible = mChildIsSatTestYourself != null
                        && ViewDataBinding.safeUnbox(mChildIsSatTestYourself) > 0;

                java.lang.String mChildPdfUrl = mChild != null ? mChild.getPdfUrl() : null;
                isPdfGone = mChildPdfUrl == null || mChildPdfUrl.isEmpty();
            }
            functionVisibility = isDesmosGone ? View.GONE : View.VISIBLE;
            testYourselfVisibility = isTYVisible ? View.VISIBLE : View.GONE;
            pdfVisibility = isPdfGone ? View.GONE : View.VISIBLE;
        }
        // 0x1d adds bit 0x4 to 0x19, so the options button also reacts to showOptionsMenu; a null
        // child yields 0 and keeps it hidden.
        if ((dirtyFlags & 0x1dL) != 0) {
            // options dialog only for SE mode, when requested and for resource type 4
            boolean isOptionsVisible = isSe && showOptionsMenu
                    && 4 == (mChild != null ? mChild.getResourceTypeId() : 0);
            optionsDialogVisibility = isOptionsVisible ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full invalidate, because they never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnOpenFunction.setOnClickListener(mCallback25);
            this.btnOpenTestyourself.setOnClickListener(mCallback26);
            this.buttonOpenOptionsDialog.setOnClickListener(mCallback27);
            this.buttonOpenPdf.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnOpenFunction.setVisibility(functionVisibility);
            this.btnOpenTestyourself.setVisibility(testYourselfVisibility);
            this.buttonOpenPdf.setVisibility(pdfVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.buttonOpenOptionsDialog.setVisibility(optionsDialogVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Child and handler are read when the click happens, not when bindings last ran.
        Child mChild = mMChild;
        VideosChildFragment mHandler = mMHandler;
        boolean mHandlerJavaLangObjectNull = false;
        // mHandler != null
        mHandlerJavaLangObjectNull = (mHandler) != (null);

        // With a null handler every click is ignored; any id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 4: {
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onOpenVideoOptionsClick(mChild);
                }
                break;
            }
            case 2: {
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onDesmosLinkClicked(mChild);
                }
                break;
            }
            case 3: {
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onTYClicked(mChild);
                }
                break;
            }
            case 1: {
                if (mHandlerJavaLangObjectNull) {
                    mHandler.onPdfClick(mChild);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMChild
        flag 1 (0x2L): mMHandler
        flag 2 (0x4L): mShowOptionsMenu
        flag 3 (0x8L): mIsSe
        flag 4 (0x10L): null
    flag mapping end*/
}
