package com.ixvobex.studyedge.flavour.se.videos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J11SeExploreTest {
    @Test
    public void explore() throws Exception {
        stubserver.StubServer srv = Host.server();
        Host.signInSe("fb-token-tom");
        Activity drawer = Host.launch();
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menuVideosAndMore, 0);
        Host.settle();
        System.out.println("T1: " + Host.texts(drawer.getWindow().getDecorView()));
        Host.click(drawer.getWindow().getDecorView(), "Chapter 1: Limits");
        Host.settle();
        System.out.println("T2: " + Host.texts(drawer.getWindow().getDecorView()));
        Host.click(drawer.findViewById(R.id.rv_list_tutors), "Lena");
        Host.settle();
        System.out.println("T3: " + Host.texts(drawer.getWindow().getDecorView()) + " " + srv.user(2002));
        if (Host.dialog() != null) System.out.println("D: " + Host.texts(Host.dialog().getWindow().getDecorView()));
        Host.click(drawer.getWindow().getDecorView(), "Intro to Limits");
        Host.settle();
        System.out.println("T4: " + Host.texts(drawer.getWindow().getDecorView()));
        if (Host.dialog() != null) System.out.println("D: " + Host.texts(Host.dialog().getWindow().getDecorView()));
        System.out.println("N: " + shadowOf(drawer).getNextStartedActivity());
    }
}
