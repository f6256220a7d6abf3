// A small stand-in for firebase-jobdispatcher's JobParameters (com.firebase:firebase-jobdispatcher), which no registry here serves.
package com.firebase.jobdispatcher;

/** What a JobService is told about the job it runs. */
public class JobParameters {
}
