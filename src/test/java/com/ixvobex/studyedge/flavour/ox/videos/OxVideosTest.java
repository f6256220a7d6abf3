/*
 * Follows a lesson from the video library. chapter opens the videos section and the first chapter.
 * watch plays the first lesson in a PlayerActivity built by Robolectric, presses Back and hands
 * the player's result to the drawer by hand. After a lesson, a user without membership sees the
 * membership offer, where subscribe leads to the purchase web view; a guest is led to a username
 * and password sign-in fragment instead. A second lesson in the same test shows no offer.
 */
package com.ixvobex.studyedge.flavour.ox.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.screen.usernamepasswordlogin.UsernamePasswordLoginFragment;
import com.ixvobex.studyedge.view.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** 07.3 and 07.4 (ox): a lesson through the permission check, then the membership offer once per process. */
@RunWith(RobolectricTestRunner.class)
public class OxVideosTest {

    @Before
    public void newProcess() {
        // Each test stands for a fresh start of the app, where the offer has not been made yet.
        App.showSubscriptionDialog(true);
    }

    @Test
    public void afterALessonAUserWithoutMembershipIsOfferedItOncePerProcess() throws Exception {
        Host.server();
        Host.signInOx("olivia@openvalley.edu", "openstax1");
        // Signs in as a user without membership, so the offer is expected after the first lesson.
        Activity drawer = chapter();
        // The tutor is chosen in the chapter's tutor list before the lesson is tapped in watch.
        Host.click(drawer.findViewById(R.id.rv_list_tutors), "Lena");
        Host.settle();

        Intent lesson = watch(drawer);
        // Only the end of the video URL is compared, so the check does not depend on the host part
        // before it.
        assertTrue(lesson.getStringExtra("videoUrl").endsWith("/media/video_6501_903.mp4"));
        // The offer's title, message and its two buttons must appear in this order; the message
        // names the current subject.
        assertEquals(List.of(drawer.getString(R.string.study_edge_membership), "Get all College Algebra videos with a membership.",
                drawer.getString(R.string.no_thanks), drawer.getString(R.string.subscribe)), Host.texts(Host.dialog().getWindow().getDecorView()));
        Host.click(Host.dialog().getWindow().getDecorView(), drawer.getString(R.string.subscribe));
        Host.settle();
        Intent purchase = shadowOf(drawer).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), purchase.getComponent().getClassName());
        assertTrue(purchase.getBooleanExtra("isToPurchase", false));
        Activity page = Host.start(purchase);
        // The purchase page is loaded with the session token as its query parameter.
        assertEquals("https://www.example.com/purchase?token=slt-3001", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // A second lesson in the same process must not bring the offer back, so Host.dialog yields
        // null.
        watch(drawer);
        assertNull(Host.dialog());
    }

    @Test
    public void aGuestIsOfferedTheInAppSignIn() throws Exception {
        Host.server();
        // Starts a guest session from a school id and a subject id instead of signing in with an
        // account.
        Host.signInGuest(4710, 651);
        Activity drawer = chapter();
        Host.click(drawer.findViewById(R.id.rv_list_tutors), "Lena");
        Host.settle();

        watch(drawer);
        Host.click(Host.dialog().getWindow().getDecorView(), drawer.getString(R.string.subscribe));
        Host.settle();
        // The sign-in fragment may sit inside another fragment, so find also searches child
        // fragment managers.
        DialogFragment signIn = find(((FragmentActivity) drawer).getSupportFragmentManager());
        assertTrue(Host.texts(signIn.getDialog().getWindow().getDecorView()).contains("Log in"));
    }

    /**
     * Depth-first search over the fragment tree that returns the first
     * UsernamePasswordLoginFragment found. It returns null when none exists, and at once for an
     * empty manager.
     */
    private static DialogFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            DialogFragment found = fragment instanceof UsernamePasswordLoginFragment ? (DialogFragment) fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app started, the videos section and the first chapter opened. */
    private static Activity chapter() throws Exception {
        // Launches the app, which opens the drawer because a session exists.
        Activity drawer = Host.launch();
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menuVideosAndMore, 0);
        Host.settle();
        Host.click(drawer.getWindow().getDecorView(), "Chapter 1: Prerequisites");
        Host.settle();
        return drawer;
    }

    /** Taps the first lesson, plays it a moment and presses Back; the library gets the player's result. */
    private static Intent watch(Activity drawer) throws Exception {
        Host.click(drawer.getWindow().getDecorView(), "Real Numbers");
        Host.settle();
        Intent lesson = shadowOf(drawer).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), lesson.getComponent().getClassName());
        // Builds and sets up the player from the captured intent, since the shadowed drawer only
        // records the start and never runs the player.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, lesson).setup();
        Host.settle();
        player.get().onBackPressed();
        // Android hands the caller the result the activity holds when it finishes.
        int code = shadowOf(player.get()).getResultCode();
        Intent data = shadowOf(player.get()).getResultIntent();
        // The player is paused, stopped and destroyed before the drawer gets the result.
        player.pause().stop().destroy();
        shadowOf(drawer).receiveResult(lesson, code, data);
        // Empties the drawer's started-activity queue, so later checks in the test see only
        // activities started after this lesson.
        shadowOf(drawer).clearNextStartedActivities();
        Host.settle();
        return lesson;
    }
}
