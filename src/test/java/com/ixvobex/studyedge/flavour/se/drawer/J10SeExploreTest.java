package com.ixvobex.studyedge.flavour.se.drawer;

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
public class J10SeExploreTest {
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
        if (Host.dialog() != null) System.out.println("J10 " + tag + " DIALOG: " + String.join("|", Host.texts(Host.dialog().getWindow().getDecorView())).replace("\n", "/"));
    }
    static void next(Activity d, String tag) {
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("J10 " + tag + " intent " + i + " " + (i == null ? "" : i.getExtras()));
    }
    @Test
    public void explore() throws Exception {
        stubserver.StubServer srv = Host.server();
        Host.signInSe("fb-token-tom");
        Activity d = Host.launch();
        View root = d.getWindow().getDecorView();
        View hdr = ((com.google.android.material.navigation.NavigationView) d.findViewById(R.id.nav_view)).getHeaderView(0);
        row(root, "Chapter 3: Integrals");
        Host.settle();
        p("ch3", d);
        row(root, "Solutions Manual");
        Host.settle();
        p("sm", d);
        Host.click(Host.dialog().getWindow().getDecorView(), "Got it");
        Host.settle();
        row(root, "Integration Rules");
        Host.settle();
        p("ir", d);
        View dv = Host.dialog().getWindow().getDecorView();
        ((android.widget.CheckBox) dv.findViewById(R.id.rb_remember)).performClick();
        Host.click(dv, "Use token");
        Host.settle();
        p("ir2", d);
        next(d, "ir");
        System.out.println("J10 header " + Host.texts(hdr) + " server " + srv.user(2002));
        row(root, "Integral Tables");
        Host.settle();
        p("it", d);
        next(d, "it");
        System.out.println("J10 header " + Host.texts(hdr) + " server " + srv.user(2002));
        row(root, "Final Exam Formula Sheet");
        Host.settle();
        p("fe", d);
        dv = Host.dialog().getWindow().getDecorView();
        android.widget.Button ok = Host.dialog().findViewById(android.R.id.button1);
        System.out.println("J10 ok enabled " + ok.isEnabled());
        ((android.widget.CheckBox) dv.findViewById(R.id.rb_confirm)).performClick();
        System.out.println("J10 ok enabled " + ok.isEnabled());
        Host.click(dv, "Cancel");
        Host.settle();
        row(root, "Final Exam Review");
        Host.settle();
        p("fer", d);
        System.out.println("J10 server " + srv.user(2002));
    }
}
