/*
 * Checks posting a new question on the wall: the prompt starts the new post screen for a result,
 * the screen sends the text to the stub server, and the result handed back to the wall's activity
 * puts the post at the top or shows the server's refusal. The wall's opening hours are tested
 * against the device clock, so each test first moves the default time zone so that it is noon
 * locally, and restoreZone puts the captured zone back afterwards. openNewPost must run before
 * post, because post returns the result to the intent that openNewPost recorded.
 */
package com.ixvobex.studyedge.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.activity.NewPostActivity;
import com.ixvobex.studyedge.view.fragment.WallFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import stubserver.StubServer;

/** A new question on the wall (job 09.4, an): the wall's opening hours, the post at the top of the wall. */
@RunWith(RobolectricTestRunner.class)
public class NewPostTest {
    /**
     * Captured when the test instance is created, before any test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** Sets the device's time zone so that it is now between 12:00 and 12:59 there. */
    static void atNoon() {
        // For example, at 09:xx UTC the offset is 3 and the zone becomes "GMT+03:00"; at 20:xx UTC
        // it is -8, giving "GMT-08:00", so the local hour is always 12.
        int offset = 12 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private IntentForResult started;

    /** Taps the wall's question prompt and builds the new post screen the drawer started for its result. */
    private Activity openNewPost(WallFragment wall) throws Exception {
        Host.click(wall.getView(), "What's your question?");
        // The new post screen is started for a result with request code 94, and the recorded
        // intent is kept for post.
        started = PostDetailTest.startedForResult(wall.getActivity(), 94);
        // The new post screen is built by hand from the recorded intent because Robolectric does
        // not start it on its own.
        return Robolectric.buildActivity(NewPostActivity.class, started.intent).setup().get();
    }

    /** Posts the question and hands the screen's result back to the drawer, as the system does. */
    private void post(WallFragment wall, Activity newPost, String question) throws Exception {
        ((EditText) newPost.findViewById(R.id.et_post_text)).setText(question);
        newPost.findViewById(R.id.btn_make_post).performClick();
        Host.settle();
        assertTrue(newPost.isFinishing());
        // Robolectric does not deliver results on its own, so the screen's result code and data
        // are passed back to the wall's activity by hand.
        shadowOf(wall.getActivity()).receiveResult(started.intent, shadowOf(newPost).getResultCode(), shadowOf(newPost).getResultIntent());
        Host.settle();
    }

    @Test
    public void askANewQuestionAndSeeItAtTheTopOfTheWall() throws Exception {
        atNoon();
        StubServer server = Host.server();
        WallFragment wall = WallTest.openWall("ana.lopez", "algebra1");
        post(wall, openNewPost(wall), "What is the slope of y = 3x + 1?");

        assertEquals("What is the slope of y = 3x + 1?", server.post(10).get("text").getAsString());
        // The new post gets the id 10 on the server and becomes the first row of the wall.
        assertEquals(10, (int) WallTest.ids(wall).get(0));
        assertEquals("What is the slope of y = 3x + 1?", WallTest.text(WallTest.row(wall, 10), R.id.txtv_post_text));
    }

    @Test
    public void aRefusedQuestionShowsTheServersMessageOnTheWall() throws Exception {
        atNoon();
        StubServer server = Host.server();
        WallFragment wall = WallTest.openWall("ana.lopez", "algebra1");
        Activity newPost = openNewPost(wall);
        // After the server is reset, the post is refused with the session-ended message, and the
        // wall keeps its earlier rows in their earlier order.
        server.reset();
        post(wall, newPost, "Is this still open?");
        assertTrue(WallTest.dialogTexts(), WallTest.dialogTexts().contains("Your session has ended. Please log in again."));
        assertEquals(java.util.List.of(1, 7, 6, 5, 4), WallTest.ids(wall));
    }

    @Test
    public void aClosedWallShowsItsHoursInsteadOfTheNewPostScreen() throws Exception {
        atNoon();
        StubServer server = Host.server();
        WallFragment wall = WallTest.openWall("ana.lopez", "algebra1");
        // Opening hours from 1 PM to 11 PM leave out the forced noon hour, so the wall counts as
        // closed after the refresh.
        server.seed(seed -> {
            seed.getAsJsonObject("wall").addProperty("open", "1:00 PM");
            seed.getAsJsonObject("wall").addProperty("close", "11:00 PM");
        });
        WallTest.refresh(wall);
        Host.click(wall.getView(), "What's your question?");
        // A closed wall starts no new post screen and shows a dialog with its hours instead.
        assertNull(shadowOf(wall.getActivity()).getNextStartedActivity());
        String shown = WallTest.dialogTexts();
        assertTrue(shown, shown.contains("The wall is closed right now. Come back when it reopens."));
        assertTrue(shown, shown.contains("The wall is open every day."));
    }
}
