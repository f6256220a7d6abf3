/*
 * A Parcelable holder for a Bitmap and a StringBuilder text value. It is created through builder()
 * or rebuilt from a Parcel through CREATOR. writeToParcel writes the bitmap first and then the
 * string, and the Parcel constructor reads them in that same order, so the two must change
 * together.
 */
package com.ixvobex.studyedge.viewobject.takeaphoto

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class PhotoImageVo private constructor(val bitmapValue: Bitmap, val base64Value: StringBuilder) :
    Parcelable {

    /**
     * A missing bitmap becomes a new 1×1 ARGB_8888 bitmap, and a missing string becomes an empty
     * builder, so neither field is ever null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Bitmap>(Bitmap::class.java.classLoader)
            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
        StringBuilder(parcel.readString() ?: "")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bitmapValue, flags)
        parcel.writeString(base64Value.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    class Builder {
        /**
         * Uses the same 1×1 placeholder default as the Parcel constructor; setters called with
         * null keep it.
         */
        private var bitmapValue: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        private var base64Value: StringBuilder = StringBuilder()

        fun bitmapValue(value: Bitmap?): Builder {
            value?.run {
                bitmapValue = this
            }

            return this
        }

        fun base64Value(value: StringBuilder?): Builder {
            value?.run {
                base64Value = this
            }

            return this
        }

        fun build() = PhotoImageVo(bitmapValue, base64Value)
    }

    companion object CREATOR : Parcelable.Creator<PhotoImageVo> {

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        override fun createFromParcel(parcel: Parcel): PhotoImageVo {
            return PhotoImageVo(parcel)
        }

        override fun newArray(size: Int): Array<PhotoImageVo?> {
            return arrayOfNulls(size)
        }
    }
}
