package com.ixvobex.studyedge.flavour.ox.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.InstanceIdResult;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.screen.openstaxlogin.OpenStaxLoginActivity;
import com.ixvobex.studyedge.service.DownloadService;
import com.ixvobex.studyedge.util.DeviceUuidFactory;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** 02.1, 02.3, 02.4 in the ox app: where the app opens, device registration, log out. */
@RunWith(RobolectricTestRunner.class)
public class OxSessionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppOpensTheOpenStaxLoginOrWithASessionTheDrawer() throws Exception {
        Host.server();
        assertEquals(OpenStaxLoginActivity.class, Host.launch().getClass());

        Host.signInOx("olivia@openvalley.edu", "openstax1");
        assertEquals(DrawerActivity.class, Host.launch().getClass());
    }

    @Test
    public void theDeviceIsRegisteredAndLogOutReturnsToTheOpenStaxLoginStoppingDownloads() throws Exception {
        StubServer server = Host.server();
        Host.signInOx("olivia@openvalley.edu", "openstax1");
        Activity drawer = Host.launch();
        ((OnCompleteListener) drawer).onComplete(Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "instance-1";
            }

            @Override
            public String getToken() {
                return "fcm-token-1";
            }
        }));
        Host.settle();
        assertEquals("fcm-token-1", server.devices().get(new DeviceUuidFactory(app).getDeviceUuid().toString()).get("token").getAsString());
        Robolectric.buildService(DownloadService.class).create();

        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menuLogOut, 0);

        assertEquals(OpenStaxLoginActivity.class, Host.follow(drawer).getClass());
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(shadowOf(app).getReceiversForIntent(sent.get(sent.size() - 1)).get(0) instanceof DownloadService.StopDownloadReceiver);
    }
}
