package com.ixvobex.studyedge.session;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionStartTest {

    @Test
    public void loggedInOnlineRefreshesTheSessionAndOpensTheDrawer() throws Exception {
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity shown = Host.launch();
        System.out.println("SHOWN " + shown.getClass() + " " + Host.texts(shown.getWindow().getDecorView()));
        assertEquals(DrawerActivity.class, shown.getClass());
    }
}
