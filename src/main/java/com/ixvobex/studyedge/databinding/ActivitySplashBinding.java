/*
 * Declares the binding type for the splash layout, holding a container RelativeLayout and a
 * ProgressBar as final public fields, plus one bindable boolean, mIsOx. The value is set through
 * the abstract setIsOx and read with getIsOx. The static inflate and bind methods route to
 * ViewDataBinding with R.layout.activity_splash.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * As a boolean field, it reads false until it is assigned.
   */
  @Bindable
  protected boolean mIsOx;

  @NonNull
  public final RelativeLayout splashContainer;

  @NonNull
  public final ProgressBar splashScreenProgressBar;

  /**
   * Both views arrive already located, and each is assigned once.
   */
  protected ActivitySplashBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull RelativeLayout splashContainer,
      @NonNull ProgressBar splashScreenProgressBar) {
    super(bindingComponent, root, localFieldCount);
    this.splashContainer = splashContainer;
    this.splashScreenProgressBar = splashScreenProgressBar;
  }

  public abstract void setIsOx(boolean isOx);

  public boolean getIsOx() {
    return mIsOx;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and the view is not attached, so the root gets no container layout
    // parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
