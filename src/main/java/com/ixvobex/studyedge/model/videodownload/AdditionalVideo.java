/*
 * Parses one additional_videos entry for the download flow into three fields: file, signature and
 * label. Gson fills the public fields by their SerializedName keys, and the accessors and toString
 * read the same fields.
 */
package com.ixvobex.studyedge.model.videodownload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalVideo {

    @SerializedName("file")
    @Expose
    public String file;
    /**
     * Object accepts any JSON value: a JSON object becomes a map, an array becomes a list and a
     * number becomes a Double.
     */
    @SerializedName("signature")
    @Expose
    public Object signature;
    @SerializedName("label")
    @Expose
    public String label;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Quotes file and label but not signature, so a null signature prints as a bare null and a
     * null file prints as 'null'.
     */
    @Override
    public String toString() {
        return "AdditionalVideo{" +
                "file='" + file + '\'' +
                ", signature=" + signature +
                ", label='" + label + '\'' +
                '}';
    }
}
