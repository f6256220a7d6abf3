package com.ixvobex.studyedge.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson envelope of most replies: "data" on success, "errors" as a code-to-message map otherwise.
 */
public class Basic<T> {

    @SerializedName("data")
    @Expose
    private T data;
    @SerializedName("errors")
    @Expose
    private Map<String, String> errors;

    public T getData() {
        return data;
    }

    public Map<String, String> getErrors() {
        return errors;
    }
}
