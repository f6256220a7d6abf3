/*
 * Holds the state of the Facebook sign-in screen and turns two request flows into observable
 * results. loginWithFacebook stores the Facebook access token and starts a request whose callbacks
 * post loading, then success or error, to the login LiveData. onRegisterClick reuses that stored
 * token together with the subject chosen through onSelectSubject, and reports to the register
 * LiveData. A register call therefore sends a useful token only after loginWithFacebook has run.
 * onCleared nulls every field, and after that the getters hand out fresh empty objects.
 */
package com.ixvobex.studyedge.screen.openstaxfacebooklogin

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.AccessToken
import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.viewobject.ViewObject

class OpenStaxFacebookLoginViewModel : ViewModel(), OpenStaxFacebookLoginContract.ViewModel,
    LoginRequestServices.LoginWithFacebookEvents, LoginRequestServices.LoginEvents {

    /**
     * Nullable so that onCleared can release it, after which the ?. writes in the callbacks do
     * nothing.
     */
    private var loginWithFacebookLiveData: MutableLiveData<ViewObject<BasicSE<Data>>>? =
        MutableLiveData()

    private var registerWithFacebookLiveData: MutableLiveData<ViewObject<BasicSE<Data>>>? =
        MutableLiveData()

    private var registerSubjects: List<Subject>? = null

    private var selectedSubject: Subject? = null

    private var accessToken: AccessToken? = null

    override fun onCleared() {
        super.onCleared()
        registerWithFacebookLiveData = null
        loginWithFacebookLiveData = null
        accessToken = null
        registerSubjects = null
        selectedSubject = null
    }

    override fun setRegisterSubjects(list: List<Subject>) {
        this.registerSubjects = list
    }

    override fun getRegisterSubjects(): List<Subject> {
        return registerSubjects ?: mutableListOf()
    }

    override fun getLoginWithFacebookLiveData(): MutableLiveData<ViewObject<BasicSE<Data>>> {
        // After onCleared this returns a new MutableLiveData with no observers, so nothing posted
        // to it is seen; the register getter below behaves the same way.
        return loginWithFacebookLiveData ?: MutableLiveData()
    }

    override fun getRegisterWithFacebookLiveData(): MutableLiveData<ViewObject<BasicSE<Data>>> {
        return registerWithFacebookLiveData ?: MutableLiveData()
    }

    override fun onSelectSubject(item: Subject) {
        selectedSubject = item
    }

    override fun onRegisterClick(activity: AppCompatActivity) {
        val subjectId = selectedSubject?.id
        // Loading is posted before the subject check, and with no subject selected no request is
        // sent at all.
        registerWithFacebookLiveData?.value = ViewObject.loading()
        subjectId?.let {
            // Passes the stored token, which is null if loginWithFacebook never ran, with the
            // selected subject id; the result comes back through onLoginSuccess or onLoginFailure.
            LoginRequestServices.getInstance()
                    .login(
                            activity,
                            activity,
                            accessToken?.token,
                            -1,
                            subjectId,
                            this
                    )
        }
    }

    override fun onLoginSuccess(callerContext: Context?, response: BasicSE<Data>) {
        registerWithFacebookLiveData?.value = ViewObject.success(response)
    }

    override fun onLoginFailure(callerContext: Context?) {
        // The error carries no payload, so observers learn only that the request failed; the
        // Facebook failure callback below does the same.
        registerWithFacebookLiveData?.value = ViewObject.error(null)
    }

    override fun loginWithFacebook(activity: AppCompatActivity, accessToken: AccessToken) {
        loginWithFacebookLiveData?.value = ViewObject.loading()
        this.accessToken = accessToken
        LoginRequestServices.getInstance().loginWithFacebook(activity, activity, accessToken.token, this)
    }

    override fun onLoginWithFacebookSuccess(callerContext: Context?, response: BasicSE<Data>) {
        loginWithFacebookLiveData?.value = ViewObject.success(response)
    }

    override fun onLoginWithFacebookFailure(callerContext: Context?) {
        loginWithFacebookLiveData?.value = ViewObject.error(null)
    }
}
