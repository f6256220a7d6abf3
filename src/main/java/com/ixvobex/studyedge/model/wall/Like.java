/*
 * Gson model of one like, read through its snake_case keys, with the liker's account id, first and
 * last name, permissions and profile picture. The public constructor builds the same shape without
 * a picture; setProfilePicture adds one later. A like built for the signed-in user thus matches
 * one read from a reply.
 */
package com.ixvobex.studyedge.model.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A like on a post or comment: who gave it. The screens also build one for the signed-in user
 * while the like request runs.
 */
public class Like implements Serializable {

    @SerializedName("useraccount_id")
    @Expose
    private int useraccountId;
    @SerializedName("user_first_name")
    @Expose
    private String userFirstName;
    @SerializedName("user_last_name")
    @Expose
    private String userLastName;
    @SerializedName("profile_pic")
    @Expose
    private String profilePicture;
    @SerializedName("permissions")
    @Expose
    private int permissions;

    /**
     * profilePicture is not a parameter and stays null until setProfilePicture is called, so a
     * caller must set it before the like is shown with a picture.
     */
    public Like(int useraccountId, String userFirstName, String userLastName, int permissions) {
        this.useraccountId = useraccountId;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.permissions = permissions;
    }

    public int getUseraccountId() {
        return useraccountId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
