/*
 * Typed binding for the list_item_session layout. It declares an included header binding, a
 * row-header layout, three text views, a bindable Event and a ScheduleFragmentViewModel handler.
 * It also provides inflate and bind factories that all resolve to R.layout.list_item_session. The
 * setters are abstract and are implemented by ListItemSessionBindingImpl.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.schedule.Event;
import com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel;

public abstract class ListItemSessionBinding extends ViewDataBinding {
  /**
   * The header is Nullable, unlike the other views. ListItemSessionBindingImpl passes null for it
   * and for every other view.
   */
  @Nullable
  public final ReviewScheduleHeaderBinding header;

  @NonNull
  public final LinearLayout rowHeader;

  @NonNull
  public final TextView txtvAvailability;

  @NonNull
  public final TextView txtvDescription;

  @NonNull
  public final TextView txtvLocation;

  /**
   * mMEvent and mMHandler are exposed through getters only. The subclass setters assign them
   * directly.
   */
  @Bindable
  protected Event mMEvent;

  @Bindable
  protected ScheduleFragmentViewModel mMHandler;

  /**
   * The fields are final and are set from the subclass constructor's arguments in this order.
   */
  protected ListItemSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReviewScheduleHeaderBinding header, LinearLayout rowHeader, TextView txtvAvailability,
      TextView txtvDescription, TextView txtvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rowHeader = rowHeader;
    this.txtvAvailability = txtvAvailability;
    this.txtvDescription = txtvDescription;
    this.txtvLocation = txtvLocation;
  }

  @Nullable
  public ScheduleFragmentViewModel getMHandler() {
    return this.mMHandler;
  }

  public abstract void setMHandler(@Nullable ScheduleFragmentViewModel mHandler);

  @Nullable
  public Event getMEvent() {
    return this.mMEvent;
  }

  public abstract void setMEvent(@Nullable Event mEvent);

  @NonNull
  public static ListItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is also added to root.
    return ViewDataBinding.<ListItemSessionBinding>inflateInternal(inflater, R.layout.list_item_session, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row is inflated unattached, without parent layout params.
    return ViewDataBinding.<ListItemSessionBinding>inflateInternal(inflater, R.layout.list_item_session, null, false, component);
  }

  public static ListItemSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_session.
    return (ListItemSessionBinding)bind(component, view, R.layout.list_item_session);
  }
}
