/*
 * Decides where the app goes at launch. onCreate first captures any notification payload from the
 * launching intent. A logged-in user who is online gets a session refresh, and for some app
 * flavors a video fetch, before DrawerActivity opens with that payload. An offline logged-in user
 * is sent to the saved-videos screen, and a logged-out user goes to the login screen for the
 * current flavor. A network receiver registered between onStart and onStop drives the progress bar
 * and a retry snackbar.
 */
package com.ixvobex.studyedge.screen.splash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.di.AppComponentHolder;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.databinding.ActivitySplashBinding;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.notification.MetaData;
import com.ixvobex.studyedge.model.notification.NotificationData;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.videos.Videos;
import com.ixvobex.studyedge.receiver.NetworkChangeReceiver;
import com.ixvobex.studyedge.screen.openstaxlogin.OpenStaxLoginActivity;
import com.ixvobex.studyedge.screen.savedvideos.SavedVideosActivity;
import com.ixvobex.studyedge.screen.splash.di.DaggerSplashComponent;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.BeforeLoginBaseActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BeforeLoginBaseActivity implements NetworkChangeReceiver.NetworkChangesListener {
    public static final String TAG = "SplashActivity";
    protected NetworkChangeReceiver mInternetReceiver;
    /**
     * Holds either the Parcelable extra or a NotificationData parsed from the JSON extra; it stays
     * null when neither is present or parsing fails, and it is forwarded to the next screen.
     */
    private Parcelable metaData;

    @Inject
    protected AnalyticsManager analyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection runs before anything else so that analyticsManager is set before startApp can
        // use it.
        DaggerSplashComponent.builder()
                .appComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The Parcelable extra takes priority, and the JSON string extra is parsed only when
            // it is absent.
            if (intent.getParcelableExtra("key_notification_data") != null) {
                metaData = intent.getParcelableExtra("key_notification_data");
            } else {
                String str = intent.getStringExtra("NotificationData");
                if (str != null) {
                    try {
                        metaData = parseMessage(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.i(TAG, "onCreate: "+intent);
        }
        // Called last so metaData is already filled before any navigation can start.
        initializeDataBindingAndViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        mBinding.setVariable(5, isOx);
        mHandler = new ViewModelProvider(this).get(SplashActivityViewModel.class);

        // The logged-in check comes from the view model, and the network check then chooses
        // between a session refresh and the offline saved-videos screen.
        if (getViewModel().isUserLoggedIn()) {
            if (Util.isNetworkAvailable(SplashActivity.this)) {
                getBinding().splashScreenProgressBar.setVisibility(View.VISIBLE);
                sessionRefresh();
            } else {
                noInternet(SplashActivity.this);
            }
        } else {
            // With isAN set, the login screen opens only after the user confirms the dialog.
            if (isAN) {
                AlertDialog.Builder builder = DialogAlertUtil.create(getString(R.string.change_an_title), getString(R.string.change_an_desc), SplashActivity.this);
                builder.setPositiveButton(getString(R.string.text_ok), (dialog, which) -> startLoginActivity());
                DialogAlertUtil.show(builder);
            } else {
                startLoginActivity();
            }
        }
    }

    @Override
    protected ActivitySplashBinding getBinding() {
        return (ActivitySplashBinding) mBinding;
    }

    @Override
    protected SplashActivityViewModel getViewModel() {
        return (SplashActivityViewModel) mHandler;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // One receiver instance is reused across start and stop cycles.
        if (mInternetReceiver == null)
            mInternetReceiver = new NetworkChangeReceiver();
        registerReceiver(mInternetReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart always creates and registers the receiver, so the null check only guards a stop
        // without a prior start.
        if (mInternetReceiver != null) {
            unregisterReceiver(mInternetReceiver);
        }
    }


    @Override
    public void onInternetLoss() {
        getBinding().splashScreenProgressBar.setVisibility(View.INVISIBLE);
        showRetryOption();
    }

    @Override
    public void onInternetReconnected() {
        if (SessionManager.getInstance().isUserLoggedIn())
            getBinding().splashScreenProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * When the IS_USER_LOGGED preference is false it goes straight to startApp. Otherwise the
     * session observer saves the session as JSON and then picks the next step: SE without a school
     * id (0 or less) and Ox start at once, SE with a school waits for the SE video tree, and other
     * flavors wait for the video list.
     */
    public void sessionRefresh() {
        if (PreferencesManager.getInstance().getBoolean("IS_USER_LOGGED")) {
            Observer<Session> sessionObserver = session -> {
                Gson gson = new Gson();
                String logInData = gson.toJson(session);
                getViewModel().saveLogInData(logInData);
                if (isSE) {
                    if (getViewModel().getSchoolId() <= 0) {
                        startApp();
                    } else {
                        // These method references resolve to the startApp overloads that take the
                        // loaded data.
                        Observer<VideoResponse> videoResponseObserver = this::startApp;
                        getViewModel().getVideosDataSe(SplashActivity.this).observe(SplashActivity.this, videoResponseObserver);
                    }
                } else if (isOx) {
                    startApp();
                } else {
                    Observer<Videos> videosObserver = this::startApp;
                    getViewModel().getVideos(SplashActivity.this).observe(SplashActivity.this, videosObserver);
                }
            };
            // isSE || isOx selects which session service the view model calls.
            getViewModel().getSession(SplashActivity.this, SplashActivity.this, isSE || isOx).observe(SplashActivity.this, sessionObserver);
        } else {
            startApp();
        }
    }

    /**
     * Clears every stored preference before navigating. The local isOx hides the field and is
     * recomputed from the app_code string, compared without regard to case.
     */
    private void startLoginActivity() {
        PreferencesManager.getInstance().clear();
        boolean isOx = getString(R.string.app_code).compareToIgnoreCase("ox") == 0;
        Intent intent;
        if (isSE) {
            intent = new Intent();
            // The SE login screen is addressed by class name string rather than by class
            // reference.
            intent.setClassName(this, "com.ixvobex.studyedge.view.activity.studyedge.LoginActivity");
        } else if (isOx) {
            intent = new Intent(this, OpenStaxLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
    }

    /**
     * A logged-in user goes to DrawerActivity after the user id, guest flag and institution id are
     * uploaded as analytics properties. Otherwise the Ox flavor goes to OpenStaxLoginActivity and
     * every other flavor to LoginActivity.
     */
    private void startApp() {
        Intent intent;
        if (SessionManager.getInstance().isUserLoggedIn()) {
            intent = new Intent(this, DrawerActivity.class);
            String userId = String.valueOf(SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId());
            String isGuest = String.valueOf(SessionManager.getInstance().getUserSession().isGuest());
            String insId = String.valueOf(SessionManager.getInstance().getUserSession().getUserInfo().getInstitutionId());
            analyticsManager.uploadUserProperties(userId, isGuest, insId);
        } else if (isOx) {
            intent = new Intent(this, OpenStaxLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }

        intent.putExtra("key_notification_data", metaData);
        // The clear-task flags remove the splash from the back stack, so Back does not return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The loaded Videos argument is not used, and no notification payload is forwarded on this
     * path.
     */
    private void startApp(Videos videos) {
        Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Forwards both the notification payload and the loaded SE video tree to the drawer screen.
     */
    private void startApp(VideoResponse videoResponse) {
        Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
        intent.putExtra("key_notification_data", metaData);
        intent.putExtra("key_videos_data", videoResponse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Finishing here keeps the splash out of the back stack behind the offline screen.
     */
    public void noInternet(Context context) {
        startActivity(new Intent(context, SavedVideosActivity.class));
        finish();
    }

    /**
     * Returns null only for null input. A missing pushType becomes an empty string, a missing
     * metaData leaves metaData null, and malformed JSON throws JSONException.
     */
    private NotificationData parseMessage(String messageAsString) throws JSONException {
        NotificationData notificationData = new NotificationData();
        if (messageAsString != null) {
            JSONObject jObject = new JSONObject(messageAsString);
            notificationData.setPushType(jObject.optString("pushType"));
            notificationData.setMetaData(getMetaData(jObject.optString("metaData", null)));
        } else {
            notificationData = null;
        }
        return notificationData;
    }

    /**
     * Returns null for null input. Each ID key that is absent becomes an empty string through
     * optString, and malformed JSON throws JSONException.
     */
    public MetaData getMetaData(String messageAsString) throws JSONException {
        MetaData metaData = new MetaData();
        if (messageAsString != null) {
            JSONObject jObject = new JSONObject(messageAsString);

            metaData.setSchoolId(jObject.optString("schoolID"));
            metaData.setSubjectId(jObject.optString("subjectID"));
            metaData.setPostId(jObject.optString("postID"));
            metaData.setScheduleId(jObject.optString("scheduleID"));
            metaData.setVideoId(jObject.optString("videoID"));
            metaData.setDocumentId(jObject.optString("documentID"));
            metaData.setAnnouncementId(jObject.optString("announcementID"));
        } else {
            metaData = null;
        }
        return metaData;
    }

    /**
     * The snackbar stays until acted on. Retry rechecks the network and, if still offline, shows a
     * toast and calls itself to show a new snackbar.
     */
    public void showRetryOption() {
        Snackbar.make(getBinding().splashContainer, "Unable to connect", Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", view -> {
                    if (Util.isNetworkAvailable(SplashActivity.this)) {
                        // This branch uses SessionManager's login state, while sessionRefresh then
                        // also checks the IS_USER_LOGGED preference.
                        if (SessionManager.getInstance().isUserLoggedIn()) {
                            getBinding().splashScreenProgressBar.setVisibility(View.VISIBLE);
                            sessionRefresh();
                        } else {
                            startLoginActivity();
                        }
                    } else {
                        Toast.makeText(SplashActivity.this, getString(R.string.text_no_connection), Toast.LENGTH_LONG).show();
                        showRetryOption();
                    }
                })
                .setActionTextColor(-1)
                .show();

    }

}
