package com.ixvobex.studyedge.flavour.se.textbook;

import android.app.Activity;

import com.ixvobex.studyedge.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J14SeExploreTest {
    @Test
    public void explore() throws Exception {
        Host.server();
        Host.signInSe("fb-token-tom");
        Activity d = Host.launch();
        System.out.println("J14 se start " + d + Host.texts(d.getWindow().getDecorView()));
        androidx.viewpager.widget.ViewPager vp = null;
        com.google.android.material.bottomnavigation.BottomNavigationView bn = d.findViewById(com.ixvobex.studyedge.R.id.bottom_navigation);
        System.out.println("J14 se bottom " + (bn == null ? null : bn.getMenu().size()) + " sel " + (bn == null ? null : d.getResources().getResourceEntryName(bn.getSelectedItemId())));
        for (int i = 0; bn != null && i < bn.getMenu().size(); i++) System.out.println("J14 se item " + bn.getMenu().getItem(i).getTitle() + " vis " + bn.getMenu().getItem(i).isVisible());
    }
}
