/*
 * Checks how the default video tutor of a section is chosen, stored on the stub server and shown
 * again, both from the tutor strip at the top of a videos folder and from the chooser dialog that
 * opens for a lesson without a tutor. The helper folder signs the student in, launches the drawer
 * and opens a named folder, and chosen reads the strip's active marker to learn which tutor is the
 * default. The stub server's per-user record is the check on what the app sent, and the lesson
 * video url shows which tutor's video will play.
 */
package com.ixvobex.studyedge.tutors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 07.1 and 07.2: choosing the default video tutor of a section, from the tutor strip and from the chooser, and a tutor's bio video. */
@RunWith(RobolectricTestRunner.class)
public class TutorsTest {

    @Test
    public void aTutorChosenInTheStripPlaysTheLessonsAndComesBackFromTheServer() throws Exception {
        StubServer server = Host.server();
        Activity drawer = folder("Unit 1: Expressions");
        assertEquals("Maya", chosen(drawer));

        Host.click(drawer.findViewById(R.id.rv_list_tutors), "Diego");
        Host.settle();
        // The server keeps the choice in the user's tutors object, keyed by the section's id with
        // the tutor's id as the value.
        assertEquals(902, server.user(1001).getAsJsonObject("tutors").get("1100").getAsInt());
        assertEquals("Diego", chosen(drawer));
        Host.click(drawer.getWindow().getDecorView(), "Order of Operations");
        Host.settle();
        // The lesson's video url names both the lesson and the chosen tutor, so after the switch
        // the second tutor's file is played.
        assertTrue(shadowOf(drawer).getNextStartedActivity().getStringExtra("videoUrl").endsWith("/media/video_1101_902.mp4"));

        // Opening the folder afresh shows the same default again, which the app reads back from
        // the server.
        assertEquals("Diego", chosen(folder("Unit 1: Expressions")));
    }

    @Test
    public void aLessonWithoutATutorOpensTheChooserWhichAsksForOneAndKeepsTheChoice() throws Exception {
        StubServer server = Host.server();
        Activity drawer = folder("Unit 2: Linear Equations");
        // The second folder has no default tutor, so no strip item carries the active marker.
        assertNull(chosen(drawer));
        Host.click(drawer.getWindow().getDecorView(), "Solving One-Step Equations");
        Host.settle();
        // With no tutor chosen, tapping a lesson starts no player and shows the chooser dialog
        // instead.
        assertNull(shadowOf(drawer).getNextStartedActivity());
        Dialog chooser = Host.dialog();
        View list = chooser.findViewById(R.id.rv_list_tutors);

        // Pressing Select before picking anyone opens a prompt dialog on top of the chooser, which
        // OK dismisses and leaves the chooser showing.
        Host.click(chooser.getWindow().getDecorView(), "Select");
        Host.settle();
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Please select a tutor"));
        Host.click(Host.dialog().getWindow().getDecorView(), drawer.getString(R.string.text_ok));

        // The chooser list shows full names while the strip shows first names only, as the later
        // chosen check shows.
        Host.click(list, "Diego Ramos");
        Host.click(chooser.getWindow().getDecorView(), "Select");
        Host.settle();
        assertEquals(902, server.user(1001).getAsJsonObject("tutors").get("1200").getAsInt());
        // A successful choice closes the chooser and updates the strip in the drawer behind it.
        assertTrue(!chooser.isShowing());
        assertEquals("Diego", chosen(drawer));
    }

    @Test
    public void aTutorsBioVideoPlaysInThePlayer() throws Exception {
        Host.server();
        Activity drawer = folder("Unit 1: Expressions");
        Host.click(drawer.getWindow().getDecorView(), "Help me choose");
        Host.settle();
        // row finds the list item by any text inside it, so its own bio button can be clicked.
        View maya = row(Host.dialog().findViewById(R.id.rv_list_tutors), "Maya Patel");
        maya.findViewById(R.id.btn_play_bio).performClick();
        Host.settle();
        Intent bio = shadowOf(drawer).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), bio.getComponent().getClassName());
        assertEquals("Maya Patel", bio.getStringExtra("titleVideo"));
        assertTrue(bio.getStringExtra("videoUrl").endsWith("/media/bio_901.mp4"));
        // The bio intent carries the tutor's full name as the video title and is enough on its own
        // to start the player.
        assertEquals(PlayerActivity.class, Host.start(bio).getClass());
    }

    /** Ana signed in, the app started, the videos section and one of its folders opened. */
    private static Activity folder(String name) throws Exception {
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        assertEquals(DrawerActivity.class, drawer.getClass());
        drawer.findViewById(R.id.second_section).performClick();
        Host.settle();
        Host.click(drawer.getWindow().getDecorView(), name);
        Host.settle();
        return drawer;
    }

    /** The name of the tutor the strip marks as the section's default, or null. */
    private static String chosen(Activity drawer) {
        ViewGroup strip = drawer.findViewById(R.id.rv_list_tutors);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tutor = strip.getChildAt(i);
            if (tutor.findViewById(R.id.imgv_state_tutor_active).getVisibility() == View.VISIBLE) {
                return ((TextView) tutor.findViewById(R.id.txtv_teacher_name)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Fails with the list's texts in the message so a missing row shows what was there instead.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + Host.texts(list));
    }
}
