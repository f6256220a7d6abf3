/*
 * Holds wall options read by Gson: a disabled flag, two display texts, a short time-zone label and
 * a WallTime taken from the wallTimesToday key. Methods only read or write single fields; nothing
 * here combines them or checks one against another.
 */
package com.ixvobex.studyedge.model.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Options implements Serializable {

    /**
     * A primitive, so a missing or JSON null key leaves it false rather than null.
     */
    @Expose
    @SerializedName("isWallDisabled")
    private boolean isWallDisabled;
    @Expose
    @SerializedName("wallHoursText")
    private String wallHoursText;
    @Expose
    @SerializedName("wallClosedText")
    private String wallClosedText;
    @Expose
    @SerializedName("time_zone_short")
    private String timeZoneShort;
    @SerializedName("wallTimesToday")
    private WallTime wallTime;

    public Options() {

    }

    public Options(boolean isWallDisabled, String wallHoursText, String wallClosedText, String timeZoneShort) {
        this.isWallDisabled = isWallDisabled;
        this.wallHoursText = wallHoursText;
        this.wallClosedText = wallClosedText;
        this.timeZoneShort = timeZoneShort;
    }

    public WallTime getWallTime() {
        return wallTime;
    }

    public boolean isWallDisabled() {
        return isWallDisabled;
    }

    public void setWallDisabled(boolean wallDisabled) {
        isWallDisabled = wallDisabled;
    }

    public String getWallHoursText() {
        return wallHoursText;
    }

    public void setWallHoursText(String wallHoursText) {
        this.wallHoursText = wallHoursText;
    }

    public String getWallClosedText() {
        return wallClosedText;
    }

    public void setWallClosedText(String wallClosedText) {
        this.wallClosedText = wallClosedText;
    }

    public String getTimeZoneShort() {
        return timeZoneShort;
    }

    public void setTimeZoneShort(String timeZoneShort) {
        this.timeZoneShort = timeZoneShort;
    }

}
