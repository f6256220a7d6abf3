/*
 * Holds the drawer screen's state and handles the results of its login, session, subject,
 * profile-picture, resume-video and device-authorization requests, each of which reports back to
 * this object as a listener. saveVideosData must run first, because it stores the DrawerActivity
 * that the click handlers, the subject callbacks and uploadPicture call into. Much of the state
 * lives in PreferencesManager rather than in fields: subject id and name, school id, the
 * high-school flag, pager position, per-subject resume-video slots and the download count. Subject
 * changes are broadcast as OnSubjectChanged on EventBus. Most error dialogs log the user out when
 * dismissed with OK.
 */
package com.ixvobex.studyedge.viewmodel.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.MenuRequestServices;
import com.ixvobex.studyedge.api.service.SettingsRequestServices;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices;
import com.ixvobex.studyedge.api.service.studyedge.SessionRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.data.dao.VideosDAO;
import com.ixvobex.studyedge.listener.GoToSection;
import com.ixvobex.studyedge.listener.OnProfilePictureChanged;
import com.ixvobex.studyedge.listener.OnSubjectChanged;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.SettingsRequestResponse;
import com.ixvobex.studyedge.model.login.Data;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.model.subject.Teacher;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.model.videos.ResumeVideoData;
import com.ixvobex.studyedge.model.videos.SearchableItem;
import com.ixvobex.studyedge.model.videos.TabDisplayBit;
import com.ixvobex.studyedge.model.videos.Videos;
import com.ixvobex.studyedge.model.videos.VideosSubject;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.model.wall.User;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.StringUtility;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.fragment.VideosFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class DrawerActivityViewModel extends BaseActivityViewModel implements LoginRequestServices.LoginWithFacebookEvents,
        LoginRequestServices.LoginGuestEvents, SessionRequestServices.GetSession, MenuRequestServices.PostSubject,
        SettingsRequestServices.SettingsRequestListener, VideosRequestServices.ResumeVideo, SessionRequestServices.GetAuthorizeDevice {

    /**
     * Uses the activity's class name, so log lines from this view model appear under the
     * DrawerActivity tag.
     */
    private static final String TAG = DrawerActivity.class.getSimpleName();
    /**
     * saveVideosData fills only one of videosData and videosSeData, chosen by isSe, so the other
     * stays null.
     */
    private Videos videosData;
    private VideoResponse videosSeData;
    private Teacher mTeacher;
    private TabDisplayBit tabDisplayBit;
    /**
     * Starts true until a caller sets it.
     */
    private boolean isAvailableTeacher = true;
    public int currentTabOX;
    /**
     * mNotifMan and id are written by sendNotification and read later to cancel that same progress
     * notification, either when no image is attached or when the upload result arrives.
     */
    private NotificationManager mNotifMan;
    /**
     * Encoded image for the profile-picture upload; null means no image was attached, which
     * uploadPicture checks before sending.
     */
    private StringBuilder mBase64Image;
    private int id;
    /**
     * Null until saveVideosData runs; click handlers, subject callbacks and uploadPicture
     * dereference it.
     */
    private DrawerActivity mDrawerActivity;

    private ResumeVideoData resumeData;
    private boolean isMenuEnabled = false;
    private boolean isBottomNavEnabled = false;
    private boolean isStudentMode = true;
    /**
     * Kept in step with the "position_pager" preference by setPositionPager.
     */
    private int positionPager;
    private VideosFragment mVideosFragment;
    private List<NotificationOptions> mNotificationOptions;
    private User userData;
    private Subject subjectSelected;
    /**
     * Both LiveData holders are created lazily by their getters and setters, so observers and
     * writers always share one instance.
     */
    private MutableLiveData<List<VideosSubject>> subjectsList;
    private MutableLiveData<ArrayList<SearchableItem>> searchableVideos;


    public Videos getVideosData() {
        return videosData;
    }

    public VideoResponse getVideosSeData() {
        return videosSeData;
    }

    /**
     * Requires videosSeData to be set; the cast succeeds only if the stored list really is an
     * ArrayList.
     */
    public ArrayList<Subject> getTextbookSubjects() {
        return (ArrayList<Subject>) getVideosSeData().getTextBookSubjects();

    }

    public ArrayList<Subject> getVideosSubjects() {
        return (ArrayList<Subject>) getVideosSeData().getVideosSubjects();

    }

    public Teacher getTeacher() {
        return mTeacher;
    }

    public TabDisplayBit getTabDisplayBit() {
        return tabDisplayBit;
    }

    public LiveData<List<DownloadData>> getSavedVideosList(VideosDAO videosDAO) {
        return videosDAO.loadAll();
    }

    /**
     * Returns the larger of the stored preference and the field. After a restart the field is 0,
     * so a stored 2 gives 2; while running, setPositionPager writes both, so they agree.
     */
    public int getPositionPager() {
        return Math.max(PreferencesManager.getInstance().getInt("position_pager"), positionPager);
    }

    public boolean isAvailableTeacher() {
        return isAvailableTeacher;
    }

    public boolean isMenuEnabled() {
        return isMenuEnabled;
    }

    public boolean isBottomNavEnabled() {
        return isBottomNavEnabled;
    }

    public boolean isStudentMode() {
        return isStudentMode;
    }

    public VideosFragment getVideosFragment() {
        return mVideosFragment;
    }

    public List<NotificationOptions> getNotificationOptions() {
        return mNotificationOptions;
    }

    public User getUserData() {
        return userData;
    }

    public Subject getSubjectSelected() {
        return subjectSelected;
    }

    public void setVideosData(Videos videosData) {
        this.videosData = videosData;
    }

    public void setVideosSeData(VideoResponse videosSeData) {
        this.videosSeData = videosSeData;
    }

    public void setTeacher(Teacher teacher) {
        mTeacher = teacher;
    }

    public void setTabDisplayBit(TabDisplayBit tabDisplayBit) {
        this.tabDisplayBit = tabDisplayBit;
    }

    public void setAvailableTeacher(boolean availableTeacher) {
        isAvailableTeacher = availableTeacher;
    }

    public void setMenuEnabled(boolean menuEnabled) {
        isMenuEnabled = menuEnabled;
    }

    public void setBottomNavEnabled(boolean bottomNavEnabled) {
        isBottomNavEnabled = bottomNavEnabled;
    }

    public void setStudentMode(boolean studentMode) {
        isStudentMode = studentMode;
    }

    /**
     * Persists first so the position survives a restart, then updates the in-memory copy.
     */
    public void setPositionPager(int positionPager) {
        PreferencesManager.getInstance().putInt("position_pager", positionPager);
        this.positionPager = positionPager;
    }

    /**
     * Stores the builder reference; its text is read only when requestSettings sends the upload.
     */
    public void setBase64Image(StringBuilder mBase64Image) {
        this.mBase64Image = mBase64Image;
    }

    public void setVideosFragment(VideosFragment videosFragment) {
        mVideosFragment = videosFragment;
    }

    public void setNotificationOptions(List<NotificationOptions> notificationOptions) {
        mNotificationOptions = notificationOptions;
    }

    public void setUserData(User userData) {
        this.userData = userData;
    }

    public void setSubjectSelected(Subject subjectSelected) {
        this.subjectSelected = subjectSelected;
    }


    /**
     * ANDs the current section's mask with the tab display bit. Example: pager position 1 gives
     * mask 2; with display bit 6 the result is 2, so the section is available; with display bit 5
     * it is 0. Needs tabDisplayBit set.
     */
    public boolean isAvailableSection() {
        return isAvailable(getMaskofCurrentSection()) > 0;
    }

    private int isAvailable(int sectionMask) {
        return sectionMask & tabDisplayBit.getDisplayBit();
    }

    public MutableLiveData<List<VideosSubject>> getSubjects() {
        if (subjectsList == null) {
            subjectsList = new MutableLiveData<>();
        }
        return subjectsList;
    }

    /**
     * setValue must be called on the main thread and notifies observers at once.
     */
    public void setSubjects(List<VideosSubject> subjectList) {
        if (subjectsList == null) {
            subjectsList = new MutableLiveData<>();
        }
        subjectsList.setValue(subjectList);
    }


    public MutableLiveData<ArrayList<SearchableItem>> getSearchableVideos() {
        if (searchableVideos == null) {
            searchableVideos = new MutableLiveData<>();
        }
        return searchableVideos;
    }

    /**
     * postValue may be called from any thread; the value reaches observers later on the main
     * thread, and only the last of several quick posts is delivered.
     */
    public void setSearchableVideos(ArrayList<SearchableItem> searchableVideoList) {
        if (searchableVideos == null) {
            searchableVideos = new MutableLiveData<>();
        }
        this.searchableVideos.postValue(searchableVideoList);
    }

    /**
     * The login counts as successful when there are no errors, or when neither a user error nor an
     * access-denied error is set. On success the returned data is saved as JSON and the activity
     * restarts. Otherwise a dialog is picked in priority order: access denied, then the user
     * error. Context must be a DrawerActivity.
     */
    @Override
    public void onLoginWithFacebookSuccess(Context context, BasicSE<Data> model) {

        if (model.getErrors() == null ||
                model.getErrors().getUser() == null && model.getErrors().getAccessDenied() == null) {

            Gson gson = new Gson();
            String loginDataString = gson.toJson(model.data);
            SessionManager.getInstance().saveLogInData(loginDataString);
            ((DrawerActivity) context).restartActivity();

        } else {

            AlertDialog.Builder builder;
            if (model.getErrors().getAccessDenied() != null) {
                builder = DialogAlertUtil.create("Access Denied", model.getErrors().getAccessDenied(), context);
            } else if (model.getErrors().getUser() != null) {
                builder = DialogAlertUtil.create(model.getErrors().getUser().getId(), model.getErrors().getUser().getMsg(), context);
            } else {
                builder = DialogAlertUtil.create(context.getString(R.string.title_heads_up), context.getString(R.string.text_please_try_again), context);
            }
            DrawerActivity activity = (DrawerActivity) context;
            // Hides the spinner and brings back the Facebook button so the user can retry after
            // the dialog.
            activity.showMainLoading(false);
            activity.showFacebookButton(true);
            // Dismissing with OK also logs the user out, so the failed login leaves no session
            // behind.
            builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, i) -> {
                SessionManager.getInstance().logOut(context);
                dialog.dismiss();
            });
            DialogAlertUtil.show(builder);
        }

    }

    @Override
    public void onLoginWithFacebookFailure(Context context) {
        // Resets the same UI as the error path of the success callback before telling the user to
        // retry.
        DrawerActivity activity = (DrawerActivity) context;
        activity.showMainLoading(false);
        activity.showFacebookButton(true);
        showGuestDialogMessage(context, context.getString(R.string.title_heads_up), context.getString(R.string.text_please_try_again));
    }

    /**
     * Uses the same success test as the Facebook login. After the login data is saved, getUserInfo
     * is asked for the subject and school; setSubjectId also posts OnSubjectChanged. If the saved
     * subject id is not among the returned subjects, the selected subject and the high-school flag
     * keep their old values.
     */
    @Override
    public void onLoginGuestSuccess(Context context, BasicSE<Data> model, int eid, int pid) {

        if (model.getErrors() == null ||
                model.getErrors().getUser() == null && model.getErrors().getAccessDenied() == null) {

            Gson gson = new Gson();
            String data = gson.toJson(model.data);
            SessionManager.getInstance().saveLogInData(data);

            if (getUserInfo() != null) {
                Subject subject = getSubjectById(model.data.getSubjects(), getUserInfo().getSubjectId());
                setSubjectName(getUserInfo().getSubjectName());
                setSubjectId(getUserInfo().getSubjectId());
                setSchoolId(getUserInfo().getSchoolId());

                if (subject != null) {

                    setSubjectSelected(subject);
                    // Stores the flag as a boolean: any positive isHighSchool value counts as high
                    // school.
                    setToPreferencesIsHighSchool(subject.isHighSchool() > 0);

                }

            }


        } else {

            AlertDialog.Builder builder;
            if (model.getErrors().getAccessDenied() != null) {
                builder = DialogAlertUtil.create("Access Denied", model.getErrors().getAccessDenied(), context);
            } else if (model.getErrors().getUser() != null) {
                builder = DialogAlertUtil.create(model.getErrors().getUser().getId(), model.getErrors().getUser().getMsg(), context);
            } else {
                // Falls back to the error object's own id and message when neither a user error
                // nor access denial is set.
                builder = DialogAlertUtil.create(model.getErrors().getId(), model.getErrors().getMsg(), context);
            }
            builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, i) -> {
                SessionManager.getInstance().logOut(context);
                dialog.dismiss();
            });
            DialogAlertUtil.show(builder);

        }

    }

    @Override
    public void onLoginGuestFailure(Context context) {
        showGuestDialogMessage(context, context.getString(R.string.title_heads_up), context.getString(R.string.text_please_try_again));
    }

    /**
     * Stores the id and broadcasts the change before the activity updates its UI with the
     * response.
     */
    @Override
    public void onPostSubjectSuccess(Basic<Subject> basic, int subjectId) {
        setSubjectId(subjectId);
        mDrawerActivity.postSubjectSuccess(basic);
    }

    @Override
    public void onPostSubjectSuccess(Basic<Subject> response, int subjectId, String subjectName) {
        // Writes id and name together and posts OnSubjectChanged, then writes the name again
        // through setSubjectName.
        setSubjectIdAndName(subjectId, subjectName);
        setSubjectName(subjectName);
        mDrawerActivity.postSubjectSuccess(response);
    }

    @Override
    public void onUploadPictureSuccess(SettingsRequestResponse response, Context context) {

        // Cancels the progress notification first, so it disappears whatever the outcome.
        if (mNotifMan != null) {
            mNotifMan.cancel(id);
        }

        if (response != null && response.getErrors() != null) {

            // The errors are serialized back to JSON and peeked with JSONTokener to learn their
            // shape. Only a JSON array is parsed into Error objects, and the first one is shown;
            // an object, or a parse failure that leaves json null, falls to the generic message
            // below.
            Gson gson = new Gson();
            String jsonError = gson.toJson(response.getErrors());
            Object json = null;
            try {
                json = new JSONTokener(jsonError).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Error error;

            if (json instanceof JSONArray) {
                error = getError(gson.toJson(response.getErrors())).get(0);
            } else {
                error = new Error("", context.getString(R.string.msg_err_cant_change_pic),
                        context.getString(R.string.msg_err_failed), "");
            }

            AlertDialog.Builder builder = DialogAlertUtil.create(error.getMobileTitle(), error.getDesc(), context);
            builder.setNegativeButton(R.string.text_ok, (dialogInterface, i) -> dialogInterface.dismiss());
            builder.show();

        } else if (response != null && response.getData() != null && mDrawerActivity.mProfilePicture != null) {
            // Caches the new picture URL under "profilePic", shows it in the drawer, then notifies
            // other screens through EventBus. Nothing happens if the drawer's image view is null.
            PreferencesManager.getInstance().putString("profilePic", response.getData().getNewProfilePic());
            ImageLoader.getInstance().displayImage(response.getData().getNewProfilePic(), mDrawerActivity.mProfilePicture, App.getDisplayImageOptions());
            EventBus.getDefault().post(new OnProfilePictureChanged());
            Toast.makeText(context, R.string.msg_prof_pic_changed, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onUploadPictureFailed(Context context) {

    }

    @Override
    public void onResumeVideoSuccess() {
        Log.i(TAG, "Successfully");
    }

    @Override
    public void onGetSessionSuccess(Context context, com.ixvobex.studyedge.model.session.Basic model) {
        // Same success test as the login callbacks. A non-null session is saved as JSON through
        // SessionManager; a null session saves nothing.
        if (model.getErrors() == null ||
                model.getErrors().getUser() == null && model.getErrors().getAccessDenied() == null) {

            Gson gson = new Gson();
            Session session = model.getData();

            if (session != null) {
                Session newSession = new Session();

                String data = gson.toJson(model.data);
                SessionManager.getInstance().saveLogInData(data);

                newSession.setConfig(session.getConfig());
                newSession.setUserInfo(session.getUserInfo());
                newSession.setMembershipInfo(session.getMembershipInfo());
                newSession.setSubjects(session.getSubjects());
                newSession.setNotificationOptions(session.getNotificationOptions());
                newSession.setSlt(session.getSlt());
            }

        } else {
            AlertDialog.Builder builder;
            if (model.getErrors().getAccessDenied() != null) {
                builder = DialogAlertUtil.create("Access Denied", model.getErrors().getAccessDenied(), context);
            } else if (model.getErrors().getUser() != null) {
                builder = DialogAlertUtil.create(model.getErrors().getUser().getId(), model.getErrors().getUser().getMsg(), context);
            } else {
                builder = DialogAlertUtil.create(model.getErrors().getId(), model.getErrors().getMsg(), context);
            }
            builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, i) -> {
                SessionManager.getInstance().logOut(context);
                dialog.dismiss();
            });
            DialogAlertUtil.show(builder);
        }
    }

    /**
     * A failed session request leaves the user logged out once the dialog is dismissed with OK.
     */
    @Override
    public void onGetSessionFailed(Context context) {
        AlertDialog.Builder builder = DialogAlertUtil.create(context.getString(R.string.title_heads_up),
                context.getString(R.string.text_please_try_again), context);
        builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, i) -> {
            SessionManager.getInstance().logOut(context);
            dialog.dismiss();
        });
        DialogAlertUtil.show(builder);
    }

    @Override
    public void onPostSubjectFailure() {

    }

    /**
     * Read back by getIsHighSchool, which defaults to false when nothing is stored.
     */
    public void setToPreferencesIsHighSchool(Boolean isHighSchool) {
        PreferencesManager.getInstance().putBoolean("is_high_school", isHighSchool);
    }

    /**
     * Writes the same "subjectID" key as setSubjectId but posts no OnSubjectChanged event.
     */
    @Override
    public void setToPreferencesSubjectId(int subjectId) {
        PreferencesManager.getInstance().putInt("subjectID", subjectId);
    }

    public boolean getIsHighSchool() {
        return PreferencesManager.getInstance().getBoolean("is_high_school", false);
    }

    /**
     * Checks connectivity before login: offline shows the no-connection dialog; online but logged
     * out triggers a logout instead of the selection.
     */
    public void onSubjectClicked(View view, Context context, VideosSubject subject) {
        if (Util.isNetworkAvailable(context)) {
            if (SessionManager.getInstance().isUserLoggedIn()) {
                mDrawerActivity.onSubjectClicked(subject);
                mDrawerActivity.closeDrawer();
            } else {
                SessionManager.getInstance().logOut(context);
            }
        } else {
            showNoConnectionDialog(context);
        }
    }

    /**
     * Tapping the subject that is already stored only closes the drawer; any other subject goes to
     * the activity with its list position.
     */
    public void onSubjectOxClicked(View view, Context context, int position, Subject subject) {
        if (Util.isNetworkAvailable(context)) {
            if (SessionManager.getInstance().isUserLoggedIn()) {

                if (getSubjectId() == subject.getId())
                    mDrawerActivity.closeDrawer();
                else
                    mDrawerActivity.onSubjectClick(view, position, subject);

            } else {
                SessionManager.getInstance().logOut(context);
            }
        } else {
            showNoConnectionDialog(context);
        }
    }

    /**
     * Same network and login checks as the subject handlers before the activity opens the teacher
     * view.
     */
    public void onTeacherClicked(View view, Context context) {
        if (Util.isNetworkAvailable(context)) {
            if (SessionManager.getInstance().isUserLoggedIn()) {
                mDrawerActivity.onTeacherClicked();
            } else {
                SessionManager.getInstance().logOut(context);
            }
        } else {
            showNoConnectionDialog(context);
        }
    }

    public void onCalendarClicked(View view) {
        EventBus.getDefault().post(new GoToSection(3));
    }

    /**
     * Must run before the handlers that use mDrawerActivity. Both branches read the same extra
     * key: SE data is read as Serializable, the other kind as Parcelable.
     */
    public void saveVideosData(DrawerActivity mDrawerActivity, Context context, Intent intent) {
        this.mDrawerActivity = mDrawerActivity;

        if (isSe(context)) {

            videosSeData = (VideoResponse) intent.getSerializableExtra("key_videos_data");

        } else {
            videosData = (Videos) intent.getParcelableExtra("key_videos_data");
        }

    }

    /**
     * Stored values win over the argument. If both the stored id and position for the current
     * subject are positive, they are sent to the server with this object as listener. Otherwise a
     * given resumeData is stored, and a null one resets the slot. Example: stored id 12 with
     * position 0 is not "in memory", so the argument is used.
     */
    public void initResumeVideoData(ResumeVideoData resumeData, Context context) {
        if (isResumeDataInMemory()) {
            VideosRequestServices.getInstance().setResumeVideo(getSubjectId(), PreferencesManager.getInstance()
                            .getInt("resume_video_id_" + getSubjectId()),
                    PreferencesManager.getInstance().getInt("resume_video_position_" + getSubjectId()),
                    context, this);
        } else if (resumeData != null) {
            updateResumeVideoDataInMemory(resumeData);
        } else {
            resetResumeVideoDataInMemory();
        }
    }

    /**
     * Keys include the current subject id, so each subject has its own resume slot; the subject
     * must be set before this call.
     */
    private void updateResumeVideoDataInMemory(ResumeVideoData resumeVideoData) {
        PreferencesManager.getInstance().putInt("resume_video_id_" + getSubjectId(), resumeVideoData.getVideoID());
        PreferencesManager.getInstance().putInt("resume_video_position_" + getSubjectId(), resumeVideoData.getVideoPosition());
    }

    /**
     * -1 fails the positive check in isResumeDataInMemory, which marks the slot as empty.
     */
    private void resetResumeVideoDataInMemory() {
        PreferencesManager.getInstance().putInt("resume_video_id_" + getSubjectId(), -1);
        PreferencesManager.getInstance().putInt("resume_video_position_" + getSubjectId(), -1);
    }

    private boolean isResumeDataInMemory() {
        return PreferencesManager.getInstance().getInt("resume_video_id_" + getSubjectId()) > 0 &&
                PreferencesManager.getInstance().getInt("resume_video_position_" + getSubjectId()) > 0;
    }


    /**
     * The result arrives in one of the onPostSubjectSuccess overloads or in onPostSubjectFailure.
     */
    public void updateSubject(Context context, int subjectId, String subjectName, boolean isHighSchool) {
        MenuRequestServices.getInstance().postSubject(subjectId, subjectName, isHighSchool, context, this);
    }

    /**
     * Saves and broadcasts OnSubjectChanged, so listeners reload for the new subject.
     */
    public void setSubjectId(int id) {
        PreferencesManager.getInstance().putInt("subjectID", id);
        EventBus.getDefault().post(new OnSubjectChanged(id));
    }

    public void setSchoolId(int id) {
        PreferencesManager.getInstance().putInt("schoolID", id);
    }

    public void setSubjectName(String name) {
        PreferencesManager.getInstance().putString("subjectName", name);
    }

    private void setSubjectIdAndName(int id, String name) {
        PreferencesManager.getInstance().putInt("subjectID", id);
        PreferencesManager.getInstance().putString("subjectName", name);
        EventBus.getDefault().post(new OnSubjectChanged(id));
    }

    public void authorizeDevice(Context context, String userId, String password) {
        // The outcome arrives in onAuthorizeDeviceSuccess or onAuthorizeDeviceFail.
        SessionRequestServices.getInstance().authorizeDevice(context, userId, password, this);
    }

    private void requestSettings(Context context) {
        // Sends the image text as it is at call time; mBase64Image must be non-null, which
        // uploadPicture checks.
        SettingsRequestServices.getInstance().changeProfilePicture(context, mBase64Image.toString(), this);
    }

    public ArrayList<DownloadData> getSavedVideos(List<DownloadData> savedVideos) {

        // Copies into a new ArrayList, so changes to the result do not touch the caller's list.
        ArrayList<DownloadData> downloadData = new ArrayList<>();
        downloadData.addAll(savedVideos);

        return downloadData;
    }


    // Display bit of the section shown at the current pager position
    private int getMaskofCurrentSection() {
        // Positions 0, 1 and 2 map to bits 1, 2 and 4, which is 1 shifted left by the position.
        // Any other position gives 0, which no display bit can match.
        switch (getPositionPager()) {
            case 0:
                return 1;
            case 1:
                return 2;

            case 2:
                return 4;
            default:
                return 0;


        }
    }

    /**
     * Recounts from zero: the counter is reset, then raised once for each download owned by the
     * logged-in account. Example: three downloads, two owned by this user, gives 2. Needs a user
     * session.
     */
    public void setLimitSavedVideos(List<DownloadData> list) {
        PreferencesManager.getInstance().putInt("download_limit", 0);

        for (DownloadData downloadData : list) {

            if (downloadData.getOwnerId() == SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId()) {
                PreferencesManager.getInstance().putInt("download_limit",
                        PreferencesManager.getInstance().getInt("download_limit") + 1);
            }
        }
    }

    private void sendNotification(Context context, String contentTitle, String contentText, String subText,
                                  int resource, boolean autoCancel) {
        // Replaces the stored manager and id, so only the latest notification can be cancelled
        // later.
        mNotifMan = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, App.PROGRESS_CHANNEL_ID);
        // setProgress(0, 0, true) shows an indeterminate bar, because the upload reports no
        // progress.
        notification.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setSmallIcon(resource)
                .setProgress(0, 0, true);

        // The id is random in 0 to 14; posting with an id already in use replaces that
        // notification.
        id = new Random().nextInt(15);
        mNotifMan.notify(id, notification.build());
    }

    /**
     * Shows the progress notification before checking for an image, then cancels it at once if
     * none is attached. Uses mDrawerActivity, so saveVideosData must have run.
     */
    public void uploadPicture(Context context) {
        sendNotification(mDrawerActivity.getApplicationContext(), context.getString(R.string.msg_changing_prof_pic),
                context.getString(R.string.msg_pls_wait),
                null, R.drawable.ic_upload, false);


        if (mBase64Image == null) {
            Toast.makeText(context, R.string.msg_err_att_img, Toast.LENGTH_SHORT).show();
            mNotifMan.cancel(id);
        } else {
            requestSettings(context);
        }
    }


    @Override
    public List<Error> getError(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<Error> type, which Gson needs to
        // build Error elements rather than maps.
        return gson.fromJson(json, new TypeToken<List<com.ixvobex.studyedge.model.wall.Error>>() {
        }.getType());
    }


    public void loadSession(AppCompatActivity appCompatActivity, Context context) {
        // Results arrive in onGetSessionSuccess or onGetSessionFailed.
        SessionRequestServices.getInstance().getSession(appCompatActivity, context, this);
    }

    public void loginAsAGuest(Context mContext, int errId) {
        // mContext must be a DrawerActivity, and a user session with an institution id must exist.
        // Results arrive in onLoginGuestSuccess or onLoginGuestFailure.
        LoginRequestServices.getInstance().loginGuest((DrawerActivity) mContext, mContext, 4710,
                errId, SessionManager.getInstance().getUserSession().getUserInfo().getInstitutionId().intValue(), this);
    }

    public void loginWithFacebook(DrawerActivity profileTab, AccessToken data) {
        // Only the token string of the Facebook AccessToken is sent; results arrive in the
        // onLoginWithFacebook callbacks.
        LoginRequestServices.getInstance().loginWithFacebook(profileTab, profileTab,
                data.getToken(), this);
    }

    @Override
    public void onAuthorizeDeviceFail(Context context) {

    }


    @Override
    public void onAuthorizeDeviceSuccess(ResponseBody response, Context context) {

    }

    /**
     * Returns the first subject with a matching id, or null when none matches.
     */
    private Subject getSubjectById(List<Subject> mSubjects, int id) {

        Subject subject = null;
        for (Subject subjectModel : mSubjects) {
            if (subjectModel.getId() == id)
                return subjectModel;
        }

        return subject;
    }

    /**
     * Linear search for the stored subject id. Example: ids 5, 8, 9 with stored id 8 give 1; an
     * absent id gives -1.
     */
    public int getSubjectPosition(List<Subject> mSubjects) {

        int currentSubjectId = getSubjectId();
        int position = 0;
        for (Subject subject : mSubjects) {
            if (subject.getId() == currentSubjectId) {
                return position;
            }

            position++;
        }

        return -1;
    }

    /**
     * Same search as getSubjectPosition, but for a given id instead of the stored one.
     */
    public int getSubjectPositionById(List<Subject> mSubjects, int id) {

        int position = 0;
        for (Subject subject : mSubjects) {
            if (subject.getId() == id) {
                return position;
            }

            position++;
        }

        return -1;
    }

    public boolean isVideoFolderEmpty(Context context) {
        // SE and Ox modes read videosSeData, other modes read videosData; missing data counts as
        // empty.
        if (isSe(context) || isOx(context)) {
            return getVideosSeData() != null ? getVideosSeData().getFolders().size() <= 0 : true;
        }

        return getVideosData() != null ? getVideosData().getFolders().size() <= 0 : true;
    }

    public boolean isTextbookEmpty() {

        // Missing data or a missing textbook entry counts as empty; otherwise the payload decides.
        if (getVideosSeData() != null && getVideosSeData().getTextBooks() != null)
            return StringUtility.isNullOrEmpty(getVideosSeData().getTextBooks().getPayload());
        else
            return true;
    }

    public int isHighSchool() {

        // Returns the raw flag, or 0 when no subject is selected or the flag is null.
        return getSubjectSelected() != null && getSubjectSelected().isHighSchool() != null ?
                getSubjectSelected().isHighSchool() : 0;
    }

    public ArrayList<Subject> getCorrespondingSubject() {

        // Pager position 0 shows textbook subjects; any positive position shows video subjects.
        // Both need videosSeData.
        if (getPositionPager() > 0)
            return getVideosSubjects();
        else
            return getTextbookSubjects();
    }
}
