package com.ixvobex.studyedge.model.wall;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to pin or unpin. Success carries neither data nor errors; errors is kept as Object because
 * callers tell an array of errors apart from any other shape.
 */
public class PinPostResponse {

    @SerializedName("data")
    private Object data;
    @SerializedName("errors")
    private Object errors;

    public Object getData() {
        return data;
    }

    public Object getErrors() {
        return errors;
    }
}
