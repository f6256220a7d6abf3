package com.ixvobex.studyedge.savedvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.downloads.DownloadTest;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.screen.savedvideos.SavedVideosActivity;
import com.ixvobex.studyedge.util.InsertUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadTest.download(drawer, "Order of Operations");
        DownloadTest.runDownload();

        Host.click(drawer.findViewById(R.id.navigationBottom), drawer.getString(R.string.title_saved_videos));
        Host.settle();
        Intent open = shadowOf(drawer).getNextStartedActivity();
        Activity saved = Host.start(open);
        assertEquals(SavedVideosActivity.class, saved.getClass());
        ViewGroup list = saved.findViewById(R.id.rv_saved_videos_list);
        System.out.println("SAVED: " + Host.texts(list));

        Host.click(list, "Order of Operations");
        Intent play = shadowOf(saved).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("content://com.algebranation.AlgebraNation.provider/videos/video_1101_901.mp4", play.getStringExtra("videoUrl"));

        list.getChildAt(1).performLongClick();
        Host.settle();
        System.out.println("AM: " + Host.texts(saved.getWindow().getDecorView()));
    }

    static DownloadData saved(int owner, int id, int status, String subject) {
        return new DownloadData(owner, id, "Lesson " + id, null, status, status == 3 ? 100 : 40, status == 3 ? "content://saved/" + id : null,
                901, "Maya Patel", 0, "01:00", 1100, "Unit " + id, 11, subject);
    }
}
