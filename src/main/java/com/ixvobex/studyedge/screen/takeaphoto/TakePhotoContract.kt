/*
 * Defines the roles in the photo flow. The activity routes between screens and sets titles, and
 * each screen supplies its own title. A single view model holds the photos, the subject, section
 * and topic picks, and the upload state. Screens call the view model's click methods, which fire
 * one-shot events or update live data that the screens observe.
 */
package com.ixvobex.studyedge.screen.takeaphoto

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixvobex.studyedge.model.Basic
import com.ixvobex.studyedge.model.dataobject.dto.UploadPhotoResponseDto
import com.ixvobex.studyedge.model.videos.Child
import com.ixvobex.studyedge.model.videos.Folder
import com.ixvobex.studyedge.model.videos.Videos
import com.ixvobex.studyedge.model.videos.VideosSubject
import com.ixvobex.studyedge.viewobject.SingleLiveEvent
import com.ixvobex.studyedge.viewobject.ViewObject
import com.ixvobex.studyedge.viewobject.takeaphoto.PhotoImageVo

interface TakePhotoContract {

    interface Router {
        fun exit()
        fun goToReviewPhotos()
        fun goToSubmitPhotos(listHeight: Int)
        fun onGoBackClick()
    }

    interface ContainerView {
        fun setCurrentTitle(title: Int)
    }

    interface View {
        /**
         * String resource id; the container resolves it with getString when setCurrentTitle is
         * called.
         */
        val title: Int
    }

    interface ViewModel {
        val openCameraEvent: SingleLiveEvent<Any>
        val discardAndRetakeEvent: SingleLiveEvent<Any>
        /**
         * Carries the height passed to onFinishSubmitClick.
         */
        val finishSubmitEvent: SingleLiveEvent<Int>
        val goBackEvent: SingleLiveEvent<Any>
        val images: MutableLiveData<Collection<PhotoImageVo>>
        val selectSubjectEvent: SingleLiveEvent<Any>
        val selectSectionEvent: SingleLiveEvent<Any>
        val selectTopicEvent: SingleLiveEvent<Any>
        /**
         * Holds -1 while no subject's tree has loaded, then that subject's id.
         */
        val subjectIdLiveData: MutableLiveData<Int>
        /**
         * The Boolean is true when the chosen subject has a non-empty url, and it is paired with
         * that subject's loaded tree.
         */
        val fileTreeLiveData: MutableLiveData<ViewObject<Pair<Boolean, Basic<Videos>>>>
        val serviceLiveData: MutableLiveData<ViewObject<Basic<List<UploadPhotoResponseDto>>>>

        /**
         * Resets subject, section and topic together, so picking has to start again from the
         * subject.
         */
        fun clearStoredVariables()
        fun onOpenCameraClick()
        fun savePhoto(item: PhotoImageVo)
        fun deletePhoto(at: Int)
        fun onDiscardAndRetakeClick()
        fun onFinishSubmitClick(height: Int)
        fun onGoBackClick()
        fun onSelectSubjectClick()
        fun onSubjectSelected(data: VideosSubject, context: Context)
        fun onSelectSectionClick()
        fun onSelectTopicClick()
        fun onSectionSelected(folder: Folder)
        fun onTopicSelected(child: Child)
        /**
         * Requires a subject, a section and a topic before the photos are uploaded to the chosen
         * topic.
         */
        fun onSendToMyTeacherClick(context: Context)
    }
}
