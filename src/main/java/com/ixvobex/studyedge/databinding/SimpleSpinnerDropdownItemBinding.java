package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;

/**
 * Wraps the single CheckedTextView of simple_spinner_dropdown_item and declares no bindable
 * variables.
 */
public abstract class SimpleSpinnerDropdownItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView text1;

  /**
   * text1 must be the CheckedTextView from the layout. It is assigned once and is never null
   * afterwards.
   */
  protected SimpleSpinnerDropdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * Uses the default binding component. If attachToRoot is false, root only supplies layout
   * params, which matters for dropdown rows.
   */
  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.simple_spinner_dropdown_item, root, attachToRoot, component).
   */
  @Deprecated
  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleSpinnerDropdownItemBinding>inflateInternal(inflater, R.layout.simple_spinner_dropdown_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned row has no parent layout params.
   */
  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.simple_spinner_dropdown_item, null, false, component).
   */
  @Deprecated
  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleSpinnerDropdownItemBinding>inflateInternal(inflater, R.layout.simple_spinner_dropdown_item, null, false, component);
  }

  /**
   * The view must come from simple_spinner_dropdown_item, since the layout id passed on is fixed.
   */
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (SimpleSpinnerDropdownItemBinding)bind(component, view, R.layout.simple_spinner_dropdown_item);
  }
}
