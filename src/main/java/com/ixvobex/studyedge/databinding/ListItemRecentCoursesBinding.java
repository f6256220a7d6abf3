/*
 * Declares the row binding for a recent-courses list, which carries one bindable course name and
 * exposes no views of its own. Static inflate and bind methods create or attach the binding for
 * R.layout.list_item_recent_courses. The overloads without a component pass the default component,
 * and the subclass implements the setter and the text update.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;

/**
 * Only the course name is bindable; the row's views stay inside the implementing subclass.
 */
public abstract class ListItemRecentCoursesBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected String mMRecentCourseName;


  /**
   * No view references are passed here, unlike other row bindings, because the layout exposes
   * none.
   */
  protected ListItemRecentCoursesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMRecentCourseName(String MRecentCourseName);

  @Nullable
  public String getMRecentCourseName() {
    return mMRecentCourseName;
  }
  // variables end
  @NonNull
  public static ListItemRecentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates into the given parent, attaching only when asked, and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ListItemRecentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemRecentCoursesBinding)inflateInternal(inflater, R.layout.list_item_recent_courses, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates without a parent, so the caller attaches the view later.
   */
  @NonNull
  public static ListItemRecentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemRecentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListItemRecentCoursesBinding)inflateInternal(inflater, R.layout.list_item_recent_courses, null, false, bindingComponent);
  }
  /**
   * Binds a view that has already been inflated from list_item_recent_courses.
   */
  @NonNull
  public static ListItemRecentCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemRecentCoursesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListItemRecentCoursesBinding)bind(bindingComponent, view, R.layout.list_item_recent_courses);
  }
}
