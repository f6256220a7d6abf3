package com.ixvobex.studyedge.textbook;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videos.Videos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class J14ExploreTest {
    static void p(String tag, Activity a) {
        System.out.println("J14 " + tag + ": " + Host.texts(a.getWindow().getDecorView()));
        if (Host.dialog() != null) System.out.println("J14 " + tag + " DIALOG: " + Host.texts(Host.dialog().getWindow().getDecorView()));
    }
    @Test
    public void explore() throws Exception {
        stubserver.StubServer srv = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity d = Host.launch();
        NavigationView nav = d.findViewById(R.id.navigation_bottom);
        nav.getMenu().performIdentifierAction(R.id.nav_take_photo, 0);
        Activity t = Host.follow(d);
        Videos v = (Videos) t.getIntent().getParcelableExtra("subjects");
        System.out.println("J14 subjects " + v.getSubjects());
        p("take", t);
        Host.click(t.findViewById(R.id.navHostFragment), "Take a Photo");
        Host.settle();
        System.out.println("J14 perm asked " + shadowOf(t).getLastRequestedPermission());
        ShadowActivity.PermissionsRequest req = shadowOf(t).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        t.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.settle();
        p("review", t);
        ShadowActivity.IntentForResult cam = shadowOf(t).getNextStartedActivityForResult();
        System.out.println("J14 cam " + cam.intent + " " + cam.intent.getExtras());
        Uri out = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        java.io.File f = new java.io.File(t.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        ExifInterface exif = new ExifInterface(new java.io.File(t.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out.getLastPathSegment()).getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        org.robolectric.shadows.ShadowBitmapFactory.provideWidthAndHeightHints(out, 40, 30);
        shadowOf(t).receiveResult(cam.intent, Activity.RESULT_OK, null);
        Host.settle();
        p("reviewed", t);
        androidx.recyclerview.widget.RecyclerView list = t.findViewById(R.id.imageList);
        System.out.println("J14 list " + list.getAdapter().getItemCount());
        com.ixvobex.studyedge.screen.takeaphoto.TakePhotoViewModel vm = new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) t).get(com.ixvobex.studyedge.screen.takeaphoto.TakePhotoViewModel.class);
        for (Object o : vm.getImages().getValue()) { com.ixvobex.studyedge.viewobject.takeaphoto.PhotoImageVo pv = (com.ixvobex.studyedge.viewobject.takeaphoto.PhotoImageVo) o; System.out.println("J14 desc " + shadowOf(pv.getBitmapValue()).getDescription()); System.out.println("J14 photo " + pv.getBitmapValue().getWidth() + "x" + pv.getBitmapValue().getHeight() + " " + pv.getBase64Value().substring(0, 40)); }
        Host.click(t.findViewById(R.id.navHostFragment), "Finish and submit");
        Host.settle();
        p("submit", t);
        Host.click(t.findViewById(R.id.navHostFragment), "Select a subject");
        Host.settle();
        p("subjects", t);
        Host.click(Host.dialog().getWindow().getDecorView(), "Geometry");
        Host.settle();
        p("geometry", t);
        Host.click(t.findViewById(R.id.navHostFragment), "Select the section");
        Host.settle();
        p("sections", t);
        Host.click(Host.dialog().getWindow().getDecorView(), "Section 2: Triangles");
        Host.settle();
        Host.click(t.findViewById(R.id.navHostFragment), "Select the topic");
        Host.settle();
        p("topics", t);
        Host.click(Host.dialog().getWindow().getDecorView(), "Topic 2.2: Similar Triangles");
        Host.settle();
        Host.click(t.findViewById(R.id.navHostFragment), "Send to my teacher");
        Host.settle();
        p("sent", t);
        System.out.println("J14 server " + srv.uploadedPhotos());
        String url = srv.uploadedPhotos().get(0).get("url").getAsString();
        System.out.println("J14 bytes " + new String(new java.net.URL(url).openStream().readAllBytes()));
        Host.click(Host.dialog().getWindow().getDecorView(), "OK");
        System.out.println("J14 finishing " + t.isFinishing());
    }
}
