/*
 * Holds the views of the carousel layout: a bottom navigation bar, a snackbar container, a linear
 * container, a plain view and a lockable view pager. It also holds one bindable handler of type
 * CarouselFragmentViewModel. Instances come from the static inflate or bind factories, all tied to
 * the fragment_carousel layout, and the handler is passed in through the abstract setMHandler that
 * the implementing class provides.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.util.LockableViewPager;
import com.ixvobex.studyedge.viewmodel.fragment.CarouselFragmentViewModel;

public abstract class FragmentCarouselBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout clSnackbarContainer;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed only as View, so a caller needing widget-specific methods must cast it.
   */
  @NonNull
  public final View customizeThisCourse;

  @NonNull
  public final LockableViewPager vpPages;

  @Bindable
  protected CarouselFragmentViewModel mMHandler;

  /**
   * Stores the views in the order the implementing class casts them from its bindings array; the
   * fields are final, so the references stay fixed for the binding's lifetime.
   */
  protected FragmentCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, CoordinatorLayout clSnackbarContainer,
      LinearLayout container, View customizeThisCourse, LockableViewPager vpPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.clSnackbarContainer = clSnackbarContainer;
    this.container = container;
    this.customizeThisCourse = customizeThisCourse;
    this.vpPages = vpPages;
  }

  public abstract void setMHandler(@Nullable CarouselFragmentViewModel mHandler);

  @Nullable
  public CarouselFragmentViewModel getMHandler() {
    // Returns the last value given to setMHandler, or null before any call.
    return mMHandler;
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarouselBinding>inflateInternal(inflater, R.layout.fragment_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentCarouselBinding>inflateInternal(inflater, R.layout.fragment_carousel, null, false, component);
  }

  public static FragmentCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_carousel; the layout
    // id selects this type, so the cast holds.
    return (FragmentCarouselBinding)bind(component, view, R.layout.fragment_carousel);
  }
}
