/*
 * Drives the drawer's schedule screen through Robolectric against a stub server. Each test calls
 * openSchedule to sign in, launch the drawer and pick the Schedule menu item, then checks the
 * rendered texts, the actions the server tracked, or the intents the activity started. The config
 * qualifier fixes the screen size used for layout in every test here.
 */
package com.ixvobex.studyedge.flavour.se.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** Jobs 10.4-10.6: the review schedule of my course, its calendar link, and its ways to the videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScheduleTest {

    @Test
    public void scheduleOfMyCourseListsSessionsUnderTheirHeadingsAndReloadsOnSubjectChange() throws Exception {
        // Starts a fresh stub server before signing in; this test needs no handle to it.
        Host.server();
        Activity drawer = openSchedule();
        View sessions = drawer.findViewById(R.id.rv_sessions);

        // Texts come in view order: the professor, the calendar button, then each section heading
        // followed by its session's name, time and place.
        assertEquals(List.of("Ada Lovelace", "Add to calendar", "CHAPTER REVIEW SESSIONS", "Chapter 1 Review", "2025-02-03 6:00 PM",
                "Library 101", "EXAM REVIEW SESSIONS", "Exam 1 Review", "2025-02-10 7:00 PM", "Hall B", "STUDY HOURS", "Study Hours",
                "Mondays 5:00 PM", "Online in the apps"), Host.texts(sessions));

        // Picking Statistics in the subject chooser reloads the schedule; with no sessions for it,
        // the empty-state text shows and the list is hidden.
        drawer.findViewById(R.id.buttonSubjects).performClick();
        Host.settle();
        Host.click(drawer.getWindow().getDecorView(), "Statistics");
        Host.settle();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.txtv_no_reviews_schedules).getVisibility());
        assertEquals(View.GONE, sessions.getVisibility());
    }

    @Test
    public void addToCalendarTracksTheSubscriptionAndOpensTheWebcalLink() throws Exception {
        StubServer server = Host.server();
        Activity drawer = openSchedule();
        Host.click(drawer.findViewById(R.id.rv_sessions), "Add to calendar");
        Host.settle();

        // Reads the last tracked action, which is the one the click just produced; the webcal URL
        // must point at subject 601's .ics file.
        JsonObject tracked = server.trackedActions().get(server.trackedActions().size() - 1);
        assertEquals("subscribed_to_calendar", tracked.get("action").getAsString());
        String webcal = tracked.getAsJsonObject("payload").get("url").getAsString();
        assertTrue(webcal.endsWith("/calendar/601.ics"));
        Intent tab = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The opened URL is the calendar_host_url resource formatted with that webcal URL.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.calendar_host_url, webcal), tab.getDataString());
    }

    @Test
    public void sessionInTheAppsGoesToTheVideosAndTheBannerToLearnMore() throws Exception {
        Host.server();
        Activity drawer = openSchedule();
        // Tapping a session held online in the apps switches the drawer to the Videos & More item.
        Host.click(drawer.findViewById(R.id.rv_sessions), "Online in the apps");
        Host.settle();
        assertTrue(((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().findItem(R.id.menuVideosAndMore).isChecked());

        // The learn-more banner opens study_edge_uf_link formatted with calculus.
        drawer.findViewById(R.id.learnMoreInclude).performClick();
        Intent learnMore = shadowOf(drawer).getNextStartedActivity();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.study_edge_uf_link, "calculus"), learnMore.getDataString());
    }

    /**
     * Signs in with a fixed token, launches the drawer and selects Schedule through the menu, then
     * settles so the schedule has loaded before callers query its views.
     */
    private static Activity openSchedule() throws Exception {
        Host.signInSe("fb-token-sam");
        Activity drawer = Host.launch();
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menuSchedule, 0);
        Host.settle();
        return drawer;
    }
}
