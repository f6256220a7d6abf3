/*
 * Checks the signed-in home drawer: the bottom navigation moving the ViewPager between the
 * textbook page and the video page, the toolbar title following the page and chapter, and the
 * subject switcher updating the stub server's user record. start sets the server and drawer fields
 * that every helper reads, so it must run first in each test. Each interaction is followed by
 * Host.settle before anything is asserted.
 */
package com.ixvobex.studyedge.flavour.ox.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** The home drawer (ox): the textbook and the video library, the subject switcher, rewards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OxDrawerTest {
    /**
     * Kept so that tests can read the stub server's user records after UI actions, as the subject
     * test does.
     */
    private StubServer server;
    private Activity drawer;

    private void start() throws Exception {
        server = Host.server();
        Host.signInOx("olivia@openvalley.edu", "openstax1");
        drawer = Host.launch();
    }

    /**
     * Clicks a view by id, such as a bottom navigation item, then settles so the pager and title
     * can update.
     */
    private void tab(int id) throws InterruptedException {
        drawer.findViewById(id).performClick();
        Host.settle();
    }

    /**
     * Opens the start-side drawer with animation off so the menu can be used at once, then returns
     * the top navigation menu.
     */
    private Menu menu() throws InterruptedException {
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Host.settle();
        return ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu();
    }

    /**
     * String.valueOf turns a null title into the text "null" instead of throwing, so a failed
     * comparison still shows a readable value.
     */
    private String title() {
        return String.valueOf(((Toolbar) drawer.findViewById(R.id.toolbar)).getTitle());
    }

    /**
     * Index of the current ViewPager page; as the tests assert, 0 is the textbook page and 1 is
     * the videos page.
     */
    private int page() {
        return ((ViewPager) drawer.findViewById(R.id.vp_pages)).getCurrentItem();
    }

    @Test
    public void movesBetweenTheTextbookAndTheVideoLibrary() throws Exception {
        start();
        assertEquals(0, page());
        assertEquals("Table of Contents", title());
        BottomNavigationView bar = drawer.findViewById(R.id.bottom_navigation);
        // Joins the first two bottom menu titles with a space, so one assertion checks both titles
        // and their order.
        assertEquals("Textbooks Videos", bar.getMenu().getItem(0).getTitle() + " " + bar.getMenu().getItem(1).getTitle());

        tab(R.id.second_section);
        assertEquals(1, page());
        assertEquals("Videos & More", title());
        View videos = drawer.findViewById(R.id.vp_pages);
        // Opening a chapter in the video page replaces the section title with the chapter name,
        // and the tutor and lesson names appear.
        Host.click(videos, "Chapter 1: Prerequisites");
        Host.settle();
        assertEquals("Chapter 1: Prerequisites", title());
        assertTrue(Host.texts(videos).containsAll(List.of("Lena", "Real Numbers", "Exponents and Scientific Notation")));

        // Choosing the textbook item in the side menu must move the pager back to page 0 and
        // restore the contents title.
        menu().performIdentifierAction(R.id.menu_openstax, 0);
        Host.settle();
        assertEquals(0, page());
        assertEquals("Table of Contents", title());
    }

    @Test
    public void switchesTheSubjectAndOffersTheSwitcherForAnEmptyVideoLibrary() throws Exception {
        start();
        drawer.findViewById(R.id.buttonSubjects).performClick();
        Host.settle();
        View list = drawer.findViewById(R.id.subjectsViewPager);
        // The subject list shows both subjects before the choice; picking the second one is then
        // checked on the server, on the button and on the slide-up panel.
        assertEquals(List.of("College Algebra", "Precalculus"), Host.texts(list));
        Host.click(list, "Precalculus");
        Host.settle();

        // After the choice, the server's user record holds subject 652, the button shows the new
        // name and the slide-up panel stays hidden.
        assertEquals(652, server.user(3001).get("subject").getAsInt());
        assertEquals("Precalculus", ((Button) drawer.findViewById(R.id.buttonSubjects)).getText().toString());
        assertEquals(View.GONE, drawer.findViewById(R.id.rlSlideUpView).getVisibility());

        // With the new subject, tapping the video tab leaves the pager on page 0 and shows the
        // slide-up panel instead. That panel now lists only the other subject.
        tab(R.id.second_section);
        assertEquals(0, page());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.rlSlideUpView).getVisibility());
        assertEquals(List.of("College Algebra"), Host.texts(list));
    }
}
