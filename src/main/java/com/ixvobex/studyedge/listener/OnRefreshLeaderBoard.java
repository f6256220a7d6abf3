/*
 * Wraps one LeaderBoardData reference, stored as given at construction and returned by
 * getLeaderBoardData; a null argument is kept and returned as null.
 */
package com.ixvobex.studyedge.listener;

import com.ixvobex.studyedge.model.leaderBoard.LeaderBoardData;

@SuppressWarnings("ALL")
public class OnRefreshLeaderBoard {
    private final LeaderBoardData mLeaderBoardData;

    public OnRefreshLeaderBoard(final LeaderBoardData mLeaderBoardData) {
        this.mLeaderBoardData = mLeaderBoardData;
    }

    public LeaderBoardData getLeaderBoardData() {
        return mLeaderBoardData;
    }
}
