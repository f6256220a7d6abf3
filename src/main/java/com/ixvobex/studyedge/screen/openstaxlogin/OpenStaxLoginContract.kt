/*
 * Declares the two roles the login activity fills: Router moves to school search or to the
 * per-school login, and Events toggles the toolbar back button.
 */
package com.ixvobex.studyedge.screen.openstaxlogin

import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.studyedge.model.us.P
import com.ixvobex.studyedge.model.subject.Subject

class OpenStaxLoginContract {

    interface Router {
        fun routeToInstitutionSearch(schoolId: Long, isHighSchool: Boolean)
        fun routeToUsLogin(selectedSchool: School, selectedSubject: Subject, selectedP: P?, isHighSchool: Boolean)
    }

    interface Events {
        fun showBackButton(show: Boolean)
    }
}
