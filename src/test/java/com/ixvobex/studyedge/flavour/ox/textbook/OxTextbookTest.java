/*
 * Covers the textbook tab of the drawer for a signed-in user: the table of contents, a chapter's
 * detail screen and its sections in a web view, the dialog that sends a returning reader to the
 * videos, and the subscribe banner. tap clicks an entry in the contents list and returns the
 * intent the drawer started; loadedUrl or Host.start turn that intent into a running activity.
 * Page URLs are compared with the stub server's base address plus the textbook path. A user
 * without membership sees the banner and the nudge, and a member sees neither.
 */
package com.ixvobex.studyedge.flavour.ox.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.screen.openstax.OpenStaxDetailActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

import stubserver.StubServer;

/** My textbook (ox): its table of contents, a chapter's sections, the nudge to the videos and the subscribe banner (jobs 12.1-12.3). */
@RunWith(RobolectricTestRunner.class)
public class OxTextbookTest {
    private StubServer server;
    private Activity drawer;

    /**
     * Starts the stub server, signs in with the given account and keeps the launched drawer for
     * the other helpers.
     */
    private void start(String email, String password) throws Exception {
        server = Host.server();
        Host.signInOx(email, password);
        drawer = Host.launch();
    }

    /**
     * Clicks an entry in the drawer's contents list and returns the next started intent.
     * getNextStartedActivity removes it from the queue and yields null when nothing was started.
     */
    private Intent tap(String text) throws InterruptedException {
        Host.click(drawer.findViewById(R.id.openStaxList), text);
        Host.settle();
        return shadowOf(drawer).getNextStartedActivity();
    }

    /**
     * Expected prefix of every textbook page, built from the stub server's own address.
     */
    private String book() {
        return server.baseUrl() + "textbook/651/";
    }

    /**
     * Asserts the intent marks an ox book page, starts the web activity and returns what its web
     * view last loaded.
     */
    private static String loadedUrl(Intent page) throws Exception {
        assertTrue(page.getBooleanExtra(WebViewActivity.IS_OPENSTAX_BOOK, false));
        return shadowOf((WebView) Host.start(page).findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Opens the first chapter from the contents list and asserts it starts the chapter detail
     * screen.
     */
    private Activity openChapter() throws Exception {
        Activity chapter = Host.start(tap("1 Prerequisites"));
        assertEquals(OpenStaxDetailActivity.class, chapter.getClass());
        return chapter;
    }

    private List<String> dialogTexts() {
        return Host.texts(Host.dialog().getWindow().getDecorView());
    }

    @Test
    public void browseMyTextbooksTableOfContents() throws Exception {
        start("olivia@openvalley.edu", "openstax1");
        assertEquals(List.of("Preface", "1 Prerequisites"), Host.texts(drawer.findViewById(R.id.openStaxList)));
        assertEquals(book() + "preface.html", loadedUrl(tap("Preface")));
    }

    @Test
    public void readAChaptersSections() throws Exception {
        start("olivia@openvalley.edu", "openstax1");
        // The chapter counter in App is compared as a difference, so its starting value does not
        // matter.
        int opened = App.getChaptersOpened();
        Activity chapter = openChapter();
        assertEquals(opened + 1, App.getChaptersOpened());
        assertTrue(Host.texts(chapter.getWindow().getDecorView()).containsAll(List.of("1 Prerequisites",
                "1.1 Real Numbers: Algebra Essentials", "1.2 Exponents and Scientific Notation")));
        // Tapping a section in the chapter screen must start a web page for that section's file
        // under the textbook path.
        Host.click(chapter.findViewById(R.id.openStaxListDetail), "1.2 Exponents and Scientific Notation");
        Host.settle();
        assertEquals(book() + "1-2.html", loadedUrl(shadowOf(chapter).getNextStartedActivity()));
    }

    @Test
    public void getNudgedFromTheBookToTheVideos() throws Exception {
        start("olivia@openvalley.edu", "openstax1");
        // The first opening is finished at once; the nudge dialog must then appear on the second
        // opening, with its title and two buttons in that order.
        openChapter().finish();
        Activity chapter = openChapter();
        assertEquals(List.of("Need some video help?", "Dismiss", "Go to videos"), dialogTexts());
        Host.click(Host.dialog().getWindow().getDecorView(), "Go to videos");
        Host.settle();
        assertTrue(chapter.isFinishing());

        // Go to videos finishes the chapter; its result code is handed to the drawer, which must
        // then select the second bottom tab.
        IntentForResult started = shadowOf(drawer).getNextStartedActivityForResult();
        shadowOf(drawer).receiveResult(started.intent, shadowOf(chapter).getResultCode(), null);
        Host.settle();
        assertEquals(R.id.second_section, ((BottomNavigationView) drawer.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void theSubscribeBannerTakesAStudentToThePurchasePage() throws Exception {
        start("olivia@openvalley.edu", "openstax1");
        View banner = drawer.findViewById(R.id.videosBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Subscribe must start the web activity for result, with the purchase flag and the session
        // token as extras.
        banner.findViewById(R.id.buttonSubscribe).performClick();
        IntentForResult purchase = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), purchase.intent.getComponent().getClassName());
        assertTrue(purchase.intent.getBooleanExtra("isToPurchase", false));
        assertEquals("slt-3001", purchase.intent.getStringExtra("token"));

        // Dismiss hides the banner in place, without starting anything.
        banner.findViewById(R.id.buttonDismiss).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void membersSeeNoBannerAndNoNudge() throws Exception {
        start("noah@openvalley.edu", "member1");
        assertEquals(View.GONE, drawer.findViewById(R.id.videosBanner).getVisibility());
        // For a member, two chapter openings in a row show no dialog, unlike the nudge test above.
        openChapter().finish();
        openChapter();
        assertNull(Host.dialog());
    }
}
