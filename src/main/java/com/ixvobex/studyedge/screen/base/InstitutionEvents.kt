/*
 * Declares click callbacks for schools and subjects, where a school click comes either as an item
 * position or as the School itself.
 */
package com.ixvobex.studyedge.screen.base

import android.view.View
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.subject.Subject

interface InstitutionEvents {
    fun onSchoolClick(view: View?, adapterPos: Int, itemPosition: Int)
    fun onSchoolClick(view: View?, adapterPos: Int, item: School)
    fun onSubjectClick(view: View?, adapterPos: Int, item: Subject)
}
