/*
 * Carries an error reported with wall data. Two of its fields use Gson's default field-name
 * mapping and two are bound to "mobile_title" and "mobile_alert", and getDesc returns the
 * description as plain text when it holds markup.
 */
package com.ixvobex.studyedge.model.wall;

import android.os.Build;
import android.text.Html;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Error implements Serializable {

    private String type;
    private String desc;
    @SerializedName("mobile_title")
    private String mobileTitle;
    @SerializedName("mobile_alert")
    private String mobileAlert;

    public Error(String type, String desc, String mobileTitle, String mobileAlert) {
        this.type = type;
        this.desc = desc;
        this.mobileTitle = mobileTitle;
        this.mobileAlert = mobileAlert;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only a desc containing "<" is parsed. Html.fromHtml drops the tags, so "<b>Bad</b> request"
     * comes back as "Bad request". Above API level 24 the FROM_HTML_MODE_COMPACT overload is used,
     * otherwise the one-argument form; null or tag-free text is returned unchanged.
     */
    public String getDesc() {
        if(desc!=null)
            if(desc.contains("<"))
                return (Build.VERSION.SDK_INT>24)?Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT).toString():Html.fromHtml(desc).toString();
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMobileTitle() {
        return mobileTitle;
    }

    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }

    public String getMobileAlert() {
        return mobileAlert;
    }

    public void setMobileAlert(String mobileAlert) {
        this.mobileAlert = mobileAlert;
    }

}
