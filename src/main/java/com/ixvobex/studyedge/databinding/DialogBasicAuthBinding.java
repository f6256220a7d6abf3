/*
 * Exposes the user name and password EditText fields of dialog_basic_auth and offers two ways to
 * get the binding: inflating the layout fresh, or binding a view that already holds it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one explicitly. Every overload resolves to
 * R.layout.dialog_basic_auth.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;

/**
 * Base type for dialog_basic_auth: the user name and password fields of the HTTP auth dialog.
 */
public abstract class DialogBasicAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBasicPassword;

  @NonNull
  public final EditText etBasicUsername;

  /**
   * Called by the subclass with views it has already looked up; the base only stores them.
   */
  protected DialogBasicAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBasicPassword, EditText etBasicUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBasicPassword = etBasicPassword;
    this.etBasicUsername = etBasicUsername;
  }

  @NonNull
  public static DialogBasicAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBasicAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBasicAuthBinding>inflateInternal(inflater, R.layout.dialog_basic_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBasicAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back unattached and the caller must add it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBasicAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBasicAuthBinding>inflateInternal(inflater, R.layout.dialog_basic_auth, null, false, component);
  }

  @NonNull
  public static DialogBasicAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBasicAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a dialog_basic_auth layout; the result is cast to this type.
    return (DialogBasicAuthBinding)bind(component, view, R.layout.dialog_basic_auth);
  }
}
