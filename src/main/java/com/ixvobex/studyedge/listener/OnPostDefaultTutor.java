/*
 * Bundles a Basic<Tutors> result with two flags, error and retry, all fixed at construction. The
 * fields are package-private finals, so code in the same package can read them directly as well as
 * through the getters.
 */
package com.ixvobex.studyedge.listener;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.tutor.Tutors;

public class OnPostDefaultTutor {
    final Basic<Tutors> theTutors;
    final boolean error;
    final boolean retry;

    public OnPostDefaultTutor(Basic<Tutors> theTutors, boolean error, boolean retry) {
        this.theTutors = theTutors;
        this.error = error;
        this.retry = retry;
    }

    public Basic<Tutors> getTheTutors() {
        return theTutors;
    }

    public boolean isError() {
        return error;
    }

    public boolean isRetry() {
        return retry;
    }
}
