/*
 * Holds a banner's label, URL and enabled flag, mapped from JSON keys by Gson, and passes them
 * between Android components as a Parcelable.
 */
package com.ixvobex.studyedge.model.videos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OnRampBanner() : Parcelable {
    @SerializedName("label")
    var label: String? = ""

    @SerializedName("url")
    var url: String? = ""

    @SerializedName("enabled")
    private var enabled: Boolean = false

    /**
     * Reads the fields in the same order writeToParcel writes them; any change to one order
     * without the other would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        url = parcel.readString()
        // The Boolean is stored as an int: 1 means true and any other value means false.
        enabled = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(url)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnRampBanner> {
        override fun createFromParcel(parcel: Parcel): OnRampBanner {
            return OnRampBanner(parcel)
        }

        override fun newArray(size: Int): Array<OnRampBanner?> {
            return arrayOfNulls(size)
        }
    }
}
