/*
 * Robolectric tests drive lesson playback in PlayerActivity against the stub server. library signs
 * Ana in and opens Unit 1. openLesson taps a lesson, stops the drawer and builds the player from
 * the intent the drawer started; ready then waits until the media has loaded. play advances the
 * main looper in 250 ms steps with short real sleeps so the player's own thread keeps pace, and
 * leave presses Back, tears the player down and brings the drawer back. sent reads the tracked
 * actions on the stub server and resume reads user 1001's resume entry keyed "11".
 */
package com.ixvobex.studyedge.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.screen.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** 07.3: a lesson played from the video library in the player, its captions, resume point and tracking. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void lessonPlaysTheDefaultTutorsVersionWithCaptionsAndIsTrackedToItsEnd() throws Exception {
        StubServer server = Host.server();
        ActivityController<PlayerActivity> player = openLesson(library());
        Intent started = player.getIntent();
        // With no tutor chosen, the default version plays: lesson 1101 by tutor 901.
        assertTrue(started.getStringExtra("videoUrl").endsWith("/media/video_1101_901.mp4"));
        View cc = player.get().findViewById(R.id.exo_cc);
        assertEquals(View.VISIBLE, cc.getVisibility());

        // Half a second in is enough for the first caption cue.
        play(0.5);
        assertEquals("Placeholder captions from the stub server", player(player).getCurrentCues().get(0).text.toString());
        View subtitles = ((PlayerView) player.get().findViewById(R.id.videoView)).getSubtitleView();
        // The CC button hides the subtitle view, and a second tap shows it again.
        cc.performClick();
        assertEquals(View.GONE, subtitles.getVisibility());
        cc.performClick();
        assertEquals(View.VISIBLE, subtitles.getVisibility());

        // Sixty seconds runs past the lesson's end, and the player finishes.
        play(60);
        assertTrue(player.get().isFinishing());
        // Settling after the finish comes before the tracked actions are read.
        Host.settle();
        List<String> sent = sent(server);
        assertTrue(sent.toString(), sent.containsAll(List.of("video_play", "video_playing", "video_completed")));
    }

    @Test
    public void leavingKeepsTheWholeSecondTheResumePromptSeeksThereOrStartsOverAndTheEndClearsIt() throws Exception {
        StubServer server = Host.server();
        Activity drawer = library();
        ActivityController<PlayerActivity> player = openLesson(drawer);
        play(20);
        // After 20 seconds and Back, no completion is sent and the resume entry holds second 20 of
        // video 1101.
        leave(player, drawer);
        assertFalse(sent(server).contains("video_completed"));
        assertEquals(20, resume(server).get("videoPosition").getAsInt());
        assertEquals(1101, resume(server).get("videoID").getAsInt());

        player = openLesson(drawer);
        // On reopening, the intent is flagged as a resume, the prompt shows and the player has
        // already sought to 20,000 ms.
        assertTrue(player.getIntent().getBooleanExtra("is_resume_video", false));
        View prompt = player.get().findViewById(R.id.rl_control_buttons);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(20_000, player(player).getCurrentPosition());
        // Leaving from the prompt without playing keeps the stored 20.
        leave(player, drawer);
        assertEquals(20, resume(server).get("videoPosition").getAsInt());

        player = openLesson(drawer);
        // Resume hides the prompt and plays; one more second reads 21, which Back then stores.
        Host.click(player.get().findViewById(R.id.rl_control_buttons), "Resume");
        play(1);
        assertEquals(View.GONE, player.get().findViewById(R.id.rl_control_buttons).getVisibility());
        assertTrue(player(player).getPlayWhenReady());
        // The position is in milliseconds and integer division drops the fraction, so 21.x seconds
        // reads 21 and only whole seconds are kept.
        assertEquals(21, player(player).getCurrentPosition() / 1000);
        leave(player, drawer);
        assertEquals(21, resume(server).get("videoPosition").getAsInt());

        player = openLesson(drawer);
        // Start over plays from zero, so one second in reads 1, and playing on to the end removes
        // the resume entry.
        Host.click(player.get().findViewById(R.id.rl_control_buttons), "Start over");
        play(1);
        assertEquals(1, player(player).getCurrentPosition() / 1000);
        play(60);
        assertTrue(player.get().isFinishing());
        assertNull(resume(server));
    }

    @Test
    public void theScreenGoingAwayKeepsPositionAndPauseAndSendsThePosition() throws Exception {
        StubServer server = Host.server();
        ActivityController<PlayerActivity> player = openLesson(library());
        play(5);
        player.get().findViewById(R.id.exo_pause).performClick();
        // Pausing and then stopping the screen stores the position, 5 seconds.
        player.pause().stop();
        Host.settle();
        assertEquals(5, resume(server).get("videoPosition").getAsInt());

        // After restart and resume the player stays paused and ready at 5 s, even once 3 more
        // seconds of clock have passed.
        player.restart().resume();
        play(3);
        assertFalse(player(player).getPlayWhenReady());
        assertEquals(5, player(player).getCurrentPosition() / 1000);
        assertEquals(Player.STATE_READY, player(player).getPlaybackState());
    }

    @Test
    public void aVideoThatCannotBeLoadedOffersExit() throws Exception {
        StubServer server = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        // The intent is built by hand with a media url that cannot be loaded; after 12 seconds the
        // player offers Exit, which finishes it.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.ixvobex.studyedge", PlayerActivity.class.getName())
                .putExtra("titleVideo", "Missing").putExtra("videoUrl", server.baseUrl() + "media/missing.webm");
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        play(12);
        Activity activity = player.get();
        Host.click(activity.getWindow().getDecorView(), activity.getString(R.string.exit));
        assertTrue(activity.isFinishing());
    }

    /** Ana signed in, the app started, the videos section and its Unit 1 folder opened. */
    static Activity library() throws Exception {
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        drawer.findViewById(R.id.second_section).performClick();
        Host.settle();
        Host.click(drawer.getWindow().getDecorView(), "Unit 1: Expressions");
        Host.settle();
        return drawer;
    }

    /** Taps the first lesson of Unit 1 and starts the player the app asked for. */
    static ActivityController<PlayerActivity> openLesson(Activity drawer) throws Exception {
        Host.click(drawer.getWindow().getDecorView(), "Order of Operations");
        Host.settle();
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        // The drawer is paused and stopped as it would be under the player; leave restarts it.
        Host.controller(drawer).pause().stop();
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, next).setup();
        ready(player);
        return player;
    }

    /** Waits, letting next to no playback time pass, until the player has loaded its media. */
    public static void ready(ActivityController<PlayerActivity> player) throws InterruptedException {
        // At most 400 rounds of 10 ms looper time and 5 ms real sleep, about 4 s simulated and 2 s
        // real; the loop then gives up without failing, and callers get a player that is not
        // ready.
        for (int i = 0; i < 400 && player(player).getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    public static Player player(ActivityController<PlayerActivity> player) {
        return ((PlayerView) player.get().findViewById(R.id.videoView)).getPlayer();
    }

    /** Lets the player's thread take up what it was told, then the given number of seconds of playback pass on the device's clock. */
    public static void play(double seconds) throws InterruptedException {
        Host.settle();
        // Runs seconds times 4 rounds of 250 ms, rounded up to whole rounds: play(0.5) runs 2
        // rounds, play(20) runs 80 and play(0.1) still runs one.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The real 5 ms sleep gives the player's own thread time to take up each step.
            Thread.sleep(5);
        }
        Host.settle();
    }

    /** The user presses Back: the player finishes and goes away, and the library comes back. */
    static void leave(ActivityController<PlayerActivity> player, Activity drawer) throws InterruptedException {
        // Back only finishes the activity; the controller then drives pause, stop and destroy, and
        // the drawer is restarted and resumed.
        player.get().onBackPressed();
        player.pause().stop().destroy();
        Host.controller(drawer).restart().resume();
        Host.settle();
    }

    /** The actions the app sent to the server, each checked to be of the lesson played. */
    static List<String> sent(StubServer server) {
        List<String> sent = new ArrayList<>();
        for (JsonObject action : server.trackedActions()) {
            // Every tracked action must carry video id 1101 as a string, or the test fails here.
            assertEquals("1101", action.getAsJsonObject("payload").get("video_id").getAsString());
            sent.add(action.get("action").getAsString());
        }
        return sent;
    }

    static JsonObject resume(StubServer server) {
        JsonObject all = server.user(1001).getAsJsonObject("resume");
        // Null when user 1001 has no resume object or no entry keyed "11", as after a lesson
        // played to its end.
        return all == null || !all.has("11") ? null : all.getAsJsonObject("11");
    }
}
