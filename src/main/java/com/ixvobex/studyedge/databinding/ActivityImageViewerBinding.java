/*
 * Holds the image viewer layout's three views: a close button, a zoomable TouchImageView and a
 * loading bar. It offers inflate and bind factories for activity_image_viewer. There are no
 * bindable variables, so the binding only exposes views, which the subclass supplies through the
 * constructor.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityImageViewerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnClose;

    @NonNull
    public final com.ixvobex.studyedge.view.TouchImageView imgvDetailedImage;

    @NonNull
    public final android.widget.ProgressBar progressPhoto;

    /**
     * Stores the views the concrete subclass pulled from its mapped slots; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnClose,
        com.ixvobex.studyedge.view.TouchImageView imgvDetailedImage,
        android.widget.ProgressBar progressPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.imgvDetailedImage = imgvDetailedImage;
        this.progressPhoto = progressPhoto;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the view joins root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityImageViewerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixvobex.studyedge.R.layout.activity_image_viewer, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ parameters wait until the view is
        // added.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageViewerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityImageViewerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixvobex.studyedge.R.layout.activity_image_viewer, null, false, component);
    }
    @NonNull
    public static ActivityImageViewerBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated activity_image_viewer view in its binding, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageViewerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The component overload is deprecated; the version without it passes the default
        // component.
        return (ActivityImageViewerBinding)bind(component, view, com.ixvobex.studyedge.R.layout.activity_image_viewer);
    }
}
