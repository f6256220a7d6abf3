/*
 * Holds the tab display settings from the session JSON: an integer displayBit and a title and
 * message used for a disabled state, each mapped by Gson through its annotated key. It is
 * Serializable so that it can be stored inside a Session.
 */
package com.ixvobex.studyedge.model.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TabDisplayBit implements java.io.Serializable {

    /**
     * Primitive int, so a missing key leaves it at 0.
     */
    @SerializedName("displayBit")
    @Expose
    public int displayBit;
    /**
     * Null when the key is absent from the JSON; the same holds for disabledMessage.
     */
    @SerializedName("disabledTitle")
    @Expose
    public String disabledTitle;

    @SerializedName("disabledMessage")
    @Expose
    public String disabledMessage;

    public TabDisplayBit() {
    }

    public int getDisplayBit() {
        return displayBit;
    }

    public void setDisplayBit(int displayBit) {
        this.displayBit = displayBit;
    }

    public String getDisabledTitle() {
        return disabledTitle;
    }

    public void setDisabledTitle(String disabledTitle) {
        this.disabledTitle = disabledTitle;
    }

    public String getDisabledMessage() {
        return disabledMessage;
    }

    public void setDisabledMessage(String disabledMessage) {
        this.disabledMessage = disabledMessage;
    }

    @Override
    public String toString() {
        return "TabDisplayBit{" +
                "displayBit=" + displayBit +
                ", disabledTitle='" + disabledTitle + '\'' +
                ", disabledMessage='" + disabledMessage + '\'' +
                '}' ;
    }
}
