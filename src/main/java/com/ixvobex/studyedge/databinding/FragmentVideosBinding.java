/*
 * Declares the seven views of fragment_videos and two variables, the isSe flag and a
 * VideosFragmentViewModel, whose setters a subclass implements. Only one factory is offered: it
 * inflates with the default component, and the concrete class fills every view field in its
 * constructor.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.fragment.VideosFragmentViewModel;

/**
 * Binding for R.layout.fragment_videos. The root doubles as the container that child screens
 * replace into (R.id.fragment_mainLayout).
 */
public abstract class FragmentVideosBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentMainLayout;

  @NonNull
  public final LinearLayout llHeaderOrtan;

  @NonNull
  public final LinearLayout llVideosContainer;

  @NonNull
  public final ProgressBar pbVideos;

  @NonNull
  public final RecyclerView rvListVideos;

  @NonNull
  public final TextView tvOnRampHeader;

  @NonNull
  public final TextView txtvNoConnection;

  /**
   * Holds false until setIsSe is called, as Java's default for an unset boolean.
   */
  @Bindable
  protected boolean mIsSe;

  /**
   * Stays null until setMViewModel is called.
   */
  @Bindable
  protected VideosFragmentViewModel mMViewModel;

  protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentMainLayout, LinearLayout llHeaderOrtan, LinearLayout llVideosContainer,
      ProgressBar pbVideos, RecyclerView rvListVideos, TextView tvOnRampHeader,
      TextView txtvNoConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMainLayout = fragmentMainLayout;
    this.llHeaderOrtan = llHeaderOrtan;
    this.llVideosContainer = llVideosContainer;
    this.pbVideos = pbVideos;
    this.rvListVideos = rvListVideos;
    this.tvOnRampHeader = tvOnRampHeader;
    this.txtvNoConnection = txtvNoConnection;
  }

  /**
   * Implementations store the value in mIsSe and request a rebind.
   */
  public abstract void setIsSe(boolean isSe);

  /**
   * null is accepted and just clears the stored view model.
   */
  public abstract void setMViewModel(@Nullable VideosFragmentViewModel mViewModel);

  /**
   * Uses the default binding component. When root is null, nothing is attached, whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
