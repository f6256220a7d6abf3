// A small stand-in for firebase-jobdispatcher's GooglePlayDriver (com.firebase:firebase-jobdispatcher), which no registry here serves.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

/** Runs a job at once by starting its JobService, since the jobs here carry no triggers. */
public class GooglePlayDriver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    void schedule(Job job) {
        context.startService(new Intent(context, job.service));
    }
}
