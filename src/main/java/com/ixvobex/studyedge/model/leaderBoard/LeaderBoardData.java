/*
 * Wraps one leaderboard response: a page of LeaderBoard rows plus the current user's karma points,
 * rank, start rank and a flag for hiding their own points. Fields are public and also have
 * accessors, and Gson fills them by their @SerializedName keys.
 */
package com.ixvobex.studyedge.model.leaderBoard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeaderBoardData implements Serializable {

    @SerializedName("startRank")
    @Expose
    public int startRank;
    @SerializedName("leaderboard")
    @Expose
    public List<LeaderBoard> leaderboard = null;
    @SerializedName("karma_points")
    @Expose
    public int karmaPoints;
    @SerializedName("user_rank")
    @Expose
    public int userRank;
    @SerializedName("hideOwnPoints")
    @Expose
    public boolean hideOwnPoints;

    public int getStartRank() {
        return startRank;
    }

    public void setStartRank(int startRank) {
        this.startRank = startRank;
    }

    public List<LeaderBoard> getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(List<LeaderBoard> leaderboard) {
        this.leaderboard = leaderboard;
    }

    public int getKarmaPoints() {
        return karmaPoints;
    }

    public void setKarmaPoints(int karmaPoints) {
        this.karmaPoints = karmaPoints;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    /**
     * The getter name differs from the field name.
     */
    public boolean getHideOwnPoints() {
        return hideOwnPoints;
    }

    public void setHideOwnPoints(boolean hideOwnPoints) {
        this.hideOwnPoints = hideOwnPoints;
    }

    @Override
    public String toString() {
        return "LeaderBoardData{" +
                "startRank=" + startRank +
                ", leaderboard=" + leaderboard +
                ", karmaPoints=" + karmaPoints +
                ", userRank=" + userRank +
                ", hideOwnPoints=" + hideOwnPoints +
                '}';
    }
}
