/*
 * Checks the home drawer screen against the stub server: moving between bottom-bar sections and
 * their toolbar titles, sections hidden or refused by the seeded config, subject switching and the
 * Teacher Area from the navigation drawer, and a subject's external page. The helpers read the
 * toolbar title and the pager's current item, open the drawer without animation and tap a
 * bottom-bar item, each settling before the test asserts. The server's user record confirms when a
 * subject was changed.
 */
package com.ixvobex.studyedge.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** The home drawer (an): sections, subject switching, the Teacher Area and a subject's external page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DrawerTest {

    static String title(Activity drawer) {
        return String.valueOf(((Toolbar) drawer.findViewById(R.id.toolbar)).getTitle());
    }

    static int page(Activity drawer) {
        return ((ViewPager) drawer.findViewById(R.id.vp_pages)).getCurrentItem();
    }

    static View openDrawer(Activity drawer) throws InterruptedException {
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Host.settle();
        return drawer.findViewById(R.id.nav_view);
    }

    static void tab(Activity drawer, int id) throws InterruptedException {
        drawer.findViewById(id).performClick();
        Host.settle();
    }

    @Test
    public void movesBetweenTheSectionsWithTheBottomBar() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        assertEquals("Videos & More", title(drawer));

        tab(drawer, R.id.third_section);
        // The bar items map to pager pages: second to 1, third to 2, fourth to 3.
        assertEquals(2, page(drawer));
        assertEquals("Algebra 1 Wall", title(drawer));
        tab(drawer, R.id.fourth_section);
        assertEquals(3, page(drawer));
        assertEquals("Karma Points", title(drawer));
        tab(drawer, R.id.second_section);
        assertEquals(1, page(drawer));

        Host.click(drawer.findViewById(R.id.vp_pages), "Unit 1: Expressions");
        Host.settle();
        // Opening a unit sets the toolbar title to its name, and tapping the videos item again
        // returns to the section's list and title.
        assertEquals("Unit 1: Expressions", title(drawer));
        tab(drawer, R.id.second_section);
        assertEquals("Videos & More", title(drawer));
        // Back on the section's top page finishes the activity.
        drawer.onBackPressed();
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void sectionsFollowTheConfigFlagsAndDisplayBits() throws Exception {
        StubServer server = Host.server();
        server.seed(seed -> {
            // hideLeaderboard removes the fourth item from the bar, and a display bit of 1 makes
            // the third item show the not-available dialog instead of changing page.
            seed.getAsJsonObject("config").addProperty("hideLeaderboard", true);
            seed.getAsJsonObject("tabDisplayBit").addProperty("displayBit", 1);
        });
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        BottomNavigationView bar = drawer.findViewById(R.id.bottom_navigation);
        assertNull(bar.getMenu().findItem(R.id.fourth_section));

        tab(drawer, R.id.third_section);
        assertEquals(List.of("Not available", "This section is not available for your school.", "OK"),
                Host.texts(Host.dialog().getWindow().getDecorView()));
        assertEquals(1, page(drawer));

        // With hideWall added to the seed and the screen launched again, the whole bottom bar is
        // hidden.
        server.seed(seed -> seed.getAsJsonObject("config").addProperty("hideWall", true));
        drawer = Host.launch();
        assertEquals(View.GONE, drawer.findViewById(R.id.bottom_navigation).getVisibility());
    }

    @Test
    public void switchesTheSubjectFromTheDrawer() throws Exception {
        StubServer server = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        View nav = openDrawer(drawer);
        assertEquals(List.of("Ana Lopez", "Lakeview High School", "Algebra 1", "Geometry", "Live Sessions", "Saved Videos",
                "Take a Photo", "Log out"), Host.texts(nav));

        Host.click(nav, "Geometry");
        Host.settle();
        // Choosing Geometry saves subject 12 on user 1001 and reloads the videos with that
        // subject's folders and its wall title.
        assertEquals(12, server.user(1001).get("subject").getAsInt());
        View videos = drawer.findViewById(R.id.vp_pages);
        assertTrue(Host.texts(videos).containsAll(List.of("Unit 1: Geometry Basics", "Section 2: Triangles", "Unit 3: Circles")));
        BottomNavigationView bar = drawer.findViewById(R.id.bottom_navigation);
        assertEquals("GEOMETRY Wall", bar.getMenu().findItem(R.id.third_section).getTitle().toString());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED,
                ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));

        // an empty folder does not open
        Host.click(videos, "Unit 3: Circles");
        Host.settle();
        // The title stays on the section's, showing the empty folder did not open.
        assertEquals("Videos & More", title(drawer));
    }

    @Test
    public void entersTheTeacherArea() throws Exception {
        StubServer server = Host.server();
        Host.signIn("mr.chen", "teach123", 101);
        Activity drawer = Host.launch();
        Host.click(openDrawer(drawer), "Teacher Area");
        Host.settle();

        // The Teacher Area saves subject 19 on the teacher account, relabels the first three bar
        // items and shows the toolbar's search action.
        assertEquals(19, server.user(1002).get("subject").getAsInt());
        assertEquals("Teacher Resources", title(drawer));
        assertTrue(Host.texts(drawer.findViewById(R.id.vp_pages)).contains("Teacher Resources"));
        BottomNavigationView bar = drawer.findViewById(R.id.bottom_navigation);
        assertEquals("Resources Teacher Wall Reports", bar.getMenu().getItem(0).getTitle() + " "
                + bar.getMenu().getItem(1).getTitle() + " " + bar.getMenu().getItem(2).getTitle());
        assertTrue(((Toolbar) drawer.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_m).isVisible());

        tab(drawer, R.id.fourth_section);
        assertEquals(List.of("Heads up!", "Reports are available in student mode only.", "OK"),
                Host.texts(Host.dialog().getWindow().getDecorView()));
        // The reports item is refused with a dialog and the pager stays on page 1.
        assertEquals(1, page(drawer));
    }

    @Test
    public void opensASubjectsExternalPage() throws Exception {
        StubServer server = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        Host.click(openDrawer(drawer), "Live Sessions");
        Host.settle();

        // The Live Sessions entry opens WebViewActivity with the page title and its address on the
        // stub server, without the landscape extra.
        Intent page = shadowOf(drawer).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Live Sessions", page.getStringExtra("titlePdf"));
        assertEquals(server.baseUrl() + "pages/live-sessions.html", page.getStringExtra("key_url"));
        assertFalse(page.hasExtra("isLandscape"));
        JsonObject user = server.user(1001);
        // The subject stays 11, so opening the page does not switch subjects.
        assertEquals(11, user.get("subject").getAsInt());
    }
}
