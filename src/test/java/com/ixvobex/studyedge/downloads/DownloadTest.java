/*
 * Drives the lesson download flow from a unit's video list through to the file on disk and the
 * app's videos table. folder signs in and opens a unit, download taps a row's button, and
 * runDownload plays the system's part by finding the started DownloadService intent and running
 * it. rows reads the table through the app's query, and state reads which control a row shows.
 * Free storage is set with ShadowStatFs and connectivity with the connectivity manager's shadow,
 * so each test sets these before the step that checks them.
 */
package com.ixvobex.studyedge.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.data.VideosDatabase;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.service.DownloadService;
import com.ixvobex.studyedge.util.InsertUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import stubserver.StubServer;

/** 07.5 and 07.6: downloading a lesson for offline viewing, and cancelling downloads. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void aLessonIsDownloadedIntoTheAppsFilesWithItsProgressKeptInTheVideosTable() throws Exception {
        Host.server();
        Activity drawer = folder();
        View row = row(drawer, "Order of Operations");
        // The first tap only requests the write permission; the second tap, after the permission
        // is granted, queues the download.
        row.findViewById(R.id.btn_download).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(drawer).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.findViewById(R.id.btn_download).performClick();
        Host.settle();
        assertEquals("queued", state(drawer, "Order of Operations"));
        // A queued row holds status 1; runDownload later waits for 3, the finished status.
        assertEquals(1, rows().get(0).getVideoStatus());

        runDownload();
        // The name is video_<row id>_<tutor id>.mp4, here lesson 1101 with tutor 901, the same
        // path runDownload registers a duration for.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "videos/video_1101_901.mp4");
        try (InputStream media = StubServer.class.getResourceAsStream("video.mp4")) {
            assertArrayEquals(media.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        DownloadData done = rows().get(0);
        assertEquals(3, done.getVideoStatus());
        assertEquals(100, done.getVideoProgress());
        // The table keeps a content URI for the same file name, not the files-directory path.
        assertEquals("content://com.algebranation.AlgebraNation.provider/videos/video_1101_901.mp4", done.getVideoPath());
        // runDownload registers 60000 ms as the file's duration, which the table stores as
        // "01:00".
        assertEquals("01:00", done.getDuration());
        assertTrue(PreferencesManager.getInstance().getLong("key_expire_videos_1101") > 0);
        assertEquals("done", state(drawer, "Order of Operations"));
    }

    @Test
    public void aDownloadIsRefusedWithoutRoomPastTheLimitAndOffline() throws Exception {
        Host.server();
        Activity drawer = folder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 100 free and available blocks out of a million is too little room, so the tap is refused
        // with the no-space alert and no download starts.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 100, 100);
        download(drawer, "Order of Operations");
        assertEquals(List.of(drawer.getString(R.string.title_not_available_space), drawer.getString(R.string.text_not_available_space), "OK"), alert());

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        // Ten finished rows (status 3) fill the table up to the limit of ten that the alert names,
        // so the next download is refused even with room.
        for (int id = 1; id <= 10; id++) {
            DownloadData earlier = new DownloadData(1001, id, "Saved " + id, null, 3, 100, "content://saved/" + id, 901, "Maya Patel", 0, "01:00", 1100, "Unit 1", 11, "Algebra 1");
            new InsertUtil(drawer, earlier).execute().get();
        }
        Host.settle();
        download(drawer, "Order of Operations");
        assertEquals(List.of(drawer.getString(R.string.title_video_limit), "You can save up to 10 videos.", "OK"), alert());

        // Going offline while the limit is still reached brings up the no-connection alert; only
        // its title is checked.
        shadowOf((ConnectivityManager) drawer.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        download(drawer, "Order of Operations");
        assertEquals(drawer.getString(R.string.title_no_connection), alert().get(0));
        assertEquals("none", state(drawer, "Order of Operations"));
        // None of the three refused attempts added a row; only the ten inserted ones remain.
        assertEquals(10, rows().size());
    }

    @Test
    public void aLessonWithoutATutorOpensTheChooserInsteadOfDownloading() throws Exception {
        Host.server();
        Activity drawer = folder("Unit 2: Linear Equations");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // For this lesson the tap opens a dialog listing a tutor, and neither the row nor the
        // table shows a download.
        download(drawer, "Solving One-Step Equations");
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Diego Ramos"));
        assertEquals("none", state(drawer, "Solving One-Step Equations"));
        assertTrue(rows().isEmpty());
    }

    @Test
    public void aDownloadThatFailsInTheServiceIsDroppedAndTheNextQueuedOneStarts() throws Exception {
        Host.server();
        Activity drawer = folder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download(drawer, "Order of Operations");
        download(drawer, "Combining Like Terms");
        assertEquals("queued", state(drawer, "Combining Like Terms"));

        // Shrinking the room after both lessons are queued makes the service itself refuse the
        // first download, not the tap.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 100, 100);
        runDownload();
        assertEquals(List.of(drawer.getString(R.string.title_not_available_space), drawer.getString(R.string.text_not_available_space), "OK"), alert());
        // The refused lesson 1101 is dropped and only 1102 is left in the table.
        assertEquals(List.of(1102), ids(rows()));

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        // This second run picks up the service start for 1102, the queued download handed on after
        // the failure.
        runDownload();
        assertEquals("done", state(drawer, "Combining Like Terms"));
    }

    @Test
    public void cancellingAQueuedOrARunningDownloadDropsItAndARunningOneHandsOnToTheNext() throws Exception {
        Host.server();
        Activity drawer = folder();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download(drawer, "Order of Operations");
        download(drawer, "Combining Like Terms");
        // On a queued row the queue mark cancels at once, with no confirmation, and removes its
        // row.
        row(drawer, "Combining Like Terms").findViewById(R.id.btn_queue).performClick();
        Host.settle();
        assertEquals("none", state(drawer, "Combining Like Terms"));
        assertEquals(List.of(1101), ids(rows()));

        download(drawer, "Combining Like Terms");
        DownloadData running = rows().get(0);
        // Status 2 with progress 40 marks 1101 as running, so its row shows the running ring and
        // its stop button.
        running.setVideoStatus(2);
        running.setVideoProgress(40);
        // The service's progress report on the running download, as DownloadService writes it.
        Executors.newSingleThreadExecutor().submit(() -> VideosDatabase.getInstance(app).videos().update(running)).get();
        Host.settle();
        assertEquals("running", state(drawer, "Order of Operations"));
        // Stopping a running download asks for confirmation; after OK the app broadcasts the stop
        // action, drops row 1101 and starts 1102 next.
        row(drawer, "Order of Operations").findViewById(R.id.imgb_stop).performClick();
        Host.click(Host.dialog().getWindow().getDecorView(), drawer.getString(R.string.msg_ok));
        Host.settle();
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> DownloadService.StopDownloadReceiver.BROADCAST_TAG.equals(i.getAction())));
        assertEquals("none", state(drawer, "Order of Operations"));
        assertEquals(List.of(1102), ids(rows()));
        runDownload();
        assertEquals("done", state(drawer, "Combining Like Terms"));
    }

    @Test
    public void losingTheConnectionResetsTheQueuedDownloads() throws Exception {
        Host.server();
        Activity drawer = folder();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download(drawer, "Order of Operations");
        download(drawer, "Combining Like Terms");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Android hands the registered receiver the screen as its context (Robolectric would hand the application).
        BroadcastReceiver receiver = ReflectionHelpers.getField(drawer, "mInternetReceiver");
        // The receiver is called directly with the connectivity action while the network is gone,
        // and both queued rows go back to showing the download button.
        receiver.onReceive(drawer, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle();
        assertEquals("none", state(drawer, "Order of Operations"));
        assertEquals("none", state(drawer, "Combining Like Terms"));
    }

    /** Which of the row's download controls shows: the download button, the running ring, the queued mark or the done mark. */
    static String state(Activity drawer, String name) {
        View row = row(drawer, name);
        // Each control id pairs with the state name at the same index.
        int[] ids = {R.id.btn_download, R.id.frameLayout2, R.id.frameLayout3, R.id.btn_download_complete};
        String[] states = {"none", "running", "queued", "done"};
        String shown = null;
        for (int i = 0; i < ids.length; i++) {
            if (row.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                // A second visible control fails here, so at most one of the four may show; with
                // none, state returns null. For example, only frameLayout3 visible gives "queued".
                assertEquals(null, shown);
                shown = states[i];
            }
        }
        return shown;
    }

    public static List<Integer> ids(List<DownloadData> rows) {
        List<Integer> ids = new ArrayList<>();
        rows.forEach(r -> ids.add(r.getId()));
        return ids;
    }

    public static void download(Activity drawer, String name) throws Exception {
        row(drawer, name).findViewById(R.id.btn_download).performClick();
        Host.settle();
    }

    /** The texts of the alert on screen, which the test then closes. */
    static List<String> alert() {
        Dialog dialog = Host.dialog();
        List<String> texts = Host.texts(dialog.getWindow().getDecorView());
        // Dismissing the alert lets the next step of the test find a fresh dialog.
        dialog.dismiss();
        return texts;
    }

    /** Ana signed in with room on the device, the app started, the videos section and Unit 1 opened. */
    public static Activity folder() throws Exception {
        return folder("Unit 1: Expressions");
    }

    static Activity folder(String name) throws Exception {
        // Ample room is registered before signing in, so storage checks pass unless a test lowers
        // it later.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        drawer.findViewById(R.id.second_section).performClick();
        Host.settle();
        Host.click(drawer.getWindow().getDecorView(), name);
        Host.settle();
        return drawer;
    }

    /** Runs the download the app started, as the system runs its service, reading the file's length as the device would. */
    public static void runDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        // Other services the app starts are skipped until the intent for DownloadService comes up.
        while (started != null && (started.getComponent() == null || !started.getComponent().getClassName().equals(DownloadService.class.getName()))) {
            started = shadowOf(app).getNextStartedService();
        }
        // The DOWNLOAD_DATA extra carries the row id and tutor id that the file path below is
        // built from.
        DownloadData data = (DownloadData) started.getSerializableExtra("DOWNLOAD_DATA");
        ShadowMediaMetadataRetriever.addMetadata(new File(app.getFilesDir(), "videos/video_" + data.getId() + "_" + data.getVideoTutorId() + ".mp4").getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        // The intent service is built and its onStartCommand is called with start id 1, as on a
        // start request.
        Robolectric.buildIntentService(DownloadService.class, started).create().get().onStartCommand(started, 0, 1);
        // Settles up to 20 times while the row is still below status 3; a row that finishes or is
        // deleted ends the wait, and one more settle lets the screen catch up.
        for (int i = 0; i < 20 && rows().stream().anyMatch(r -> r.getId() == data.getId() && r.getVideoStatus() < 3); i++) {
            Host.settle();
        }
        Host.settle();
    }

    /** The rows of the app's videos table, read through the app's own query. */
    public static List<DownloadData> rows() throws Exception {
        LiveData<List<DownloadData>> all = VideosDatabase.getInstance(RuntimeEnvironment.getApplication()).videos().loadAll();
        Observer<List<DownloadData>> reader = list -> { };
        // loadAll's LiveData fills its value only while it has an observer, so a no-op observer is
        // attached for one settle and removed before the value is read.
        all.observeForever(reader);
        Host.settle();
        all.removeObserver(reader);
        return all.getValue();
    }

    static View row(Activity drawer, String name) {
        ViewGroup list = drawer.findViewById(R.id.rv_list_child_videos);
        // Only rows the list currently holds as child views are searched, and the first whose
        // texts contain the name is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the list's texts, showing which rows were on screen.
        throw new AssertionError(name + " not in " + Host.texts(list));
    }
}
