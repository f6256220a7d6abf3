/*
 * Runs the app's session flows under Robolectric against a stub server: start-up with or without a
 * stored session, start-up errors, opening content from push notifications, and registering and
 * dropping the device's push token. Each test starts a fresh server and usually signs in first,
 * then launches or starts an activity and checks the screen, the stored session or the server's
 * device records. The two static helpers build a fake instance-id result and find the drawer's
 * carousel fragment, which several tests use to reach nested fragments.
 */
package com.ixvobex.studyedge.flavour.se.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.screen.splash.SplashActivity;
import com.ixvobex.studyedge.service.MessagingService;
import com.ixvobex.studyedge.util.DeviceUuidFactory;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.studyedge.LoginActivity;
import com.ixvobex.studyedge.view.fragment.CarouselFragment;
import com.ixvobex.studyedge.view.fragment.VideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** 02.1-02.4 in the se app: start with a stored session, push notifications, device registration, log out. */
@RunWith(RobolectricTestRunner.class)
public class SeSessionTest {
    /**
     * Application context used to read strings and reach system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppOpensTheLoginOrWithASessionRefreshesItPreloadsVideosAndOpensTheDrawer() throws Exception {
        Host.server();
        // With no stored session, launching lands on the login screen.
        assertEquals(LoginActivity.class, Host.launch().getClass());
        Host.signInSe("fb-token-sam");
        PreferencesManager prefs = PreferencesManager.getInstance();
        // Plants a school id and a stale first name, Old, in the stored session; the launch must
        // fetch the session again, because the assertion expects Sam from the server.
        prefs.putInt("schoolID", 1841);
        prefs.putString("SESSION_DATA", prefs.getString("SESSION_DATA").replace("\"first_name\":\"Sam\"", "\"first_name\":\"Old\""));

        Activity drawer = Host.launch();

        assertEquals(DrawerActivity.class, drawer.getClass());
        assertEquals("Sam", SessionManager.getInstance().getUserSession().getUserInfo().getFirstName());
        // Video data is preloaded and handed to the drawer as the key_videos_data extra.
        assertNotNull(drawer.getIntent().getSerializableExtra("key_videos_data"));
    }

    @Test
    public void anEndedSessionIsToldThenLoggedOutAndOtherErrorsShowTheirDialog() throws Exception {
        Host.server();
        Host.signInSe("fb-token-sam");
        PreferencesManager.getInstance().putInt("schoolID", 1841);
        // Subject 999 is stored as the current subject; the splash screen shows This subject is
        // not available., and the same message is still shown after OK is pressed.
        PreferencesManager.getInstance().putInt("subjectID", 999);
        Activity splash = Host.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("This subject is not available."));
        Host.click(Host.dialog().getWindow().getDecorView(), app.getString(R.string.text_ok));
        Host.settle();
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("This subject is not available."));

        // Against a fresh stub server the next launch shows Access Denied, and pressing OK leads
        // to the login screen with the user logged out.
        Host.server();
        splash = Host.launch();
        View told = Host.dialog().getWindow().getDecorView();
        assertTrue(Host.texts(told).contains("Access Denied"));
        Host.click(told, app.getString(R.string.text_ok));
        Host.settle();
        assertEquals(LoginActivity.class, Host.follow(splash).getClass());
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
    }

    @Test
    public void tappingAPushOpensThePostItTellsOf() throws Exception {
        Host.server();
        Host.signInSe("fb-token-sam");
        Bundle data = new Bundle();
        // The gcm.n keys shape the bundle as a Firebase notification message; NotificationData
        // carries the push type and the school, subject and post ids.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Class wall");
        data.putString("NotificationData", "{\"pushType\":\"post\",\"metaData\":{\"schoolID\":\"1841\",\"subjectID\":\"601\",\"postID\":\"8\"}}");
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Takes the notification the messaging service posted so its content intent can be
        // replayed as a tap.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);

        // Starting the saved intent stands in for the user tapping the notification.
        Activity drawer = Host.start(shadowOf(shown.contentIntent).getSavedIntent());

        assertEquals(DrawerActivity.class, drawer.getClass());
        // The post opens as PostCommentFragment inside the wall fragment's child manager.
        Fragment post = carousel(drawer).getWallFragment().getChildFragmentManager().findFragmentByTag("PostCommentFragment");
        assertTrue(post.isVisible());
        assertTrue(Host.texts(post.getView()).contains("When is the Exam 1 review session?"));
    }

    @Test
    public void aPushFromTheBackgroundOpensItsAnnouncementFirst() throws Exception {
        Host.server();
        Host.signInSe("fb-token-sam");
        // A push tapped while the app was in the background arrives as an extra on the splash
        // launch intent; it carries both an announcement id and a post id.
        Intent tap = new Intent(app, SplashActivity.class).putExtra("NotificationData", "{\"pushType\":\"announcement\","
                + "\"metaData\":{\"schoolID\":\"1841\",\"subjectID\":\"601\",\"announcementID\":\"6104\",\"postID\":\"8\"}}");

        Activity drawer = Host.start(tap);

        CarouselFragment carousel = carousel(drawer);
        // The announcement opens inside the VideosFragment, found among the carousel's children,
        // while the post is not opened.
        Fragment videos = carousel.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof VideosFragment).findFirst().get();
        assertTrue(videos.getChildFragmentManager().findFragmentByTag("AnnouncementFragment").isVisible());
        assertTrue(Host.texts(drawer.getWindow().getDecorView()).contains("Exam 1 Review"));
        assertNull(carousel.getWallFragment().getChildFragmentManager().findFragmentByTag("PostCommentFragment"));
    }

    @Test
    public void theDeviceIsRegisteredForPushesAndLogOutDeregistersIt() throws Exception {
        StubServer server = Host.server();
        Host.signInSe("fb-token-sam");
        Activity drawer = Host.launch();
        // The device UUID is the key under which the server stores this device.
        String uuid = new DeviceUuidFactory(app).getDeviceUuid().toString();

        ((OnCompleteListener) drawer).onComplete(Tasks.forResult(instanceId("fcm-token-1")));
        Host.settle();
        assertEquals("fcm-token-1", server.devices().get(uuid).get("token").getAsString());
        assertEquals(2001, server.devices().get(uuid).get("user").getAsInt());
        // A refreshed token from the messaging service replaces the token in the same device
        // entry.
        Robolectric.buildService(MessagingService.class).create().get().onNewToken("fcm-token-2");
        Host.settle();
        assertEquals("fcm-token-2", server.devices().get(uuid).get("token").getAsString());

        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menuLogOut, 0);
        Host.settle();

        assertEquals(LoginActivity.class, Host.follow(drawer).getClass());
        assertTrue(server.devices().isEmpty());
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
    }

    /** What the Firebase instance-id task completes with on a device. */
    static InstanceIdResult instanceId(String token) {
        return new InstanceIdResult() {
            @Override
            public String getId() {
                return "instance-1";
            }

            @Override
            public String getToken() {
                return token;
            }
        };
    }

    /**
     * Looks the carousel up by its tag in the drawer's support fragment manager; the drawer must
     * be a FragmentActivity or the cast throws.
     */
    static CarouselFragment carousel(Activity drawer) {
        return (CarouselFragment) ((FragmentActivity) drawer).getSupportFragmentManager().findFragmentByTag("CarouselFragment");
    }
}
