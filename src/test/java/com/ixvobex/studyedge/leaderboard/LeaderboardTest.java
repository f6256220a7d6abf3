/*
 * Robolectric tests for the karma leaderboard in the drawer's fourth section, run against the stub
 * server. openBoard taps that section and finds the requested tab fragment with find. find walks
 * every fragment and its child fragments depth first, so a tab nested inside another fragment is
 * still found; fragment only casts the result. The tests read the signed-in user's header row and
 * the list's texts, page the month list with scrollToEnd and switch to the all-time tab. They also
 * check the help video intent, a locale without ASCII digits, and who gets a header row at all.
 */
package com.ixvobex.studyedge.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.LoginRequestServices;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.view.fragment.LeaderBoardFilterByAll;
import com.ixvobex.studyedge.view.fragment.LeaderBoardFilterByMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** Jobs 10.1-10.3: the karma leaderboards of the drawer's fourth section and the karma help video. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Test
    public void thisMonthShowsMyRankAndPointsAndPagesInTensAsTheListScrolls() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        View month = openBoard(Host.launch(), LeaderBoardFilterByMonth.class);
        RecyclerView list = month.findViewById(R.id.leader_board_list);

        // Ana is first this month with 140 points; the header gives rank, name, points, state and
        // the board's label.
        assertEquals(List.of("1", "Ana Lopez", "140", "Florida", "Monthly KP"), Host.texts(month.findViewById(R.id.leader_header)));
        // The first load shows 11 rows. Scrolling to the end loads more, for 13 in all, and a
        // second scroll adds none because the list has run out.
        assertEquals(11, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(13, list.getAdapter().getItemCount());
        List<String> end = Host.texts(list);
        // Jamal Reed is row 13: the texts just before and after his name are his rank and his 25
        // points.
        assertEquals(List.of("13", "Jamal Reed", "25"), end.subList(end.indexOf("Jamal Reed") - 1, end.indexOf("Jamal Reed") + 2));
        scrollToEnd(list);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void allTimeTabRanksByLifetimePoints() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        openBoard(drawer, LeaderBoardFilterByMonth.class);
        ((TabLayout) drawer.findViewById(R.id.tl_filters)).getTabAt(1).select();
        Host.settle();
        View all = fragment((FragmentActivity) drawer, LeaderBoardFilterByAll.class).getView();

        // All time, Ana is second with 920 while Sofia Rossi leads with 1010.
        assertEquals(List.of("2", "Ana Lopez", "920", "Florida", "Total KP"), Host.texts(all.findViewById(R.id.leader_header)));
        assertEquals(List.of("1", "Sofia Rossi", "1010"), Host.texts(all.findViewById(R.id.leader_board_list)).subList(0, 3));
    }

    @Test
    public void helpMenuPlaysTheKarmaPointsVideo() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        openBoard(drawer, LeaderBoardFilterByMonth.class);
        // Help is an item of the drawer's options menu, not of the navigation view.
        shadowOf(drawer).clickMenuItem(R.id.action_help);

        Intent player = shadowOf(drawer).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("What are Karma Points?", player.getStringExtra("titleVideo"));
        assertTrue(player.getStringExtra("videoUrl").endsWith("/karma_points.mp4"));
    }

    @Test
    public void timestampIsSentInAsciiDigitsWhateverTheDeviceLocale() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        // The default locale is JVM-wide, so it is saved here and restored in finally to keep it
        // from leaking into later tests.
        Locale before = Locale.getDefault();
        // Egyptian Arabic formats numbers with Arabic-Indic digits by default, so any number the
        // app formats with the default locale would not come out in ASCII.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            View month = openBoard(Host.launch(), LeaderBoardFilterByMonth.class);
            // No error dialog and a filled header show that the request carrying the timestamp
            // succeeded.
            assertNull(Host.dialog());
            assertEquals(List.of("1", "Ana Lopez", "140"), Host.texts(month.findViewById(R.id.leader_header)).subList(0, 3));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void ownRowHidesWithoutRankAndWhenTheServerSaysSo() throws Exception {
        Host.server();
        Host.signIn("ehill", "delta1", 201);
        View month = openBoard(Host.launch(), LeaderBoardFilterByMonth.class);
        // ehill has no rank this month, so the rank view is gone and the header's second text
        // reads 0.
        assertEquals(View.GONE, month.findViewById(R.id.txtv_position).getVisibility());
        assertEquals("0", Host.texts(month.findViewById(R.id.leader_header)).get(1));

        // A guest signs in straight through the login service and the reply is saved as the
        // session, so the relaunched drawer runs as that guest.
        LoginRequestServices.getInstance().guestSignIn("Gail", "Guest", "gail@example.com", "student", 101,
                RuntimeEnvironment.getApplication(),
                (response, caller) -> SessionManager.getInstance().saveLogInData(new Gson().toJson(response.getData())));
        Host.settle();
        month = openBoard(Host.launch(), LeaderBoardFilterByMonth.class);
        // For the guest the whole header row is gone, while the list still has rows.
        assertEquals(View.GONE, month.findViewById(R.id.leader_header).getVisibility());
        assertFalse(Host.texts(month.findViewById(R.id.leader_board_list)).isEmpty());
    }

    /**
     * Returns the view of the given tab fragment, or throws NullPointerException when no such
     * fragment is attached, since find then returns null.
     */
    private static View openBoard(Activity drawer, Class<? extends Fragment> tab) throws Exception {
        drawer.findViewById(R.id.fourth_section).performClick();
        Host.settle();
        return fragment((FragmentActivity) drawer, tab).getView();
    }

    /**
     * Scrolls to the last row, lets a second of main-looper time pass so delayed work can run,
     * then scrolls to the last row again so that rows which arrived meanwhile are bound too.
     */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // The cast holds because find returns either null or a fragment for which type.isInstance
        // was true.
        return (F) find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Parents are checked before their children, the first match wins, and the result is null when
     * nothing matches.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
