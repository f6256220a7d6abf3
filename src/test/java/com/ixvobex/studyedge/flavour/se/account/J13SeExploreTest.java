package com.ixvobex.studyedge.flavour.se.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class J13SeExploreTest {
    @Test
    public void explore() throws Exception {
        Host.server();
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        Host.signInSe("fb-token-sam");
        Activity drawer = Host.launch();
        System.out.println("A: " + drawer.getClass());
        NavigationView nav = drawer.findViewById(R.id.navigation_top);
        nav.getMenu().performIdentifierAction(R.id.menuSchedule, 0);
        Host.settle();
        System.out.println("T: " + Host.texts(drawer.getWindow().getDecorView()));
        if (Host.dialog() != null) System.out.println("D: " + Host.texts(Host.dialog().getWindow().getDecorView()));
        nav.getMenu().performIdentifierAction(R.id.menu_account, 0);
        Intent acc = shadowOf(drawer).peekNextStartedActivity();
        Activity account = Host.follow(drawer);
        System.out.println("ACC: " + account.getClass() + Host.texts(account.getWindow().getDecorView()));
        nav.getMenu().performIdentifierAction(R.id.menu_quick, 0);
        Host.settle();
        Activity quick = Host.follow(drawer);
        System.out.println("Q: " + quick.getClass() + Host.texts(quick.getWindow().getDecorView()));
    }
}
