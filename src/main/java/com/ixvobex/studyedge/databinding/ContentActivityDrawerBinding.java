/*
 * Creates or attaches the binding for content_activity_drawer: the inflate overloads inflate the
 * layout and the bind overloads wrap a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin, which does
 * the work.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;

/**
 * Base type for content_activity_drawer. The layout has no views with ids and no variables.
 */
public abstract class ContentActivityDrawerBinding extends ViewDataBinding {
  protected ContentActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies the layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentActivityDrawerBinding>inflateInternal(inflater, R.layout.content_activity_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ContentActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated unattached and without parent layout params.
    return ViewDataBinding.<ContentActivityDrawerBinding>inflateInternal(inflater, R.layout.content_activity_drawer, null, false, component);
  }

  @NonNull
  public static ContentActivityDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentActivityDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which binding class to build for the view; the
    // cast relies on the view having been inflated from content_activity_drawer.
    return (ContentActivityDrawerBinding)bind(component, view, R.layout.content_activity_drawer);
  }
}
