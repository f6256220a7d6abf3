package com.ixvobex.studyedge.wall;

import android.app.Activity;
import android.view.View;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallTest {
    @Test
    public void explore() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        System.out.println("A: " + drawer.getClass());
        drawer.findViewById(R.id.third_section).performClick();
        Host.settle();
        System.out.println("T: " + Host.texts(drawer.getWindow().getDecorView()));
        if (Host.dialog() != null) System.out.println("D: " + Host.texts(Host.dialog().getWindow().getDecorView()));
    }
}
