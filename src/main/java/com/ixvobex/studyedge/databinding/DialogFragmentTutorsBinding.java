/*
 * Declares the tutors dialog's views (cancel and select buttons, a progress bar, the LinearLayout
 * root and the tutor list) and the TutorsDialogFragment that handles their clicks. The subclass
 * resolves the views, stores the handler through setMHandler and binds the button listeners from
 * it. inflate here uses the default binding component.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.dialog.TutorsDialogFragment;

/**
 * Binding for R.layout.dialog_fragment_tutors. The dialog itself is the handler of its cancel and
 * select buttons.
 */
public abstract class DialogFragmentTutorsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final ProgressBar pbSelect;

  /**
   * Also the binding root, slot 0 in the subclass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListTutors;

  /**
   * When null, both buttons are left without click listeners after the next pass.
   */
  @Bindable
  protected TutorsDialogFragment mMHandler;

  /**
   * Called by the subclass with the views it resolved from the layout's slots.
   */
  protected DialogFragmentTutorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSelect, ProgressBar pbSelect,
      LinearLayout rootView, RecyclerView rvListTutors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.pbSelect = pbSelect;
    this.rootView = rootView;
    this.rvListTutors = rvListTutors;
  }

  /**
   * Takes effect on the next binding pass, not immediately.
   */
  public abstract void setMHandler(@Nullable TutorsDialogFragment mHandler);

  /**
   * Uses the default binding component. When root is null, nothing is attached, whatever
   * attachToRoot says.
   */
  @NonNull
  public static DialogFragmentTutorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogFragmentTutorsBinding>inflateInternal(inflater, R.layout.dialog_fragment_tutors, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
