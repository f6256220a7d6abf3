/*
 * Loads tutor videos, a tutor's bio video, and resource data (permissions, a single video, an
 * announcement, a document) through VideosRequestServices. Each public getter creates a new
 * MutableLiveData, starts the request with this object as callback, and returns the holder; the
 * matching success callback then sets that field's value, so the fragment must observe the
 * returned object. Default-tutor results and token counts are published as EventBus events
 * instead. Only a failed video list load touches the fragment directly, and that path checks
 * whether the fragment is still attached.
 */
package com.ixvobex.studyedge.viewmodel.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.listener.OnGetToken;
import com.ixvobex.studyedge.listener.OnPostDefaultTutor;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.studyedge.model.video.Basic;
import com.ixvobex.studyedge.model.studyedge.model.video.Document;
import com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.GetVideoResponse;
import com.ixvobex.studyedge.model.token.Token;
import com.ixvobex.studyedge.model.tutor.Tutors;
import com.ixvobex.studyedge.model.tutor.VideoBioUrl;
import com.ixvobex.studyedge.model.video.Data;
import com.ixvobex.studyedge.view.dialog.TutorsDialogFragment;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

import org.greenrobot.eventbus.EventBus;

public class VideosChildFragmentViewModel extends BaseFragmentViewModel implements VideosRequestServices.GetVideo,
        VideosRequestServices.PostDefaultTutor, VideosRequestServices.GetVideoTutor, VideosRequestServices.GetSEResource,
        VideosRequestServices.GetTokens {

    private static final String TAG = "VideosChildFragmentViewModel";
    /**
     * Cleared in onDestroy; onGetVideoFailure checks it for null before using it.
     */
    private VideosChildFragment fragment;
    private TutorsDialogFragment tutorsDialogFragment;
    /**
     * Each LiveData field is replaced on every matching getter call, and its callback writes to
     * whichever holder is current.
     */
    private MutableLiveData<com.ixvobex.studyedge.model.Basic<Data>> tutorsVideos;
    private MutableLiveData<Basic<Document>> seDocument;
    private MutableLiveData<Basic<com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse>> seAnnouncement;
    private MutableLiveData<Basic<com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse>> resourcePermission;
    private MutableLiveData<Basic<com.ixvobex.studyedge.model.studyedge.model.video.GetVideoResponse>> seVideo;
    private MutableLiveData<com.ixvobex.studyedge.model.Basic<VideoBioUrl>> videoBioTutor;

    public VideosChildFragment getFragment() {
        return fragment;
    }

    public TutorsDialogFragment getTutorsDialogFragment() {
        return tutorsDialogFragment;
    }

    public void setFragment(VideosChildFragment fragment) {
        this.fragment = fragment;
    }

    public void setTutorsDialogFragment(TutorsDialogFragment tutorsDialogFragment) {
        this.tutorsDialogFragment = tutorsDialogFragment;
    }

    @Override
    public void onDestroy() {
        this.fragment = null;
    }

    //region LoadData
    public MutableLiveData<com.ixvobex.studyedge.model.Basic<com.ixvobex.studyedge.model.video.Data>> getTutorsVideos(Context context, int tutorId, int page) {
        // If getTutorsVideos is called twice before the first reply arrives, both replies land in
        // the second holder, and the first returned object never gets a value.
        tutorsVideos = new MutableLiveData<>();
        loadTutorsVideos(context, tutorId, page);
        return tutorsVideos;
    }

    public MutableLiveData<com.ixvobex.studyedge.model.Basic<VideoBioUrl>> getVideoBioTutor(Context context, int tutorId) {
        videoBioTutor = new MutableLiveData<>();
        loadBioVideoTutor(context, tutorId);
        return videoBioTutor;
    }

    public MutableLiveData<Basic<com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse>> getResourcePermission(Context context, int id) {
        resourcePermission = new MutableLiveData<>();
        loadResourcePermission(context, id);
        return resourcePermission;
    }

    public MutableLiveData<Basic<GetVideoResponse>> getSeVideo(Context context, int videoId) {
        seVideo = new MutableLiveData<>();
        loadSEVideo(context, videoId);
        return seVideo;
    }

    public MutableLiveData<Basic<com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse>> getSeAnnouncement(Context context, int announcementId) {
        seAnnouncement = new MutableLiveData<>();
        loadSEAnnouncement(context, announcementId);
        return seAnnouncement;
    }

    public MutableLiveData<Basic<Document>> getSeDocument(Context context, int documentId) {
        seDocument = new MutableLiveData<>();
        loadSEDocument(context, documentId);
        return seDocument;
    }

    //endregion

    //region CallBacks
    @Override
    public void onGetVideoSuccess(com.ixvobex.studyedge.model.Basic<Data> videos) {
        // setValue must run on the main thread, so the request callbacks are expected to arrive
        // there.
        tutorsVideos.setValue(videos);
    }

    @Override
    public void onGetVideoFailure(Context context) {
        // Hides the progress bar and shows a retry alert; if the fragment is already gone, the
        // failure is dropped.
        if (getFragment() != null) {
            getFragment().toggleProgressBar(false);
            getFragment().showAlert(context.getString(R.string.title_heads_up), context.getString(R.string.msg_try_again), context.getString(R.string.text_ok));
        }
    }

    @Override
    public void onGetVideoTutorSuccess(Context context, com.ixvobex.studyedge.model.Basic<VideoBioUrl> videoBioUrlBasic) {
        videoBioTutor.setValue(videoBioUrlBasic);
    }

    @Override
    public void onPostDefaultTutorSuccess(Context context, com.ixvobex.studyedge.model.Basic<Tutors> defaultTutorsBasic) {
        // The three default-tutor outcomes are told apart by two flags: success is (false, false),
        // failure is (true, false), and failure with retry is (true, true).
        EventBus.getDefault().post(new OnPostDefaultTutor(defaultTutorsBasic, false, false));
    }

    @Override
    public void onPostDefaultTutorFailure(Context context) {
        EventBus.getDefault().post(new OnPostDefaultTutor(null, true, false));
    }

    @Override
    public void onPostDefaultTutorFailureAndRetry(Context context) {
        EventBus.getDefault().post(new OnPostDefaultTutor(null, true, true));
    }

    @Override
    public void onGetSEResourcePermissionSuccess(Context context, Basic<com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse> basic) {
        resourcePermission.setValue(basic);
    }

    @Override
    public void onGetSEAnnouncementSuccess(Context context, Basic<com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse> basic) {
        seAnnouncement.setValue(basic);
    }

    @Override
    public void onGetSESingleVideoSuccess(Context context, Basic<GetVideoResponse> basic) {
        seVideo.setValue(basic);
    }

    @Override
    public void onGetSEDocumentSuccess(Context context, Basic<Document> basic) {
        seDocument.setValue(basic);
    }

    @Override
    public void onGetAvailableTokensSuccess(Token token) {
        // A null data payload is ignored; otherwise the count is both broadcast and saved under
        // the "tokens" preference key.
        if (token.getData() != null) {
            EventBus.getDefault().post(new OnGetToken(token.getData().getUserAvailableTokens()));
            PreferencesManager.getInstance().putInt("tokens", token.getData().getUserAvailableTokens());
        }
    }
    //endregion

    //region EndpointsConsumers
    private void loadTutorsVideos(Context context, int tutorId, int page) {
        // The third argument is fixed at 1.
        VideosRequestServices.getInstance().getVideo(page, tutorId, 1, context, this);
    }

    private void loadResourcePermission(Context context, int resourceId) {
        VideosRequestServices.getInstance().getSEResourcePermissions(context, this, resourceId);
    }

    private void loadSEVideo(Context context, int videoId) {
        VideosRequestServices.getInstance().getSEVideo(context, this, videoId);
    }

    private void loadSEDocument(Context context, int documentId) {
        VideosRequestServices.getInstance().getSEDocument(context, this, documentId);
    }

    private void loadSEAnnouncement(Context context, int announcementId) {
        VideosRequestServices.getInstance().getSEAnnouncement(context, this, announcementId);
    }

    private void loadBioVideoTutor(Context context, int tutorId) {
        VideosRequestServices.getInstance().getVideoTutor(tutorId, context, this);
    }

    /**
     * No LiveData is created here; the outcome arrives through the onPostDefaultTutor callbacks as
     * an EventBus event.
     */
    public void postDefaultTutor(Context context, int tutorId, int subjectId) {
        VideosRequestServices.getInstance().postDefaultTutor(tutorId, subjectId, context, this);
    }

    /**
     * Starts the request with this object as the callback; no LiveData is created for the result.
     */
    public void setFolderTutor(Context context, long folderId, long tutorId) {
        VideosRequestServices.getInstance().setFolderTutor(folderId, tutorId, context, this);
    }

    /**
     * The request uses the school id of the current session user, and its result comes back in
     * onGetAvailableTokensSuccess.
     */
    public synchronized void getAvailableTokens(Context context) {
        VideosRequestServices.getInstance().availableTokens(context, SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(), this);
    }

    public Drawable getDrawable(final Context context, final int id) {
        return ContextCompat.getDrawable(context, id);
    }
    //endregion

}
