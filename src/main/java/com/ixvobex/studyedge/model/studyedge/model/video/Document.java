package com.ixvobex.studyedge.model.studyedge.model.video;

/**
 * Not annotated, so the JSON key is "source": the document's URL.
 */
public class Document {

    private String source;

    public String getSource() {
        return source;
    }
}
