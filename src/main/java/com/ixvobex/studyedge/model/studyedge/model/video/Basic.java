package com.ixvobex.studyedge.model.studyedge.model.video;

/**
 * Envelope of the resource replies: "data" on success, or "errors" describing why the resource
 * is not open to the user.
 */
public class Basic<T> {

    private T data;
    private ResourcePermissionError errors;

    public T getData() {
        return data;
    }

    public ResourcePermissionError getErrors() {
        return errors;
    }
}
