/*
 * Gives typed access to the list_item_detail_open_stax row. The row has one named text view and
 * two bindable variables: an ItemVo row value and an OpenStaxDetailContract.ViewModel handler.
 * Callers get an instance from the inflate or bind factories. They then assign data and handler
 * through abstract setters, which a concrete subclass implements so that the views refresh.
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
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailContract;
import com.ixvobex.studyedge.viewobject.ItemVo;

public abstract class ListItemDetailOpenStaxBinding extends ViewDataBinding {
  /**
   * Reference to the row's text view, filled in by the subclass after it locates the views in the
   * inflated layout.
   */
  @NonNull
  public final TextView txtvText;

  /**
   * Returned unchanged by getData; the subclass setter writes it and then schedules a rebind.
   */
  @Bindable
  protected ItemVo mData;

  @Bindable
  protected OpenStaxDetailContract.ViewModel mHandler;

  protected ListItemDetailOpenStaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtvText = txtvText;
  }

  /**
   * Implementations store the value, which may be null, mark it dirty and request a rebind, so the
   * views update later rather than inside this call.
   */
  public abstract void setData(@Nullable ItemVo data);

  @Nullable
  public ItemVo getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable OpenStaxDetailContract.ViewModel handler);

  @Nullable
  public OpenStaxDetailContract.ViewModel getHandler() {
    return mHandler;
  }

  @NonNull
  public static ListItemDetailOpenStaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot true the row is added to
    // root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDetailOpenStaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDetailOpenStaxBinding>inflateInternal(inflater, R.layout.list_item_detail_open_stax, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDetailOpenStaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row comes back detached and its root element's
    // layout attributes have no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDetailOpenStaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDetailOpenStaxBinding>inflateInternal(inflater, R.layout.list_item_detail_open_stax, null, false, component);
  }

  @NonNull
  public static ListItemDetailOpenStaxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDetailOpenStaxBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from list_item_detail_open_stax; the cast assumes the view
    // came from that layout.
    return (ListItemDetailOpenStaxBinding)bind(component, view, R.layout.list_item_detail_open_stax);
  }
}
