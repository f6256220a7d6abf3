/*
 * Exercises the avatar dialog opened from the drawer header, with the stub server as the backend.
 * Each test signs in, launches the drawer and opens the dialog through openAvatars. The server's
 * user record then shows whether a picture was saved, the latest toast shows the message, and
 * assertShows reads which URL the image loader is fetching into a view. A listed avatar or an
 * uploaded gallery photo becomes the picture only on Select, and a failing avatar list ends the
 * spinner with an error toast.
 */
package com.ixvobex.studyedge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import stubserver.StubServer;

/** Job 11.7: picking an avatar or uploading my own picture from the drawer header's avatar dialog. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    /**
     * The image loader is a process-wide singleton and the first test pauses it, so it is resumed
     * after every test and later tests get a running loader.
     */
    @After
    public void resumeImages() {
        ImageLoader.getInstance().resume();
    }

    @Test
    public void pickedAvatarBecomesMyPictureInTheDrawerAndOnTheLeaderboard() throws Exception {
        StubServer server = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        // Opening the fourth section first puts the leaderboard header on screen, so the new
        // picture can be checked there as well as in the drawer.
        drawer.findViewById(R.id.fourth_section).performClick();
        Host.settle();
        View dialog = openAvatars(drawer);
        RecyclerView avatars = dialog.findViewById(R.id.rv_list_avatars);
        assertEquals(3, avatars.getAdapter().getItemCount());

        avatars.getChildAt(1).findViewById(R.id.rl_main_tutor_item).performClick();
        // While paused, the loader keeps the loads that Select starts pending, so assertShows can
        // still read each view's loading key afterwards.
        ImageLoader.getInstance().pause();
        Host.click(dialog, "Select");
        Host.settle();

        String picture = server.user(1001).get("pic").getAsString();
        assertEquals(server.baseUrl() + "avatars/fox.png", picture);
        assertEquals("Profile picture changed.", ShadowToast.getTextOfLatestToast());
        assertShows(drawer.findViewById(R.id.profile_photo), picture);
        assertShows(drawer.findViewById(R.id.leader_header).findViewById(R.id.imgv_poster_image), picture);
    }

    @Test
    public void uploadedPictureIsPreviewedThenSentOnSelect() throws Exception {
        StubServer server = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        View dialog = openAvatars(drawer);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.click(dialog, "Upload a picture");
        Host.click(Host.dialog().getWindow().getDecorView(), "Add photo");
        ShadowActivity.IntentForResult gallery = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(88, gallery.requestCode);
        // The gallery's answer is delivered as a result on the same request, with the copied
        // photo's file Uri as its data.
        shadowOf(drawer).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo(drawer)));
        Host.settle();
        assertEquals("Image attached.", ShadowToast.getTextOfLatestToast());
        // Attaching only previews the photo; the user record has no pic until Select is pressed.
        assertFalse(server.user(1001).has("pic"));

        Host.click(dialog, "Select");
        Host.settle();
        assertTrue(server.user(1001).get("pic").getAsString().startsWith(server.baseUrl() + "uploads/"));
        assertEquals("Profile picture changed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarsTheServerFailsToListStopTheLoadingWithAMessage() throws Exception {
        StubServer server = Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        // Replacing the seed's avatars entry with a string makes the avatar list request fail.
        server.seed(seed -> seed.addProperty("avatars", "broken"));
        View dialog = openAvatars(Host.launch());
        assertEquals(View.GONE, dialog.findViewById(R.id.pb_loading).getVisibility());
        assertEquals("An unexpected error occurred.", ShadowToast.getTextOfLatestToast());
    }

    static View openAvatars(Activity drawer) throws Exception {
        drawer.findViewById(R.id.fl_change_photo).performClick();
        Host.settle();
        return Host.dialog().getWindow().getDecorView();
    }

    /**
     * The loader's key for a view is the image URL followed by "_" and the target size, so a
     * prefix match on url + "_" accepts any size but no other URL; a null key means nothing is
     * loading and fails with "null" as the message.
     */
    static void assertShows(ImageView view, String url) {
        String loading = ImageLoader.getInstance().getLoadingUriForView(view);
        assertTrue(loading, loading != null && loading.startsWith(url + "_"));
    }

    /**
     * Copies the stub server's image.png resource into the app's cache and returns a file Uri for
     * it; Files.copy throws if gallery.png already exists, so this runs once per test.
     */
    private static Uri photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "gallery.png");
        try (InputStream in = StubServer.class.getResourceAsStream("image.png")) {
            Files.copy(in, file.toPath());
        }
        return Uri.fromFile(file);
    }
}
