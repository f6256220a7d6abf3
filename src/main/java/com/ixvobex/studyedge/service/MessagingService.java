package com.ixvobex.studyedge.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.studyedge.SessionRequestServices;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.notification.MetaData;
import com.ixvobex.studyedge.model.notification.NotificationData;
import com.ixvobex.studyedge.screen.splash.SplashActivity;
import com.ixvobex.studyedge.util.DeviceUuidFactory;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives FCM messages and turns each one into a local notification that opens SplashActivity
 * with the parsed payload.
 */
public class MessagingService extends FirebaseMessagingService implements SessionRequestServices.GetAuthorizeDevice {
    private static final String TAG = MessagingService.class.getSimpleName();

    /**
     * Called when a new registration token is generated.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Stays an empty NotificationData when there is no data payload or its JSON fails to parse,
        // so the splash screen still gets an extra in those cases.
        Parcelable notificationData = new NotificationData();

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            try {
                // Only one entry is read, so the payload is expected to carry a single key whose
                // value is the whole JSON document.
                Map.Entry<String, String> entry = remoteMessage.getData().entrySet().iterator().next();
                String value = entry.getValue();
                // Becomes null if that entry's value is null.
                notificationData = parseMessage(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // A data-only message leaves these empty, and a notification with blank title and text is
        // still posted.
        String notificationTitle = "";
        String notificationBody = "";
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            notificationTitle = remoteMessage.getNotification().getTitle();
            notificationBody = remoteMessage.getNotification().getBody();
            Log.d(TAG, "Message Notification Received: " + "\nTitle: " + notificationTitle + "\nMessage: " + notificationBody);
        }

        sendNotification(notificationTitle, notificationBody, notificationData);
    }


    /**
     * Builds NotificationData from JSON of the form {"pushType": ..., "metaData": ...}. Null input
     * gives null; malformed JSON throws, which the caller logs.
     */
    private NotificationData parseMessage(String jsonString) throws JSONException {
        NotificationData notificationData = new NotificationData();
        if (jsonString != null) {
            JSONObject obj = new JSONObject(jsonString);
            // isNull is true both for an absent key and for JSON null, so getString never runs on
            // a missing key.
            notificationData.setPushType(obj.isNull("pushType") ? null : obj.getString("pushType"));
            // getString returns JSON text whether metaData is a nested object or a string that
            // holds JSON, and getMetaData parses that text again.
            notificationData.setMetaData(obj.isNull("metaData") ? null : getMetaData(obj.getString("metaData")));
            return notificationData;
        }
        return null;
    }

    /**
     * Keys are case-sensitive and end in upper-case "ID". Each absent or null key leaves its field
     * null.
     */
    private MetaData getMetaData(String jsonString) throws JSONException {
        MetaData metaData = new MetaData();
        if (jsonString != null) {
            JSONObject obj = new JSONObject(jsonString);
            metaData.setSchoolId(obj.isNull("schoolID") ? null : obj.getString("schoolID"));
            metaData.setSubjectId(obj.isNull("subjectID") ? null : obj.getString("subjectID"));
            metaData.setPostId(obj.isNull("postID") ? null : obj.getString("postID"));
            metaData.setScheduleId(obj.isNull("scheduleID") ? null : obj.getString("scheduleID"));
            metaData.setVideoId(obj.isNull("videoID") ? null : obj.getString("videoID"));
            metaData.setDocumentId(obj.isNull("documentID") ? null : obj.getString("documentID"));
            metaData.setAnnouncementId(obj.isNull("announcementID") ? null : obj.getString("announcementID"));
            return metaData;
        }
        return null;
    }

    /**
     * Called if the FCM server deletes pending messages.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    /**
     * Handles a short-lived task.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Authorizes this device with the new token, as DrawerActivity does for a signed-in user of the
     * se and ox apps.
     */
    private void sendRegistrationToServer(String token) {
        if (SessionManager.getInstance().isUserLoggedIn() && !getString(R.string.app_code).equalsIgnoreCase("an")) {
            SessionRequestServices.getInstance().authorizeDevice(this, new DeviceUuidFactory(this).getDeviceUuid().toString(), token, this);
        }
    }

    @Override
    public void onAuthorizeDeviceSuccess(ResponseBody response, Context context) {
        response.close();
        Log.d(TAG, "Device authorized");
    }

    @Override
    public void onAuthorizeDeviceFail(Context context) {
        Log.d(TAG, "Device authorization failed");
    }


    /**
     * Create and send notification message.
     *
     * @param notificationTitle title of the notification
     * @param notificationBody  text of the notification
     * @param data              payload passed to the splash screen
     */
    private void sendNotification(String notificationTitle, String notificationBody, Parcelable data) {
        Intent intent = new Intent(this, SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are cleared and it
        // receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_notification_data", data);
        // FLAG_ONE_SHOT makes this PendingIntent usable only once, so the notification opens the
        // app on a single tap. FLAG_UPDATE_CURRENT gives a still-pending one this message's payload.
        PendingIntent pendingIntent = PendingIntent.getActivity(this /* Context */, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                        .setSmallIcon(R.drawable.logo)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id),
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed ID means each new message replaces any notification from this service that is
        // still showing.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
