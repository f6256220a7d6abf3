/*
 * Robolectric tests that a new profile picture is uploaded to the stub server and then bound into
 * each view that shows the user's picture. One path starts at the drawer header's change-photo
 * control: it grants the camera request's permissions, follows into CameraActivity, writes a
 * bundled PNG where the capture intent asked for output, and returns RESULT_OK through
 * AccountTest.back. The other path starts on the account screen: it grants the gallery permission
 * and answers the single GET_CONTENT request with a file URI. Both pause the shared ImageLoader
 * before the upload, and the @After method resumes it so the pause does not carry into later
 * tests.
 */
package com.ixvobex.studyedge.flavour.se.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.view.activity.CameraActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Job 11.6: a new profile photo from the camera (drawer header) or the gallery (my account), shown where my picture is. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProfilePhotoTest {

    @After
    public void resumeImages() {
        // ImageLoader.getInstance() returns one instance shared across tests, so a pause left in
        // place would stall image loading in the tests that follow.
        ImageLoader.getInstance().resume();
    }

    @Test
    public void cameraPhotoFromTheDrawerHeaderBecomesMyPictureInTheDrawerAndOnTheWall() throws Exception {
        StubServer server = Host.server();
        Host.signInSe("fb-token-sam");
        Activity drawer = Host.launch();
        drawer.findViewById(R.id.fl_change_photo).performClick();
        Host.click(Host.dialog().getWindow().getDecorView(), "Take a Photo");
        ShadowActivity.PermissionsRequest asked = shadowOf(drawer).getLastRequestedPermission();
        // The permission request must carry the code this activity handles, and that same code is
        // passed back to onRequestPermissionsResult.
        assertEquals(99, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // One grant result is supplied for each permission expected in the request: two here, and
        // one on the gallery path.
        drawer.onRequestPermissionsResult(99, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Activity camera = Host.follow(drawer);
        assertTrue(camera instanceof CameraActivity);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = StubServer.class.getResourceAsStream("image.png")) {
            // The image is placed in the app's external pictures folder, named by the output URI's
            // last path segment, as the camera app would have written it before returning.
            Files.copy(in, new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), target.getLastPathSegment()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        // The data intent is null because a capture that uses EXTRA_OUTPUT returns its image
        // through the file rather than through the result.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        ImageLoader.getInstance().pause();
        // back delivers the camera activity's result to the drawer and follows whatever the drawer
        // starts next.
        AccountTest.back(camera, drawer);
        Host.settle();

        String picture = server.user(2001).get("pic").getAsString();
        // The stored picture is an uploaded file served by the stub server, not the local file
        // path.
        assertTrue(picture.startsWith(server.baseUrl() + "uploads/"));
        // The new URL is also saved in preferences under profilePic.
        assertEquals(picture, PreferencesManager.getInstance().getString("profilePic"));
        assertShows(drawer.findViewById(R.id.profile_photo), picture);
        assertShows(drawer.findViewById(R.id.imgv_profile_photo), picture);
    }

    @Test
    public void galleryPhotoFromMyAccountIsSentAsAJpegAndBecomesMyPicture() throws Exception {
        StubServer server = Host.server();
        Host.signInSe("fb-token-sam");
        Activity drawer = Host.launch();
        Activity account = AccountTest.openAccount(drawer);
        account.findViewById(R.id.fl_photo_container).performClick();
        Host.click(Host.dialog().getWindow().getDecorView(), "Add photo");
        ShadowActivity.PermissionsRequest asked = shadowOf(account).getLastRequestedPermission();
        assertEquals(96, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        account.onRequestPermissionsResult(96, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        List<Intent> galleries = new ArrayList<>();
        // The account screen may start several activities for result. All of them are drained,
        // only ACTION_GET_CONTENT intents are kept, and exactly one must be found.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(account).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())) {
                galleries.add(started.intent);
            }
        }
        assertEquals(1, galleries.size());
        Intent gallery = galleries.get(0);
        ImageLoader.getInstance().pause();
        // The gallery answers with a file URI to a PNG that photo() copied into the cache
        // directory.
        shadowOf(account).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo(account)));
        Host.settle();

        String picture = server.user(2001).get("pic").getAsString();
        assertTrue(picture.startsWith(server.baseUrl() + "uploads/"));
        assertShows(account.findViewById(R.id.imgv_profile_photo), picture);
        assertShows(drawer.findViewById(R.id.profile_photo), picture);
        try (InputStream sent = new URL(picture).openStream()) {
            // The first three bytes of the uploaded file must be the JPEG signature, so the PNG
            // from the gallery was re-encoded before it was sent.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, sent.readNBytes(3));
        }
    }

    private static Uri photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "gallery.png");
        try (InputStream in = StubServer.class.getResourceAsStream("image.png")) {
            // Files.copy without REPLACE_EXISTING fails if gallery.png already exists, so photo()
            // can only run once for each cache directory.
            Files.copy(in, file.toPath());
        }
        return Uri.fromFile(file);
    }

    static void assertShows(ImageView view, String url) {
        String loading = ImageLoader.getInstance().getLoadingUriForView(view);
        // The loader's key for the view must begin with the URL followed by an underscore, so the
        // check accepts whatever comes after the underscore. The failure message is the key
        // itself, or null if the view was never bound.
        assertTrue(loading, loading != null && loading.startsWith(url + "_"));
    }
}
