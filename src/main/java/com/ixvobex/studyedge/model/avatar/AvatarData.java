/*
 * Gson target for the avatars reply; getAvatars returns null when the key is absent.
 */
package com.ixvobex.studyedge.model.avatar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvatarData {

    @SerializedName("avatars")
    @Expose
    private List<Avatar> avatars;

    public List<Avatar> getAvatars() {
        return avatars;
    }
}
