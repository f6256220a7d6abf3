package com.ixvobex.studyedge.model.studyedge.model;

import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.model.session.Professor;

import java.io.Serializable;
import java.util.List;

public class Subject implements Serializable {

    @SerializedName("professors")
    private List<Professor> professors;

    public List<Professor> getProfessors() {
        return professors;
    }
}
