/*
 * Declares the binding type for the saved-videos layout, with five views held as final public
 * fields and no bindable variables. The static inflate and bind methods all route to
 * ViewDataBinding with R.layout.activity_saved_videos, passing the default component where none is
 * given.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvobex.studyedge.R;

public abstract class ActivitySavedVideosBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvSavedVideosList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvNoSavedVideos;

  /**
   * The views arrive already located by the subclass, and each is assigned once.
   */
  protected ActivitySavedVideosBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llMain,
      @NonNull RecyclerView rvSavedVideosList, @NonNull Toolbar toolbar,
      @NonNull TextView txtvNoSavedVideos) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.llMain = llMain;
    this.rvSavedVideosList = rvSavedVideosList;
    this.toolbar = toolbar;
    this.txtvNoSavedVideos = txtvNoSavedVideos;
  }

  @NonNull
  public static ActivitySavedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater, so true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated form takes an explicit binding component.
    return ViewDataBinding.<ActivitySavedVideosBinding>inflateInternal(inflater, R.layout.activity_saved_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivitySavedVideosBinding>inflateInternal(inflater, R.layout.activity_saved_videos, null, false, component);
  }

  @NonNull
  public static ActivitySavedVideosBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout.
    return (ActivitySavedVideosBinding)bind(component, view, R.layout.activity_saved_videos);
  }
}
