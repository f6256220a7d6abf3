/*
 * Holds the views of the child videos layout: a help button, two lists, two progress bars, an
 * empty-state panel with its text, a tutors container and the coordinator root. It also holds a
 * bindable VideosChildFragment handler. The implementing class wires the handler's
 * onHelpMeChooseClicked to the help button. Callers create the binding through the inflate or bind
 * factories, all tied to fragment_child_videos, and then call setMHandler.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

public abstract class FragmentChildVideosBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnHelpMeChoose;

  @NonNull
  public final CoordinatorLayout fragmentMainLayout;

  @NonNull
  public final LinearLayout llContentTutors;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbLoadingTutor;

  @NonNull
  public final RelativeLayout rlContentEmpty;

  @NonNull
  public final RecyclerView rvListChildVideos;

  @NonNull
  public final RecyclerView rvListTutors;

  @NonNull
  public final TextView txtvEmpty;

  @Bindable
  protected VideosChildFragment mMHandler;

  /**
   * Takes the views in the order the implementing class casts them from its bindings array; each
   * field is final, so the references stay fixed for the binding's lifetime.
   */
  protected FragmentChildVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnHelpMeChoose, CoordinatorLayout fragmentMainLayout,
      LinearLayout llContentTutors, ProgressBar pbLoading, ProgressBar pbLoadingTutor,
      RelativeLayout rlContentEmpty, RecyclerView rvListChildVideos, RecyclerView rvListTutors,
      TextView txtvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelpMeChoose = btnHelpMeChoose;
    this.fragmentMainLayout = fragmentMainLayout;
    this.llContentTutors = llContentTutors;
    this.pbLoading = pbLoading;
    this.pbLoadingTutor = pbLoadingTutor;
    this.rlContentEmpty = rlContentEmpty;
    this.rvListChildVideos = rvListChildVideos;
    this.rvListTutors = rvListTutors;
    this.txtvEmpty = txtvEmpty;
  }

  /**
   * The implementing class stores the handler, marks it dirty and requests a rebind, so the help
   * button's click listener follows it.
   */
  public abstract void setMHandler(@Nullable VideosChildFragment mHandler);

  @Nullable
  public VideosChildFragment getMHandler() {
    // Returns the last value given to setMHandler, or null before any call.
    return mMHandler;
  }

  @NonNull
  public static FragmentChildVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root at once; root still supplies
    // layout parameters when it is false.
    return ViewDataBinding.<FragmentChildVideosBinding>inflateInternal(inflater, R.layout.fragment_child_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentChildVideosBinding>inflateInternal(inflater, R.layout.fragment_child_videos, null, false, component);
  }

  public static FragmentChildVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_child_videos; the
    // layout id selects this type, so the cast holds.
    return (FragmentChildVideosBinding)bind(component, view, R.layout.fragment_child_videos);
  }
}
