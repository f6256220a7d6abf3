/*
 * Pairs an institution response with a School. The constructor is private, so instances come only
 * from the fluent Builder reached through builder().
 */
package com.ixvobex.studyedge.model.dataobject.bo

import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.studyedge.model.us.UsInstitutionResponse

class UsInstitutionBO private constructor(
        val data: UsInstitutionResponse,
        val clickedSchool: School
) {

    class Builder {
        /**
         * These defaults mean build() never passes null: with no data() call the result holds a
         * response made of two nulls, and with no clickedSchool() call it holds a fresh School().
         */
        private var data: UsInstitutionResponse = UsInstitutionResponse(null, null)
        private var clickedSchool: School = School()

        fun data(data: UsInstitutionResponse?): Builder {
            // A null argument keeps the earlier value, so data(x).data(null) still builds with x.
            if (null != data) this.data = data
            return this
        }

        fun clickedSchool(school: School?): Builder {
            if (null != school) this.clickedSchool = school
            return this
        }

        fun build(): UsInstitutionBO {
            return UsInstitutionBO(data, clickedSchool)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java code call UsInstitutionBO.builder() directly instead of going
         * through Companion.
         */
        @JvmStatic fun builder(): Builder {
            return Builder()
        }
    }
}
