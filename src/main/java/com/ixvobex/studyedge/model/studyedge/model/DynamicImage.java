package com.ixvobex.studyedge.model.studyedge.model;

import java.io.Serializable;

/**
 * The check-in picture. Not annotated, so the JSON key is "url".
 */
public class DynamicImage implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
