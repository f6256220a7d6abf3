/*
 * Holds typed references to the leaderboard body's list, its container and its no-connection text,
 * plus the included header row's own binding; the concrete subclass locates them and passes them
 * to the constructor, which keeps them in final fields.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.content_leader_board, the leaderboard body included by both filter pages.
 * leaderHeader is the user's own row, an included list_item_leader_board.
 */
public abstract class ContentLeaderBoardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView leaderBoardList;

  /**
   * A nested binding rather than a view; the subclass drives its rebinds, lifecycle owner and
   * pending state from its own.
   */
  @NonNull
  public final ListItemLeaderBoardBinding leaderHeader;

  @NonNull
  public final LinearLayout llMainLeaderboard;

  @NonNull
  public final TextView txtvNoConnection;

  protected ContentLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView leaderBoardList, ListItemLeaderBoardBinding leaderHeader,
      LinearLayout llMainLeaderboard, TextView txtvNoConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderBoardList = leaderBoardList;
    this.leaderHeader = leaderHeader;
    this.llMainLeaderboard = llMainLeaderboard;
    this.txtvNoConnection = txtvNoConnection;
  }
}
