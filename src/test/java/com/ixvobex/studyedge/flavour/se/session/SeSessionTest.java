package com.ixvobex.studyedge.flavour.se.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.service.MessagingService;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SeSessionTest {

    static void frags(androidx.fragment.app.FragmentManager fm, String ind) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(ind + f.getClass().getSimpleName() + " tag=" + f.getTag() + " vis=" + f.isVisible());
            if (f.isAdded()) frags(f.getChildFragmentManager(), ind + "  ");
        }
    }

    @Test
    public void push() throws Exception {
        StubServer server = Host.server();
        Context app = RuntimeEnvironment.getApplication();
        com.facebook.FacebookSdk.sdkInitialize(app);
        Host.signInSe("fb-token-sam");
        Bundle data = new Bundle();
        data.putString("NotificationData", "{\"pushType\":\"post\",\"metaData\":{\"schoolID\":\"1841\",\"subjectID\":\"601\",\"postID\":\"8\"}}");
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        System.out.println("TAP " + tap + " extras " + tap.getExtras());
        Activity opened = Host.start(tap);
        Host.settle();
        System.out.println("OPENED " + opened.getClass() + " " + Host.texts(opened.getWindow().getDecorView()));
        frags(((FragmentActivity) opened).getSupportFragmentManager(), "");

    }

    @Test
    public void explore() throws Exception {
        StubServer server = Host.server();
        Context app = RuntimeEnvironment.getApplication();
        com.facebook.FacebookSdk.sdkInitialize(app);
        Host.signInSe("fb-token-sam");
        PreferencesManager.getInstance().putInt("schoolID", 1841);
        Activity shown = Host.launch();
        System.out.println("SHOWN " + shown.getClass() + " videos=" + shown.getIntent().getSerializableExtra("key_videos_data"));

        ((OnCompleteListener) shown).onComplete(Tasks.forResult(new InstanceIdResult() {
            public String getId() { return "iid-1"; }
            public String getToken() { return "fcm-token-1"; }
        }));
        Host.settle();
        System.out.println("DEVICES " + server.devices());

        Activity opened = shown;
        NavigationView top = opened.findViewById(R.id.navigation_top);
        top.getMenu().performIdentifierAction(R.id.menuLogOut, 0);
        Host.settle();
        System.out.println("LOGGEDIN " + SessionManager.getInstance().isUserLoggedIn() + " DEVICES " + server.devices());
        Activity after = Host.follow(opened);
        System.out.println("AFTER " + after.getClass());
    }
}
