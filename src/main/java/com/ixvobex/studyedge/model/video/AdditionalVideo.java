/*
 * Maps one entry of an additional_videos JSON array to three fields: a file string, a signature
 * that may hold any JSON shape, and a label. It has getters, setters and a toString that prints
 * all three.
 */
package com.ixvobex.studyedge.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalVideo {

    @SerializedName("file")
    @Expose
    public String file;
    /**
     * Declared as Object, so Gson keeps whatever JSON value it finds as a generic structure (a
     * map, list, String, Double or Boolean) instead of checking a type.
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
     * Quotes file and label but not signature, so a null file prints as 'null' inside quotes,
     * while a null signature prints as a bare null.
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
