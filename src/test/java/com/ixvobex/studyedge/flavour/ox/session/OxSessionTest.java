/*
 * Checks where a launch lands and what log out does. With no session the app opens the login
 * activity; once Host.signInOx has run it opens the drawer; and the drawer's log out item leads
 * back to the login activity with SessionManager reporting no user. The first test launches twice,
 * so the second launch sees the session stored by the sign-in in between.
 */
package com.ixvobex.studyedge.flavour.ox.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.screen.openstaxlogin.OpenStaxLoginActivity;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 02.1, 02.4 in the ox app: where the app opens, log out. */
@RunWith(RobolectricTestRunner.class)
public class OxSessionTest {
    @Test
    public void theAppOpensTheOpenStaxLoginOrWithASessionTheDrawer() throws Exception {
        Host.server();
        assertEquals(OpenStaxLoginActivity.class, Host.launch().getClass());

        Host.signInOx("olivia@openvalley.edu", "openstax1");
        assertEquals(DrawerActivity.class, Host.launch().getClass());
    }

    @Test
    public void logOutReturnsToTheOpenStaxLogin() throws Exception {
        Host.server();
        Host.signInOx("olivia@openvalley.edu", "openstax1");
        Activity drawer = Host.launch();
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(R.id.menuLogOut, 0);

        // Log out must start the login activity from the drawer and clear the logged-in state.
        assertEquals(OpenStaxLoginActivity.class, Host.follow(drawer).getClass());
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
    }
}
