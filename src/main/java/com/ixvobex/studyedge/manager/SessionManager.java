/*
 * Keeps the logged-in flag and the session JSON in PreferencesManager and drives logout. logOut
 * clears all preferences, reads the device UUID into the uuid field, and branches on the app_code
 * string. For "se" it asks the server to deauthorize the device, and both callbacks end in
 * logOutJustSE. For other codes it stops downloads that are running and opens a login screen in a
 * fresh task. logOutJustSE relies on logOut having set uuid first.
 */
package com.ixvobex.studyedge.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.LoginRequestServices;
import com.ixvobex.studyedge.api.service.studyedge.SessionRequestServices;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.screen.openstaxlogin.OpenStaxLoginActivity;
import com.ixvobex.studyedge.util.DeviceUuidFactory;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;

import java.util.UUID;

public class SessionManager implements SessionRequestServices.GetDeauthorizeDevice {

    private static final String TAG = "SessionManager";

    private static SessionManager instance;

    /**
     * Used by getUserSession to parse the stored SESSION_DATA text into a Session.
     */
    public Gson gson = new Gson();

    /**
     * Set in logOut and read in logOutJustSE; it stays null until logOut has run once.
     */
    private UUID uuid;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    @Override
    public void onDeauthorizeDeviceSuccess(Context context) {
        logOutJustSE(context);
    }

    @Override
    public void onDeauthorizeDeviceFail(Context context) {
        Log.i(TAG, "onDeauthorizeDeviceFail: deauthorize service doesn't work");
        logOutJustSE(context);
    }

    private SessionManager() {
    }

    /**
     * Returns false when the flag was never written or after logOut cleared preferences.
     */
    public boolean isUserLoggedIn() {
        return PreferencesManager.getInstance().getBoolean("IS_USER_LOGGED");
    }

    public Session getUserSession() {
        // When nothing was saved, the text passed to Gson is "", because getString defaults to
        // that.
        return gson.fromJson(PreferencesManager.getInstance().getString("SESSION_DATA"), Session.class);
    }

    /**
     * Callers pass JSON text that getUserSession can later parse as a Session.
     */
    public void saveLogInData(String sessionData) {
        PreferencesManager.getInstance().putBoolean("IS_USER_LOGGED", true);
        PreferencesManager.getInstance().putString("SESSION_DATA", sessionData);
    }

    private void deauthorizeDevice(Context context, UUID uuid) {
        SessionRequestServices.getInstance().deauthorizeDevice(context, uuid.toString(), this);
    }

    /**
     * Logs out of the Facebook LoginManager and asks LoginRequestServices to log out with the uuid
     * stored by logOut. It then opens a login activity by class name, choosing the OpenStax one
     * for "ox" and the other for any other code.
     */
    private void logOutJustSE(Context context) {
        Intent intent = new Intent();
        LoginManager.getInstance().logOut();
        LoginRequestServices.getInstance().logOutSE(context, uuid);
        // compareToIgnoreCase returning 0 means equality ignoring case, so "OX" matches as well.
        boolean isOpenStaxApp = context.getString(R.string.app_code).compareToIgnoreCase("ox") == 0;

        if (isOpenStaxApp) {
            intent.setClassName(context, "com.ixvobex.studyedge.screen.openstaxlogin.OpenStaxLoginActivity");
        } else {
            intent.setClassName(context, "com.ixvobex.studyedge.view.activity.studyedge.LoginActivity");
        }
        // NEW_TASK lets startActivity work when context is not an Activity; CLEAR_TASK removes the
        // existing activities so Back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public synchronized void logOut(Context context) {
        // Clearing first makes isUserLoggedIn return false from here on, before any network call
        // finishes.
        PreferencesManager.getInstance().clear();
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
        uuid = deviceUuidFactory.getDeviceUuid();

        if (context.getString(R.string.app_code).compareToIgnoreCase("se") == 0) {
            //log out from se and deauthorize device
            deauthorizeDevice(context, uuid);
        } else {
            // Only a DrawerActivity holding a download service intent gets the stop broadcast and
            // the service stop.
            if (context instanceof DrawerActivity && ((DrawerActivity) context).mDownloadServiceIntent != null) {
                //stop running downloads
                Intent intent = new Intent();
                intent.setAction("com.studyEdge.stopDownloads");
                context.sendBroadcast(intent);
                context.stopService(((DrawerActivity) context).mDownloadServiceIntent);
            }

            Intent i;
            boolean isOpenStaxApp = context.getString(R.string.app_code).compareToIgnoreCase("ox") == 0;
            if (isOpenStaxApp) {
                //openstax
                i = new Intent(context, OpenStaxLoginActivity.class);
            } else {
                i = new Intent(context, LoginActivity.class);
                // For apps other than OpenStax, analytics user properties are reset to null on
                // logout.
                new AnalyticsManager(FirebaseAnalytics.getInstance(context)).uploadUserProperties(null, null, null);
            }
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }
}
