package com.ixvobex.studyedge.model.studyedge.model;

import java.io.Serializable;

/** An element of {@link Session#getSubjects()}; Serializable as Session asks of its element types. */
public class Subject implements Serializable {
}
