/*
 * Contracts for the detail screen: a router that goes back, and a view model exposing item clicks
 * and a one-shot event that opens videos.
 */
package com.ixvobex.studyedge.screen.openstax.vm

import androidx.lifecycle.MutableLiveData

import com.ixvobex.studyedge.viewobject.ItemVo
import com.ixvobex.studyedge.viewobject.SingleLiveEvent

interface OpenStaxDetailContract {
    interface Router {
        fun routeBack()
    }

    interface ViewModel {
        fun getItemClickedLiveData(): MutableLiveData<ItemVo>
        fun getOpenVideosEvent(): SingleLiveEvent<Void>
        fun onTitleClicked(data : ItemVo)
        fun onOpenVideosClick()

    }
}
