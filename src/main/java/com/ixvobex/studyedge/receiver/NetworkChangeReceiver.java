/*
 * Passes connectivity broadcasts on to the context they arrive with, when that context implements
 * the nested listener. On each broadcast it checks the network state and calls either the
 * reconnect or the loss callback.
 */
package com.ixvobex.studyedge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvobex.studyedge.util.Util;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        NetworkChangesListener activity = null;
        // If the receiving context does not implement the listener, for example an application
        // context, the cast fails and the broadcast is ignored.
        try {
            activity = (NetworkChangesListener)  context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        if (activity != null) {
            if (Util.isNetworkAvailable(context)) {
                activity.onInternetReconnected();
            } else {
                activity.onInternetLoss();
            }
        }
    }

    public interface NetworkChangesListener {
        void onInternetReconnected();
        void onInternetLoss();
    }

}
