package com.ixvobex.studyedge.application.manager

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.LinkedHashMap

import javax.inject.Inject

/**
 * Firebase Analytics Manager that provides convenience methods for logging analytics data.
 */
class AnalyticsManager @Inject constructor(
    protected val firebaseAnalytics: FirebaseAnalytics
) {

    // Log screen data to Firebase
    fun logScreen(theActivityScreen : Activity, customName : String) {
        // The same name is passed as both screen name and class override, so reports show
        // customName rather than the Activity class.
        firebaseAnalytics.setCurrentScreen(theActivityScreen, customName, customName)
    }

    // Log event data to Firebase
    fun logEvent(eventName : String, data : Map<String, String>?) {

        // Stays null when no data is given, so the event is logged with no parameters rather than
        // with an empty Bundle.
        var bundle  : Bundle? = null

        if (data != null) {
            // Fill bundle with data
            bundle = Bundle()
            // LinkedHashMap iterates in insertion order. Every value goes in as a String
            // parameter.
            for ((k,v) in data)
                bundle.putString(k, v)
        }

        // Log event
        this.firebaseAnalytics.logEvent(eventName, bundle)
    }

    // Upload user properties to Firebase
    fun uploadUserProperties(id: String?,
                             isGuest: String?,
                             schoolId: String?) {


        // A null argument removes that property in Firebase rather than keeping its earlier value.
        this.firebaseAnalytics.setUserProperty(ID_USER_PROPERTY_ID, id)
        this.firebaseAnalytics.setUserProperty(IS_GUEST_PROPERTY_ID, isGuest)
        this.firebaseAnalytics.setUserProperty(SCHOOL_ID_PROPERTY_ID, schoolId)
    }
}
