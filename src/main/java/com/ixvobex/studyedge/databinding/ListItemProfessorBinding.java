/*
 * Declares the row binding for a professor list: one TextView plus two bindable variables, a
 * header flag and a Professor. The static inflate and bind methods create or attach the binding
 * for R.layout.list_item_professor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The subclass supplies the setters
 * and the view updates.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.session.Professor;

/**
 * The abstract base gives callers typed access to the view and variables, while the concrete
 * subclass does the binding work.
 */
public abstract class ListItemProfessorBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected boolean mIsHeader;
  /**
   * Holds the professor whose full name is shown; it may be null.
   */
  @Bindable
  protected Professor mMProfessor;

  @NonNull
  public final TextView txtvProfessor;

  /**
   * The superclass is told how many local fields are observed, and the mapped TextView is kept for
   * direct access.
   */
  protected ListItemProfessorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtvProfessor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtvProfessor = txtvProfessor;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of touching views
   * straight away.
   */
  public abstract void setIsHeader(boolean IsHeader);
  public abstract void setMProfessor(Professor MProfessor);


  @Nullable
  public Professor getMProfessor() {
    return mMProfessor;
  }
  @Nullable
  public boolean getIsHeader() {
    return mIsHeader;
  }
  // variables end
  @NonNull
  public static ListItemProfessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates the layout into the given parent, attaching it only when attachToRoot is true, and
   * casts the result to this binding type.
   */
  @NonNull
  @Deprecated
  public static ListItemProfessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemProfessorBinding)inflateInternal(inflater, R.layout.list_item_professor, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates without a parent and without attaching the view.
   */
  @NonNull
  public static ListItemProfessorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemProfessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListItemProfessorBinding)inflateInternal(inflater, R.layout.list_item_professor, null, false, bindingComponent);
  }
  /**
   * Wraps a view that has already been inflated from list_item_professor rather than inflating a
   * new one.
   */
  @NonNull
  public static ListItemProfessorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemProfessorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ListItemProfessorBinding)bind(bindingComponent, view, R.layout.list_item_professor);
  }
}
