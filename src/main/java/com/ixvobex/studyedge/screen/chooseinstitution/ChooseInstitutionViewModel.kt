/*
 * Turns each of three button clicks into a fire of its own SingleLiveEvent, which the fragment
 * observes. onCleared sets the events to null. After that, each getter returns a new, empty event
 * on every access, and the click methods do nothing because the ?. call skips a null event.
 */
package com.ixvobex.studyedge.screen.chooseinstitution

import androidx.lifecycle.ViewModel
import com.ixvobex.studyedge.viewobject.SingleLiveEvent

class ChooseInstitutionViewModel() : ViewModel(), ChooseInstitutionContract.ViewModel {
    private var ufClickEvent: SingleLiveEvent<Void>? = SingleLiveEvent()
    private var otherCollegeClickEvent: SingleLiveEvent<Void>? = SingleLiveEvent()
    private var highSchoolClickEvent: SingleLiveEvent<Void>? = SingleLiveEvent()

    override fun onCleared() {
        super.onCleared()
        ufClickEvent = null
        otherCollegeClickEvent = null
        highSchoolClickEvent = null
    }

    /**
     * The elvis fallback means callers always get an event and never null, even after onCleared.
     */
    override val uFEvent: SingleLiveEvent<Void>
        get() = ufClickEvent ?: SingleLiveEvent()

    override val otherCollegeEvent: SingleLiveEvent<Void>
        get() = otherCollegeClickEvent ?: SingleLiveEvent()

    override val highSchoolEvent: SingleLiveEvent<Void>
        get() = highSchoolClickEvent ?: SingleLiveEvent()

    override fun onUFClick() {
        ufClickEvent?.call()
    }

    override fun onOtherCollegeClick() {
        otherCollegeClickEvent?.call()
    }

    override fun onHighSchoolClick() {
        highSchoolClickEvent?.call()
    }
}
