/*
 * Declares the view fields and the one handler variable shared by the fragment_school_list binding
 * classes, along with the static factories that create a binding. A caller gets an instance from
 * inflate or bind, and the concrete class fills the final view fields once in its constructor.
 * Each subclass implements setMHandler to store the view model in mMHandler and schedule a rebind.
 * These fields are the views every subclass has, so code written against this type works with any
 * of the variants.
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

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.fragment.SchoolListFragmentViewModel;

/**
 * Base type for the fragment_school_list layouts: the school chooser and the three login blocks
 * (Continue, guest, Clever). Every variant holds the same views.
 */
public abstract class FragmentSchoolListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnChooseSchool;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnLoginStudent;

  @NonNull
  public final LinearLayout llContentClever;

  @NonNull
  public final LinearLayout llContentGuest;

  @NonNull
  public final View separator;

  /**
   * The subclasses' click dispatch reads this at click time instead of copying it into the
   * listeners, so a replacement takes effect on the next click. While it is null, button clicks do
   * nothing.
   */
  @Bindable
  protected SchoolListFragmentViewModel mMHandler;

  protected FragmentSchoolListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnChooseSchool, MaterialButton btnContinue, MaterialButton btnLoginStudent,
      LinearLayout llContentClever, LinearLayout llContentGuest, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseSchool = btnChooseSchool;
    this.btnContinue = btnContinue;
    this.btnLoginStudent = btnLoginStudent;
    this.llContentClever = llContentClever;
    this.llContentGuest = llContentGuest;
    this.separator = separator;
  }

  public abstract void setMHandler(@Nullable SchoolListFragmentViewModel mHandler);

  @Nullable
  public SchoolListFragmentViewModel getMHandler() {
    return mMHandler;
  }

  /**
   * Passes the default binding component. When root is null, the result is not attached, whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolListBinding>inflateInternal(inflater, R.layout.fragment_school_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not resolved against one, and the caller
   * must add the returned view itself.
   */
  @NonNull
  public static FragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolListBinding>inflateInternal(inflater, R.layout.fragment_school_list, null, false, component);
  }

  /**
   * The cast in the two-argument form assumes that view is the root of a fragment_school_list
   * layout.
   */
  @NonNull
  public static FragmentSchoolListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSchoolListBinding)bind(component, view, R.layout.fragment_school_list);
  }
}
