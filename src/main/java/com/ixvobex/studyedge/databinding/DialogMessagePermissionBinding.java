/*
 * Holds typed references to the permission dialog's two option rows, the confirm row and the
 * remember row, each made of a container, a CheckBox and a CheckedTextView. With no variables, the
 * base class only stores the views its subclass hands to the constructor.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_message_permission. It declares no variables; MessagePermissionDialog
 * inflates the layout directly and looks the rows up by id.
 */
public abstract class DialogMessagePermissionBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView cbtxtvConfirm;

  @NonNull
  public final CheckedTextView cbtxtvRemember;

  @NonNull
  public final LinearLayout contentConfirm;

  @NonNull
  public final LinearLayout contentRemember;

  @NonNull
  public final CheckBox rbConfirm;

  @NonNull
  public final CheckBox rbRemember;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the subclass passes 0 because nothing
   * observable is bound.
   */
  protected DialogMessagePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView cbtxtvConfirm, CheckedTextView cbtxtvRemember,
      LinearLayout contentConfirm, LinearLayout contentRemember, CheckBox rbConfirm,
      CheckBox rbRemember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbtxtvConfirm = cbtxtvConfirm;
    this.cbtxtvRemember = cbtxtvRemember;
    this.contentConfirm = contentConfirm;
    this.contentRemember = contentRemember;
    this.rbConfirm = rbConfirm;
    this.rbRemember = rbRemember;
  }
}
