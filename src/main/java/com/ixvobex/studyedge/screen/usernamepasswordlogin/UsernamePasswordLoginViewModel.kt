/*
 * Runs the username and password login. onLoginClick posts a loading state and hands the request
 * to the shared LoginRequestServices with itself as the callback. The success and failure
 * callbacks turn the result into ViewObject states on loginLiveData, which the screen observes.
 */
package com.ixvobex.studyedge.screen.usernamepasswordlogin

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.viewobject.SingleLiveEvent
import com.ixvobex.studyedge.viewobject.ViewObject

/**
 * The view model class of UsernamePasswordLoginFragment.
 */
class UsernamePasswordLoginViewModel :
    ViewModel(),
    UsernamePasswordLoginContract.ViewModel,
    LoginRequestServices.LoginWithEmailAndPasswordEvents {

    /**
     * Backing fields are nulled in onCleared. After that the getters hand out new unattached
     * instances, and the safe calls drop any late callback.
     */
    private var _loginLiveData: MutableLiveData<ViewObject<BasicSE<Data>>>? = MutableLiveData()
    override val loginLiveData: MutableLiveData<ViewObject<BasicSE<Data>>>
        get() = _loginLiveData ?: MutableLiveData()

    private var _goToRegisterEvent: SingleLiveEvent<Void>? = SingleLiveEvent()
    override val goToRegisterEvent: SingleLiveEvent<Void>
        get() = _goToRegisterEvent ?: SingleLiveEvent()

    override fun onCleared() {
        super.onCleared()
        _loginLiveData = null
        _goToRegisterEvent = null
    }

    override fun onLoginClick(activity: AppCompatActivity, username: String, password: String) {
        // Loading is set before the request starts so the screen shows progress immediately.
        _loginLiveData?.value = ViewObject.loading()
        LoginRequestServices.getInstance().login(
            activity,
            username,
            password,
            this
        )
    }

    override fun onLoginSuccess(response: BasicSE<Data>) {
        _loginLiveData?.value = ViewObject.success(response)
    }

    override fun onLoginFailure(theError: Throwable?) {
        _loginLiveData?.value = ViewObject.error(theError)
    }

    override fun onGoToRegisterClick() {
        _goToRegisterEvent?.call()
    }
}
