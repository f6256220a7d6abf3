/*
 * Immutable pair of ints, a tutor id and a position, exposed both as public final fields and
 * through getters that return the same values.
 */
package com.ixvobex.studyedge.listener;

public class OnTutorDefaultChanged {
    public final int mIdTutor;
    public final int mPositionDefaultTutor;

    public OnTutorDefaultChanged(int mIdTutor, int mPositionDefaultTutor) {
        this.mIdTutor = mIdTutor;
        this.mPositionDefaultTutor = mPositionDefaultTutor;
    }

    public int getIdTutor() {
        return mIdTutor;
    }

    public int getPositionDefaultTutor() {
        return mPositionDefaultTutor;
    }
}
