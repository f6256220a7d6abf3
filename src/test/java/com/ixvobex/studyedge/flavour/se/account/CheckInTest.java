/*
 * Robolectric tests of the quick check-in screen and its redeem-code dialog. openCheckIn signs in,
 * launches the drawer, fires the quick check-in menu item and follows the started activity. redeem
 * opens the dialog from the screen's button, types a code, presses the positive button and returns
 * the dialog, so a test can check whether it stayed open. Results are read from toasts, the latest
 * dialog and user 2001's record on the stub server.
 */
package com.ixvobex.studyedge.flavour.se.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.activity.studyedge.QuickCheckInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Jobs 11.8 and 11.9: the quick check-in screen and redeeming a live review code there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CheckInTest {

    @Test
    public void quickCheckInShowsMeMyMembershipAndRecentCourses() throws Exception {
        Host.server();
        List<String> shown = Host.texts(openCheckIn().getWindow().getDecorView());

        assertTrue(shown.containsAll(List.of("Sam Rivera", "Diamond member until 2026-12-31", "Redeem code", "Calculus 1", "Statistics")));
    }

    @Test
    public void liveReviewCodeIsRedeemed() throws Exception {
        StubServer server = Host.server();
        Activity checkIn = openCheckIn();
        redeem(checkIn, "LIVE-REVIEW");

        assertEquals("Live review unlocked for Calculus 1 Exam 1.", ShadowToast.getTextOfLatestToast());
        // Redeeming the code changed user 2001's token count on the server.
        assertEquals(15, server.user(2001).get("tokens").getAsInt());
    }

    @Test
    public void emptyCodeIsRefusedAndWrongOrUsedCodesShowTheServersMessage() throws Exception {
        StubServer server = Host.server();
        Activity checkIn = openCheckIn();
        AlertDialog form = redeem(checkIn, "");
        // An empty code is rejected on the device with a toast, and the form stays open instead of
        // closing on the positive button.
        assertEquals("The code must not be empty.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        redeem(checkIn, "NOT-A-CODE");
        // An unknown code produces an error dialog that carries the server's message; the dialog
        // is dismissed with OK before the next attempt.
        assertEquals(List.of("Could not redeem the code.", "This code is not valid.", "OK"), Host.texts(Host.dialog().getWindow().getDecorView()));
        Host.click(Host.dialog().getWindow().getDecorView(), "OK");

        redeem(checkIn, "SPRING-5");
        // The second attempt differs from the first only in case and is still refused as already
        // used, so codes match without regard to case.
        redeem(checkIn, "spring-5");
        assertEquals(List.of("Could not redeem the code.", "You have already used this code.", "OK"), Host.texts(Host.dialog().getWindow().getDecorView()));
        // The token count reflects only the first SPRING-5 redemption; the refused repeat adds
        // nothing.
        assertEquals(17, server.user(2001).get("tokens").getAsInt());
    }

    private static Activity openCheckIn() throws Exception {
        Host.signInSe("fb-token-sam");
        Activity drawer = Host.launch();
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menu_quick, 0);
        // Settling before follow lets the menu action's work finish, so the started activity is
        // queued when follow looks for it.
        Host.settle();
        Activity checkIn = Host.follow(drawer);
        assertTrue(checkIn instanceof QuickCheckInActivity);
        return checkIn;
    }

    private static AlertDialog redeem(Activity checkIn, String code) throws Exception {
        Host.click(checkIn.getWindow().getDecorView(), "Redeem code");
        Host.settle();
        // Each call opens a new dialog, so the dialog returned is the latest one shown.
        AlertDialog form = (AlertDialog) Host.dialog();
        View content = form.getWindow().getDecorView();
        ((EditText) content.findViewById(R.id.etCode)).setText(code);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        return form;
    }
}
