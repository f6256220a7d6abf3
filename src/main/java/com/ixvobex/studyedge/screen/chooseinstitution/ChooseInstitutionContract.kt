/*
 * Pairs a view model contract, which has one single-shot event and one click method for each of
 * three buttons, with an empty view interface.
 */
package com.ixvobex.studyedge.screen.chooseinstitution

import com.ixvobex.studyedge.viewobject.SingleLiveEvent

interface ChooseInstitutionContract {
    interface ViewModel {
        val uFEvent: SingleLiveEvent<Void>
        val otherCollegeEvent: SingleLiveEvent<Void>
        val highSchoolEvent: SingleLiveEvent<Void>

        fun onUFClick()

        fun onOtherCollegeClick()

        fun onHighSchoolClick()
    }

    interface View {
    }
}
