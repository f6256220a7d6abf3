/*
 * Holds the four views of fragment_school_search and the static factories that inflate or bind
 * that layout. There are no variables, so no setters or dirty state are declared here. After
 * inflate or bind returns, callers use these final fields to reach the search field, the results
 * list and the two slide-up containers.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;

/**
 * Base type for fragment_school_search, the slide-up school search panel included by the login
 * screens. It has no variables.
 */
public abstract class FragmentSchoolSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContentSlideUpView;

  @NonNull
  public final RelativeLayout rrSlideUpView;

  @NonNull
  public final RecyclerView schoolList;

  @NonNull
  public final SearchView svSchools;

  /**
   * Each view is assigned once here and never reassigned, so the references stay fixed for the
   * binding's life.
   */
  protected FragmentSchoolSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContentSlideUpView, RelativeLayout rrSlideUpView,
      RecyclerView schoolList, SearchView svSchools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentSlideUpView = flContentSlideUpView;
    this.rrSlideUpView = rrSlideUpView;
    this.schoolList = schoolList;
    this.svSchools = svSchools;
  }

  /**
   * Delegates to the four-argument form with the default binding component. When root is null, the
   * result is not attached.
   */
  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolSearchBinding>inflateInternal(inflater, R.layout.fragment_school_search, root, attachToRoot, component);
  }

  /**
   * With no parent given, the returned root is unattached and its layout params are left
   * unresolved until the caller adds it.
   */
  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolSearchBinding>inflateInternal(inflater, R.layout.fragment_school_search, null, false, component);
  }

  /**
   * The cast in the two-argument form assumes view is the root of a fragment_school_search layout.
   */
  @NonNull
  public static FragmentSchoolSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSchoolSearchBinding)bind(component, view, R.layout.fragment_school_search);
  }
}
