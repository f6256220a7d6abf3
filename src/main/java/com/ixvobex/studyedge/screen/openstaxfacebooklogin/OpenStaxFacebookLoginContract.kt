/*
 * Defines how the Facebook login screen and its view model talk to each other. The view shows
 * progress and messages and receives institution and subject clicks. The view model publishes
 * login replies and registration replies on two separate live data streams. It also holds the
 * subjects a registering user picks from, so a screen can first log in with a Facebook access
 * token and then, once a subject is chosen, register.
 */
package com.ixvobex.studyedge.screen.openstaxfacebooklogin

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.InstitutionEvents
import com.ixvobex.studyedge.screen.base.MessageView
import com.ixvobex.studyedge.screen.base.ProgressView
import com.ixvobex.studyedge.viewobject.ViewObject

interface OpenStaxFacebookLoginContract {
    interface View : ProgressView, MessageView, InstitutionEvents

    interface ViewModel {
        fun getLoginWithFacebookLiveData(): MutableLiveData<ViewObject<BasicSE<Data>>>
        fun getRegisterWithFacebookLiveData(): MutableLiveData<ViewObject<BasicSE<Data>>>
        fun loginWithFacebook(activity: AppCompatActivity, accessToken: AccessToken)
        fun onRegisterClick(activity: AppCompatActivity)
        /**
         * An empty list tells the fragment that no registration is pending, so its Facebook button
         * starts a Facebook login instead of a registration.
         */
        fun getRegisterSubjects(): List<Subject>
        fun setRegisterSubjects(list: List<Subject>)
        fun onSelectSubject(item: Subject)
    }
}
