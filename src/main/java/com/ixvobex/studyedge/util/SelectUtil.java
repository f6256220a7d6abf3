package com.ixvobex.studyedge.util;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvobex.studyedge.data.VideosDatabase;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Off the main thread, tells whether the videos table holds the row given as (owner id, video id,
 * video tutor id).
 */
public class SelectUtil extends AsyncTask<Integer, Void, Boolean> {
    private final AtomicReference<Context> mContext = new AtomicReference<>();

    public SelectUtil(Context context) {
        this.mContext.set(context);
    }

    @Override
    protected Boolean doInBackground(Integer... ids) {
        return VideosDatabase.getInstance(mContext.get()).videos()
                .checkVideoByOwnerAndId(ids[0], ids[1], ids[2]);
    }
}
