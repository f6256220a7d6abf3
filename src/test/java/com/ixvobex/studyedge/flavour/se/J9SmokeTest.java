package com.ixvobex.studyedge.flavour.se;

import static org.junit.Assert.assertTrue;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J9SmokeTest {
    @Test
    public void se() throws Exception {
        Host.server();
        Host.signInSe("fb-token-sam");
        assertTrue(SessionManager.getInstance().isUserLoggedIn());
        System.out.println("J9 session " + SessionManager.getInstance().getUserSession().getUserInfo().getFirstName());
    }

    @Test
    public void ox() throws Exception {
        Host.server();
        Host.signInOx("noah@openvalley.edu", "member1");
        assertTrue(SessionManager.getInstance().isUserLoggedIn());
    }
}
