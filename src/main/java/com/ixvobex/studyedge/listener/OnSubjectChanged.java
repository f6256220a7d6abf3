/*
 * Holds one subject id, readable both as a public final field and through getSubjectId.
 */
package com.ixvobex.studyedge.listener;

public class OnSubjectChanged {
    public final int subjectId;

    public OnSubjectChanged(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
