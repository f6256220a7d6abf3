/*
 * Declares the typed handle for the teacher drawer list row. It exposes the row's LinearLayout and
 * holds a DrawerActivityViewModel handler and a Teacher as bindable state. Static factories either
 * inflate list_item_teacher_drawer or bind a view already inflated from it. The setters are
 * abstract, so a subclass decides how a new value reaches the views, while the getters return
 * whatever was last stored, null included.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.subject.Teacher;
import com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel;

public abstract class ListItemTeacherDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTeacherItem;

  @Bindable
  protected DrawerActivityViewModel mMHandler;

  @Bindable
  protected Teacher mMTeacher;

  /**
   * Passes the binding component, root and observed-field count up to ViewDataBinding, then keeps
   * the row layout that the subclass has already looked up.
   */
  protected ListItemTeacherDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTeacherItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTeacherItem = llTeacherItem;
  }

  public abstract void setMHandler(@Nullable DrawerActivityViewModel MHandler);

  @Nullable
  public DrawerActivityViewModel getMHandler() {
    return mMHandler;
  }

  public abstract void setMTeacher(@Nullable Teacher MTeacher);

  @Nullable
  public Teacher getMTeacher() {
    return mMTeacher;
  }

  @NonNull
  public static ListItemTeacherDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot keeps LayoutInflater's meaning, so
    // true adds the row to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTeacherDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTeacherDrawerBinding>inflateInternal(inflater, R.layout.list_item_teacher_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTeacherDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTeacherDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, layout params on the XML root are not applied until the
    // caller adds the row to a container.
    return ViewDataBinding.<ListItemTeacherDrawerBinding>inflateInternal(inflater, R.layout.list_item_teacher_drawer, null, false, component);
  }

  public static ListItemTeacherDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTeacherDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the matching binding, and the cast assumes the view really came from
    // list_item_teacher_drawer.
    return (ListItemTeacherDrawerBinding)bind(component, view, R.layout.list_item_teacher_drawer);
  }
}
