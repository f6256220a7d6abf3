/*
 * Holds one notification setting as Gson decodes it from JSON, with each field mapped by its
 * @SerializedName key and read or changed only through plain getters and setters.
 */
package com.ixvobex.studyedge.model.studyedge.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationOptions implements Serializable {
    @SerializedName("bit")
    private int bit;
    @SerializedName("label")
    private String label;
    /**
     * Primitive booleans, so a missing or null key leaves both false.
     */
    @SerializedName("indent")
    private boolean indent;
    @SerializedName("value")
    private boolean value;

    public int getBit() {
        return bit;
    }

    public void setBit(int bit) {
        this.bit = bit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isIndent() {
        return indent;
    }

    public void setIndent(boolean indent) {
        this.indent = indent;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
