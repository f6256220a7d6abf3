/*
 * Typed binding for the list_item_school layout. It holds the two child views, the bindable click
 * listener and School, and static factories. Every inflate overload ends in inflateInternal with
 * R.layout.list_item_school, and bind() casts the binding for an existing view. The setters are
 * abstract; ListItemSchoolBindingImpl implements them by marking dirty bits.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.school.School;

public abstract class ListItemSchoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnImageStateItem;

  @NonNull
  public final TextView btnSchoolItem;

  /**
   * The fields are protected so the subclass setters can assign them directly; the getters below
   * return them unchanged.
   */
  @Bindable
  protected View.OnClickListener mMClickListener;

  @Bindable
  protected School mMSchool;

  /**
   * Both views are final and set only here, from the casts the subclass makes on its bindings
   * array.
   */
  protected ListItemSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnImageStateItem, TextView btnSchoolItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImageStateItem = btnImageStateItem;
    this.btnSchoolItem = btnSchoolItem;
  }

  @Nullable
  public View.OnClickListener getMClickListener() {
    return this.mMClickListener;
  }

  public abstract void setMClickListener(@Nullable View.OnClickListener mClickListener);

  @Nullable
  public School getMSchool() {
    return this.mMSchool;
  }

  public abstract void setMSchool(@Nullable School mSchool);

  @NonNull
  public static ListItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root as well as returned.
    return ViewDataBinding.<ListItemSchoolBinding>inflateInternal(inflater, R.layout.list_item_school, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is inflated unattached, and no parent layout params
    // are applied to it.
    return ViewDataBinding.<ListItemSchoolBinding>inflateInternal(inflater, R.layout.list_item_school, null, false, component);
  }

  public static ListItemSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_school.
    return (ListItemSchoolBinding)bind(component, view, R.layout.list_item_school);
  }
}
