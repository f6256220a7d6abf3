/*
 * Runs one of two video-table delete operations off the main thread, chosen by the first integer
 * argument, and returns the DAO's integer result, or 0.
 */
package com.ixvobex.studyedge.util;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvobex.studyedge.data.VideosDatabase;
import com.ixvobex.studyedge.data.dao.VideosDAO;

import java.util.concurrent.atomic.AtomicReference;

public class DeleteUtil extends AsyncTask<Integer, Void, Integer> {
    private final AtomicReference<Context> mContext = new AtomicReference<>();
    public DeleteUtil(Context context) {
        this.mContext.set(context);
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        VideosDAO videosDAO = VideosDatabase.getInstance(mContext.get()).videos();
        try {
            // first argument selects the delete operation
            switch (integers[0]) {
                case 0:
                    return videosDAO.delete(integers[1], integers[2], integers[3]);
                case 1:
                    return videosDAO.deleteInProgressVideos(integers[1]);
                default:
                    return 0;
            }
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }
        // Reached only after an IllegalStateException, so a failed delete also reports 0.
        return 0;
    }
}
