package com.ixvobex.studyedge.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixvobex.studyedge.data.dao.VideosDAO;
import com.ixvobex.studyedge.model.videodownload.DownloadData;

/**
 * The downloaded videos (table videos). One instance per process, built on the application
 * context so it never holds on to an Activity or Service.
 */
@Database(entities = {DownloadData.class}, version = 1, exportSchema = false)
public abstract class VideosDatabase extends RoomDatabase {
    private static volatile VideosDatabase INSTANCE;

    public abstract VideosDAO videos();

    public static VideosDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (VideosDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            VideosDatabase.class, "videosDb")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
