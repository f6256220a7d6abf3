/*
 * Starts the app's launcher under Robolectric against the stub server and checks where startup
 * leads. Logged out, the splash screen comes up with the app's singletons initialised and a notice
 * dialog on top, and confirming the notice moves on to the login screen. With a stored sign-in and
 * no active network, the launcher opens the saved videos screen instead.
 */
package com.ixvobex.studyedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.FirebaseApp;
import com.ixvobex.studyedge.application.di.AppComponentHolder;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.screen.savedvideos.SavedVideosActivity;
import com.ixvobex.studyedge.screen.splash.SplashActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher under the real App, logged out and with a stored session offline. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loggedOutShowsTheNoticeThenTheLoginScreen() throws Exception {
        Host.server();
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Host.launch();

        assertTrue(splash instanceof SplashActivity);
        // By the time the splash shows, startup has built the dependency component, the
        // preferences, the image loader and a Firebase app; each assertion fails on its own if one
        // of these was skipped.
        assertNotNull(AppComponentHolder.INSTANCE.getComponent());
        assertNotNull(PreferencesManager.getInstance().getPreferences());
        assertTrue(ImageLoader.getInstance().isInited());
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains(app.getString(R.string.change_an_title)));

        // Only the OK button on the notice leads on, so the login screen is checked after that
        // click.
        Host.click(Host.dialog().getWindow().getDecorView(), app.getString(R.string.text_ok));
        assertEquals(LoginActivity.class, Host.follow(splash).getClass());
    }

    @Test
    public void storedSessionWithNoNetworkOpensSavedVideos() throws Exception {
        Host.signIn("ana.lopez", "algebra1", 101);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline, and that is what sends
        // the stored session to saved videos.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals(SavedVideosActivity.class, Host.launch().getClass());
    }
}
