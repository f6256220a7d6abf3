// A small stand-in for FirebaseCrashlytics (com.google.firebase:firebase-crashlytics), whose served versions clash with the app's Firebase set.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Writes the app's breadcrumb messages to the Android log; there is no crash-report backend here. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
