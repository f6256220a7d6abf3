/*
 * Creates or attaches the binding for content_tokens: the inflate overloads inflate the layout and
 * the bind overloads wrap a view already inflated from it. Every overload lacking a component
 * argument hands DataBindingUtil's default component to its deprecated counterpart, which does the
 * work.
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
 * Base type for content_tokens. The layout has no views with ids and no variables.
 */
public abstract class ContentTokensBinding extends ViewDataBinding {
  protected ContentTokensBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies the layout params for the inflated view, and attachToRoot
    // decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentTokensBinding>inflateInternal(inflater, R.layout.content_tokens, root, attachToRoot, component);
  }

  @NonNull
  public static ContentTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so no parent layout params are applied.
    return ViewDataBinding.<ContentTokensBinding>inflateInternal(inflater, R.layout.content_tokens, null, false, component);
  }

  @NonNull
  public static ContentTokensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentTokensBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the binding machinery builds for the view; the
    // cast assumes the view was inflated from content_tokens.
    return (ContentTokensBinding)bind(component, view, R.layout.content_tokens);
  }
}
