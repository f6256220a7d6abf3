/*
 * Holds references to the state-list views, which differ between layout variants, plus static
 * inflate and bind helpers for R.layout.fragment_state_list. The default variant in this document
 * fills only preselectedState, and the sw600dp variant fills only rvStates, passing null for the
 * other.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;

public abstract class FragmentStateListBinding extends ViewDataBinding {
  @Nullable
  public final MaterialButton preselectedState;

  /**
   * Null in the default variant, which passes a literal null here.
   */
  @Nullable
  public final RecyclerView rvStates;

  /**
   * Parameters come in the order preselectedState, then rvStates; each variant passes its missing
   * view as null.
   */
  protected FragmentStateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton preselectedState, RecyclerView rvStates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preselectedState = preselectedState;
    this.rvStates = rvStates;
  }

  @NonNull
  public static FragmentStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Which variant comes back depends on which version of the layout was inflated, so the
    // non-null field can differ between devices.
    return ViewDataBinding.<FragmentStateListBinding>inflateInternal(inflater, R.layout.fragment_state_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStateListBinding>inflateInternal(inflater, R.layout.fragment_state_list, null, false, component);
  }

  @NonNull
  public static FragmentStateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStateListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStateListBinding)bind(component, view, R.layout.fragment_state_list);
  }
}
