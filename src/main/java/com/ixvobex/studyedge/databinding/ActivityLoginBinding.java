/*
 * Declares the typed view fields and the bindable handler for the login layout, and leaves
 * setMHandler to the subclasses that hold the concrete binding logic. The static inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * take one. Those call inflateInternal or bind with R.layout.activity_login, and the result is
 * cast to this type. Two of the fields are not plain views: include is a child binding, and the
 * handler is a bindable property read through getMHandler.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.util.LockableViewPager;
import com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnWhatsAn;

  @NonNull
  public final FrameLayout dim;

  /**
   * include is a whole child binding for the school-search layout, not a single view. Subclasses
   * must therefore forward invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final FragmentSchoolSearchBinding include;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlSignInContainer;

  @NonNull
  public final RelativeLayout rlSingContainer;

  @NonNull
  public final RelativeLayout rlViewPager;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LockableViewPager vpSigninContainer;

  /**
   * Protected so that a subclass's setMHandler can store it. It stays null until a handler is set,
   * so readers through getMHandler must allow for null.
   */
  @Bindable
  protected LoginActivityViewModel mMHandler;

  /**
   * _localFieldCount sizes the superclass table of observed fields; both subclasses shown pass 1.
   * Several parameters share a type, such as the three RelativeLayouts, so passing them in the
   * wrong order would still compile but bind the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnWhatsAn, FrameLayout dim,
      FragmentSchoolSearchBinding include, LinearLayout llHeader, ProgressBar pbLoading,
      RelativeLayout rlSignInContainer, RelativeLayout rlSingContainer,
      RelativeLayout rlViewPager, TabLayout tabDots, Toolbar toolbar,
      LockableViewPager vpSigninContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnWhatsAn = btnWhatsAn;
    this.dim = dim;
    this.include = include;
    this.llHeader = llHeader;
    this.pbLoading = pbLoading;
    this.rlSignInContainer = rlSignInContainer;
    this.rlSingContainer = rlSingContainer;
    this.rlViewPager = rlViewPager;
    this.tabDots = tabDots;
    this.toolbar = toolbar;
    this.vpSigninContainer = vpSigninContainer;
  }

  public abstract void setMHandler(@Nullable LoginActivityViewModel mHandler);

  @Nullable
  public LoginActivityViewModel getMHandler() {
    return mMHandler;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When root is null, nothing is
    // attached and no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned detached, for a caller that adds it
    // somewhere later.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds only when the view was inflated from
    // the activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
