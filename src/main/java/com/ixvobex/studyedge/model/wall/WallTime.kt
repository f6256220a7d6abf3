/*
 * Holds a wall's open, close and reopen times as read by Gson, and parses the open and close
 * strings into LocalTime values when asked. Each getter builds a new case-insensitive "h:mm a"
 * formatter, so "9:30 pm" parses to 21:30.
 */
package com.ixvobex.studyedge.model.wall

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatterBuilder

data class WallTime(
    @SerializedName("open_time")
    private val openTime: String?,
    @SerializedName("close_time")
    private val closedTime: String?,
    @SerializedName("reopen_time")
    private val reopenTime: String?,
    @SerializedName("reopen_time_full")
    private val reopenTimeFull: String?,
    @SerializedName("reopen_timestamp")
    private val reopenTimeStamp: Long?
) : Serializable {
    fun getWallOpeningTime(): LocalTime {
        // A string that does not match the pattern makes parse throw a DateTimeParseException.
        return LocalTime.parse(
            openTime,
            DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendPattern("h:mm a")
                .toFormatter()
        )
    }

    fun getWallClosingTime(): LocalTime {
        return LocalTime.parse(
            closedTime,
            DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendPattern("h:mm a")
                .toFormatter()
        )
    }
}
