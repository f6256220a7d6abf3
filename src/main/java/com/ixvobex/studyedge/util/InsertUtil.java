package com.ixvobex.studyedge.util;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvobex.studyedge.data.VideosDatabase;
import com.ixvobex.studyedge.model.videodownload.DownloadData;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a VideosDAO insert of one download row off the main thread and returns the DAO's result
 * (the new row id).
 */
public class InsertUtil extends AsyncTask<Void, Void, Long> {
    private final AtomicReference<Context> mContext = new AtomicReference<>();
    private final DownloadData mDownloadData;

    public InsertUtil(Context context, DownloadData downloadData) {
        this.mContext.set(context);
        this.mDownloadData = downloadData;
    }

    @Override
    protected Long doInBackground(Void... voids) {
        return VideosDatabase.getInstance(mContext.get()).videos().insert(mDownloadData);
    }
}
