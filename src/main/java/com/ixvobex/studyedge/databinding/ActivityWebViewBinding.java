/*
 * Declares the views of the activity_web_view layout and the handler variable shared by its
 * concrete bindings. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. The data binding mapper then returns the concrete
 * binding for the layout variant that was inflated. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.activity.WebActivityViewModel;

/**
 * Base type for activity_web_view. Both layout variants hold the same views.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Returned by getMHandler and assigned by the subclasses' setMHandler; it stays null until a
   * handler is set.
   */
  @Bindable
  protected WebActivityViewModel mMHandler;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton btnClose, LinearLayout llProgress, Toolbar toolbar,
      WebView webView) {
    // The local field count is passed on unchanged; both concrete bindings pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnClose = btnClose;
    this.llProgress = llProgress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setMHandler(@Nullable WebActivityViewModel mHandler);

  @Nullable
  public WebActivityViewModel getMHandler() {
    return mMHandler;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // inflated view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_web_view layout, because the result is
    // cast to this binding type.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
