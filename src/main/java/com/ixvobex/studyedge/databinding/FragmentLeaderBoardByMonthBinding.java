/*
 * Abstract binding type for the "by month" leaderboard fragment layout. It holds the included
 * leaderboard binding, a loading ProgressBar, a SwipeRefreshLayout and an empty-state TextView as
 * final fields set by a subclass. Callers obtain it through inflate, which inflates
 * R.layout.fragment_leader_board_by_month and returns the binding the library creates.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvobex.studyedge.R;

/**
 * Binding for R.layout.fragment_leader_board_by_month. It declares no variables; the leaderboard
 * itself is the included content_leader_board.
 */
public abstract class FragmentLeaderBoardByMonthBinding extends ViewDataBinding {
  @NonNull
  public final ContentLeaderBoardBinding includeLeaderBoard;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SwipeRefreshLayout srlMain;

  @NonNull
  public final TextView txtvEmpty;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete binding
   * passes 1, for the included leaderboard binding.
   */
  protected FragmentLeaderBoardByMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLeaderBoardBinding includeLeaderBoard, ProgressBar pbLoading,
      SwipeRefreshLayout srlMain, TextView txtvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLeaderBoard = includeLeaderBoard;
    this.pbLoading = pbLoading;
    this.srlMain = srlMain;
    this.txtvEmpty = txtvEmpty;
  }

  /**
   * Uses the default binding component. When root is null, nothing is attached, whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentLeaderBoardByMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only factory method on this type; unlike the login binding, it offers no
    // bind(View) or component-taking overload.
    return ViewDataBinding.<FragmentLeaderBoardByMonthBinding>inflateInternal(inflater, R.layout.fragment_leader_board_by_month, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
