package com.ixvobex.studyedge.drawer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1200dp")
public class J10ExploreTest {
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
    static void row(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + Host.texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
    static void p(String tag, Activity a) {
        androidx.appcompat.widget.Toolbar tb = a.findViewById(R.id.toolbar);
        androidx.fragment.app.Fragment car = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("CarouselFragment");
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.vp_pages);
        System.out.println("J10 " + tag + " title=" + tb.getTitle() + " page=" + vp.getCurrentItem());
        for (androidx.fragment.app.Fragment f : car.getChildFragmentManager().getFragments())
            if (f.getView() != null && f instanceof com.ixvobex.studyedge.view.fragment.VideosFragment) System.out.println("J10 " + tag + " videos: " + Host.texts(f.getView()));
        View nav = a.findViewById(R.id.nav_view);
        if (nav.getVisibility() == View.VISIBLE) System.out.println("J10 " + tag + " nav: " + Host.texts(nav));
        View su = a.findViewById(R.id.rr_slide_up_view);
        if (su != null && su.getVisibility() == View.VISIBLE) System.out.println("J10 " + tag + " search: " + Host.texts(su));
        View ss = a.findViewById(R.id.rlSlideUpView);
        if (ss != null && ss.getVisibility() == View.VISIBLE) System.out.println("J10 " + tag + " switcher: " + Host.texts(ss));
        if (Host.dialog() != null) System.out.println("J10 " + tag + " DIALOG: " + Host.texts(Host.dialog().getWindow().getDecorView()));
    }
    @Test
    public void explore() throws Exception {
        Host.server();
        Host.signIn("mr.chen", "teach123", 101);
        Activity d = Host.launch();
        View root = d.getWindow().getDecorView();
        androidx.drawerlayout.widget.DrawerLayout dl = d.findViewById(R.id.drawer_layout);
        dl.openDrawer(androidx.core.view.GravityCompat.START, false);
        Host.settle();
        androidx.appcompat.widget.Toolbar tb = d.findViewById(R.id.toolbar);
        row(root, "Teacher Area");
        Host.settle();
        p("ta", d);
        com.google.android.material.bottomnavigation.BottomNavigationView bn = d.findViewById(R.id.bottom_navigation);
        for (int k = 0; k < bn.getMenu().size(); k++) System.out.println("J10 bn " + bn.getMenu().getItem(k).getTitle());
        System.out.println("J10 search visible " + tb.getMenu().findItem(R.id.search_m).isVisible());
        tb.getMenu().performIdentifierAction(R.id.search_m, 0);
        Host.settle();
        p("search", d);
        android.widget.SearchView sv = d.findViewById(R.id.sv_videos);
        sv.setQuery("pacing", false);
        Host.settle();
        p("query", d);
        row(root, "Pacing Guide");
        Host.settle();
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("J10 pg intent " + i + " " + (i == null ? "" : i.getExtras()));
        p("after", d);
        d.findViewById(R.id.fourth_section).performClick();
        Host.settle();
        p("fourth", d);
        d.findViewById(R.id.third_section).performClick();
        Host.settle();
        p("third", d);
    }
}
