package com.ixvobex.studyedge.flavour.ox.textbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixvobex.studyedge.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J14OxExploreTest {
    static void p(String tag, Activity a) {
        System.out.println("J14 " + tag + ": " + Host.texts(a.getWindow().getDecorView()));
        if (Host.dialog() != null) System.out.println("J14 " + tag + " DIALOG: " + Host.texts(Host.dialog().getWindow().getDecorView()));
    }
    @Test
    public void explore() throws Exception {
        Host.server();
        Host.signInOx("olivia@openvalley.edu", "openstax1");
        Activity d = Host.launch();
        p("start " + d, d);
        Host.click(d.getWindow().getDecorView(), "1 Prerequisites");
        Host.settle();
        Intent i = shadowOf(d).peekNextStartedActivity();
        System.out.println("J14 next " + i + " " + (i == null ? "" : i.getExtras()));
        Activity c = Host.follow(d);
        p("chapter " + c, c);
        Host.click(c.getWindow().getDecorView(), "1.2 Exponents and Scientific Notation");
        Host.settle();
        i = shadowOf(c).getNextStartedActivity();
        System.out.println("J14 next " + i + " " + (i == null ? "" : i.getExtras()));
        c.finish();
        Host.click(d.getWindow().getDecorView(), "1 Prerequisites");
        Activity c2 = Host.follow(d);
        p("chapter2 " + c2, c2);
        Host.click(Host.dialog().getWindow().getDecorView(), "Go to videos");
        Host.settle();
        System.out.println("J14 c2 finishing " + c2.isFinishing() + " result " + shadowOf(c2).getResultCode());
        shadowOf(d).receiveResult(c2.getIntent(), shadowOf(c2).getResultCode(), shadowOf(c2).getResultIntent());
        Host.settle();
        p("videos", d);
        com.google.android.material.bottomnavigation.BottomNavigationView bn = d.findViewById(com.ixvobex.studyedge.R.id.bottom_navigation);
        System.out.println("J14 bottom selected " + (bn == null ? null : d.getResources().getResourceEntryName(bn.getSelectedItemId())));
        
    }
}
