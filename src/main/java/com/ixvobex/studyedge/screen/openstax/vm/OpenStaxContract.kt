/*
 * Contracts for the book list screen: the view shows messages and toasts, and the view model
 * exposes LiveData that the fragment observes, fed by the view model's action methods.
 */
package com.ixvobex.studyedge.screen.openstax.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixvobex.studyedge.screen.base.MessageView
import com.ixvobex.studyedge.screen.base.ToastView
import com.ixvobex.studyedge.viewobject.ItemVo
import com.ixvobex.studyedge.viewobject.OpenStaxVo
import com.ixvobex.studyedge.viewobject.ViewObject

interface OpenStaxContract {
    interface View : MessageView, ToastView
    interface ViewModel {

        // Emits "loading" while the JSON data is parsed, then the result or the error
        fun getOpenStaxLiveData(): MutableLiveData<ViewObject<OpenStaxVo>>

        fun getItemClickedLiveData(): MutableLiveData<ItemVo>
        fun getDataAdapter(): MutableLiveData<List<ItemVo>>
        fun getHostData(): MutableLiveData<String>

        fun onBookTitleClick(data: ItemVo)
        /**
         * Fills getOpenStaxLiveData; createDataAdapter then turns parsed items into the flat list
         * on getDataAdapter, and setHost fills getHostData.
         */
        fun parseData(contentJson: String?)
        fun setHost(host: String?)
        fun createDataAdapter(data: List<ItemVo>?, context: Context)
    }
}
