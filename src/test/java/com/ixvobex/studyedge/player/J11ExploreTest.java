package com.ixvobex.studyedge.player;

import android.app.Activity;
import android.view.View;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J11ExploreTest {
    @Test
    public void explore() throws Exception {
        stubserver.StubServer srv = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        System.out.println("A: " + drawer.getClass());
        drawer.findViewById(R.id.second_section).performClick();
        Host.settle();
        View root = drawer.getWindow().getDecorView();
        System.out.println("T: " + Host.texts(root));
        Host.click(root, "Unit 1: Expressions");
        Host.settle();
        System.out.println("T2: " + Host.texts(root));
        Host.click(root, "Order of Operations");
        Host.settle();
        Host.settle();
        System.out.println("T3: " + Host.texts(root));
        if (Host.dialog() != null) System.out.println("D: " + Host.texts(Host.dialog().getWindow().getDecorView()));
        Activity next = Host.follow(drawer);
        System.out.println("N: " + next.getClass() + " " + next.getIntent().getExtras());
        System.out.println("T4: " + Host.texts(next.getWindow().getDecorView()));
        com.google.android.exoplayer2.ui.PlayerView pv = next.findViewById(R.id.videoView);
        for (int i = 0; i < 6; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Host.settle();
            System.out.println("P" + i + ": " + (pv.getPlayer() == null ? "null" : pv.getPlayer().getPlaybackState() + " " + pv.getPlayer().getCurrentPosition() + " " + pv.getPlayer().getDuration()) + " fin=" + next.isFinishing() + " " + Host.texts(next.getWindow().getDecorView()));
        }
        System.out.println("TR: " + srv.trackedActions() + srv.user(1001) + " U: " + stubserver.StubServer.class);
    }
}
