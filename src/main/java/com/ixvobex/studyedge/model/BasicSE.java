package com.ixvobex.studyedge.model;

import com.ixvobex.studyedge.model.login.Errors;

/**
 * Envelope of the hand-parsed login and splash replies. data is public because callers read it
 * directly.
 */
public class BasicSE<T> {

    public T data;
    private Errors errors;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }
}
