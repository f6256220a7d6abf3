/*
 * Declares the video player screen's views and two bindable variables, isSE and mMHandler, for the
 * activity_exoplayer layout. The constructor stores each view that the concrete subclass pulls
 * from the mapped slots. Setters are abstract so the subclass can mark its dirty flags and
 * schedule a rebind, while getters read the protected fields directly. The static inflate and bind
 * methods create or attach the concrete binding for this layout, and the overloads without a
 * component use the default one.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityExoplayerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnResume;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnStartOver;

    @NonNull
    public final android.widget.ImageView imgvPlaceholder;

    @NonNull
    public final android.widget.ProgressBar pbBufferLoading;

    @NonNull
    public final android.widget.FrameLayout placeholder;

    @NonNull
    public final android.widget.LinearLayout rlControlButtons;

    @NonNull
    public final android.widget.RelativeLayout rlVideoContainer;

    /**
     * ExoPlayer view that renders the video.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView videoView;

    /**
     * Chooses which placeholder logo the concrete binding shows.
     */
    @Bindable
    protected boolean mIsSE;

    /**
     * Target of the resume and start-over clicks; when null, the concrete binding drops those
     * clicks.
     */
    @Bindable
    protected com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel mMHandler;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks; the concrete class
     * passes 0.
     */
    protected ActivityExoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnResume,
        com.google.android.material.button.MaterialButton btnStartOver,
        android.widget.ImageView imgvPlaceholder,
        android.widget.ProgressBar pbBufferLoading,
        android.widget.FrameLayout placeholder,
        android.widget.LinearLayout rlControlButtons,
        android.widget.RelativeLayout rlVideoContainer,
        com.google.android.exoplayer2.ui.PlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResume = btnResume;
        this.btnStartOver = btnStartOver;
        this.imgvPlaceholder = imgvPlaceholder;
        this.pbBufferLoading = pbBufferLoading;
        this.placeholder = placeholder;
        this.rlControlButtons = rlControlButtons;
        this.rlVideoContainer = rlVideoContainer;
        this.videoView = videoView;
    }

    /**
     * The concrete setter marks a dirty bit and asks for a rebind, besides storing the value.
     */
    public abstract void setIsSE(boolean IsSE);

    public boolean getIsSE() {
        return mIsSE;
    }

    public abstract void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel MHandler);

    @Nullable
    public com.ixvobex.studyedge.viewmodel.activity.VideoActivityViewModel getMHandler() {
        return mMHandler;
    }

    @NonNull
    public static ActivityExoplayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExoplayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_exoplayer and returns the binding created for it, cast
        // to this type.
        return (ActivityExoplayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixvobex.studyedge.R.layout.activity_exoplayer, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExoplayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExoplayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_ parameters on the root element are not applied until the
        // view is added somewhere.
        return (ActivityExoplayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixvobex.studyedge.R.layout.activity_exoplayer, null, false, component);
    }
    @NonNull
    public static ActivityExoplayerBinding bind(@NonNull android.view.View view) {
        // Attaches a binding to an already inflated activity_exoplayer view, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExoplayerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityExoplayerBinding)bind(component, view, com.ixvobex.studyedge.R.layout.activity_exoplayer);
    }
}
