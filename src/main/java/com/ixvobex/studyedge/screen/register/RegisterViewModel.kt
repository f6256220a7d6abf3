/*
 * Runs registration for the register screen. onRegisterClick posts a loading state, then passes
 * the form values to the shared LoginRequestServices instance with this view model as the
 * callback. The success or failure callback then posts the matching state to the same LiveData.
 */
package com.ixvobex.studyedge.screen.register

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.viewobject.ViewObject

class RegisterViewModel : ViewModel(), RegisterContract.ViewModel
    , LoginRequestServices.RegisterEvents {

    // Nullable so that onCleared can drop it; every write goes through ?. and is skipped once the
    // view model is cleared.
    private var liveData: MutableLiveData<ViewObject<BasicSE<Data>>>? = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        liveData = null
    }

    // After clearing, this returns a new MutableLiveData that nothing writes to, so observers
    // never get null but receive no further updates.
    override val registerLiveData: MutableLiveData<ViewObject<BasicSE<Data>>>
        get() = liveData ?: MutableLiveData()

    override fun onRegisterClick(
        activity: AppCompatActivity, schoolId: Long, subjectId: Long,
        institutionId: Int?, professorId: Long, fullName: String,
        email: String, password: String, passwordConfirmation: String
    ) {
        liveData?.value = ViewObject.loading()
        LoginRequestServices.getInstance().register(
            activity, schoolId, subjectId, institutionId, professorId, fullName, email, password, passwordConfirmation, this
        )
    }

    override fun onRegisterSuccess(data: BasicSE<Data>) {
        liveData?.value = ViewObject.success(data)
    }

    override fun onRegisterFailure(t: Throwable?) {
        liveData?.value = ViewObject.error(t)
    }
}
