package com.ixvobex.studyedge.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

public class Util {

    private Util() {
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Free internal storage in whole megabytes, as a number string (e.g. "1532").
     */
    public static String getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long bytes = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        return String.valueOf(bytes / (1024 * 1024));
    }

    /**
     * A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour up (e.g. 125400 gives
     * "02:05", 3725000 gives "1:02:05").
     */
    public static String formatToMilliSecond(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
