package com.ixvobex.studyedge.model.studyedge.model;

import java.io.Serializable;

/**
 * The membership line of the check-in screen: its text and, in params, the text color.
 */
public class Membership implements Serializable {

    private String text;
    private Params params;

    public String getText() {
        return text;
    }

    public Params getParams() {
        return params;
    }

    public static class Params implements Serializable {

        private String color;

        public String getColor() {
            return color;
        }
    }
}
