/*
 * Exposes typed references to the views of the part_subject_lists layout: a root FrameLayout
 * (flContentSlideUpView), a RelativeLayout, a second FrameLayout, a SearchView, a TabLayout and a
 * ViewPager. Callers get an instance in one of two ways: inflate the layout through an inflate
 * overload, or wrap an already inflated view with bind. Both paths end in ViewDataBinding, which
 * builds PartSubjectListsBindingImpl and fills these fields through the protected constructor. The
 * class declares no bindable variables, so it serves only as a holder for the located views.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvobex.studyedge.R;

public abstract class PartSubjectListsBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the implementation takes it from slot 0 of the mapped view array.
   */
  @NonNull
  public final FrameLayout flContentSlideUpView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout rlSlideUpView;

  @NonNull
  public final SearchView subjectSearchView;

  @NonNull
  public final TabLayout subjectTabs;

  @NonNull
  public final ViewPager subjectsViewPager;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * fields the base class tracks, and the implementation passes 0.
   */
  protected PartSubjectListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContentSlideUpView, FrameLayout frameLayout, RelativeLayout rlSlideUpView,
      SearchView subjectSearchView, TabLayout subjectTabs, ViewPager subjectsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentSlideUpView = flContentSlideUpView;
    this.frameLayout = frameLayout;
    this.rlSlideUpView = rlSlideUpView;
    this.subjectSearchView = subjectSearchView;
    this.subjectTabs = subjectTabs;
    this.subjectsViewPager = subjectsViewPager;
  }

  @NonNull
  public static PartSubjectListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.part_subject_lists, root, attachToRoot, component).
   */
  @Deprecated
  @NonNull
  public static PartSubjectListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartSubjectListsBinding>inflateInternal(inflater, R.layout.part_subject_lists, root, attachToRoot, component);
  }

  @NonNull
  public static PartSubjectListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.part_subject_lists, null, false, component).
   */
  @Deprecated
  @NonNull
  public static PartSubjectListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartSubjectListsBinding>inflateInternal(inflater, R.layout.part_subject_lists, null, false, component);
  }

  public static PartSubjectListsBinding bind(@NonNull View view) {
    // The view must come from inflating part_subject_lists, because the layout id decides which
    // binding class is created for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PartSubjectListsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.part_subject_lists maps to this binding type.
    return (PartSubjectListsBinding)bind(component, view, R.layout.part_subject_lists);
  }
}
