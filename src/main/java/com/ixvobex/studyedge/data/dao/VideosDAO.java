/*
 * Declares the storage operations on downloaded-video records: insert, update, two kinds of
 * delete, an observable full or status-filtered list, and two lookups by owner and video ids.
 */
package com.ixvobex.studyedge.data.dao;

import androidx.lifecycle.LiveData;

import com.ixvobex.studyedge.model.videodownload.DownloadData;

import java.util.List;

public interface VideosDAO {

    long insert(DownloadData data);

    int update(DownloadData data);

    int delete(long owner_id, long video_id, long video_tutor_id);

    int deleteInProgressVideos(long owner_id);

    LiveData<List<DownloadData>> loadAll();

    int loadVideosByOwnerAndId(long owner_id , long video_id);

    boolean checkVideoByOwnerAndId(long owner_id , long video_id , long video_tutor_id);

    LiveData<List<DownloadData>> loadVideosByStatus(int owner_id , int video_status);
}
