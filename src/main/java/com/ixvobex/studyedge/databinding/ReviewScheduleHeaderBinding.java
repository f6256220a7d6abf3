/*
 * Declares the view references and two bindable variables for the review_schedule_header layout.
 * One variable is a ScheduleFragmentViewModel that handles clicks; the other is an Event that
 * supplies the header's text and visibility. Callers inflate or bind the layout through the static
 * factories, then pass data in with setMEvent and setMHandler. ReviewScheduleHeaderBindingImpl
 * implements those setters: it records which variable changed and schedules a rebind. The getters
 * return whatever was last set, including null.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.schedule.Event;
import com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel;

public abstract class ReviewScheduleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddToCalendar;

  @NonNull
  public final LinearLayout llAddToCalendar;

  @NonNull
  public final RelativeLayout rlAddToCalendar;

  @NonNull
  public final TextView txtvProfessorName;

  @NonNull
  public final TextView txtvSeparator;

  /**
   * Click handler whose addToMyCalendarClick runs when any of the three clickable views is tapped;
   * it is read at tap time, not at bind time.
   */
  @Bindable
  protected ScheduleFragmentViewModel mMHandler;

  /**
   * Supplies the professor name, header title and the two show flags. When it is null, the add
   * row, the name and the title are all hidden.
   */
  @Bindable
  protected Event mMEvent;

  /**
   * Receives the views located by the subclass, in the order the layout maps them; the subclass
   * passes 0 observable fields.
   */
  protected ReviewScheduleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddToCalendar, LinearLayout llAddToCalendar, RelativeLayout rlAddToCalendar,
      TextView txtvProfessorName, TextView txtvSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCalendar = btnAddToCalendar;
    this.llAddToCalendar = llAddToCalendar;
    this.rlAddToCalendar = rlAddToCalendar;
    this.txtvProfessorName = txtvProfessorName;
    this.txtvSeparator = txtvSeparator;
  }

  /**
   * Implementations store the handler and request a rebind, but no view expression reads it.
   */
  public abstract void setMHandler(@Nullable ScheduleFragmentViewModel mHandler);

  @Nullable
  public ScheduleFragmentViewModel getMHandler() {
    return mMHandler;
  }

  /**
   * A new event makes the next rebind recompute every text and visibility in the header.
   */
  public abstract void setMEvent(@Nullable Event mEvent);

  @Nullable
  public Event getMEvent() {
    return mMEvent;
  }

  @NonNull
  public static ReviewScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.review_schedule_header, root, attachToRoot, component).
   */
  @Deprecated
  @NonNull
  public static ReviewScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewScheduleHeaderBinding>inflateInternal(inflater, R.layout.review_schedule_header, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.review_schedule_header, null, false, component).
   */
  @Deprecated
  @NonNull
  public static ReviewScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReviewScheduleHeaderBinding>inflateInternal(inflater, R.layout.review_schedule_header, null, false, component);
  }

  public static ReviewScheduleHeaderBinding bind(@NonNull View view) {
    // The view must be the root of an inflated review_schedule_header layout, because the layout
    // id selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ReviewScheduleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id maps to this binding type.
    return (ReviewScheduleHeaderBinding)bind(component, view, R.layout.review_schedule_header);
  }
}
