/*
 * Declares the register screen's contract: a view that can show progress and messages, and a view
 * model that starts registration from the form values and publishes the result.
 */
package com.ixvobex.studyedge.screen.register

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.screen.base.MessageView
import com.ixvobex.studyedge.screen.base.ProgressView
import com.ixvobex.studyedge.viewobject.ViewObject

interface RegisterContract {

    interface View : ProgressView, MessageView

    interface ViewModel {
        /**
         * Carries the loading, success or error state of the register response for the view to
         * observe.
         */
        val registerLiveData: MutableLiveData<ViewObject<BasicSE<Data>>>
        fun onRegisterClick(
            activity: AppCompatActivity, schoolId: Long, subjectId: Long, institutionId: Int?, professorId: Long, fullName: String,
            email: String, password: String, passwordConfirmation: String
        )
    }
}
