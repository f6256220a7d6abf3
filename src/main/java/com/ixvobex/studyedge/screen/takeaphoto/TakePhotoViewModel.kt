/*
 * Keeps the photo flow's state across its screens: the captured photos, the subject, section and
 * topic the user picks, and the results of loading a subject's tree and of uploading. Most click
 * handlers only fire one-shot events for the screens to act on. Choosing a subject clears the
 * earlier picks and requests that subject's tree, and uploading checks all three picks first.
 * Network results come back through this class's own callback methods.
 */
package com.ixvobex.studyedge.screen.takeaphoto

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvobex.studyedge.api.service.TakePhotoRequestServices
import com.ixvobex.studyedge.api.service.VideosRequestServices
import com.ixvobex.studyedge.application.ext.add
import com.ixvobex.studyedge.application.ext.remove
import com.ixvobex.studyedge.model.Basic
import com.ixvobex.studyedge.model.dataobject.dto.UploadPhotoResponseDto
import com.ixvobex.studyedge.model.videos.Child
import com.ixvobex.studyedge.model.videos.Folder
import com.ixvobex.studyedge.model.videos.Videos
import com.ixvobex.studyedge.model.videos.VideosSubject
import com.ixvobex.studyedge.viewobject.SingleLiveEvent
import com.ixvobex.studyedge.viewobject.ViewObject
import com.ixvobex.studyedge.viewobject.takeaphoto.PhotoImageVo

class TakePhotoViewModel : ViewModel(), TakePhotoContract.ViewModel,
    VideosRequestServices.GetVideos, TakePhotoRequestServices.UploadPhotoActions {

    /**
     * Set when the chosen subject's url is non-empty, and published as the Boolean half of
     * fileTreeLiveData.
     */
    private var isUrlSubject = false

    // Counts subject tree requests; only the reply to the latest one is published.
    private var videosRequest = 0

    /**
     * Each backing field is nulled in onCleared. After that, the getter returns a fresh instance
     * that nothing else holds.
     */
    private var _openCameraEvent: SingleLiveEvent<Any>? = SingleLiveEvent()
    override val openCameraEvent: SingleLiveEvent<Any>
        get() = _openCameraEvent ?: SingleLiveEvent()

    private var discardRetakeEvent: SingleLiveEvent<Any>? = SingleLiveEvent()
    override val discardAndRetakeEvent: SingleLiveEvent<Any>
        get() = discardRetakeEvent ?: SingleLiveEvent()

    private var _finishSubmitEvent: SingleLiveEvent<Int>? = SingleLiveEvent()
    override val finishSubmitEvent: SingleLiveEvent<Int>
        get() = _finishSubmitEvent ?: SingleLiveEvent()

    private var _goBackEvent: SingleLiveEvent<Any>? = SingleLiveEvent()
    override val goBackEvent: SingleLiveEvent<Any>
        get() = _goBackEvent ?: SingleLiveEvent()

    private var _selectSubjectEvent: SingleLiveEvent<Any>? = SingleLiveEvent()
    override val selectSubjectEvent: SingleLiveEvent<Any>
        get() = _selectSubjectEvent ?: SingleLiveEvent()

    private var _selectSectionEvent: SingleLiveEvent<Any>? = SingleLiveEvent()
    override val selectSectionEvent: SingleLiveEvent<Any>
        get() = _selectSectionEvent ?: SingleLiveEvent()

    private var _selectTopicEvent: SingleLiveEvent<Any>? = SingleLiveEvent()
    override val selectTopicEvent: SingleLiveEvent<Any>
        get() = _selectTopicEvent ?: SingleLiveEvent()

    private var _images: MutableLiveData<Collection<PhotoImageVo>>? = MutableLiveData()
    override val images: MutableLiveData<Collection<PhotoImageVo>>
        get() = _images ?: MutableLiveData()

    private var _subjectIdLiveData: MutableLiveData<Int>? = MutableLiveData()
    override val subjectIdLiveData: MutableLiveData<Int>
        get() = _subjectIdLiveData ?: MutableLiveData()

    private var _fileTreeLiveData: MutableLiveData<ViewObject<Pair<Boolean, Basic<Videos>>>>? =
        MutableLiveData()
    override val fileTreeLiveData: MutableLiveData<ViewObject<Pair<Boolean, Basic<Videos>>>>
        get() = _fileTreeLiveData ?: MutableLiveData()

    private var _serviceLiveData: MutableLiveData<ViewObject<Basic<List<UploadPhotoResponseDto>>>>? =
        MutableLiveData()
    override val serviceLiveData: MutableLiveData<ViewObject<Basic<List<UploadPhotoResponseDto>>>>
        get() = _serviceLiveData ?: MutableLiveData()

    /**
     * -1 means nothing is picked yet, and onSendToMyTeacherClick tests each of these against it.
     */
    private var subjectId: Int = -1
    private var sectionId: Int = -1
    private var topicId: Int = -1

    /**
     * Starts with an empty photo list rather than null, and publishes -1 as the subject id.
     */
    init {
        _images?.value = ArrayList()
        _subjectIdLiveData?.value = -1
    }

    /**
     * Nulls every backing field. Callbacks that arrive later write through safe calls, so they
     * change nothing.
     */
    override fun onCleared() {
        _openCameraEvent = null
        discardRetakeEvent = null
        _finishSubmitEvent = null
        _goBackEvent = null
        _images = null
        _selectSubjectEvent = null
        _selectSectionEvent = null
        _selectTopicEvent = null
        _fileTreeLiveData = null
        _serviceLiveData = null
        _subjectIdLiveData = null
        super.onCleared()
    }

    override fun onOpenCameraClick() {
        _openCameraEvent?.call()
    }

    override fun savePhoto(item: PhotoImageVo) {
        _images?.add(item)
    }

    override fun deletePhoto(at: Int) {
        _images?.remove(at)
    }

    override fun onDiscardAndRetakeClick() {
        discardRetakeEvent?.call()
    }

    /**
     * The height is the event's value, so observers receive it together with the event.
     */
    override fun onFinishSubmitClick(height: Int) {
        _finishSubmitEvent?.value = height
    }

    override fun onGoBackClick() {
        _goBackEvent?.call()
    }

    override fun onSelectSubjectClick() {
        _selectSubjectEvent?.call()
    }

    override fun onSubjectSelected(data: VideosSubject, context: Context) {
        // Drops the section and topic of any earlier subject, and publishes -1 as the subject id
        // until the new tree arrives.
        clearStoredVariables()
        subjectId = data.id
        isUrlSubject = data.url.isNotEmpty()

        _fileTreeLiveData?.value = ViewObject.loading()
        // Tags this request with the counter's new value. Example: picking A gives request 1, then
        // picking B gives request 2; A's reply sees 1 != 2 and is ignored.
        val request = ++videosRequest
        // An anonymous callback wraps the view model's own handlers so that each reply is checked
        // against the latest tag first.
        VideosRequestServices.getInstance().getVideos(subjectId, context, object : VideosRequestServices.GetVideos {
            override fun onGetVideosSuccess(theVideos: Basic<Videos>, context: Context) {
                if (request == videosRequest) this@TakePhotoViewModel.onGetVideosSuccess(theVideos, context)
            }

            override fun onGetVideosFailure(context: Context) {
                if (request == videosRequest) this@TakePhotoViewModel.onGetVideosFailure(context)
            }
        })
    }

    override fun onSelectSectionClick() {
        _selectSectionEvent?.call()
    }

    override fun onSelectTopicClick() {
        _selectTopicEvent?.call()
    }

    /**
     * Only records the id and makes no request.
     */
    override fun onSectionSelected(folder: Folder) {
        sectionId = folder.id
    }

    override fun onTopicSelected(child: Child) {
        topicId = child.id
    }

    override fun onSendToMyTeacherClick(context: Context) {
        // Loading is posted first, so a failed check replaces it with its error straight away.
        _serviceLiveData?.value = ViewObject.loading()

        // Checks run subject, then section, then topic, and only the first missing pick is
        // reported.
        if (subjectId == -1) {
            _serviceLiveData?.value = ViewObject.error(RuntimeException("Please select a subject"))
            return
        }

        if (sectionId == -1) {
            _serviceLiveData?.value = ViewObject.error(RuntimeException("Please select a section"))
            return
        }

        if (topicId == -1) {
            _serviceLiveData?.value = ViewObject.error(RuntimeException("Please select a topic"))
            return
        }

        // Each photo is sent as its base64 value to the topic id, and the result arrives in
        // onSuccess or onFailure. An empty list is still sent.
        _images?.value?.let { images: Collection<PhotoImageVo> ->
            TakePhotoRequestServices.uploadPhotos(
                context,
                images.map { it.base64Value.toString() },
                topicId,
                this
            )
        }
    }

    /**
     * Also publishes -1, so observers see no subject until a new tree loads.
     */
    override fun clearStoredVariables() {
        subjectId = -1
        sectionId = -1
        topicId = -1
        _subjectIdLiveData?.value = -1
    }

    /**
     * The subject id is published only at this point, so observers see it only once its tree has
     * arrived.
     */
    override fun onGetVideosSuccess(theVideos: Basic<Videos>, context: Context) {
        _subjectIdLiveData?.value = subjectId
        _fileTreeLiveData?.value = ViewObject.success(Pair(isUrlSubject, theVideos))
    }

    /**
     * subjectIdLiveData stays at -1 here, while the private subjectId keeps the chosen id.
     */
    override fun onGetVideosFailure(context: Context) {
        _fileTreeLiveData?.value =
            ViewObject.error(RuntimeException("Unexpected error, please try again"))
    }

    /**
     * The data may be null and is passed through unchanged as a success.
     */
    override fun onSuccess(data: Basic<List<UploadPhotoResponseDto>>?) {
        _serviceLiveData?.value = ViewObject.success(data)
    }

    override fun onFailure(error: Throwable) {
        _serviceLiveData?.value = ViewObject.error(error)
    }
}
