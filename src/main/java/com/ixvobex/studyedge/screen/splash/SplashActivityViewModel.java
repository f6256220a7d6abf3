/*
 * Loads the session and video data that the splash screen waits on before navigating. Each getter
 * creates its LiveData once, starts a new request on every call and returns the same LiveData. It
 * also serves as the callback for two session services and the video service. A successful
 * callback sets the matching LiveData, while an error with the key access_denied logs out. Any
 * other error shows a dialog, but only while the context is a SplashActivity that is not
 * finishing.
 */
package com.ixvobex.studyedge.screen.splash;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.api.service.studyedge.SessionRequestServices;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.videos.Videos;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;

public class SplashActivityViewModel extends BaseActivityViewModel implements SessionRequestServices.GetSession, com.ixvobex.studyedge.api.service.SessionRequestServices.GetSession, VideosRequestServices.GetVideos, VideosRequestServices.GetSEVideos {

    private MutableLiveData<Session> session;
    private MutableLiveData<Videos> videos;
    private MutableLiveData<VideoResponse> videosDataSe;


    /**
     * The third argument receives isSE || isOx from the activity and chooses the session service
     * in loadSession.
     */
    public MutableLiveData<Session> getSession(SplashActivity context, Context ctx, boolean isSE) {
        if (session == null) {
            session = new MutableLiveData<>();
        }
        loadSession(context, ctx, isSE);
        return session;
    }

    public MutableLiveData<Videos> getVideos(SplashActivity context) {
        if (videos == null) {
            videos = new MutableLiveData<>();
        }
        loadVideos(context);
        return videos;
    }

    public MutableLiveData<VideoResponse> getVideosDataSe(SplashActivity context) {
        if (videosDataSe == null) {
            videosDataSe = new MutableLiveData<>();
        }
        loadVideosSe(context);
        return videosDataSe;
    }

    @Override
    public void onGetSessionSuccess(Basic<Session> result, Context context) {
        if (result.getErrors() == null) {
            session.setValue(result.getData());
        } else {
            // The key is compared without regard to case, so "ACCESS_DENIED" also logs out.
            if (result.getErrors().entrySet().iterator().next().getKey().equalsIgnoreCase("access_denied")) {
                logOut(context);
            } else {
                AlertDialog.Builder builder = DialogAlertUtil.create(result.getErrors().entrySet().iterator().next().getKey(), result.getErrors().entrySet().iterator().next().getValue(), context);
                builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, which) -> {
                    dialog.dismiss();
                });
                // The dialog needs a live activity window, so it is skipped for any other context
                // or a finishing activity.
                if (context instanceof SplashActivity) {
                    if (!((SplashActivity) context).isFinishing()) {
                        DialogAlertUtil.show(builder);
                    }
                }
            }
        }
    }

    @Override
    public void onGetVideosSuccess(Basic<Videos> result, Context context) {
        if (result.getErrors() == null) {
            videos.setValue(result.getData());
        } else {
            if (result.getErrors().entrySet().iterator().next().getKey().equalsIgnoreCase("access_denied")) {
                logOut(context);
            } else {
                AlertDialog.Builder builder = DialogAlertUtil.create(result.getErrors().entrySet().iterator().next().getKey(), result.getErrors().entrySet().iterator().next().getValue(), context);
                builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, which) -> {
                    // OK issues the video request again, so a retry that succeeds sets the same
                    // LiveData the activity already observes.
                    loadVideos(context);
                    dialog.dismiss();
                });
                if (context instanceof SplashActivity) {
                    if (!((SplashActivity) context).isFinishing()) {
                        DialogAlertUtil.show(builder);
                    }
                }
            }
        }
    }

    @Override
    public void onGetVideosFailure(Context context) {
        // The toast appears only when no network is reported available.
        if (!Util.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.text_no_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetFileTreeSuccess(Context context, Basic<VideoResponse> result) {
        if (result.getErrors() == null && result.getData() != null) {
            videosDataSe.setValue(result.getData());
        } else if (result.getErrors() != null) {
            if (result.getErrors().entrySet().iterator().next().getKey().equalsIgnoreCase("access_denied")) {
                logOut(context);
            } else {
                AlertDialog.Builder builder = DialogAlertUtil.create(result.getErrors().entrySet().iterator().next().getKey(), result.getErrors().entrySet().iterator().next().getValue(), context);
                // OK reloads the SE video tree with the same subject and school ids.
                builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, which) -> {
                    loadVideosSe(context);
                    dialog.dismiss();
                });
                if (context instanceof SplashActivity) {
                    if (!((SplashActivity) context).isFinishing()) {
                        DialogAlertUtil.show(builder);
                    }
                }
            }
        }
    }

    @Override
    public void onGetSessionSuccess(Context context, com.ixvobex.studyedge.model.session.Basic sessionShortResult) {
        if (sessionShortResult.getErrors()!=null && (sessionShortResult.getErrors().getUser()!=null || sessionShortResult.getErrors().getAccessDenied()!=null)){
            AlertDialog.Builder builder;
            if (sessionShortResult.getErrors().getAccessDenied()!=null){
                builder = DialogAlertUtil.create("Access Denied", sessionShortResult.getErrors().getAccessDenied(), context);
            }else {
                if (sessionShortResult.getErrors().getUser()!=null){
                    builder = DialogAlertUtil.create(sessionShortResult.getErrors().getUser().getId(), sessionShortResult.getErrors().getUser().getMsg(), context);
                }else {
                    builder = DialogAlertUtil.create(sessionShortResult.getErrors().getId(), sessionShortResult.getErrors().getMsg(), context);
                }

            }
            builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, which) -> {
                SessionManager.getInstance().logOut(context);
                dialog.dismiss();
            });
            if (context instanceof SplashActivity) {
                if (!((SplashActivity) context).isFinishing()) {
                    DialogAlertUtil.show(builder);
                }
            }
        }else {
            session.setValue(sessionShortResult.getData());
        }
    }

    @Override
    public void onGetSessionFailed(Context context) {
        AlertDialog.Builder builder = DialogAlertUtil.create(context.getString(R.string.title_heads_up), context.getString(R.string.text_please_try_again), context);
        builder.setNegativeButton(context.getString(R.string.text_ok), (dialog, which) -> {
            SessionManager.getInstance().logOut(context);
            dialog.dismiss();
        });
        if (context instanceof SplashActivity) {
            if (!((SplashActivity) context).isFinishing()) {
                DialogAlertUtil.show(builder);
            }
        }
    }

    public void saveLogInData(String logInData) {
        SessionManager.getInstance().saveLogInData(logInData);
    }


    private void loadVideos(Context context) {
        // The subject id comes from the base view model at call time, so a retry uses the current
        // value.
        VideosRequestServices.getInstance().getVideos(getSubjectId(), context, this);
    }

    private void loadVideosSe(Context context) {
        // Sends both the subject id and the school id, the same school id the activity checks
        // before choosing this path.
        VideosRequestServices.getInstance().getSEVideos(context, this, getSubjectId(), getSchoolId());
    }

    private void loadSession(SplashActivity activityContext, Context context, boolean isSe) {
        if (isSe) {
            SessionRequestServices.getInstance().getSession(activityContext, context, this);
        } else {
            com.ixvobex.studyedge.api.service.SessionRequestServices.getInstance().getSession(context, this);
        }
    }
}
