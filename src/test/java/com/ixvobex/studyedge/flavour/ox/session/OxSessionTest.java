package com.ixvobex.studyedge.flavour.ox.session;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OxSessionTest {

    @Test
    public void explore() throws Exception {
        StubServer server = Host.server();
        com.facebook.FacebookSdk.sdkInitialize(org.robolectric.RuntimeEnvironment.getApplication());
        Host.signInOx("olivia@openvalley.edu", "openstax1");
        Activity shown = Host.launch();
        System.out.println("SHOWN " + shown.getClass() + " " + Host.texts(shown.getWindow().getDecorView()));
        System.out.println("DEVICES " + server.devices());
        System.out.println("SESSION " + com.ixvobex.studyedge.manager.PreferencesManager.getInstance().getString("SESSION_DATA"));
        Activity again = Host.launch();
        System.out.println("SHOWN2 " + again.getClass() + " " + Host.texts(again.getWindow().getDecorView()));
        assertEquals(DrawerActivity.class, shown.getClass());
    }
}
