/*
 * Robolectric tests drive the se flavour's video folders against the stub server, where a folder's
 * tutor is chosen either from the tutor strip or from a chooser dialog. Each test signs in, opens
 * a folder through the helper folder, then checks three things: the strip's active marker, read by
 * chosen; the folderTutors map stored on the server for user 2002; and the player intent that a
 * lesson tap starts. Every click is followed by Host.settle before anything is read.
 */
package com.ixvobex.studyedge.flavour.se.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.screen.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubserver.StubServer;

/** 07.1 and 07.3 (se): a folder's tutor chosen from the strip or the chooser, and a lesson through the permission check. */
@RunWith(RobolectricTestRunner.class)
public class SeVideosTest {

    @Test
    public void aFolderTutorChosenInTheStripPlaysItsVersionOfALessonAndComesBackFromTheServer() throws Exception {
        StubServer server = Host.server();
        Host.signInSe("fb-token-tom");
        Activity drawer = folder("Chapter 1: Limits");
        // No tutor is marked before the tap, so the later check proves the strip click made the
        // choice.
        assertNull(chosen(drawer));

        Host.click(drawer.findViewById(R.id.rv_list_tutors), "Lena");
        Host.settle();
        // Once the click has gone through, the server maps folder 6100, keyed as a string, to
        // tutor 903.
        assertEquals(903, server.user(2002).getAsJsonObject("folderTutors").get("6100").getAsInt());
        assertEquals("Lena", chosen(drawer));
        Host.click(drawer.getWindow().getDecorView(), "Intro to Limits");
        Host.settle();
        // The lesson tap must queue exactly one activity: this intent, with the null check below
        // proving nothing else followed it.
        Intent lesson = shadowOf(drawer).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(6101, lesson.getIntExtra("VideoId", 0));
        assertEquals("Calculus 1", lesson.getStringExtra("subjectName"));
        // The url carries the lesson id 6101 and the chosen tutor 903, so the chosen tutor's
        // version is the one that plays.
        assertTrue(lesson.getStringExtra("videoUrl").endsWith("/media/video_6101_903.mp4"));
        assertNull(shadowOf(drawer).getNextStartedActivity());
        // Host.start builds the player from the intent, proving the intent can actually launch it.
        assertEquals(PlayerActivity.class, Host.start(lesson).getClass());

        // A fresh launch and a fresh folder open still mark Lena, so the choice outlives the first
        // screen.
        assertEquals("Lena", chosen(folder("Chapter 1: Limits")));
    }

    @Test
    public void aLessonInAFolderWithoutATutorOpensTheChooserWhoseChoiceIsKeptOnARetry() throws Exception {
        StubServer server = Host.server();
        Host.signInSe("fb-token-tom");
        Activity drawer = folder("Chapter 2: Derivatives");
        Host.click(drawer.getWindow().getDecorView(), "Definition of the Derivative");
        Host.settle();
        // With no tutor set for this folder, the lesson tap starts nothing and the chooser opens
        // instead.
        assertNull(shadowOf(drawer).getNextStartedActivity());
        Dialog chooser = Host.dialog();
        Host.click(chooser.findViewById(R.id.rv_list_tutors), "Lena");
        // the connection drops: new connections go through a proxy that nothing answers
        ((OkHttpClient) ReflectionHelpers.<Retrofit>getStaticField(RetrofitManager.class, "retrofit").callFactory()).connectionPool().evictAll();
        // An empty nonProxyHosts removes the default exemption of localhost and loopback
        // addresses, so requests to the local stub server are sent to the proxy too.
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        try {
            Host.click(chooser.getWindow().getDecorView(), "Select");
            Host.settle();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
        // The failed save leaves no folderTutors entry at all on the server.
        assertFalse(server.user(2002).has("folderTutors"));
        // RETRY is pressed without picking Lena again, so the chooser must still hold the earlier
        // choice.
        Host.click(chooser.getWindow().getDecorView(), "RETRY");
        Host.settle();
        assertEquals(903, server.user(2002).getAsJsonObject("folderTutors").get("6200").getAsInt());
        // A successful save closes the chooser and marks the tutor in the strip.
        assertFalse(chooser.isShowing());
        assertEquals("Lena", chosen(drawer));
    }

    /** The app started, the videos section and one of its folders opened. */
    private static Activity folder(String name) throws Exception {
        // Each call launches a new drawer, so the second call in the first test gets a separate
        // screen.
        Activity drawer = Host.launch();
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menuVideosAndMore, 0);
        Host.settle();
        // The folder is found by its visible title anywhere in the window.
        Host.click(drawer.getWindow().getDecorView(), name);
        Host.settle();
        return drawer;
    }

    /** The name of the tutor the strip marks as the folder's, or null. */
    private static String chosen(Activity drawer) {
        // Only the strip's current child views are checked, and the first whose active marker is
        // visible wins.
        ViewGroup strip = drawer.findViewById(R.id.rv_list_tutors);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tutor = strip.getChildAt(i);
            if (tutor.findViewById(R.id.imgv_state_tutor_active).getVisibility() == View.VISIBLE) {
                return ((TextView) tutor.findViewById(R.id.txtv_teacher_name)).getText().toString();
            }
        }
        // Null when no row shows the marker, as in a folder with no tutor chosen yet.
        return null;
    }
}
