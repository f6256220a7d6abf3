/*
 * Holds two permission flags from the session JSON, each mapped by Gson through its annotated key.
 * Both are primitive booleans, so a key missing from the JSON leaves that flag false.
 */
package com.ixvobex.studyedge.model.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAbilities implements Serializable {

    @SerializedName("canGiveKarmaPoints")
    @Expose
    public boolean canGiveKarmaPoints;

    @SerializedName("adminAccess")
    @Expose
    public boolean adminAccess;

    public UserAbilities() {
    }

    public boolean isCanGiveKarmaPoints() {
        return canGiveKarmaPoints;
    }

    public void setCanGiveKarmaPoints(boolean canGiveKarmaPoints) {
        this.canGiveKarmaPoints = canGiveKarmaPoints;
    }

    public boolean isAdminAccess() {
        return adminAccess;
    }

    public void setAdminAccess(boolean adminAccess) {
        this.adminAccess = adminAccess;
    }
}
