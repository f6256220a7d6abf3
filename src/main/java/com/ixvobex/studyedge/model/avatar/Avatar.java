package com.ixvobex.studyedge.model.avatar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One avatar choice. imageUrl is a path relative to the server; selected is local list state.
 */
public class Avatar {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    private transient boolean selected;

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
