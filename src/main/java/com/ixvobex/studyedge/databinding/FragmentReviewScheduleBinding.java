/*
 * Defines the binding type for the fragment_review_schedule layout. It holds four view references:
 * an include, a progress bar, a RecyclerView and an empty-state TextView. It declares no bindable
 * variables, so a binding only gives typed access to these views. The static inflate and bind
 * methods route to ViewDataBinding with that layout and the default component.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;

public abstract class FragmentReviewScheduleBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers must cast it to reach anything specific to the included
   * layout.
   */
  @NonNull
  public final View learnMoreInclude;

  @NonNull
  public final ProgressBar pbGettingSchedules;

  @NonNull
  public final RecyclerView rvSessions;

  @NonNull
  public final TextView txtvNoReviewsSchedules;

  /**
   * Stores the views supplied by the subclass, which finds them in the inflated layout.
   */
  protected FragmentReviewScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View learnMoreInclude, ProgressBar pbGettingSchedules,
      RecyclerView rvSessions, TextView txtvNoReviewsSchedules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnMoreInclude = learnMoreInclude;
    this.pbGettingSchedules = pbGettingSchedules;
    this.rvSessions = rvSessions;
    this.txtvNoReviewsSchedules = txtvNoReviewsSchedules;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static FragmentReviewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewScheduleBinding>inflateInternal(inflater, R.layout.fragment_review_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, passing an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentReviewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewScheduleBinding>inflateInternal(inflater, R.layout.fragment_review_schedule, null, false, component);
  }

  /**
   * Creates a binding for a view already inflated from fragment_review_schedule, using the default
   * component.
   */
  public static FragmentReviewScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReviewScheduleBinding)bind(component, view, R.layout.fragment_review_schedule);
  }
}
