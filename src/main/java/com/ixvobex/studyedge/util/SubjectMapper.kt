/*
 * Converts Su records into Subject models by copying id, name, the high-school flag, the green-dot
 * flag and p. Each null Su value leaves the matching Subject field at its default, and numeric
 * values are narrowed with toInt.
 */
package com.ixvobex.studyedge.util

import com.ixvobex.studyedge.model.studyedge.model.us.Su
import com.ixvobex.studyedge.model.subject.Subject

import java.util.ArrayList

object SubjectMapper {
    @JvmStatic
    fun fromSu(value: Su): Subject {
        val subject = Subject()
        if (value.id != null) {
            subject.id = value.id!!.toInt()
        }
        subject.name = value.name
        if (value.isHighSchool != null) {
            subject.setIsHighSchool(value.isHighSchool!!.toInt())
        }
        if (value.hasGreenDot != null) {
            subject.hasGreenDot = value.hasGreenDot!!.toInt()
        }
        if (value.p != null) {
            subject.p = value.p
        }
        return subject
    }

    @JvmStatic
    fun fromSus(value: ArrayList<Su?>): ArrayList<Subject> {
        val list = ArrayList<Subject>()
        for (su in value) {
            // A null element throws NullPointerException through the !! operator.
            list.add(fromSu(su!!))
        }
        return list
    }
}
