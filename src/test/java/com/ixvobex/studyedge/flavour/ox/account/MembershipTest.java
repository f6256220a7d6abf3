/*
 * Drives the membership purchase journey in Robolectric: a signed-in user opens the account screen
 * from the drawer's navigation menu, taps the purchase button and lands on a web view loaded with
 * the purchase link for the session token. Both tests use launchSignedIn, openAccount and
 * openPurchase in that order, because each helper takes the activity the previous one returned.
 * Results are passed back by hand with receiveResult at each hop, first from purchase to account
 * and then from account to drawer.
 */
package com.ixvobex.studyedge.flavour.ox.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 11.2: buying a membership from my account, on the purchase page in the web view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MembershipTest {

    @Test
    public void purchasePageLeftUnpaidKeepsMeWithoutAMembership() throws Exception {
        // Each test here starts the stub server before signing in and launching; its return value
        // is not used in this class.
        Host.server();
        Activity account = openAccount(launchSignedIn());
        Activity purchase = openPurchase(account);

        // Leaving the purchase page with Back and without paying must finish it with
        // RESULT_CANCELED. The account screen then gets that code and must stay open, with its
        // purchase button still shown.
        purchase.onBackPressed();
        assertTrue(purchase.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
        shadowOf(account).receiveResult(purchase.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(Host.texts(account.getWindow().getDecorView()).contains("Purchase membership"));
        assertFalse(account.isFinishing());
    }

    @Test
    public void paidPurchaseReturnsToTheDrawerWhichReloadsMySession() throws Exception {
        Host.server();
        Activity drawer = launchSignedIn();
        Activity account = openAccount(drawer);
        Activity purchase = openPurchase(account);
        WebView page = purchase.findViewById(R.id.web_view);
        // Calls the web view client as if a page load of the profile address had started, which is
        // the case this test treats as a completed payment; the purchase activity must then hold
        // RESULT_OK.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://www.example.com/profile", null);

        assertEquals(Activity.RESULT_OK, shadowOf(purchase).getResultCode());
        // Given RESULT_OK, the account screen finishes itself. Its own result code and data are
        // then forwarded to the drawer unchanged.
        shadowOf(account).receiveResult(purchase.getIntent(), Activity.RESULT_OK, null);
        assertTrue(account.isFinishing());
        shadowOf(drawer).receiveResult(account.getIntent(), shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        // The drawer must start a new DrawerActivity that is a different instance from the
        // original, and that is how the test detects the session reload.
        Activity reloaded = Host.follow(drawer);
        assertTrue(reloaded instanceof DrawerActivity);
        assertNotSame(drawer, reloaded);
    }

    /**
     * Signs in before launching so that the launch opens the drawer rather than the login screen,
     * as OxSessionTest also checks.
     */
    private static Activity launchSignedIn() throws Exception {
        Host.signInOx("olivia@openvalley.edu", "openstax1");
        return Host.launch();
    }

    /**
     * Triggers the account item of the top navigation menu, asserts the activity that follows is
     * the account screen and returns it for openPurchase.
     */
    private static Activity openAccount(Activity drawer) throws Exception {
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menu_account, 0);
        Activity account = Host.follow(drawer);
        assertTrue(account instanceof MyAccountActivity);
        return account;
    }

    /**
     * Taps the purchase button by its visible text. It then checks that the web view's last loaded
     * URL equals the buy_tokens_link string formatted with the session token.
     */
    private static Activity openPurchase(Activity account) throws Exception {
        Host.click(account.getWindow().getDecorView(), "Purchase membership");
        Activity purchase = Host.follow(account);
        assertTrue(purchase instanceof WebViewActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.buy_tokens_link, "slt-3001"),
                shadowOf((WebView) purchase.findViewById(R.id.web_view)).getLastLoadedUrl());
        return purchase;
    }
}
