/*
 * Supplies the saved-videos screen with its data and actions. It reads downloaded videos from the
 * DAO as LiveData and regroups them under per-subject header rows. It opens a video in the player
 * and deletes downloads, removing the local file before the database row. getFile supplies the
 * location under the app's "videos" folder that deleteFile removes, and deleteFromDatabase
 * combines that with the select and delete helpers for each entry.
 */
package com.ixvobex.studyedge.screen.savedvideos;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.data.dao.VideosDAO;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.util.DeleteUtil;
import com.ixvobex.studyedge.util.SelectUtil;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class SavedVideosActivityViewModel extends BaseActivityViewModel {

    public SavedVideosActivityViewModel() {

    }

    /**
     * Passes both filters straight to the DAO, so the returned LiveData re-emits whenever the
     * matching rows change.
     */
    public LiveData<List<DownloadData>> getSavedVideosList(VideosDAO videosDAO, int videoStatus, int type) {
        return videosDAO.loadVideosByStatus(videoStatus, type);
    }

    public void openVideo(Context context, String titleVideo, String videoUrl) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("titleVideo", titleVideo);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }


    /**
     * Groups entries by subject display name, keeping subjects in order of first appearance
     * through the LinkedHashMap, and puts a header item carrying only the section name before each
     * group; for example [A1, B1, A2] becomes [header A, A1, A2, header B, B1], and an empty input
     * gives an empty list.
     */
    ArrayList<DownloadData> getSubjectSubLists(List<DownloadData> downloadList) {
        Map<String, List<DownloadData>> map = new LinkedHashMap<>();
        List<DownloadData> dataList;

        for (DownloadData d : downloadList) {
            dataList = map.get(d.getSubjectDisplayName());
            if (dataList == null) {
                dataList = new ArrayList<>();
                map.put(d.getSubjectDisplayName(), dataList);
            }
            dataList.add(d);
        }
        ArrayList<DownloadData> list = new ArrayList<>();
        for (Map.Entry<String, List<DownloadData>> entry : map.entrySet()) {
            DownloadData data = new DownloadData();
            data.setSectionName(entry.getKey());
            list.add(data);
            list.addAll(entry.getValue());
        }


        return list;
    }

    /**
     * Returns false for a blank name, for a missing file, or when File.delete fails, and true only
     * when an existing file was removed.
     */
    private boolean deleteFile(String fileName, Context context) {
        boolean success = false;
        if (fileName.trim().isEmpty())
            return success;

        // The name is wrapped with the prefix and format strings, so id 12 with tutor id 7 gives
        // prefix + "12_7" + format inside the videos folder.
        File file = getFile(context.getApplicationContext().getFilesDir(), context.getString(R.string.prefix_video) + fileName + context.getString(R.string.video_default_format));
        if (file.exists()) {
            if (file.delete())
                success = true;
        }
        return success;
    }

    /**
     * The first parameter is a directory, not a Context; the "videos" subfolder is created on
     * demand, and the result of mkdirs is not checked.
     */
    private File getFile(File context, String fileName) {
        File appFilesDir = new File(context, "videos");
        if (!appFilesDir.exists()) {
            appFilesDir.mkdirs();
        }
        return new File(appFilesDir, fileName);
    }

    /**
     * Processes entries in order and waits on each helper's get() before moving on, so the calling
     * thread is held until every lookup and delete finishes. A null entry returns false at once,
     * leaving earlier entries already deleted, and any caught exception stops the loop with false.
     */
    public boolean deleteFromDatabase(List<DownloadData> downloadDataList, Context context) {
        boolean isSuccess = true;
        try {
            for (int i = 0; i < downloadDataList.size(); i++) {
                DownloadData downloadData = downloadDataList.get(i);
                if (downloadData == null)
                    return false;

                //check if file exists
                boolean fileDeleted = true;
                // When the lookup reports false, fileDeleted stays true, so the database row is
                // still removed without touching the disk.
                if (new SelectUtil(context).execute(downloadData.getOwnerId(), downloadData.getId(), downloadData.getVideoTutorId()).get()) {
                    fileDeleted = deleteFile(downloadData.getId() + "_" + downloadData.getVideoTutorId(), context);
                }
                // delete from database
                if (fileDeleted) {
                    new DeleteUtil(context).execute(0, downloadData.getOwnerId(), downloadData.getId(), downloadData.getVideoTutorId()).get();
                } else {
                    // A failed file deletion keeps that row and marks the overall result false,
                    // but the loop continues with the remaining entries.
                    isSuccess = false;
                }
            }
        } catch (IllegalArgumentException | InterruptedException | ExecutionException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

}
