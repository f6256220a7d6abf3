/*
 * Declares what the username and password login screen and its view model must provide. The view
 * shows progress and messages, while the view model starts a login, reports its loading, success
 * or error state through loginLiveData, and fires goToRegisterEvent once per tap to open
 * registration.
 */
package com.ixvobex.studyedge.screen.usernamepasswordlogin

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.screen.base.MessageView
import com.ixvobex.studyedge.screen.base.ProgressView
import com.ixvobex.studyedge.viewobject.SingleLiveEvent
import com.ixvobex.studyedge.viewobject.ViewObject

interface UsernamePasswordLoginContract {
    interface View : ProgressView, MessageView

    interface ViewModel {

        val loginLiveData: MutableLiveData<ViewObject<BasicSE<Data>>>

        val goToRegisterEvent: SingleLiveEvent<Void>

        /**
         * Triggered when Login button is clicked.
         *
         * @param activity
         * @param username String
         * @param password String
         */
        fun onLoginClick(activity: AppCompatActivity, username: String, password: String)

        fun onGoToRegisterClick()
    }
}
