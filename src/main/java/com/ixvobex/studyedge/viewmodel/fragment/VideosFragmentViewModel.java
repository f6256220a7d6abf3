/*
 * A view model for a videos screen that serves two video trees: a regular one (`Videos`) and an SE
 * one (`VideoResponse`), plus single SE resources, tutor videos and the token count. Each `get…`
 * method creates or reuses a `MutableLiveData`, starts a request on the `VideosRequestServices`
 * singleton and passes itself as the listener. The matching `on…Success` callback later writes
 * into the field that getter created, so a getter must run before its callback. Alongside this it
 * holds the current tutor, video and section selection for the fragment. It also merges saved
 * downloads from the DAO into the loaded child list.
 */
package com.ixvobex.studyedge.viewmodel.fragment;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.data.dao.VideosDAO;
import com.ixvobex.studyedge.listener.OnGetToken;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.studyedge.model.video.Basic;
import com.ixvobex.studyedge.model.studyedge.model.video.Document;
import com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor;
import com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.GetVideoResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.token.Token;
import com.ixvobex.studyedge.model.video.Data;
import com.ixvobex.studyedge.model.video.Subtitle;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.model.videos.VideoTutor;
import com.ixvobex.studyedge.model.videos.Videos;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.view.fragment.VideosFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements five request-listener interfaces so the same instance can be handed to every
 * `VideosRequestServices` call and receive all the results.
 */
public class VideosFragmentViewModel extends BaseFragmentViewModel implements VideosRequestServices.GetVideo, VideosRequestServices.GetSEResource, VideosRequestServices.GetTokens, VideosRequestServices.GetVideos, VideosRequestServices.GetSEVideos {

    /**
     * Created in the constructor and never reassigned, so it is never null; `setDownloadList` only
     * appends to it.
     */
    private ArrayList<DownloadData> downloadList;
    private DownloadData downloadData;
    private List<DownloadData> savedVideosList;
    private List<Child> childList;
    private ArrayList<VideoTutor> videoTutors;
    private List<FolderTutor> seVideoTutors;
    private int sectionId;
    private int videoId;
    private String videoName;
    private String videoSource;
    private int positionVideo;
    private int tutorId;
    private String tutorName;
    /**
     * `resetViewModel` sets these ids and positions to -1 and the names to null, meaning no tutor
     * is selected.
     */
    private int positionDefaultTutor;
    private int cachedTutorId;
    private int cachedTutorPosition;
    private String cachedTutorName;
    private VideosFragment videosFragment;
    /**
     * Cached tree data; a null holder or a null value means the tree is not loaded yet and the
     * next getter call will request it.
     */
    private MutableLiveData<Videos> videosData;
    private MutableLiveData<VideoResponse> videosDataSe;

    /**
     * These holders are replaced on every getter call, so only the most recent one receives the
     * callback result.
     */
    private MutableLiveData<Basic<GetResourcePermissionResponse>> resourcePermission;
    private MutableLiveData<Basic<GetVideoResponse>> seVideo;
    private MutableLiveData<Basic<GetResourcePermissionResponse>> seAnnouncement;
    private MutableLiveData<Basic<Document>> seDocument;
    private MutableLiveData<com.ixvobex.studyedge.model.Basic<Data>> tutorsVideos;
    private ArrayList<Subtitle> subs;
    private long folderId;

    public VideosFragmentViewModel() {
        downloadList = new ArrayList<>();
    }

    public ArrayList<Subtitle> getSubs() {
        return subs;
    }

    public void setSubs(ArrayList<Subtitle> subs) {
        this.subs = subs;
    }

    public List<FolderTutor> getSeVideoTutors() {

        return seVideoTutors;
    }

    public long getFolderId() {
        return folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public void saveSeVideoTutors(List<FolderTutor> videoTutors) {

        this.seVideoTutors = videoTutors;
    }

    public DownloadData getDownloadData() {
        return downloadData;
    }

    public ArrayList<DownloadData> getDownloadList() {
        return downloadList;
    }

    /**
     * Returns the DAO's own `LiveData` each call, so observers follow database changes directly.
     */
    public LiveData<List<DownloadData>> getSavedVideosList(VideosDAO videosDAO) {
        return videosDAO.loadAll();
    }

    public List<Child> getChildList() {
        return childList;
    }

    public ArrayList<VideoTutor> getVideoTutors() {
        return videoTutors;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public int getPositionVideo() {
        return positionVideo;
    }

    public int getTutorId() {
        return tutorId;
    }

    public String getTutorName() {
        return tutorName;
    }

    public int getPositionDefaultTutor() {
        return positionDefaultTutor;
    }

    public int getCachedTutorId() {
        return cachedTutorId;
    }

    public int getCachedTutorPosition() {
        return cachedTutorPosition;
    }

    public String getCachedTutorName() {
        return cachedTutorName;
    }

    public VideosFragment getVideosFragment() {
        return videosFragment;
    }

    public void setDownloadData(DownloadData downloadData) {
        this.downloadData = downloadData;
    }

    /**
     * Appends rather than replaces, so adding the same `DownloadData` twice leaves it in the list
     * twice.
     */
    public void setDownloadList(DownloadData data) {
        downloadList.add(data);
    }

    public void setChildList(List<Child> childList) {
        this.childList = childList;
    }

    public void setVideoTutors(ArrayList<VideoTutor> videoTutors) {
        this.videoTutors = videoTutors;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public void setPositionVideo(int positionVideo) {
        this.positionVideo = positionVideo;
    }

    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setPositionDefaultTutor(int positionDefaultTutor) {
        this.positionDefaultTutor = positionDefaultTutor;
    }

    public void setCachedTutorId(int cachedTutorId) {
        this.cachedTutorId = cachedTutorId;
    }

    public void setCachedTutorPosition(int cachedTutorPosition) {
        this.cachedTutorPosition = cachedTutorPosition;
    }

    public void setCachedTutorName(String cachedTutorName) {
        this.cachedTutorName = cachedTutorName;
    }

    public void setVideosFragment(VideosFragment videosFragment) {
        this.videosFragment = videosFragment;
    }

    public void setSavedVideosList(List<DownloadData> savedVideosList) {
        this.savedVideosList = savedVideosList;
    }


    /**
     * Reuses the cached holder only when it already has a value. For example, a first call with
     * `isRefresh` false finds null, creates a holder and requests `fileId`. A second call after
     * the response has arrived returns that same holder with no request. A call made before the
     * response arrives creates a new holder and a second request. Both replies then land on the
     * newest holder, because the callback reads the field.
     */
    public MutableLiveData<Videos> getVideosData(Context context, boolean isRefresh, int fileId) {

        // Dropping the reference forces the null check below to pass, so a refresh always issues a
        // new request and returns a new holder.
        if (isRefresh) {
            videosData = null;
        }

        if (videosData == null || videosData.getValue() == null) {

            videosData = new MutableLiveData<>();
            loadVideos(context, fileId);


        }

        return videosData;
    }

    /**
     * Same caching rules as `getVideosData`, but for the SE tree, which is loaded with the folder
     * id and the session's school id.
     */
    public MutableLiveData<VideoResponse> getVideosDataSe(Context context, boolean isRefresh, int fileId) {

        if (isRefresh) {
            videosDataSe = null;
        }

        if (videosDataSe == null || videosDataSe.getValue() == null) {

            videosDataSe = new MutableLiveData<>();
            loadSEVideos(context, fileId);


        }

        return videosDataSe;
    }

    /**
     * Returns the current SE holder without loading anything; this is null until a loading getter
     * or `setVideosDataSe` has run.
     */
    public MutableLiveData<VideoResponse> getVideosDataSe() {
        return videosDataSe;
    }

    /**
     * Lets already fetched data be pushed in without a request. Because the value is then
     * non-null, a later `getVideosData` without refresh returns it as is. `setValue` has to be
     * called on the main thread.
     */
    public void setVideosData(Videos videos) {
        if (this.videosData == null)
            this.videosData = new MutableLiveData<>();

        this.videosData.setValue(videos);
    }

    public void setVideosDataSe(VideoResponse videoResponse) {
        if (this.videosDataSe == null)
            this.videosDataSe = new MutableLiveData<>();

        this.videosDataSe.setValue(videoResponse);

    }

    /**
     * Each call replaces the holder before the request starts. Observers of an earlier holder will
     * get no further updates.
     */
    public MutableLiveData<Basic<GetResourcePermissionResponse>> getResourcePermission(Context context, int resourceId) {

        resourcePermission = new MutableLiveData<>();
        loadResourcePermission(context, resourceId);
        return resourcePermission;
    }

    public MutableLiveData<Basic<GetVideoResponse>> getSeVideo(Context context, int resourceId) {

        seVideo = new MutableLiveData<>();

        loadSEVideo(context, resourceId);

        return seVideo;
    }

    public MutableLiveData<Basic<GetResourcePermissionResponse>> getSeAnnouncement(Context context, int resourceId) {

        seAnnouncement = new MutableLiveData<>();

        loadSEAnnouncement(context, resourceId);

        return seAnnouncement;
    }

    public MutableLiveData<Basic<Document>> getSeDocument(Context context, int resourceId) {

        seDocument = new MutableLiveData<>();

        loadSEDocument(context, resourceId);

        return seDocument;
    }

    /**
     * The holder receives the whole response, errors included, so observers must check it for
     * errors themselves.
     */
    public MutableLiveData<com.ixvobex.studyedge.model.Basic<Data>> getTutorsVideos(Context context, int tutorId, int videoId) {

        tutorsVideos = new MutableLiveData<>();
        loadTutorsVideos(context, tutorId, videoId);

        return tutorsVideos;

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Has three outcomes. Data with no errors fills `videosData`. If errors are present, only the
     * first map entry is read. An `access_denied` key, matched ignoring case, logs the user out;
     * any other error is shown as a dialog with the error key as title and its value as message.
     */
    @Override
    public void onGetVideosSuccess(com.ixvobex.studyedge.model.Basic<Videos> response, Context context) {
        if (response.getErrors() == null && response.getData() != null) {

            // Relies on `getVideosData` having created `videosData` before the request was sent.
            videosData.setValue(response.getData());

        } else if (response.getErrors() != null) {
            Map.Entry<String, String> entry = response.getErrors().entrySet().iterator().next();
            if (entry.getKey().equalsIgnoreCase("access_denied")) {
                SessionManager.getInstance().logOut(context);
            } else {


                AlertDialog.Builder builder = DialogAlertUtil.create(entry.getKey(), entry.getValue(), context);

                builder.setNegativeButton(context.getString(R.string.text_ok),
                        (dialog, which) -> {
                            dialog.dismiss();

                        });
                DialogAlertUtil.show(builder);
            }
        } else {
            // Reached when there are no errors and no data; a generic retry dialog is shown
            // instead.
            AlertDialog.Builder builder = DialogAlertUtil.create(context.getString(R.string.title_heads_up),
                    context.getString(R.string.text_please_try_again), context);

            builder.setNegativeButton(context.getString(R.string.text_ok),
                    (dialog, which) -> {
                        dialog.dismiss();

                    });
            DialogAlertUtil.show(builder);
        }
    }

    @Override
    public void onGetVideosFailure(Context context) {

    }

    @Override
    public void onGetFileTreeSuccess(Context context, com.ixvobex.studyedge.model.Basic<VideoResponse> response) {
        if (response.getErrors() == null && response.getData() != null) {

            videosDataSe.setValue(response.getData());

        } else if (response.getErrors() != null) {
            Map.Entry<String, String> entry = response.getErrors().entrySet().iterator().next();
            if (entry.getKey().equalsIgnoreCase("access_denied")) {
                SessionManager.getInstance().logOut(context);
            } else {

                AlertDialog.Builder builder = DialogAlertUtil.create(entry.getKey(), entry.getValue(), context);

                builder.setNegativeButton(context.getString(R.string.text_ok),
                        (dialog, which) -> {
                            dialog.dismiss();

                        });
                DialogAlertUtil.show(builder);
            }
        } else {
            AlertDialog.Builder builder = DialogAlertUtil.create(context.getString(R.string.title_heads_up),
                    context.getString(R.string.text_please_try_again), context);

            builder.setNegativeButton(context.getString(R.string.text_ok),
                    (dialog, which) -> {
                        dialog.dismiss();

                    });
            DialogAlertUtil.show(builder);
        }
    }

    @Override
    public void onGetVideoSuccess(com.ixvobex.studyedge.model.Basic<Data> response) {

        tutorsVideos.setValue(response);
    }

    @Override
    public void onGetVideoFailure(Context context) {
        // Uses the fragment given to `setVideosFragment`, so that must be set before any tutor
        // video request can fail.
        getVideosFragment().dismissProgressDialog();
        getVideosFragment().showAlert(context.getString(R.string.title_heads_up), context.getString(R.string.msg_try_again), context.getString(R.string.text_ok));
    }

    @Override
    public void onGetSEResourcePermissionSuccess(Context context, Basic<GetResourcePermissionResponse> response) {

        // Like the other SE callbacks below, this passes the response straight to the holder its
        // getter created, with no error handling here.
        resourcePermission.setValue(response);

    }

    @Override
    public void onGetSEAnnouncementSuccess(Context context, Basic<GetResourcePermissionResponse> response) {


        seAnnouncement.setValue(response);


    }

    @Override
    public void onGetSESingleVideoSuccess(Context context, Basic<GetVideoResponse> response) {

        seVideo.setValue(response);

    }

    @Override
    public void onGetSEDocumentSuccess(Context context, Basic<Document> response) {

        seDocument.setValue(response);

    }

    @Override
    public void onGetAvailableTokensSuccess(Token token) {

        // A response without data is ignored: nothing is posted and the stored count is kept.
        if (token.getData() != null) {

            // Broadcasts the new count to subscribers and also keeps it in preferences under
            // `tokens`, so it can be read back without a request.
            EventBus.getDefault().post(new OnGetToken(token.getData().getUserAvailableTokens()));
            PreferencesManager.getInstance().putInt("tokens", token.getData().getUserAvailableTokens());
        }
    }

    private void loadVideos(Context context, int fileId) {

        VideosRequestServices.getInstance().getVideos(fileId, context, this);

    }

    private void loadTutorsVideos(Context context, int tutorId, int videoId) {

        // Note the argument order: the service takes `videoId` before `tutorId`, the reverse of
        // this method's parameters.
        VideosRequestServices.getInstance().getVideo(videoId, tutorId, 1, context, this);
    }

    private void loadSEVideos(Context context, int folderId) {

        // The school id comes from the current user session, so a session with user info must
        // exist when the SE tree loads.
        VideosRequestServices.getInstance().getSEVideos(context, this, folderId, SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId());


    }

    private void loadResourcePermission(Context context, int resourceId) {

        VideosRequestServices.getInstance().getSEResourcePermissions(context, this, resourceId);
    }

    private void loadSEVideo(Context context, int resourceId) {

        VideosRequestServices.getInstance().getSEVideo(context, this, resourceId);


    }

    private void loadSEDocument(Context context, int resourceId) {

        VideosRequestServices.getInstance().getSEDocument(context, this, resourceId);

    }

    private void loadSEAnnouncement(Context context, int resourceId) {

        VideosRequestServices.getInstance().getSEAnnouncement(context, this, resourceId);

    }

    /**
     * The `synchronized` keyword only serialises starting the request on this instance. The answer
     * arrives later through `onGetAvailableTokensSuccess`.
     */
    synchronized public void getAvailableTokens(Context context) {

        VideosRequestServices.getInstance().availableTokens(context, SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(), this);

    }

    /**
     * Clears each child's status, path and saved tutor, but leaves `progress` as it was. It does
     * nothing while `childList` is null or empty.
     */
    public void resetSavedVideosData() {
        if (childList != null && childList.size() > 0) {
            for (Child c : childList) {
                c.setDownloadStatus(0);
                c.setVideoPath(null);
                c.setSavedTutorId(0);
            }
        }
    }

    /**
     * For each child, the first download that matches on three things is used: the same id, the
     * tutor in `tutorId`, and the logged-in account as owner. That download's status, progress,
     * path and tutor are copied onto the child. For example, with child id 7 and tutor 3, a
     * download (7, tutor 5) is skipped and (7, tutor 3, current owner) is taken. Children with no
     * match keep their values, except for the status reset below.
     */
    public void updateSavedVideosData(List<DownloadData> downloadList) {

        if (childList != null && childList.size() > 0) {

            for (Child c : childList) {

                boolean isSaved = false;
                for (DownloadData downloadData : downloadList) {
                    // The owner check reads the session on every comparison, so a user session
                    // must exist while this runs.
                    if (downloadData.getId() == c.getId() && downloadData.getVideoTutorId() == getTutorId() && downloadData.getOwnerId() == SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId()) {
                        isSaved = true;
                        c.setDownloadStatus(downloadData.getVideoStatus());
                        c.setProgress(downloadData.getVideoProgress());
                        c.setVideoPath(downloadData.getVideoPath());
                        c.setSavedTutorId(downloadData.getVideoTutorId());
                        break;
                    }
                }

                // A finished download (status 2) that is no longer saved goes back to not started (0)
                if (!isSaved && c.getDownloadStatus() == 2) {
                    c.setDownloadStatus(0);
                }
            }
        }

    }

    /**
     * Returns true only when the loaded tree has a folder list of size zero. If the tree, its
     * value or its folder list is still null, it returns false, so data that has not loaded counts
     * as not empty. `isSe` decides which of the two trees is checked.
     */
    public boolean isVideoFolderEmpty(Context context) {

        boolean isSe = isSe(context);

        boolean result = true;

        if (isSe) {

            if (videosDataSe != null && videosDataSe.getValue() != null && videosDataSe.getValue().getFolders() != null) {

                result = !(videosDataSe.getValue().getFolders().size() > 0);

            } else return false;

        } else {
            if (videosData != null && videosData.getValue() != null && videosData.getValue().getFolders() != null) {

                result = !(videosData.getValue().getFolders().size() > 0);

            } else return false;
        }


        return result;
    }

    public boolean isTutorFolder() {

        // A folder counts as a tutor folder when at least one `VideoTutor` was set through
        // `setVideoTutors`.
        return getVideoTutors() != null && !getVideoTutors().isEmpty();
    }

    /**
     * Clears only the tutor and video selection. `sectionId`, `videoId`, `folderId`, the lists and
     * the LiveData holders are kept, so loaded trees stay cached.
     */
    public void resetViewModel() {

        cachedTutorId = -1;
        cachedTutorName = null;
        cachedTutorPosition = -1;
        tutorId = -1;
        tutorName = null;
        positionDefaultTutor = -1;
        videoName = null;
        videoSource = null;
        positionVideo = -1;

    }
}
