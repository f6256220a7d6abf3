package com.ixvobex.studyedge.model.session;

/**
 * Hand-parsed session reply. data is public because callers read it directly.
 */
public class Basic {

    public Session data;
    private Errors errors;

    public Session getData() {
        return data;
    }

    public void setData(Session data) {
        this.data = data;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }
}
