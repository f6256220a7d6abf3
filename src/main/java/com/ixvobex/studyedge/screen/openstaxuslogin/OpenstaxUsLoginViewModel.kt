/*
 * Bridges the fragment and LoginRequestServices. It starts login requests, receives their success
 * and failure callbacks, and publishes each result as a ViewObject in one of two LiveData holders.
 * The holders are cleared in onCleared, after which late callbacks are dropped and the getters
 * return new, unobserved instances. Subject ids from successful logins are saved to preferences
 * through setSubjectId.
 */
package com.ixvobex.studyedge.screen.openstaxuslogin

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices
import com.ixvobex.studyedge.manager.PreferencesManager
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.viewobject.ViewObject

class OpenstaxUsLoginViewModel : ViewModel(), OpenStaxUsLoginContract.ViewModel, LoginRequestServices.LoginUsEvents, LoginRequestServices.LoginGuestEvents {

    /**
     * Nullable so that onCleared can drop them. Every write uses ?. and so becomes a no-op
     * afterwards.
     */
    private var usLoginLiveDataValue: MutableLiveData<ViewObject<Pair<String, Long>>>? = MutableLiveData()

    private var loginGuestLiveDataValue: MutableLiveData<ViewObject<Pair<BasicSE<Data>, Int>>>? = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        loginGuestLiveDataValue = null
        usLoginLiveDataValue = null
    }

    /**
     * After onCleared a new MutableLiveData is returned on each access, and it never receives
     * values.
     */
    override val usLoginLiveData: MutableLiveData<ViewObject<Pair<String, Long>>>
        get() = usLoginLiveDataValue ?: MutableLiveData()


    override val loginGuestLiveData: MutableLiveData<ViewObject<Pair<BasicSE<Data>, Int>>>
        get() = loginGuestLiveDataValue ?: MutableLiveData()

    // An empty email or code is sent as null
    override fun login(callerContext: AppCompatActivity, schoolId: Long, institutionId: Long, subjectId: Long, professorId: Long?, firstName: String, lastName: String, email: String?, code: String?) {
        // No loading state is posted here; the fragment shows its progress bar itself before
        // calling.
        LoginRequestServices.getInstance().login(callerContext, this, schoolId, institutionId, subjectId, professorId, firstName, lastName, email?.takeIf { !it.isNullOrEmpty() }, code?.takeIf { !it.isNullOrEmpty() })
    }

    override fun onContinueAsGuestClick(activity: AppCompatActivity, school: School, subject: Subject, isHighSchool: Boolean) {
        // Loading is posted before the request, so observers show progress at once.
        loginGuestLiveDataValue?.value = ViewObject.loading()
        LoginRequestServices.getInstance()
                .loginGuest(activity, activity, 4710, subject.id, school.id, this)
    }

    override fun onLoginUsSuccess(data: String?, subjectId: Long) {
        if (data != null) {
            // A null body produces no emission, so the fragment's progress bar stays as it was.
            usLoginLiveDataValue?.value = ViewObject.success(data to subjectId)
        }
    }

    override fun onLoginUsFailure(t: Throwable?) {
        usLoginLiveDataValue?.value = ViewObject.error(t)
    }

    override fun onLoginGuestFailure(callerContext: Context?) {
        // No Throwable is available here, so the error carries null.
        loginGuestLiveDataValue?.value = ViewObject.error(null)
    }

    override fun onLoginGuestSuccess(callerContext: Context?, response: BasicSE<Data>?, subjectId: Int, schoolId: Int) {
        if (response != null) {
            // Only the response and subject id are forwarded; the schoolId argument is not used.
            loginGuestLiveDataValue?.value = ViewObject.success(response to subjectId)
        }
    }

    override fun setSubjectId(subjectId: Int?) {
        // A null id leaves the stored "subjectID" unchanged.
        subjectId?.let { PreferencesManager.getInstance().putInt("subjectID", it)}
    }
}
