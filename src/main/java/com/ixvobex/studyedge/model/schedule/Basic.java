/*
 * Pairs the schedule data and errors of one reply; both start null and are set only through the
 * setters.
 */
package com.ixvobex.studyedge.model.schedule;

/**
 * Hand-parsed reply of the review schedule request.
 */
public class Basic {

    private Data data;
    private Errors errors;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }
}
