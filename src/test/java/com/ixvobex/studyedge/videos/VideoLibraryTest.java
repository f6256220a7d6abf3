/*
 * Exercises the drawer's videos section against the stub server: opening folders and subfolders
 * with back navigation, restricted items, documents, announcements, web links, function links, the
 * on-ramp course, quizzes that need the session token, teacher search, and the saved resume point.
 * The start helper signs a user in and launches the drawer, and tap clicks a text, lets work
 * settle and returns the next intent the drawer started, or null when none was started. Web-based
 * items are checked by starting their intent and reading the url the web view loaded.
 */
package com.ixvobex.studyedge.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;

/** The video library (an): folders, resources, search and the resume point, from the drawer's videos section. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VideoLibraryTest {
    /**
     * Both fields are set by start, and the helpers read them, so start must run before any other
     * helper.
     */
    private StubServer server;
    private Activity drawer;

    /**
     * Returns the drawer's page container, whose texts are the visible folders and items.
     */
    private View start(String user, String password) throws Exception {
        server = Host.server();
        Host.signIn(user, password, 101);
        drawer = Host.launch();
        return drawer.findViewById(R.id.vp_pages);
    }

    private String title() {
        return String.valueOf(((Toolbar) drawer.findViewById(R.id.toolbar)).getTitle());
    }

    private Intent tap(View root, String text) throws InterruptedException {
        Host.click(root, text);
        Host.settle();
        return shadowOf(drawer).getNextStartedActivity();
    }

    /**
     * Starts the web screen from the intent and returns the last url its web view was told to
     * load.
     */
    private String loadedUrl(Intent intent) throws Exception {
        Activity web = Host.start(intent);
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private List<String> dialog() {
        return Host.texts(Host.dialog().getWindow().getDecorView());
    }

    @Test
    public void browsesFoldersSubFoldersAndRestrictedItems() throws Exception {
        View videos = start("ana.lopez", "algebra1");
        assertTrue(Host.texts(videos).containsAll(List.of("Start the On-Ramp course", "Unit 1: Expressions", "Unit 2: Linear Equations",
                "Unit 3: Functions")));

        tap(videos, "Unit 2: Linear Equations");
        assertEquals("Unit 2: Linear Equations", title());
        assertTrue(Host.texts(videos).containsAll(List.of("Maya", "Diego", "Solving One-Step Equations", "Practice Set")));
        tap(videos, "Practice Set");
        assertEquals("Practice Set", title());
        assertTrue(Host.texts(videos).contains("Two-Step Equations"));
        // Each back press climbs one folder level, and the title follows, ending at the section's
        // own title.
        drawer.onBackPressed();
        Host.settle();
        assertEquals("Unit 2: Linear Equations", title());
        drawer.onBackPressed();
        Host.settle();
        assertEquals("Videos & More", title());

        tap(videos, "Unit 3: Functions");
        tap(videos, "Intro to Functions");
        // A restricted item shows the notice dialog and starts nothing.
        assertEquals(List.of("Not available", "This resource is restricted.", "OK"), dialog());
        assertEquals(null, shadowOf(drawer).getNextStartedActivity());
    }

    @Test
    public void opensADocumentInTheViewer() throws Exception {
        View videos = start("ana.lopez", "algebra1");
        tap(videos, "Unit 1: Expressions");
        Intent pdf = tap(videos, "Unit 1 Notes");

        // The document intent carries the item's id, and the viewer loads the file through an
        // embedded online viewer url built from the server address.
        assertEquals(1103, pdf.getIntExtra("pdf_id", 0));
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=" + server.baseUrl() + "media/unit1_notes.pdf",
                loadedUrl(pdf));
    }

    @Test
    public void readsAnAnnouncement() throws Exception {
        View videos = start("ana.lopez", "algebra1");
        tap(videos, "Unit 1: Expressions");
        tap(videos, "Welcome to Algebra 1");

        assertEquals("Welcome to Algebra 1", title());
        WebView text = drawer.findViewById(R.id.wv_announcement);
        // The announcement's HTML is loaded as Base64 data, so it is decoded before the text is
        // searched.
        String html = new String(Base64.decode(shadowOf(text).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html.contains("Welcome to Algebra 1! New videos arrive every Monday."));
    }

    @Test
    public void opensAWebLinkAFunctionAndTheOnRampCourse() throws Exception {
        View videos = start("ana.lopez", "algebra1");
        Intent onRamp = tap(videos, "Start the On-Ramp course");
        // The on-ramp course opens a server page in landscape with the toolbar hidden, both flags
        // as intent extras.
        assertEquals(server.baseUrl() + "pages/on-ramp.html", onRamp.getStringExtra("key_url"));
        assertTrue(onRamp.getBooleanExtra("isLandscape", false) && onRamp.getBooleanExtra("hide_toolbar", false));

        tap(videos, "Unit 1: Expressions");
        Intent link = tap(videos, "Algebra Tiles");
        assertEquals("https://www.example.org/algebra-tiles", link.getStringExtra("key_url"));
        assertTrue(link.getBooleanExtra("isWebLink", false));

        RecyclerView rows = drawer.findViewById(R.id.rv_list_child_videos);
        ((ViewGroup) rows.getChildAt(0)).findViewById(R.id.btn_open_function).performClick();
        Intent function = shadowOf(drawer).getNextStartedActivity();
        assertEquals("https://www.desmos.com/calculator", function.getStringExtra("key_url"));
        assertTrue(function.getBooleanExtra("is_desmos", false));
        assertEquals(WebViewActivity.class.getName(), function.getComponent().getClassName());
    }

    @Test
    public void takesAQuizWithTheSessionToken() throws Exception {
        View videos = start("ana.lopez", "algebra1");
        tap(videos, "Unit 1: Expressions");
        Intent quiz = tap(videos, "Check Your Understanding");
        assertEquals("https://www.example.com/test-yourself/an/1104?token=slt-1001", loadedUrl(quiz));

        // Clearing the saved session token makes the same quiz start nothing and show the
        // membership dialog instead.
        Session session = SessionManager.getInstance().getUserSession();
        session.setSlt(null);
        SessionManager.getInstance().saveLogInData(new Gson().toJson(session));
        assertEquals(null, tap(videos, "Check Your Understanding"));
        assertEquals(List.of("Sorry", "You must have a membership to watch this video.", "OK"), dialog());
    }

    @Test
    public void searchesTheSubjectsVideosAndResources() throws Exception {
        start("mr.chen", "teach123");
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Host.settle();
        tap(drawer.findViewById(R.id.nav_view), "Teacher Area");
        ((Toolbar) drawer.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search_m, 0);
        Host.settle();
        View results = drawer.findViewById(R.id.rv_videos);
        // documents, videos, announcements and links, depth first; no folders, no quizzes or what is under them
        assertEquals(List.of("Pacing Guide", "Unit 1 Answer Key (Part 1)", "Teaching Order of Operations", "Parent Letter",
                "Lesson Plan Library"), Host.texts(results));

        SearchView query = drawer.findViewById(R.id.sv_videos);
        // The query matches case-insensitively across punctuation and words, so text typed with
        // parentheses and spaces still finds its title.
        query.setQuery("key (part", false);
        Host.settle();
        assertEquals(List.of("Unit 1 Answer Key (Part 1)"), Host.texts(results));
        query.setQuery("plan lib", false);
        Host.settle();
        assertEquals(List.of("Lesson Plan Library"), Host.texts(results));
        query.setQuery("", false);
        Host.settle();
        assertEquals(5, Host.texts(results).size());

        query.setQuery("answer", false);
        Host.settle();
        Intent pdf = tap(results, "Unit 1 Answer Key (Part 1)");
        assertEquals(1103, pdf.getIntExtra("pdf_id", 0));
        // Opening a result hides the slide-up panel while the document intent still carries the
        // item's id.
        assertEquals(View.GONE, drawer.findViewById(R.id.rr_slide_up_view).getVisibility());
    }

    @Test
    public void keepsTheResumePointPerSubject() throws Exception {
        StubServer server = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Host.launch();
        // Before anything is saved, both per-subject keys read as -1.
        assertEquals(-1, PreferencesManager.getInstance().getInt("resume_video_id_11"));
        assertEquals(-1, PreferencesManager.getInstance().getInt("resume_video_position_11"));

        // The seed adds a resume entry to the first user, and the next launch copies it into the
        // device preferences.
        server.seed(seed -> seed.getAsJsonArray("users").get(0).getAsJsonObject()
                .add("resume", new Gson().fromJson("{\"11\": {\"videoID\": 1101, \"videoPosition\": 42}}", JsonObject.class)));
        Host.launch();
        assertEquals(1101, PreferencesManager.getInstance().getInt("resume_video_id_11"));
        assertEquals(42, PreferencesManager.getInstance().getInt("resume_video_position_11"));

        // a point kept on the device goes to the server instead
        PreferencesManager.getInstance().putInt("resume_video_id_11", 1102);
        PreferencesManager.getInstance().putInt("resume_video_position_11", 30);
        Host.launch();
        assertEquals("{\"videoID\":1102,\"videoPosition\":30}", server.user(1001).getAsJsonObject("resume").get("11").toString());
    }
}
