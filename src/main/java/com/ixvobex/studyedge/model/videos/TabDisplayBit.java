/*
 * Describes how a tab should be shown: a display value, a title and message used when the tab is
 * disabled, and optional on-ramp header and banner data. Gson fills it from JSON, and it travels
 * between Android components as a Parcelable whose writer and reader handle the six fields in the
 * same order. The header label has no JSON mapping and no setter, so its text comes from a Parcel
 * or from the fixed default the getter assigns.
 */
package com.ixvobex.studyedge.model.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TabDisplayBit implements Parcelable {

    @SerializedName("displayBit")
    @Expose
    public int displayBit;
    @SerializedName("disabledTitle")
    @Expose
    public String disabledTitle;
    @SerializedName("disabledMessage")
    @Expose
    public String disabledMessage;
    @SerializedName("showOnRampHeader")
    @Expose
    private boolean showOnRampHeader;
    @SerializedName("onRampBanner")
    private OnRampBanner onRampBanners;

    public OnRampBanner getOnRampBanners() {
        return onRampBanners;
    }

    public void setOnRampBanners(OnRampBanner onRampBanners) {
        this.onRampBanners = onRampBanners;
    }

    /**
     * Assigns the built-in default text the first time the label is read while null, then returns
     * the stored value. A label that arrived through a Parcel is kept.
     */
    public String getOnRampHeaderLabel() {
        if (onRampHeaderLabel == null) {
            onRampHeaderLabel = "On-Ramp to Algebra (Adaptive Pre-Algebra Review)";
        }
        return onRampHeaderLabel;
    }

    /**
     * Has no serialised name and no setter, so it is null until the getter fills it or a Parcel
     * supplies it.
     */
    private String onRampHeaderLabel;


    public boolean showOnRampHeader() {
        return showOnRampHeader;
    }

    public void setShowOnRampHeader(boolean showOnRampHeader) {
        this.showOnRampHeader = showOnRampHeader;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.displayBit);
        dest.writeString(this.disabledTitle);
        dest.writeString(this.disabledMessage);
        dest.writeByte(showOnRampHeader ? (byte) 1 : (byte) 0);
        dest.writeString(this.onRampHeaderLabel);
        // The banner is written with its class name, which lets readParcelable rebuild it and
        // restore null when no banner is set.
        dest.writeParcelable(this.onRampBanners, flags);
    }

    /**
     * Reads in the write order. A non-zero byte turns back into true for showOnRampHeader.
     */
    protected TabDisplayBit(Parcel in) {
        this.displayBit = in.readInt();
        this.disabledTitle = in.readString();
        this.disabledMessage = in.readString();
        this.showOnRampHeader = in.readByte() != 0;
        this.onRampHeaderLabel = in.readString();
        this.onRampBanners = in.readParcelable(OnRampBanner.class.getClassLoader());
    }

    public static final Parcelable.Creator<TabDisplayBit> CREATOR = new Parcelable.Creator<TabDisplayBit>() {
        @Override
        public TabDisplayBit createFromParcel(Parcel source) {
            return new TabDisplayBit(source);
        }

        @Override
        public TabDisplayBit[] newArray(int size) {
            return new TabDisplayBit[size];
        }
    };
}
