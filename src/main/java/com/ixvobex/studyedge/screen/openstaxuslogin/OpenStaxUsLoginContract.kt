/*
 * Contract between the US login fragment and its view model. The view only needs to show messages.
 * The view model starts logins and exposes two LiveData streams that carry each login's status and
 * result.
 */
package com.ixvobex.studyedge.screen.openstaxuslogin

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.MessageView
import com.ixvobex.studyedge.viewobject.ViewObject

interface OpenStaxUsLoginContract {

    interface View : MessageView

    interface ViewModel {

        /**
         * Pairs the raw response JSON string with the subject id returned for the logged-in user.
         */
        val usLoginLiveData: MutableLiveData<ViewObject<Pair<String, Long>>>

        /**
         * Pairs the parsed guest login response with its subject id.
         */
        val loginGuestLiveData: MutableLiveData<ViewObject<Pair<BasicSE<Data>, Int>>>

        fun login(callerContext: AppCompatActivity, schoolId: Long, institutionId: Long, subjectId: Long, professorId: Long?, firstName: String, lastName: String, email: String?, code: String?)

        fun onContinueAsGuestClick(activity: AppCompatActivity, school: School, subject: Subject, isHighSchool: Boolean)

        fun setSubjectId(subjectId: Int?)
    }
}
