/*
 * Exercises the video library in the drawer against a stub server, signed in as one of two users:
 * one whose documents open directly and one who spends tokens through a permission dialog. The
 * start helper fills the shared fields, and tap clicks a text, settles and returns the activity
 * that click launched, so assertions can inspect both the screen and the intent. Other checks read
 * the toolbar title, the token count in the navigation header and the server's per-user records. A
 * last test runs CreatePlainVideosSEObject on an inline folder tree and checks the flat search
 * index it produces.
 */
package com.ixvobex.studyedge.flavour.se.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.videos.SearchableItem;
import com.ixvobex.studyedge.util.CreatePlainVideosSEObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The video library (se): folders with their tutors, documents and announcements behind check_permission, the permission dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SeVideoLibraryTest {
    /**
     * These fields are set by start, so each test must call it before using them.
     */
    private StubServer server;
    private Activity drawer;
    private View videos;

    private void start(String fbToken) throws Exception {
        server = Host.server();
        Host.signInSe(fbToken);
        drawer = Host.launch();
        // vp_pages is the pager that holds the library pages, and its texts are what the tests
        // click.
        videos = drawer.findViewById(R.id.vp_pages);
    }

    private Intent tap(View root, String text) throws InterruptedException {
        Host.click(root, text);
        Host.settle();
        // Returns the next started activity, or null when the click only opened a dialog; reading
        // it also removes it from the recorded queue.
        return shadowOf(drawer).getNextStartedActivity();
    }

    private String title() {
        return String.valueOf(((Toolbar) drawer.findViewById(R.id.toolbar)).getTitle());
    }

    private String tokens() {
        // The first text in the navigation header is the user's token count.
        return Host.texts(((NavigationView) drawer.findViewById(R.id.nav_view)).getHeaderView(0)).get(0);
    }

    private View dialog() {
        return Host.dialog().getWindow().getDecorView();
    }

    @Test
    public void browsesFoldersWithTheirTutors() throws Exception {
        start("fb-token-sam");
        assertTrue(Host.texts(videos).containsAll(List.of("Chapter 1: Limits", "Chapter 2: Derivatives", "Chapter 3: Integrals")));
        tap(videos, "Chapter 1: Limits");
        assertEquals("Chapter 1: Limits", title());
        // A folder lists its tutors, Lena and Omar, beside its videos, documents, announcements
        // and quiz.
        assertTrue(Host.texts(videos).containsAll(List.of("Lena", "Omar", "Intro to Limits", "Limit Laws", "Limits Cheat Sheet",
                "Exam 1 Review", "Limits Practice Quiz")));
        // Going back from a folder returns to the library root, titled Videos & More.
        drawer.onBackPressed();
        Host.settle();
        assertEquals("Videos & More", title());
    }

    @Test
    public void opensADocumentTheServerAllows() throws Exception {
        start("fb-token-sam");
        tap(videos, "Chapter 3: Integrals");
        Intent pdf = tap(videos, "Integration Rules");

        // For this user no permission dialog appears; the PDF URL is built from the server's base
        // URL.
        assertNull(Host.dialog());
        assertEquals(server.baseUrl() + "media/integration_rules.pdf", pdf.getStringExtra("pdf_url"));
        Activity viewer = Host.start(pdf);
        // The viewer loads the PDF through the Google Drive embedded viewer URL.
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=" + server.baseUrl() + "media/integration_rules.pdf",
                shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Opening the document records its id 6601 as viewed on the server for user 2001.
        assertTrue(server.user(2001).getAsJsonArray("viewed").toString().contains("6601"));
        assertEquals("12", tokens());
    }

    @Test
    public void readsAnAnnouncement() throws Exception {
        start("fb-token-sam");
        tap(videos, "Chapter 3: Integrals");
        tap(videos, "Final Exam Review");

        assertEquals("Final Exam Review", title());
        WebView text = drawer.findViewById(R.id.wv_announcement);
        // The announcement HTML is loaded as Base64 data, so it is decoded before its text is
        // checked.
        String html = new String(Base64.decode(shadowOf(text).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html.contains("The final exam review is on May 1 in Hall B."));
        assertTrue(server.user(2001).getAsJsonArray("viewed").toString().contains("6605"));
    }

    @Test
    public void spendsATokenThroughThePermissionDialogAndRemembersTheChoice() throws Exception {
        start("fb-token-tom");
        // This user has 2 tokens, and the first document needs a confirmation; tap returns null
        // because nothing opens yet.
        assertEquals("2", tokens());
        tap(videos, "Chapter 3: Integrals");
        assertNull(tap(videos, "Integration Rules"));
        assertEquals(List.of("Use tokens", "Opening this uses 1 token(s). You have 2.\n", "Don't ask me again", "Cancel", "Use token"),
                Host.texts(dialog()));

        ((CheckBox) dialog().findViewById(R.id.rb_remember)).performClick();
        Host.click(dialog(), "Use token");
        Host.settle();
        assertEquals("Integration Rules", shadowOf(drawer).getNextStartedActivity().getStringExtra("titlePdf"));
        assertEquals("1", tokens());

        // With the choice remembered, the next document opens without a dialog and spends the last
        // token, which the server also shows as 0.
        Intent next = tap(videos, "Integral Tables");
        assertNull(Host.dialog());
        assertEquals("Integral Tables", next.getStringExtra("titlePdf"));
        assertEquals("0", tokens());
        assertEquals(0, server.user(2002).get("tokens").getAsInt());
    }

    @Test
    public void thePermissionDialogConfirmsOffersMembershipOrExplainsThePayment() throws Exception {
        start("fb-token-tom");
        tap(videos, "Chapter 3: Integrals");

        // Solutions Manual only explains where it is sold; Got it closes the dialog.
        tap(videos, "Solutions Manual");
        assertEquals(List.of("Sorry", "The solutions manual is sold at the campus store.", "Got it"), Host.texts(dialog()));
        Host.click(dialog(), "Got it");
        assertNull(Host.dialog());

        // For the formula sheet, Open stays disabled until the confirm box is ticked, and
        // cancelling spends no token, so the server still holds 2.
        tap(videos, "Final Exam Formula Sheet");
        Button open = Host.dialog().findViewById(android.R.id.button1);
        assertEquals("Open", open.getText().toString());
        assertFalse(open.isEnabled());
        ((CheckBox) dialog().findViewById(R.id.rb_confirm)).performClick();
        assertTrue(open.isEnabled());
        Host.click(dialog(), "Cancel");
        assertNull(Host.dialog());
        assertEquals(2, server.user(2002).get("tokens").getAsInt());

        // Past Exams offers membership; the purchase screen gets isToPurchase and this user's
        // token slt-2002.
        tap(videos, "Past Exams");
        Host.click(dialog(), "Get membership");
        Intent purchase = shadowOf(drawer).getNextStartedActivity();
        assertTrue(purchase.getBooleanExtra("isToPurchase", false));
        assertEquals("slt-2002", purchase.getStringExtra("token"));

        // turned while the dialog shows: the screen comes back without it
        tap(videos, "Solutions Manual");
        Host.controller(drawer).recreate();
        assertNull(Host.dialog());
    }

    @Test
    public void theSearchIndexListsResourcesUnderTheirTopFoldersSection() throws Exception {
        // The expected index shows the rules: type 1 folders are not listed, and children inherit
        // section 7 from their top folder's testyourself_section_folder_id. Notes takes its alias
        // id 40, the Quiz entry and its child are left out, News has no section, and its child
        // Link gets 0.
        String tree = "{\"folders\": [{\"id\": 1, \"resource_type_id\": 1, \"display_name\": \"Unit\", \"testyourself_section_folder_id\": 7,"
                + " \"children\": [{\"id\": 2, \"resource_type_id\": 4, \"display_name\": \"Video\"},"
                + " {\"id\": 3, \"resource_type_id\": 1, \"display_name\": \"Folder\", \"children\": [{\"id\": 4, \"alias_id\": 40,"
                + " \"resource_type_id\": 3, \"display_name\": \"Notes\"}]},"
                + " {\"id\": 5, \"resource_type_id\": 5, \"display_name\": \"Quiz\", \"children\": [{\"id\": 6, \"resource_type_id\": 8,"
                + " \"display_name\": \"Hidden\"}]}]},"
                + " {\"id\": 8, \"resource_type_id\": 6, \"display_name\": \"News\", \"children\": [{\"id\": 9, \"resource_type_id\": 8,"
                + " \"display_name\": \"Link\"}]}]}";
        List<SearchableItem> index = new ArrayList<>();
        // Items arrive only in onPostEncoding after the task finishes, so the test settles before
        // reading the list.
        new CreatePlainVideosSEObject(RuntimeEnvironment.getApplication(), new CreatePlainVideosSEObject.CreatePlainVideosObjectEvents() {
            @Override
            public void onPreEncoding(Context context) {
            }

            @Override
            public void onPostEncoding(Context context, ArrayList<SearchableItem> items) {
                index.addAll(items);
            }
        }).execute(new Gson().fromJson(tree, VideoResponse.class));
        Host.settle();

        StringBuilder found = new StringBuilder();
        // Flattens each item to name, id and section so order and values are checked in one
        // comparison.
        for (SearchableItem item : index) {
            found.append(item.getDisplayName()).append(':').append(item.getId()).append(':').append(item.getSectionId()).append(' ');
        }
        assertEquals("Video:2:7 Notes:40:7 News:8:null Link:9:0 ", found.toString());
    }
}
