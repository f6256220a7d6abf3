/*
 * Exposes the slide-up search panel's container, search field and result list as final fields,
 * which the subclass constructor sets once from the views the framework located; callers reach the
 * panel's views only through these references.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_videos_search, the slide-up video search panel included in
 * activity_drawer. It declares no variables.
 */
public abstract class FragmentVideosSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rrSlideUpView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final SearchView svVideos;

  /**
   * _localFieldCount is the number of observed fields; the subclass shown passes 0.
   */
  protected FragmentVideosSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rrSlideUpView, RecyclerView rvVideos, SearchView svVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rrSlideUpView = rrSlideUpView;
    this.rvVideos = rvVideos;
    this.svVideos = svVideos;
  }
}
