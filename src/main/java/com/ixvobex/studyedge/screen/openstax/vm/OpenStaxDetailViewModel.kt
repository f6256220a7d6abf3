/*
 * View model for the detail screen that turns row clicks into LiveData values and the videos
 * button into a one-shot event for the fragment.
 */
package com.ixvobex.studyedge.screen.openstax.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixvobex.studyedge.viewobject.ItemVo
import com.ixvobex.studyedge.viewobject.SingleLiveEvent

class OpenStaxDetailViewModel : ViewModel(), OpenStaxDetailContract.ViewModel {
    private var itemClicked: MutableLiveData<ItemVo>? = MutableLiveData()
    private var openVideos: SingleLiveEvent<Void>? = SingleLiveEvent()

    override fun onCleared() {
        super.onCleared()
        itemClicked = null
        openVideos = null
    }

    override fun getItemClickedLiveData(): MutableLiveData<ItemVo> {
        // After onCleared the field is null, so callers get a detached LiveData that never emits
        // instead of a null.
        return itemClicked ?: MutableLiveData<ItemVo>()
    }

    override fun getOpenVideosEvent(): SingleLiveEvent<Void> {
        return openVideos ?: SingleLiveEvent<Void>()
    }

    override fun onTitleClicked(data: ItemVo) {
        itemClicked?.value = data
    }

    override fun onOpenVideosClick() {
        openVideos?.call()
    }
}
