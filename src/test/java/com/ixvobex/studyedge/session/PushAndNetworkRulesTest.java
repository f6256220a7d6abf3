/*
 * Checks two receivers against unusual input. A push whose embedded metadata is nested JSON, plain
 * text or absent must still post a notification, and that notification's tap intent must carry the
 * parsed notification data. The connectivity receiver must not fail when handed the application
 * context instead of a screen.
 */
package com.ixvobex.studyedge.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvobex.studyedge.model.notification.NotificationData;
import com.ixvobex.studyedge.receiver.NetworkChangeReceiver;
import com.ixvobex.studyedge.service.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the push and connection jobs rest on: the push payload and the connectivity receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushAndNetworkRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushWithItsMetadataAsTextOrBrokenOrNoneStillReachesTheSplashScreen() {
        // The metadata is itself a JSON string inside the payload, hence the double escaping; it
        // parses to a video id of 6101.
        assertEquals("6101", pushed("{\"pushType\":\"video\",\"metaData\":\"{\\\"videoID\\\":\\\"6101\\\"}\"}").getMetaData().getVideoId());
        // An unparseable or missing payload still yields notification data in the tap intent, only
        // with null metadata.
        assertNull(pushed("not json").getMetaData());
        assertNull(pushed(null).getMetaData());
    }

    private NotificationData pushed(String payload) {
        Bundle data = new Bundle();
        if (payload != null) {
            data.putString("NotificationData", payload);
        }
        // The gcm.n keys are the notification fields of a Firebase RemoteMessage; the title set
        // here is checked on the posted notification.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Class wall");
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // The posted notification is looked up under id 0 in the shadow notification manager.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Class wall", shown.extras.getString(Notification.EXTRA_TITLE));
        // The content intent's saved intent holds the parsed NotificationData under
        // key_notification_data, and that is what the helper returns.
        return shadowOf(shown.contentIntent).getSavedIntent().getParcelableExtra("key_notification_data");
    }

    @Test
    public void theConnectivityReceiverIgnoresAContextThatIsNoScreen() {
        // This test has no assertion; it passes as long as onReceive returns without throwing.
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
