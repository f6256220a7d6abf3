package com.ixvobex.studyedge.model.tutor;

/**
 * Data of the tutor-choice replies; callers read only the errors around it.
 */
public class Tutors {
}
