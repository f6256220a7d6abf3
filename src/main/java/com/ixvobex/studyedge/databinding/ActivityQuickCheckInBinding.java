/*
 * Declares the binding type for the quick check-in layout, holding twelve views as final public
 * fields and a bindable QuickCheckInActivity handler. The constructor receives views already
 * located by a subclass, and setMHandler is left for that subclass to implement. The static
 * inflate and bind methods all route to ViewDataBinding with R.layout.activity_quick_check_in,
 * supplying DataBindingUtil's default component where the caller gives none.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.ClockView;
import com.ixvobex.studyedge.view.activity.studyedge.QuickCheckInActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityQuickCheckInBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClockView clock;

  @NonNull
  public final ImageView imgvEverydayImage;

  @NonNull
  public final CircleImageView imgvProfilePhoto;

  @NonNull
  public final TextView liveReviewCode;

  @NonNull
  public final RecyclerView rvRecentCourses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvMembershipLvl;

  @NonNull
  public final TextView txtvNone;

  @NonNull
  public final TextView txtvRecentCourses;

  @NonNull
  public final TextView txtvShowAlongside;

  @NonNull
  public final TextView txtvUserName;

  /**
   * Read by getMHandler and written only by the subclass setter; it is null until a handler is
   * set.
   */
  @Bindable
  protected QuickCheckInActivity mMHandler;

  /**
   * Each view is assigned once here, and localFieldCount goes to the base class as the number of
   * observed fields.
   */
  protected ActivityQuickCheckInBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull ClockView clock,
      @NonNull ImageView imgvEverydayImage, @NonNull CircleImageView imgvProfilePhoto,
      @NonNull TextView liveReviewCode, @NonNull RecyclerView rvRecentCourses,
      @NonNull Toolbar toolbar, @NonNull TextView txtvMembershipLvl, @NonNull TextView txtvNone,
      @NonNull TextView txtvRecentCourses, @NonNull TextView txtvShowAlongside,
      @NonNull TextView txtvUserName) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clock = clock;
    this.imgvEverydayImage = imgvEverydayImage;
    this.imgvProfilePhoto = imgvProfilePhoto;
    this.liveReviewCode = liveReviewCode;
    this.rvRecentCourses = rvRecentCourses;
    this.toolbar = toolbar;
    this.txtvMembershipLvl = txtvMembershipLvl;
    this.txtvNone = txtvNone;
    this.txtvRecentCourses = txtvRecentCourses;
    this.txtvShowAlongside = txtvShowAlongside;
    this.txtvUserName = txtvUserName;
  }

  /**
   * ActivityQuickCheckInBindingImpl stores the handler in mMHandler and schedules a rebind.
   */
  public abstract void setMHandler(@Nullable QuickCheckInActivity mHandler);

  @Nullable
  public QuickCheckInActivity getMHandler() {
    return mMHandler;
  }

  @NonNull
  public static ActivityQuickCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and attachToRoot has the same meaning as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated variant takes an explicit component and passes it straight to
    // inflateInternal.
    return ViewDataBinding.<ActivityQuickCheckInBinding>inflateInternal(inflater, R.layout.activity_quick_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so its root gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickCheckInBinding>inflateInternal(inflater, R.layout.activity_quick_check_in, null, false, component);
  }

  @NonNull
  public static ActivityQuickCheckInBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityQuickCheckInBinding)bind(component, view, R.layout.activity_quick_check_in);
  }
}
