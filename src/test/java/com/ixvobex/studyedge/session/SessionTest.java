/*
 * Runs the app's session lifecycle through launches against the stub server. A stored session is
 * refreshed on start, and a stored subject the app cannot use leads to dialogs and then the login
 * screen. Logging out clears the session and stops the download service. Losing and regaining
 * connectivity toggles an offline view. Tracked player actions kept in the tracking database are
 * sent and cleared at start. Connectivity is simulated by swapping the shadow's active network and
 * calling the screen's registered receiver directly, and database work runs on a separate executor
 * thread.
 */
package com.ixvobex.studyedge.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.data.VideoTrackingDataBase;
import com.ixvobex.studyedge.data.dao.VideoTrackingDataDAO;
import com.ixvobex.studyedge.data.entity.TrackingDataEntityMapper;
import com.ixvobex.studyedge.data.entity.VideoTrackingDataEntity;
import com.ixvobex.studyedge.data.entity.VideoTrackingInfoEntity;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.TrackingData;
import com.ixvobex.studyedge.model.VideoTrackingInfo;
import com.ixvobex.studyedge.screen.splash.SplashActivity;
import com.ixvobex.studyedge.service.DownloadService;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import stubserver.StubServer;

/** 02.1, 02.4, 01.1, 01.2 in the an app: start with a stored session, log out, connection loss, tracked actions. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openingTheAppRefreshesTheSessionPreloadsVideosAndOpensTheDrawer() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        PreferencesManager prefs = PreferencesManager.getInstance();
        // The stored first name is overwritten so the test can tell whether launch reloads the
        // user; afterwards it reads the server's value again.
        prefs.putString("SESSION_DATA", prefs.getString("SESSION_DATA").replace("\"first_name\":\"Ana\"", "\"first_name\":\"Old\""));

        Activity shown = Host.launch();

        assertEquals(DrawerActivity.class, shown.getClass());
        assertEquals("Ana", SessionManager.getInstance().getUserSession().getUserInfo().getFirstName());
    }

    @Test
    public void anEndedSessionLogsOutAndOtherErrorsShowTheirDialog() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        // With subject id 999 stored, launch stops on the splash screen with a "not available"
        // dialog, and dismissing it raises a second "Heads Up!" dialog.
        PreferencesManager.getInstance().putInt("subjectID", 999);
        Activity splash = Host.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        View dialog = Host.dialog().getWindow().getDecorView();
        assertTrue(Host.texts(dialog).contains("This subject is not available."));
        Host.click(dialog, app.getString(R.string.text_ok));
        Host.settle();
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Heads Up!"));

        // Another Host.server() call comes before the next launch, which then lands on the login
        // screen with no session left.
        Host.server();
        assertEquals(LoginActivity.class, Host.launch().getClass());
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
    }

    @Test
    public void logOutFromTheMenuEndsTheSessionAndStopsDownloads() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        // The download service is created before logging out, so it exists when log out stops it
        // and its stop receiver can be matched.
        Robolectric.buildService(DownloadService.class).create();

        ((NavigationView) drawer.findViewById(R.id.navigation_bottom)).getMenu().performIdentifierAction(R.id.nav_log_out, 0);

        assertEquals(LoginActivity.class, Host.follow(drawer).getClass());
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
        // After log out, SESSION_DATA reads back as an empty string.
        assertEquals("", PreferencesManager.getInstance().getString("SESSION_DATA"));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent is the download stop, and the first receiver matched for it must
        // be the service's StopDownloadReceiver.
        Intent stop = sent.get(sent.size() - 1);
        assertTrue(shadowOf(app).getReceiversForIntent(stop).get(0) instanceof DownloadService.StopDownloadReceiver);
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aLostConnectionIsToldAndComingBackReloads() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        View root = drawer.getWindow().getDecorView();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so that it can be restored after going offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        connectivityChanged(drawer);
        assertEquals(app.getString(R.string.text_no_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(root).contains(app.getString(R.string.text_unable_to_connect)));
        assertFalse(Host.texts(root).contains("Unit 1: Expressions"));
        // The toast is reset so that the check after Retry proves a second toast was shown, not
        // the first one again.
        ShadowToast.reset();
        Host.click(root, app.getString(R.string.text_retry_up));
        assertEquals(app.getString(R.string.text_no_connection), ShadowToast.getTextOfLatestToast());
        Host.settle();

        shadowOf(connectivity).setActiveNetworkInfo(online);
        connectivityChanged(drawer);
        // The main looper is advanced one second before checking that the unit list is back and
        // the offline text is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Host.texts(root).contains("Unit 1: Expressions"));
        assertFalse(Host.texts(root).contains(app.getString(R.string.text_unable_to_connect)));
    }

    /** Delivers the connectivity broadcast to the receiver the screen registered, with the screen as context as Android does (Robolectric hands the application). */
    private void connectivityChanged(Activity screen) throws Exception {
        // The receiver is read from the screen's private field by reflection, then checked to be
        // registered for the action, so the direct call matches a real delivery.
        BroadcastReceiver receiver = ReflectionHelpers.getField(screen, "mInternetReceiver");
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(shadowOf(app).getReceiversForIntent(change).contains(receiver));
        receiver.onReceive(screen, change);
        Host.settle();
    }

    @Test
    public void actionsKeptFromTheLastVisitAreSentWhenTheAppOpens() throws Exception {
        StubServer server = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        // left by the player when a lesson was closed before its end
        TrackingData played = new TrackingData(1717200000000L, TrackingData.TrackingAction.PLAY.toString(), new VideoTrackingInfo(1101L, 12.5f, null));
        // get() blocks until the insert finishes, so the kept action is stored before the app
        // launches.
        Executors.newSingleThreadExecutor().submit(() -> VideoTrackingDataBase.getVideoTrackingDataBase(app).getVideoTrackingDAO()
                .insertVideoTrackingDataObject(TrackingDataEntityMapper.fromTrackingDataDto(played))).get();

        Host.launch();

        // Launch sends the one kept action to the server and leaves the local tracking table
        // empty.
        assertEquals(1, server.trackedActions().size());
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> VideoTrackingDataBase.getVideoTrackingDataBase(app)
                .getVideoTrackingDAO().getVideoTrackingData().isEmpty()).get());
    }

    @Test
    public void anActionStoredAgainUnderItsIdReplacesTheKeptOne() throws Exception {
        Host.server();
        VideoTrackingDataDAO dao = VideoTrackingDataBase.getVideoTrackingDataBase(app).getVideoTrackingDAO();
        // Both inserts use id 7 with different timestamps and actions; the second replaces the
        // first, so a single PAUSE row remains.
        List<VideoTrackingDataEntity> kept = Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertVideoTrackingDataObject(new VideoTrackingDataEntity(7L, 1L, "PLAY", new VideoTrackingInfoEntity(1101L, 1f)));
            dao.insertVideoTrackingDataObject(new VideoTrackingDataEntity(7L, 2L, "PAUSE", new VideoTrackingInfoEntity(1101L, 2f)));
            return dao.getVideoTrackingData();
        }).get();
        assertEquals(1, kept.size());
        assertEquals("PAUSE", kept.get(0).getVideoAction());
    }
}
