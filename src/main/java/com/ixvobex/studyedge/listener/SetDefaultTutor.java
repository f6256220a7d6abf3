/*
 * Immutable triple of section id, tutor id and tutor name, set in the constructor and readable
 * through public final fields or getters; the name may be null because nothing checks it.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class SetDefaultTutor {

    public final int sectionId;
    public final int tutorId;
    public final String tutorName;

    public SetDefaultTutor(int sectionId, int tutorId, String tutorName) {
        this.sectionId = sectionId;
        this.tutorId = tutorId;
        this.tutorName = tutorName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getTutorId() {
        return tutorId;
    }

    public String getTutorName() {
        return tutorName;
    }
}
