/*
 * Holds the state for a school-and-subject search screen and connects the screen to
 * LoginRequestServices. Each request method first posts a loading ViewObject to a LiveData. It
 * then passes `this` as the listener, and the matching callback posts success or error to that
 * same LiveData. The screen supplies schools, subjects and a subject id through the setters and
 * records the user's picks; onNextClick sends the guest login only once both a school and a
 * subject are picked. onCleared nulls most fields, after which the getters hand back new empty
 * objects.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices
import com.ixvobex.studyedge.manager.PreferencesManager
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.dataobject.bo.UsInstitutionBO
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.splash.SplashData
import com.ixvobex.studyedge.model.studyedge.model.us.P
import com.ixvobex.studyedge.model.studyedge.model.us.UsInstitutionResponse
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.viewobject.SingleLiveEvent
import com.ixvobex.studyedge.viewobject.ViewObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenStaxSchoolSearchViewModel : ViewModel(), OpenStaxSchoolSearchContract.ViewModel,
        LoginRequestServices.SplashEvents, LoginRequestServices.LoginGuestEvents,
        LoginRequestServices.SplashSubjectsEvents {

    /**
     * Stays null until setSubjectId is called; getSubjectId then reports -1L instead of null.
     */
    private var subjectId: Long? = null
    private var schools: ArrayList<School>? = null
    private var usSubjects: ArrayList<Subject>? = null
    private var usProfessor: P? = null

    /**
     * These fields are nullable so that onCleared can drop them. After clearing, the getter
     * returns a fresh SingleLiveEvent that the click handlers never call.
     */
    private var selectSchoolEvent: SingleLiveEvent<Void>? = SingleLiveEvent()
    private var selectSubjectEvent: SingleLiveEvent<Void>? = SingleLiveEvent()
    private var splashLiveData: MutableLiveData<ViewObject<BasicSE<SplashData>>>? =
        MutableLiveData()
    private var splashSubjectsLiveData: MutableLiveData<ViewObject<UsInstitutionBO>>? =
        MutableLiveData()
    private var loginGuestLiveData: MutableLiveData<ViewObject<BasicSE<Data>>>? = MutableLiveData()
    /**
     * Starts as an empty BasicSE and is replaced only when a non-null splash response arrives.
     */
    private var fullData: BasicSE<SplashData>? = BasicSE()

    private var selectedSchool: School? = null
    private var selectedSubject: Subject? = null

    /**
     * Unlike the other LiveData fields, this one is never nulled in onCleared, so its getter
     * always returns the same instance.
     */
    private var plainSchools: MutableLiveData<Map<Int, String>> = MutableLiveData()

    /**
     * Callbacks that arrive after this point reach null fields through `?.` and post nothing.
     */
    override fun onCleared() {
        super.onCleared()
        selectSubjectEvent = null
        selectSchoolEvent = null
        splashLiveData = null
        splashSubjectsLiveData = null
        loginGuestLiveData = null
        fullData = null
        selectedSchool = null
        selectedSubject = null
        usSubjects = null
        schools = null
        subjectId = null
    }

    override fun setSubjectId(id: Long) {
        this.subjectId = id
    }

    override fun setSchools(data: ArrayList<School>) {
        this.schools = data
    }

    override fun setUsSubjects(data: ArrayList<Subject>) {
        this.usSubjects = data
    }

    override fun setSelectedUsProfessor(professor: P?) {
        this.usProfessor = professor
    }

    override fun getSelectedUsProfessor(): P? = usProfessor

    override fun getSubjectId(): Long = subjectId ?: -1L

    override fun getSchools(): ArrayList<School> = schools ?: ArrayList()

    override fun getUsSubjects(): ArrayList<Subject> = usSubjects ?: ArrayList()

    override fun getSelectSchoolEvent(): SingleLiveEvent<Void> =
        selectSchoolEvent ?: SingleLiveEvent()

    override fun getSelectSubjectEvent(): SingleLiveEvent<Void> =
        selectSubjectEvent ?: SingleLiveEvent()

    override fun getSplashLiveData(): MutableLiveData<ViewObject<BasicSE<SplashData>>> =
        splashLiveData ?: MutableLiveData()

    override fun getSplashSubjectsLiveData(): MutableLiveData<ViewObject<UsInstitutionBO>> =
        splashSubjectsLiveData ?: MutableLiveData()

    override fun getLoginGuestLiveData(): MutableLiveData<ViewObject<BasicSE<Data>>> =
        loginGuestLiveData ?: MutableLiveData()

    override fun getFullData(): BasicSE<SplashData>? = fullData

    override fun getSelectedSchool(): School? = selectedSchool

    override fun getSelectedSubject(): Subject? = selectedSubject

    override fun getPlainSchoolsData() = plainSchools

    override fun onSelectSchoolClick() {
        selectSchoolEvent?.call()
    }

    override fun onSelectSubjectClick() {
        selectSubjectEvent?.call()
    }

    override fun onUsSchoolClick(
        activity: AppCompatActivity,
        institutionId: Long,
        isHighSchool: Boolean,
        clickedSchool: School
    ) {
        // Loading is posted before the request so observers can show progress until onSuccess or
        // onFailure replaces it.
        splashSubjectsLiveData?.value = ViewObject.loading()
        // The high-school flag goes over the wire as an int, 1 for true and 0 for false.
        LoginRequestServices.getInstance()
            .splashSubjects(activity, this, institutionId, if (isHighSchool) 1 else 0, clickedSchool)
    }

    override fun getSplash(activity: AppCompatActivity, isHighSchool: Boolean) {
        splashLiveData?.value = ViewObject.loading()
        LoginRequestServices.getInstance()
            .getSplash(activity, activity, if (isHighSchool) 1 else 0, this)
    }

    override fun onSplashSuccess(callerContext: Context?, response: BasicSE<SplashData>?) {
        // A null response posts nothing, so the splash LiveData stays in the loading state.
        if (response != null) {
            splashLiveData?.value = ViewObject.success(response)
            fullData = response
        }
    }

    override fun onSplashFailure(callerContext: Context?) {
        splashLiveData?.value = ViewObject.error(null)
    }

    /**
     * Bundles the institution response with the school that was clicked, so the observer knows
     * which school the subjects belong to.
     */
    override fun onSuccess(response: UsInstitutionResponse?, clickedSchool: School?) {
        splashSubjectsLiveData?.value = ViewObject.success(
            UsInstitutionBO.builder()
                .data(response)
                .clickedSchool(clickedSchool)
                .build()
        )
    }

    /**
     * Unlike the splash and login failures, which post a null error, this one passes the throwable
     * on.
     */
    override fun onFailure(t: Throwable?) {
        splashSubjectsLiveData?.value = ViewObject.error(t)
    }

    override fun onSchoolSelected(item: School) {
        selectedSchool = item
    }

    override fun onSubjectSelected(item: Subject) {
        selectedSubject = item
    }

    override fun onNextClick(activity: AppCompatActivity, schoolId: Int, isHighSchool: Boolean) {
        // Loading is posted before the selection check. If either the subject or the school is
        // still null, no request is sent and the LiveData stays loading.
        loginGuestLiveData?.value = ViewObject.loading()
        selectedSubject?.let { subject ->
            selectedSchool?.let { school ->
                LoginRequestServices.getInstance()
                    .loginGuest(
                        activity,
                        activity,
                        schoolId,
                        subject.id,
                        school.i,
                        this
                    )
            }
        }
    }

    override fun onLoginGuestSuccess(
        callerContext: Context?,
        response: BasicSE<Data>?,
        subjectId: Int,
        schoolId: Int
    ) {
        // The ids are saved only on a non-null response, and they come from the callback rather
        // than from the fields that are currently selected.
        if (response != null) {
            loginGuestLiveData?.value = ViewObject.success(response)
            PreferencesManager.getInstance().putInt("schoolID", schoolId)
            PreferencesManager.getInstance().putInt("subjectID", subjectId)
        }
    }

    override fun onLoginGuestFailure(callerContext: Context?) {
        loginGuestLiveData?.value = ViewObject.error(null)
    }

    override fun loadPlainSchoolsData(data: List<School>?) {
        // Runs in viewModelScope, so the assignment happens back on the main thread after the IO
        // work and is cancelled if the ViewModel is cleared first.
        launchDataLoad {
            plainSchools.value = createPlainData(data)
        }
    }

    // Maps each school's position to its lower-cased display name, built on the IO dispatcher.
    private suspend fun createPlainData(data: List<School>?): Map<Int, String> {
        // Keys are list positions, so schools "MIT" and "Yale" become {0: "mit", 1: "yale"}. A
        // null list gives an empty map.
        val plainData = mutableMapOf<Int, String>()
        withContext(Dispatchers.IO) {
            data?.forEachIndexed { index, school ->
                plainData[index] = school.displayName.toLowerCase()
            }
        }
        return plainData
    }

    /**
     * The block runs inside viewModelScope, which ties its lifetime to this ViewModel. The
     * returned Job lets a caller cancel or join the load.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            block()
        }
    }
}
