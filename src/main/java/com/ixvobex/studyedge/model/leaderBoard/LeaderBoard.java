/*
 * Holds one leaderboard row as Gson fills it from JSON, with each field tied to its JSON key by
 * @SerializedName. Implementing Serializable allows rows to go through Java serialization together
 * with the LeaderBoardData that holds them. The class has plain accessors plus getDisplayName,
 * which joins the first and last names.
 */
package com.ixvobex.studyedge.model.leaderBoard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaderBoard implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("user_first_name")
    @Expose
    private String userFirstName;
    @SerializedName("user_last_name")
    @Expose
    private String userLastName;
    @SerializedName("user_facebook_uid")
    @Expose
    private Object userFacebookUid;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    @SerializedName("school_name")
    @Expose
    private String schoolName;
    @SerializedName("karma")
    @Expose
    private String karma;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("district_name")
    @Expose
    private String districtName;
    @SerializedName("karma_lifetime")
    @Expose
    private String karmaLifetime;
    @SerializedName("total_rows")
    @Expose
    private int totalRows;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public Object getUserFacebookUid() {
        return userFacebookUid;
    }

    public void setUserFacebookUid(Object userFacebookUid) {
        this.userFacebookUid = userFacebookUid;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getKarma() {
        return karma;
    }

    public void setKarma(String karma) {
        this.karma = karma;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getKarmaLifetime() {
        return karmaLifetime;
    }

    public void setKarmaLifetime(String karmaLifetime) {
        this.karmaLifetime = karmaLifetime;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    /**
     * Concatenates both names with a single space. A missing name prints as "null", so first name
     * "A" with no last name gives "A null".
     */
    public String getDisplayName() {
        return getUserFirstName() + " " + getUserLastName();
    }
}
