/*
 * Downloads one video per queued intent on the IntentService worker thread, keeping its database
 * row and a progress notification in step. onHandleIntent checks free storage and fetches the
 * video metadata synchronously for onGetVideoSuccess. That method picks a name and source and
 * calls initDownload, which streams the file to disk, updating the row through
 * onDownloadIsInProgress and onSetComplete. Failures other than a cancel or an access_denied error
 * post OnDownloadFailed and remove the row through deleteVideoOnDB. A static call, notification
 * manager and cancel flag are shared with StopDownloadReceiver, so a broadcast can abort the
 * running transfer.
 */
package com.ixvobex.studyedge.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.FileDownloadService;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.api.service.VideosService;
import com.ixvobex.studyedge.data.VideosDatabase;
import com.ixvobex.studyedge.data.dao.VideosDAO;
import com.ixvobex.studyedge.listener.OnCheckVideo;
import com.ixvobex.studyedge.listener.OnDefaultTutorIdChanged;
import com.ixvobex.studyedge.listener.OnDownloadComplete;
import com.ixvobex.studyedge.listener.OnDownloadFailed;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.video.Data;
import com.ixvobex.studyedge.model.video.Video;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.util.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadService extends IntentService implements VideosRequestServices.GetVideo {

    private static final String TAG = DownloadService.class.getSimpleName();
    /**
     * Used both for the notification builder and for the channel created on Android O and later.
     * The two uses must stay equal so that notifications land in the channel created in
     * initDownload.
     */
    String CHANNEL_ID = "my_channel_01";

    private DownloadData mDownloadData;

    private static NotificationManager mNotifyManager;

    /**
     * Never changed, so every download reuses one notification slot and replaces the previous
     * download's notification.
     */
    private static int notifyId = 1;

    /**
     * Static so that StopDownloadReceiver, a static nested class with no reference to the service,
     * can cancel it. Each initDownload replaces it with the newest call.
     */
    private static Call<ResponseBody> request;

    private NotificationCompat.Builder mBuilder;

    /**
     * Set by StopDownloadReceiver and reset when a download starts and in writeResponseBodyToDisk's
     * catch block. It lets a cancelled transfer be told apart from a real failure.
     */
    private static volatile boolean isCancel = false;

    private StopDownloadReceiver mStopDownloadBroadcastReceiver;

    /**
     * Starts from the intent's tutor_id extra and is replaced by OnDefaultTutorIdChanged events.
     * onDownloadIsInProgress compares it with the download's tutor to decide whether to mark
     * progress.
     */
    private int mCurrentTutorId;

    private VideosDAO mVideosDAO;

    /**
     * Taken from the SAVED_VIDEO_INDEX extra, -1 if absent, and echoed in every OnDownloadFailed
     * and OnDownloadComplete event.
     */
    private int mSavedVideoIndex;

    // Final fields
    final Handler mHandler = new Handler();

    public DownloadService() {
        super(DownloadService.class.getSimpleName() + " started");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mStopDownloadBroadcastReceiver == null) {
            mStopDownloadBroadcastReceiver = new StopDownloadReceiver();
        }
        // Registered in onCreate and unregistered in onDestroy, so a stop broadcast is heard only
        // while the service exists. EventBus registration follows the same lifetime.
        registerReceiver(mStopDownloadBroadcastReceiver, new IntentFilter(StopDownloadReceiver.BROADCAST_TAG));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mStopDownloadBroadcastReceiver != null) {
            unregisterReceiver(mStopDownloadBroadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // DOWNLOAD_DATA must be present, because later steps call methods on mDownloadData without
        // a null check.
        mDownloadData = (DownloadData) intent.getSerializableExtra("DOWNLOAD_DATA");
        mSavedVideoIndex = intent.getIntExtra("SAVED_VIDEO_INDEX", -1);
        mCurrentTutorId = intent.getIntExtra("tutor_id", -1);
        mVideosDAO = VideosDatabase.getInstance(DownloadService.this).videos();
        // Free space is compared with a fixed threshold of 500 in whatever units Util returns.
        // Below it, the failure event carries 1 instead of 0, the only place that value is posted.
        if (500 < Long.parseLong(Util.getAvailableInternalMemorySize())) {
            // Service Call
            Call<Basic<Data>> serviceCall = RetrofitManager.createService(VideosService.class, getApplication()).getVideo(mDownloadData.getId(), mDownloadData.getSectionId(), 1);
            Response<Basic<Data>> response;
            try {
                // execute blocks the worker thread, so the next queued intent waits until this
                // whole download finishes.
                response = serviceCall.execute();
                if (response.isSuccessful() && response.body() != null) {
                    onGetVideoSuccess(response.body());
                } else {
                    EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 0));
                    deleteVideoOnDB();
                }

            } catch (IOException e) {
                EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 0));
                deleteVideoOnDB();
                e.printStackTrace();
            }
        } else {
            EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 1));
            deleteVideoOnDB();
        }
    }

    @Override
    public void onGetVideoSuccess(Basic<Data> getVideo) {
        // Callback to get video
        if (getVideo.getErrors() == null) {
            // The default video tutor is not set. Download the data from the available videos.
            if (getVideo.getData().getDefaultVideotutorId() == null || getVideo.getData().getDefaultVideotutorId() <= 0) {
                if (getVideo.getData().getVideos().size() == 1) {
                    mDownloadData.setName(getVideo.getData().getVideos().get(0).getVideoData().getVideoName());
                    mDownloadData.setVideoSource(getVideo.getData().getVideos().get(0).getVideoData().getVideoSource());
                } else {
                    // With several videos and no default tutor, each iteration overwrites the
                    // fields, so the last video in the list supplies the name and source. An empty
                    // list leaves the values that came in with the intent.
                    for (Video video : getVideo.getData().getVideos()) {
                        mDownloadData.setName(video.getVideoData().getVideoName());
                        mDownloadData.setVideoSource(video.getVideoData().getVideoSource());
                    }
                }

            }
            // The default video tutor is set. Download the data from the default video tutor.
            else {
                List<Video> videos = getVideo.getData().getVideos();
                // A single video is taken whatever its tutor id; an empty list sets nothing.
                if (videos.size() <= 1) {
                    Video video = videos.isEmpty() ? null : videos.get(0);
                    if (video != null) {
                        mDownloadData.setName(video.getVideoData().getVideoName());
                        mDownloadData.setVideoSource(video.getVideoData().getVideoSource());
                    }
                } else {
                    // Only videos whose tutor id equals the default are copied. With several
                    // matches the last one wins, and with none the name and source keep their
                    // earlier values.
                    for (Video video : videos) {
                        if (Objects.equals(getVideo.getData().getDefaultVideotutorId(), video.getVideoData().getVideotutorId())) {
                            mDownloadData.setName(video.getVideoData().getVideoName());
                            mDownloadData.setVideoSource(video.getVideoData().getVideoSource());
                        }
                    }
                }
            }

            // Name and source must both be non-null and non-empty. equalsIgnoreCase against an
            // empty string works here as an emptiness test.
            if (mDownloadData.getName() != null && !mDownloadData.getName().equalsIgnoreCase("") &&
                    mDownloadData.getVideoSource() != null && !mDownloadData.getVideoSource().equalsIgnoreCase("")) {
                initDownload();
            } else {
                EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 0));
                deleteVideoOnDB();
                toast(getString(R.string.msg_err_failed_download_video));
            }
        } else {
            // Only the first entry of the errors map is examined. A key matching access_denied
            // logs the user out without posting a failure or deleting the row.
            if (getVideo.getErrors().entrySet().iterator().next().getKey().matches("access_denied")) {
                SessionManager.getInstance().logOut(getApplication());
            } else {
                EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 0));
                deleteVideoOnDB();
                toast(getVideo.getErrors().entrySet().iterator().next().getValue());
            }
        }
    }

    @Override
    public void onGetVideoFailure(Context context) {
        EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 0));
        deleteVideoOnDB();
        toast(getString(R.string.msg_try_again));
    }

    public void initDownload() {
        FileDownloadService downloadService = new Retrofit.Builder().baseUrl(System.getProperty("studyedge.baseUrl", "https://web.tutoring.example/")).build().create(FileDownloadService.class);
        // The flag is cleared before the new call is stored, so a flag left over from an earlier
        // cancel cannot mark this download as cancelled.
        isCancel = false;
        request = downloadService.downloadFileWithDynamicUrlAsync(mDownloadData.getVideoSource());
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setContentTitle(mDownloadData.getName())
                .setContentText(getString(R.string.download_in_progress))
                .setSmallIcon(R.drawable.icn_notificaiton_download)
                .setChannelId(CHANNEL_ID)
                .build();
        // Channels exist from Android O on. The channel is created here, with sound disabled,
        // before the first notify in writeResponseBodyToDisk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Download Notification", importance);
            mChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(mChannel);
        }
        Response<ResponseBody> response;

        try {
            response = request.execute();
            if (response.isSuccessful() && response.body() != null) {
                writeResponseBodyToDisk(response.body());
            } else {
                EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 0));
                request.cancel();
                deleteVideoOnDB();
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 0));
            deleteVideoOnDB();
            Log.e("FileDownloadIntentSvc", "IOException while download file:" + e.getMessage());
        }
    }

    // Write downloaded file.
    private void writeResponseBodyToDisk(ResponseBody body) throws IOException {

        // The name is the prefix, the video id, an underscore, the tutor id and the default format
        // string, placed under filesDir/videos. onSetComplete rebuilds the same name, so the two
        // must change together.
        File videoFile = getFile(getApplicationContext().getFilesDir(),
                getString(R.string.prefix_video)
                        .concat(String.valueOf(mDownloadData.getId()))
                        .concat("_")
                        .concat(String.valueOf(mDownloadData.getVideoTutorId()))
                        .concat(getString(R.string.video_default_format)));

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[4096];
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = new BufferedInputStream(body.byteStream(), 4096);
            outputStream = new FileOutputStream(videoFile);
            int percentage = 0;
            while (true) {
                int read = inputStream.read(buffer);

                if (read == -1) {
                    break;
                }
                fileSizeDownloaded += read;

                long currentData = fileSizeDownloaded;
                // Percent is the integer result of bytes so far times 100 divided by
                // contentLength. For example, 4096 of 200000 bytes gives 2.
                int progress = (int) (100 * currentData / fileSize);
                // The row, notification and progress work run only when the percent rises by at
                // least one. A 10,000,000-byte file read in chunks of up to 4096 bytes takes about
                // 2442 reads but at most 100 updates.
                if (percentage + 1 <= progress) {
                    percentage = progress;
                    onDownloadIsInProgress(percentage);
                    String progressMessage = getString(R.string.download_in_progress_with_percentage,
                            percentage, readableFileSize(fileSizeDownloaded), readableFileSize(fileSize));

                    mBuilder.setProgress(100, percentage, false);
                    mBuilder.setContentText(getString(R.string.download_in_progress));
                    mBuilder.setStyle(new NotificationCompat.InboxStyle()
                            .addLine(progressMessage));
                    mNotifyManager.notify(notifyId, mBuilder.build());
                }

                outputStream.write(buffer, 0, read);
            }

            // Completion runs only after the loop reaches end of stream. The row gets its path,
            // duration and status, then OnDownloadComplete is posted and the completion time in
            // milliseconds is stored under key_expire_videos_ plus the id.
            onSetComplete(getDuration(videoFile));
            EventBus.getDefault().post(new OnDownloadComplete(mDownloadData, mSavedVideoIndex));
            mBuilder.setContentText(this.getString(R.string.download_completed))
                    .setProgress(0, 0, false);
            mNotifyManager.notify(notifyId, mBuilder.build());
            Date date = new Date(System.currentTimeMillis());
            PreferencesManager.getInstance().putLong("key_expire_videos_" + mDownloadData.getId(), date.getTime());
            outputStream.flush();
        } catch (IOException e) {
            if (!isCancel) {
                mBuilder.setContentText(this.getString(R.string.download_failed));
                EventBus.getDefault().post(new OnDownloadFailed(mSavedVideoIndex, 0));
                deleteVideoOnDB();
            } else {
                mBuilder.setContentText(this.getString(R.string.download_canceled));
                isCancel = false;
            }
            mBuilder.setProgress(0, 0, false);
            mNotifyManager.notify(notifyId, mBuilder.build());
        } finally {
            // Both streams are closed on every path. A close that throws propagates as an
            // IOException to initDownload, whose catch treats it as a failed download.
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    @Subscribe
    public void onDefaultTutorIdChanged(OnDefaultTutorIdChanged onDefaultTutorIdChanged) {
        mCurrentTutorId = onDefaultTutorIdChanged.getNewId();
    }

    @Subscribe
    public void onCheckVideo(OnCheckVideo onCheckVideo) {
        mDownloadData.setVideoStatus(onCheckVideo.getStatusToSet());
    }

    private void onDownloadIsInProgress(int percentage) {
        // Status and progress change only when the download's tutor matches the current one, yet
        // the row is written on every call. Mismatched downloads therefore still persist other
        // changes, such as a status set by OnCheckVideo.
        if (mCurrentTutorId == mDownloadData.getVideoTutorId()) {
            // 2: download in progress
            mDownloadData.setVideoStatus(2);
            mDownloadData.setVideoProgress(percentage);
        }
        updateVideoOnDB();
    }

    // If the download is complete.
    private void onSetComplete(String duration) {
        Uri path = FileProvider.getUriForFile(this,
                "com.algebranation.AlgebraNation.provider",
                getFile(getApplicationContext().getFilesDir(),
                        getString(R.string.prefix_video).concat(String.valueOf(mDownloadData.getId()))
                                .concat("_")
                                .concat(String.valueOf(mDownloadData.getVideoTutorId()))
                                .concat(getString(R.string.video_default_format))));
        mDownloadData.setVideoPath(path.toString());
        mDownloadData.setDuration(duration);
        // 3: download completed
        mDownloadData.setVideoStatus(3);
        updateVideoOnDB();
    }

    // File
    private File getFile(File path, String fileName) {
        // Creates filesDir/videos on first use; only the path of the file is built here, not the
        // file itself.
        File folder = new File(path, "videos");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, fileName);
    }

    // Duration
    private String getDuration(File videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath.getAbsolutePath());
            // Duration metadata is a millisecond count held as a string, which is parsed and
            // handed to Util.formatToMilliSecond. The retriever is released in finally even when
            // parsing throws.
            return Util.formatToMilliSecond(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String readableFileSize(long size) {
        // Non-positive sizes return 0 with no unit, which also keeps log10 away from zero and
        // negative values.
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // digitGroups is the power of 1024 at or below the size. For 1536 the log ratio is about
        // 1.06, giving 1 and the text 1.5 kB; for 500 it gives 0 and 500 B.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public void updateVideoOnDB() {
        long updateRows = mVideosDAO.update(mDownloadData);
        Log.i(TAG, "Rows updated: " + String.valueOf(updateRows));
    }

    public void deleteVideoOnDB() {
        // The download_limit counter is decremented with a floor of zero, so 3 becomes 2 and 0
        // stays 0. Then the row keyed by owner, video and tutor id is removed.
        int downloadLimit = PreferencesManager.getInstance().getInt("download_limit");
        PreferencesManager.getInstance().putInt("download_limit", Math.max(downloadLimit - 1, 0));
        int deletedRows = mVideosDAO.delete(mDownloadData.getOwnerId(),
                mDownloadData.getId(), mDownloadData.getVideoTutorId());
        Log.i(TAG, "Rows deleted: " + String.valueOf(deletedRows));
    }

    void toast(final CharSequence text) {
        // Posted through mHandler because callers run on the worker thread, and a Toast must be
        // shown from a thread with a looper.
        mHandler.post(() -> Toast.makeText(DownloadService.this, text, Toast.LENGTH_SHORT).show());
    }

    public static class StopDownloadReceiver extends BroadcastReceiver {
        public static final String BROADCAST_TAG = "com.studyEdge.stopDownloads";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Cancel the video downloading
            if (request != null && mNotifyManager != null) {
                isCancel = true;
                request.cancel();
                mNotifyManager.cancel(notifyId);
            }
        }
    }
}
