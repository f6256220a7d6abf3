/*
 * Defines what the school search screen's view model must offer: stored school, subject and P
 * selections, one-shot selection events, and LiveData for the splash, subject and guest login
 * requests. It also defines a View that only shows progress and messages.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.dataobject.bo.UsInstitutionBO
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.splash.SplashData
import com.ixvobex.studyedge.model.studyedge.model.us.P
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.MessageView
import com.ixvobex.studyedge.screen.base.ProgressView
import com.ixvobex.studyedge.viewobject.SingleLiveEvent
import com.ixvobex.studyedge.viewobject.ViewObject

interface OpenStaxSchoolSearchContract {

    interface ViewModel{

        fun setSubjectId(id: Long)

        fun getSubjectId(): Long

        fun loadPlainSchoolsData(data: List<School>?)

        fun getPlainSchoolsData(): MutableLiveData<Map<Int, String>>

        fun setSchools(data: ArrayList<School>)

        /**
         * A SingleLiveEvent of Void carries no value and only signals that the event happened;
         * getSelectSubjectEvent works the same way.
         */
        fun getSelectSchoolEvent(): SingleLiveEvent<Void>

        fun getSelectedSchool(): School?

        fun getSelectSubjectEvent(): SingleLiveEvent<Void>

        fun getSplashSubjectsLiveData(): MutableLiveData<ViewObject<UsInstitutionBO>>

        fun getSplashLiveData(): MutableLiveData<ViewObject<BasicSE<SplashData>>>

        fun getUsSubjects(): ArrayList<Subject>

        fun getSchools(): ArrayList<School>

        fun onSelectSchoolClick()

        fun onSchoolSelected(item: School)

        /**
         * Takes the institution id and the clicked school together with the school level.
         */
        fun onUsSchoolClick(activity: AppCompatActivity, institutionId: Long, isHighSchool: Boolean, clickedSchool: School)

        fun getSelectedSubject(): Subject?

        fun onSubjectSelected(item: Subject)

        fun onSelectSubjectClick()

        fun getSplash(activity: AppCompatActivity, isHighSchool: Boolean)

        fun getFullData(): BasicSE<SplashData>?

        fun setUsSubjects(data: ArrayList<Subject>)

        /**
         * Accepts a null P, and getSelectedUsProfessor returns the same nullable type.
         */
        fun setSelectedUsProfessor(professor: P?)

        fun getSelectedUsProfessor(): P?

        fun onNextClick(activity: AppCompatActivity, schoolId: Int, isHighSchool: Boolean)

        fun getLoginGuestLiveData(): MutableLiveData<ViewObject<BasicSE<Data>>>
    }

    /**
     * Adds no members of its own, because this view needs only progress and message display.
     */
    interface View : ProgressView, MessageView
}
