/*
 * Exercises the saved-videos screen end to end. One test downloads a lesson through the drawer,
 * opens the saved list from the bottom menu, plays the lesson from its local file and deletes it,
 * then checks that the file, the stored row and the listed item are all gone. The other test seeds
 * stored download rows of mixed status, owner and subject, and backdates expiry timestamps in
 * preferences. It then checks which rows survive the drawer's launch and how the survivors are
 * grouped. The saved helper builds those rows, deriving progress, location and subject id from
 * status and subject.
 */
package com.ixvobex.studyedge.savedvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.downloads.DownloadTest;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.player.PlayerTest;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.screen.savedvideos.SavedVideosActivity;
import com.ixvobex.studyedge.util.InsertUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** 07.7: saved videos listed by subject, played from the local file, selected and deleted; their expiry at the drawer's start. */
@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {

    @Test
    public void aDownloadedLessonIsListedUnderItsSubjectPlaysFromItsFileAndIsDeleted() throws Exception {
        Host.server();
        Activity drawer = DownloadTest.folder();
        // The write-storage permission is granted after the drawer is open and before the download
        // is started and run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadTest.download(drawer, "Order of Operations");
        DownloadTest.runDownload();

        ((NavigationView) drawer.findViewById(R.id.navigation_bottom)).getMenu().performIdentifierAction(R.id.nav_saved_videos, 0);
        Host.settle();
        // The bottom-menu action only requests the next screen; that intent is taken from the
        // drawer's shadow and started by hand.
        Intent open = shadowOf(drawer).getNextStartedActivity();
        Activity saved = Host.start(open);
        assertEquals(SavedVideosActivity.class, saved.getClass());
        ViewGroup list = saved.findViewById(R.id.rv_saved_videos_list);
        // Each saved lesson shows as a subject header followed by its duration, title and unit
        // line, in that order.
        assertEquals(List.of("Algebra 1", "01:00", "Order of Operations", "in Unit 1: Expressions"), Host.texts(list));

        Host.click(list, "Order of Operations");
        Intent play = shadowOf(saved).getNextStartedActivity();
        assertEquals("Order of Operations", play.getStringExtra("titleVideo"));
        // The player is given a content URI for the downloaded file rather than a network address.
        // Its file name is the same one checked under the files directory after the delete.
        assertEquals("content://com.algebranation.AlgebraNation.provider/videos/video_1101_901.mp4", play.getStringExtra("videoUrl"));
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, play).setup();
        PlayerTest.ready(player);
        PlayerTest.play(1);
        // The duration of 60 000 ms matches the 01:00 shown in the list, and after one second of
        // play the position reads 1 s.
        assertEquals(60_000, PlayerTest.player(player).getDuration());
        assertEquals(1, PlayerTest.player(player).getCurrentPosition() / 1000);

        // Child 0 is the subject header, so child 1 is the lesson row; a long click selects it for
        // the delete action.
        list.getChildAt(1).performLongClick();
        Host.settle();
        Host.click(saved.getWindow().getDecorView(), saved.getString(R.string.action_delete));
        Host.settle();
        assertFalse(new File(saved.getFilesDir(), "videos/video_1101_901.mp4").exists());
        assertTrue(DownloadTest.rows().isEmpty());
        // With the only video gone, the whole window holds just the screen title and the
        // empty-list message.
        assertEquals(List.of(saved.getString(R.string.title_saved_videos), "No saved videos"), Host.texts(saved.getWindow().getDecorView()));
    }

    /**
     * The h1000dp qualifier gives the list room to lay out all eleven texts at once, so Host.texts
     * can see every row.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void atTheDrawersStartExpiredAndUnfinishedDownloadsGoAndTheRestAreListedBySubject() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity first = Host.launch();
        // Status 3 rows get full progress and a location; rows 5 and 6 are unfinished for owner
        // 1001, and row 7 is unfinished but belongs to owner 1010.
        for (DownloadData row : List.of(saved(1001, 1, 3, "Algebra 1"), saved(1001, 2, 3, "Geometry"), saved(1001, 3, 3, "Algebra 1"),
                saved(1001, 4, 3, "Algebra 1"), saved(1001, 5, 1, "Algebra 1"), saved(1001, 6, 2, "Geometry"), saved(1010, 7, 1, "Algebra 1"))) {
            new InsertUtil(first, row).execute().get();
        }
        long day = TimeUnit.DAYS.toMillis(1);
        // The key ending in 3 is 30 days old and the one ending in 2 is 29 days old. After launch,
        // row 3 is gone with rows 5 and 6, row 2 remains, and the key ending in 3 reads 0.
        PreferencesManager.getInstance().putLong("key_expire_videos_3", System.currentTimeMillis() - 30 * day);
        PreferencesManager.getInstance().putLong("key_expire_videos_2", System.currentTimeMillis() - 29 * day);

        Activity drawer = Host.launch();
        assertEquals(List.of(1, 2, 4, 7), DownloadTest.ids(DownloadTest.rows()));
        assertEquals(0, PreferencesManager.getInstance().getLong("key_expire_videos_3"));

        ((NavigationView) drawer.findViewById(R.id.navigation_bottom)).getMenu().performIdentifierAction(R.id.nav_saved_videos, 0);
        Activity saved = Host.follow(drawer);
        ViewGroup list = saved.findViewById(R.id.rv_saved_videos_list);
        // Only the finished rows of the signed-in owner are listed: lessons 1 and 4 under Algebra
        // 1, then lesson 2 under Geometry. Row 7 stays in storage but is not shown.
        assertEquals(List.of("Algebra 1", "01:00", "Lesson 1", "in Unit 1", "01:00", "Lesson 4", "in Unit 4", "Geometry", "01:00", "Lesson 2", "in Unit 2"),
                Host.texts(list));

        list.getChildAt(1).performLongClick();
        Host.settle();
        Host.click(saved.getWindow().getDecorView(), saved.getString(R.string.action_delete));
        Host.settle();
        // Lesson 1's location is a content URI that this test never backs with a file. Deleting it
        // shows the error toast, and all four rows stay.
        assertEquals(saved.getString(R.string.msg_err_deleting_vids), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(1, 2, 4, 7), DownloadTest.ids(DownloadTest.rows()));
    }

    static DownloadData saved(int owner, int id, int status, String subject) {
        return new DownloadData(owner, id, "Lesson " + id, null, status, status == 3 ? 100 : 40, status == 3 ? "content://saved/" + id : null,
                901, "Maya Patel", 0, "01:00", 1100, "Unit " + id, subject.equals("Geometry") ? 12 : 11, subject);
    }
}
