/*
 * Robolectric tests of the account screen opened from the drawer menu, checked against the
 * StubServer that each test gets from Host.server(). launchSignedIn, openAccount and back form the
 * shared path: sign in with a Facebook token, launch the drawer, fire the account menu item and
 * follow the started activity, then hand a finished activity's result back to its caller and
 * follow whatever the caller starts next. openAccount and back are static and package-visible, so
 * ProfilePhotoTest reuses them. Notification switches are read and flipped through the rows the
 * RecyclerView has laid out.
 */
package com.ixvobex.studyedge.flavour.se.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Jobs 11.1 and 11.3-11.5: my account screen, reached from the drawer's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountTest {

    @Test
    public void myAccountShowsWhoIAmMyMembershipTokensAndFriendCode() throws Exception {
        Host.server();
        List<String> shown = Host.texts(openAccount(launchSignedIn()).getWindow().getDecorView());

        assertTrue(shown.containsAll(List.of("Sam Rivera", "10001", "Diamond", "12", "Your code is friend2001",
                "2025-01-05", "$19.99", "2025-02-05", "Cancel membership")));
        // A member who can cancel is not also offered a purchase, so only the cancel button may
        // appear.
        assertFalse(shown.contains("Purchase membership"));
    }

    @Test
    public void cancellingMyMembershipReloadsTheDrawerWithoutIt() throws Exception {
        StubServer server = Host.server();
        Activity drawer = launchSignedIn();
        Activity account = openAccount(drawer);
        Host.click(account.getWindow().getDecorView(), "Cancel membership");
        Host.settle();

        // The click reached the server: user 2001's member level is now 0.
        assertEquals(0, server.user(2001).getAsJsonObject("member").get("level_id").getAsInt());
        Activity reloaded = back(account, drawer);
        // After the account screen's result, the drawer starts a fresh DrawerActivity, so the
        // reloaded activity must be a different instance from the first one.
        assertTrue(reloaded instanceof DrawerActivity && reloaded != drawer);
        Host.settle();
        assertFalse(Host.texts(openAccount(reloaded).getWindow().getDecorView()).contains("Cancel membership"));
    }

    @Test
    public void notificationChoicesAreSavedAsABitmaskAndShownAgain() throws Exception {
        StubServer server = Host.server();
        Activity drawer = launchSignedIn();
        Activity account = openAccount(drawer);
        // All four switches start on.
        assertEquals(List.of(true, true, true, true), checked(account));

        toggle(account, "Replies to my posts");
        toggle(account, "Announcements");
        Host.settle();
        // If each switch is one bit in list order, turning off the second and third leaves the
        // first and fourth on, and 1 + 8 = 9.
        assertEquals(9, server.user(2001).get("notif").getAsInt());

        // The home button is what finishes the account screen here; back() asserts isFinishing
        // before it delivers the result.
        account.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        back(account, drawer);
        // A freshly opened account screen shows the saved choices again, matching the 9 stored
        // above.
        assertEquals(List.of(true, false, false, true), checked(openAccount(drawer)));
    }

    @Test
    public void friendCodeIsSharedBySmsAndTracked() throws Exception {
        StubServer server = Host.server();
        Activity account = openAccount(launchSignedIn());
        Host.click(account.getWindow().getDecorView(), "Tap to share");
        Host.settle();

        Intent sms = shadowOf(account).getNextStartedActivity();
        // The share goes out as an sms: intent, and its body carries the code in upper case even
        // though the screen shows it in lower case.
        assertEquals("sms:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("FRIEND2001"));
        // Only the last tracked action is checked, so earlier tracking calls do not affect the
        // result.
        assertEquals("share_friend_code", server.trackedActions().get(server.trackedActions().size() - 1).get("action").getAsString());
    }

    static Activity launchSignedIn() throws Exception {
        Host.signInSe("fb-token-sam");
        return Host.launch();
    }

    static Activity openAccount(Activity drawer) throws Exception {
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menu_account, 0);
        Activity account = Host.follow(drawer);
        assertTrue(account instanceof MyAccountActivity);
        return account;
    }

    /** Hands the caller what the finished activity returned, as the system does, and follows what the caller starts. */
    static Activity back(Activity finished, Activity caller) throws Exception {
        assertTrue(finished.isFinishing());
        // Robolectric does not pass results between activities on its own, so the finished
        // activity's result code and intent are delivered to the caller here. The intent the
        // finished activity was started with identifies which request is being answered.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return Host.follow(caller);
    }

    private static void toggle(Activity account, String label) {
        RecyclerView list = account.findViewById(R.id.rv_notification_list);
        // Only rows the RecyclerView has laid out are children, so a switch that is off screen
        // would be neither toggled here nor reported by checked.
        for (int i = 0; i < list.getChildCount(); i++) {
            Switch option = list.getChildAt(i).findViewById(R.id.sw_notification);
            // getText returns a CharSequence, hence contentEquals rather than equals; every row
            // with a matching label is clicked.
            if (label.contentEquals(option.getText())) {
                option.performClick();
            }
        }
    }

    private static List<Boolean> checked(Activity account) {
        RecyclerView list = account.findViewById(R.id.rv_notification_list);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Values are added in child order, which is the order the list shows them.
            out.add(((Switch) list.getChildAt(i).findViewById(R.id.sw_notification)).isChecked());
        }
        return out;
    }
}
