/*
 * Declares the shared shape of a state-list row binding: the row's image and button views, the
 * state and login view-model variables, and static factories for the list_item_state layout.
 * Subclasses store the variables and update the views, and the getters here return the last values
 * set. Every inflate and bind overload ends in the library's inflateInternal or bind with that one
 * layout id, and uses the default binding component when none is given.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.login.State;
import com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel;

public abstract class ListItemStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnImageStateItem;

  @NonNull
  public final MaterialButton btnStateItem;

  @Bindable
  protected State mMState;

  @Bindable
  protected LoginActivityViewModel mMHandler;

  /**
   * The local field count sizes ViewDataBinding's table of observed fields. The two views come
   * from the subclass's mapped binding slots.
   */
  protected ListItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnImageStateItem, MaterialButton btnStateItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImageStateItem = btnImageStateItem;
    this.btnStateItem = btnStateItem;
  }

  /**
   * Implementations store the state, mark it dirty and request a rebind, so the views change only
   * on the next binding pass.
   */
  public abstract void setMState(@Nullable State MState);

  @Nullable
  public State getMState() {
    return mMState;
  }

  public abstract void setMHandler(@Nullable LoginActivityViewModel MHandler);

  @Nullable
  public LoginActivityViewModel getMHandler() {
    return mMHandler;
  }

  @NonNull
  public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this overload behave like the deprecated one given an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemStateBinding>inflateInternal(inflater, R.layout.list_item_state, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached, and its root layout
    // params are not taken from any parent.
    return ViewDataBinding.<ListItemStateBinding>inflateInternal(inflater, R.layout.list_item_state, null, false, component);
  }

  @NonNull
  public static ListItemStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_state.
    return (ListItemStateBinding)bind(component, view, R.layout.list_item_state);
  }
}
