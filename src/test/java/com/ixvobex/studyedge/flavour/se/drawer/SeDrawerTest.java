/*
 * Robolectric tests of the se drawer activity: menu navigation, config flags that hide items, the
 * subject switcher, the course-customisation mail link, rewards and the tokens header. start()
 * gets a fresh stub server, signs in with a Facebook token and stores the launched activity in the
 * drawer field. menu(), pick(), title(), page() and header() all read that field, so start, or the
 * same assignments made by hand, must come first. Assertions check the toolbar title, the
 * ViewPager's current page, texts in views and dialogs, and user records on the server.
 */
package com.ixvobex.studyedge.flavour.se.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.login.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** The home drawer (se): the menu's sections, the subject switcher, the syllabus banner, rewards and tokens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SeDrawerTest {
    private StubServer server;
    private Activity drawer;

    private Activity start(String fbToken) throws Exception {
        server = Host.server();
        Host.signInSe(fbToken);
        // Assigns the field and returns it in one step, so a test can use either the result or the
        // field.
        return drawer = Host.launch();
    }

    private Menu menu() throws InterruptedException {
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Host.settle();
        return ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu();
    }

    private void pick(int item) throws InterruptedException {
        menu().performIdentifierAction(item, 0);
        Host.settle();
    }

    private String title() {
        // String.valueOf turns a null title into the text "null" instead of throwing.
        return String.valueOf(((Toolbar) drawer.findViewById(R.id.toolbar)).getTitle());
    }

    private int page() {
        return ((ViewPager) drawer.findViewById(R.id.vp_pages)).getCurrentItem();
    }

    private List<String> header() {
        // Reads only the first header view of the navigation drawer; the token count is its first
        // text.
        return Host.texts(((NavigationView) drawer.findViewById(R.id.nav_view)).getHeaderView(0));
    }

    /**
     * Searches depth first from the given view for the first TextView whose text is Spanned and
     * holds a ClickableSpan, and returns null if none is found.
     */
    private static TextView linked(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                && ((Spanned) ((TextView) view).getText()).getSpans(0, 1000, ClickableSpan.class).length > 0) {
            return (TextView) view;
        }
        // The loop condition checks for a ViewGroup, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = linked(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void movesBetweenTheSectionsWithTheMenu() throws Exception {
        start("fb-token-sam");
        // With the se menu in the drawer, the bottom navigation bar is hidden.
        assertEquals(View.GONE, drawer.findViewById(R.id.bottom_navigation).getVisibility());
        pick(R.id.menuClassWall);
        // Each menu item selects a fixed ViewPager page and sets the toolbar title: class wall is
        // page 2, schedule is 3 and videos is 1.
        assertEquals(2, page());
        assertEquals("Class Wall", title());
        pick(R.id.menuSchedule);
        assertEquals(3, page());
        assertEquals("Review Schedule", title());
        pick(R.id.menuVideosAndMore);
        assertEquals(1, page());
        assertEquals("Videos & More", title());
    }

    @Test
    public void theConfigHidesMenuItemsTheBannerAndTokens() throws Exception {
        // The seed runs before sign-in and launch, so the app reads the flags from the config when
        // it starts; every listed flag is set to true.
        Host.server().seed(seed -> {
            for (String flag : List.of("hideWall", "hideSchedule", "hideRewards", "hideCheckin", "hideSyllabus", "hideTokens")) {
                seed.getAsJsonObject("config").addProperty(flag, true);
            }
        });
        Host.signInSe("fb-token-sam");
        drawer = Host.launch();
        Menu menu = menu();
        for (int item : new int[]{R.id.menuClassWall, R.id.menu_post, R.id.menuSchedule, R.id.menu_rewards, R.id.menu_quick}) {
            // An item counts as hidden whether it is missing from the menu or present but
            // invisible.
            assertTrue(menu.findItem(item) == null || !menu.findItem(item).isVisible());
        }
        assertEquals(View.GONE, drawer.findViewById(R.id.customizeThisCourse).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.sideBarTokensContainer).getVisibility());
    }

    @Test
    public void switchesTheSubjectInTheSwitcher() throws Exception {
        start("fb-token-tom");
        drawer.findViewById(R.id.buttonSubjects).performClick();
        Host.settle();
        View switcher = drawer.findViewById(R.id.rlSlideUpView);
        // Tom sees three subjects before any filter is applied.
        assertEquals(List.of("Calculus 1", "Statistics", "Physics"), Host.texts(drawer.findViewById(R.id.subjectsViewPager)));
        ((SearchView) drawer.findViewById(R.id.subjectSearchView)).setQuery("stat", false);
        Host.settle();
        assertEquals(List.of("Statistics"), Host.texts(drawer.findViewById(R.id.subjectsViewPager)));

        Host.click(drawer.findViewById(R.id.subjectsViewPager), "Statistics");
        Host.settle();
        // Picking a subject saves it for user 2002 on the server, relabels the subjects button,
        // reloads the pages with that subject's content and closes the switcher.
        assertEquals(602, server.user(2002).get("subject").getAsInt());
        assertEquals("Statistics", ((Button) drawer.findViewById(R.id.buttonSubjects)).getText().toString());
        assertTrue(Host.texts(drawer.findViewById(R.id.vp_pages)).contains("Descriptive Statistics"));
        assertEquals(View.GONE, switcher.getVisibility());

        // a subject with sub-subjects asks for one of them
        drawer.findViewById(R.id.buttonSubjects).performClick();
        Host.settle();
        Host.click(drawer.findViewById(R.id.subjectsViewPager), "Physics");
        Host.settle();
        // Physics opens a chooser dialog instead of switching at once, and the sub-subject picked
        // there is the one saved.
        View chooser = Host.dialog().getWindow().getDecorView();
        assertEquals(List.of("Select a subject", "Physics: Mechanics", "Physics: Electricity"), Host.texts(chooser));
        Host.click(chooser, "Physics: Electricity");
        Host.settle();
        assertEquals(606, server.user(2002).get("subject").getAsInt());
    }

    @Test
    public void aGuestSwitchesSubjectByLoggingInAgainAsAGuest() throws Exception {
        server = Host.server();
        // A bare AppCompatActivity serves as both context and host for the guest login call; it is
        // built but never started.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).get();
        // Logs in as a guest for school 4710 and subject 601. The success callback saves the
        // returned data as the session, which Host.launch then finds.
        LoginRequestServices.getInstance().loginGuest(host, host, 4710, 601, 5002, new LoginRequestServices.LoginGuestEvents() {
            @Override
            public void onLoginGuestSuccess(Context activity, BasicSE<Data> basicSE, int subjectId, int schoolId) {
                SessionManager.getInstance().saveLogInData(new com.google.gson.Gson().toJson(basicSE.data));
            }

            @Override
            public void onLoginGuestFailure(Context activity) {
            }
        });
        Host.settle();
        drawer = Host.launch();
        // The guest's account id is taken from the saved session, because the server created the
        // account during login.
        int guest = SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId();
        // A guest sees the Facebook login item in the menu.
        assertTrue(menu().findItem(R.id.menu_login_with_facebook).isVisible());

        drawer.findViewById(R.id.buttonSubjects).performClick();
        Host.settle();
        Host.click(drawer.findViewById(R.id.subjectsViewPager), "Statistics");
        Host.settle();
        // For a guest the switch is stored both in the server record and in the local session, so
        // both are checked.
        assertEquals(602, server.user(guest).get("subject").getAsInt());
        assertEquals(602, (int) SessionManager.getInstance().getUserSession().getUserInfo().getSubjectId());
        assertTrue(Host.texts(drawer.findViewById(R.id.vp_pages)).contains("Descriptive Statistics"));
    }

    @Test
    public void asksToCustomiseTheCourseByMail() throws Exception {
        start("fb-token-sam");
        Host.click(drawer.findViewById(R.id.vp_pages).getRootView(), "Improve this course");
        // The customisation dialog carries its address as a link, and the first ClickableSpan is
        // clicked directly.
        TextView text = linked(Host.dialog().getWindow().getDecorView());
        ClickableSpan email = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0];

        email.onClick(text);
        // When no activity handles SENDTO, the link shows a toast instead of starting anything.
        assertEquals("No email app is installed.", ShadowToast.getTextOfLatestToast());

        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mailApp);
        // Registering a component with a SENDTO filter for the mailto scheme gives the package
        // manager something to resolve, so the second click starts the mail intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        email.onClick(text);
        Intent sent = shadowOf(drawer).getNextStartedActivity();
        assertEquals("mailto:materials@example.com", sent.getDataString());
        // The subject line names the school and the current course.
        assertEquals("Syllabus for Gator State University - Calculus 1", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void opensTheRewardsPage() throws Exception {
        start("fb-token-sam");
        pick(R.id.menu_rewards);
        Intent rewards = shadowOf(drawer).getNextStartedActivity();
        // The rewards item starts an activity with its address in the key_url extra.
        assertEquals("https://www.example.com/rewards", rewards.getStringExtra("key_url"));
    }

    @Test
    public void showsTheAvailableTokens() throws Exception {
        start("fb-token-sam");
        assertEquals("12", header().get(0));
        // The tokens container is visible when the config does not hide it.
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.sideBarTokensContainer).getVisibility());
    }
}
