/*
 * Holds typed references to the part_actions_container layout, which is a ConstraintLayout with
 * four image buttons. Four bindable values feed the layout's expressions: two booleans, a
 * VideosChildFragment handler and a Child item. Their setters are abstract and left to the
 * concrete binding, and the getters return the protected fields that the concrete binding fills.
 * The static inflate and bind factories pass the layout id to ViewDataBinding and cast the result.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

@SuppressWarnings("unchecked")
public abstract class PartActionsContainerBinding extends ViewDataBinding {
    public final ConstraintLayout actionsContainer;
    public final ImageButton btnOpenFunction;
    public final ImageButton btnOpenTestyourself;
    public final ImageButton buttonOpenOptionsDialog;
    public final ImageButton buttonOpenPdf;
    /**
     * These are the values the layout reads. Each getter reflects only what an implementation of
     * the matching setter has stored; otherwise the booleans keep Java's default of false and the
     * objects stay null.
     */
    @Bindable
    protected boolean mIsSe;
    @Bindable
    protected boolean mShowOptionsMenu;
    @Bindable
    protected VideosChildFragment mMHandler;
    @Bindable
    protected Child mMChild;

    /**
     * Stores the container and its four buttons once. The argument order must match the order in
     * which the concrete binding supplies the located views.
     */
    protected PartActionsContainerBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ConstraintLayout actionsContainer, ImageButton btnOpenFunction
        , ImageButton btnOpenTestyourself, ImageButton buttonOpenOptionsDialog
        , ImageButton buttonOpenPdf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsContainer = actionsContainer;
        this.btnOpenFunction = btnOpenFunction;
        this.btnOpenTestyourself = btnOpenTestyourself;
        this.buttonOpenOptionsDialog = buttonOpenOptionsDialog;
        this.buttonOpenPdf = buttonOpenPdf;
    }

    public abstract void setIsSe(boolean IsSe);

    public boolean getIsSe() {
        return mIsSe;
    }

    public abstract void setShowOptionsMenu(boolean ShowOptionsMenu);

    public boolean getShowOptionsMenu() {
        return mShowOptionsMenu;
    }

    /**
     * The handler is a fragment held in a field of this binding, so it stays referenced for as
     * long as this binding is.
     */
    public abstract void setMHandler(VideosChildFragment MHandler);

    public VideosChildFragment getMHandler() {
        return mMHandler;
    }

    public abstract void setMChild(Child MChild);

    public Child getMChild() {
        return mMChild;
    }

    /**
     * Inflates with the default component; pass false for attachToRoot when a container adds the
     * view itself.
     */
    public static PartActionsContainerBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartActionsContainerBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object bindingComponent) {
        return ((PartActionsContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.part_actions_container
            , root, attachToRoot, bindingComponent));
    }

    public static PartActionsContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartActionsContainerBinding inflate(LayoutInflater inflater
        , Object bindingComponent) {
        return ((PartActionsContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.part_actions_container
            , null, false, bindingComponent));
    }

    /**
     * Returns the binding for a view that was already inflated from part_actions_container.
     */
    public static PartActionsContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartActionsContainerBinding bind(View view, Object bindingComponent) {
        return (PartActionsContainerBinding)bind(bindingComponent, view, R.layout.part_actions_container);
    }
}
