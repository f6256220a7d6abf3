package com.ixvobex.studyedge.model.splash;

import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.model.subject.Subject;

import java.util.List;

/**
 * Hand-parsed data of the splash reply: the schools and subjects offered for the chosen level.
 */
public class SplashData {

    private List<School> schoolsList;
    private List<Subject> subjectsList;

    public List<School> getSchoolsList() {
        return schoolsList;
    }

    public void setSchoolsList(List<School> schoolsList) {
        this.schoolsList = schoolsList;
    }

    public List<Subject> getSubjectsList() {
        return subjectsList;
    }

    public void setSubjectsList(List<Subject> subjectsList) {
        this.subjectsList = subjectsList;
    }
}
