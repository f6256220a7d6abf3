/*
 * Walks the photo-upload screen as a user would. The user signs in, opens the screen from the
 * drawer's bottom menu, answers the camera permission and returns camera results holding generated
 * images with chosen EXIF orientations. The user then reviews the shots and picks a subject,
 * section and topic before sending to the stub server. The helpers share the screen field, which
 * open sets only when the menu offers the item, so every other helper needs a successful open
 * first. Each shot is a 40x30 JPEG, and the width checks and the uploaded image's size show the
 * EXIF rotation applied both on screen and in the sent file.
 */
package com.ixvobex.studyedge.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.screen.takeaphoto.TakePhotoViewModel;
import com.ixvobex.studyedge.viewobject.takeaphoto.PhotoImageVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Take photos of my work and send them to my teacher (job 12.4, an, a student in Florida); how a picked image is encoded for sending. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest {
    /**
     * Set by open only when the menu item exists and left null otherwise; tap, shoot, photos and
     * the permission helper all read it.
     */
    private Activity screen;

    /** The user signs in and, when the drawer's bottom menu offers it, opens Take a Photo. */
    private Activity open(String user, String password, int school) throws Exception {
        Host.signIn(user, password, school);
        Activity drawer = Host.launch();
        NavigationView menu = drawer.findViewById(R.id.navigation_bottom);
        // Some users get no such item; the drawer is still returned so the caller can inspect its
        // menu.
        if (menu.getMenu().findItem(R.id.nav_take_photo) != null) {
            menu.getMenu().performIdentifierAction(R.id.nav_take_photo, 0);
            screen = Host.follow(drawer);
        }
        return drawer;
    }

    private void tap(String text) throws InterruptedException {
        // Clicks search only the navigation host's views, so dialog texts are reached through pick
        // instead.
        Host.click(screen.findViewById(R.id.navHostFragment), text);
        Host.settle();
    }

    private static void pick(String text) throws InterruptedException {
        Host.click(Host.dialog().getWindow().getDecorView(), text);
        Host.settle();
    }

    private static List<String> dialogTexts() {
        return Host.texts(Host.dialog().getWindow().getDecorView());
    }

    private List<String> screenTexts() {
        return Host.texts(screen.getWindow().getDecorView());
    }

    /** The user answers the camera permission request the app made. */
    private void answerPermission(boolean grant) throws InterruptedException {
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Checks that the app asked for the camera permission and nothing else.
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(request.requestedPermissions));
        if (grant) {
            // The grant is recorded in the shadow before the callback, so any permission check
            // made while handling the result already sees it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        Host.settle();
    }

    /** Plays the camera: a 40x30 JPEG with the given EXIF orientation, written where the app asked, then the result. */
    private void shoot(int orientation) throws Exception {
        IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture intent carries the output URI. Its last path segment names the file in the
        // external pictures directory, where the image is written as the camera would.
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        // The image is 40 wide and 30 tall; the orientation tag is then written into the saved
        // file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        // Robolectric's stand-in decoder gives every picture 100x100 unless told the picture's size.
        ShadowBitmapFactory.provideWidthAndHeightHints(out, 40, 30);
        // The result carries no data intent, because the image exists only at the output location.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Host.settle();
    }

    private List<PhotoImageVo> photos() {
        // The view model comes from the activity's provider, so it is the instance the screen
        // itself uses; the current list is copied.
        return List.copyOf(new ViewModelProvider((FragmentActivity) screen).get(TakePhotoViewModel.class).getImages().getValue());
    }

    @Test
    public void takePhotosOfMyWorkAndSendThemToMyTeacher() throws Exception {
        StubServer server = Host.server();
        open("ana.lopez", "algebra1", 101);
        assertEquals("Take a Photo", ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        tap("Take a Photo");
        answerPermission(true);
        // A 90-degree rotation swaps the sides, so the first photo is 30 wide instead of 40.
        shoot(ExifInterface.ORIENTATION_ROTATE_90);
        assertEquals("Review your photos", ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        assertTrue(screenTexts().containsAll(List.of("Discard and retake", "Add another photo", "Finish and submit")));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.imageList)).getAdapter().getItemCount());
        assertEquals(30, photos().get(0).getBitmapValue().getWidth());

        tap("Finish and submit");
        assertTrue(screenTexts().containsAll(List.of("Submit your photos", "1 of 1")));
        tap("Select a subject");
        // Each selection dialog lists its title first and then the options.
        assertEquals(List.of("Select the subject", "Algebra 1", "Geometry"), dialogTexts());
        pick("Geometry");
        tap("Select the section");
        assertEquals(List.of("Select the section", "Section 2: Triangles"), dialogTexts());
        pick("Section 2: Triangles");
        tap("Select the topic");
        assertEquals(List.of("Select the topic", "Topic 2.1: Congruent Triangles", "Topic 2.2: Similar Triangles"), dialogTexts());
        pick("Topic 2.2: Similar Triangles");
        tap("Send to my teacher");

        List<JsonObject> kept = server.uploadedPhotos();
        assertEquals(1, kept.size());
        // Choosing Topic 2.2 sends topic id 1412, along with user 1001.
        assertEquals(1412, kept.get(0).get("topic_id").getAsInt());
        assertEquals(1001, kept.get(0).get("user").getAsInt());
        BufferedImage sent = ImageIO.read(new URL(kept.get(0).get("url").getAsString()));
        // The uploaded image is read back from its URL and is 30 by 40, so the rotation was
        // applied to the sent file as well.
        assertEquals(List.of(30, 40), List.of(sent.getWidth(), sent.getHeight()));
        assertEquals(List.of("Your photos were sent", "OK"), dialogTexts());
        pick("OK");
        // Dismissing the confirmation finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reviewAddsDiscardsAndRetakesPhotos() throws Exception {
        Host.server();
        open("ana.lopez", "algebra1", 101);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap("Take a Photo");
        shoot(ExifInterface.ORIENTATION_NORMAL);
        tap("Add another photo");
        shoot(ExifInterface.ORIENTATION_ROTATE_180);
        assertEquals(2, photos().size());
        // A 180-degree rotation keeps the second photo's 40-pixel width.
        assertEquals(40, photos().get(1).getBitmapValue().getWidth());

        tap("Discard and retake");
        // Each discard removes one photo, both from the view model and from the list adapter.
        assertEquals(1, photos().size());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.imageList)).getAdapter().getItemCount());
        tap("Discard and retake");
        // With no photo left the camera opens again, and giving it up leaves the screen.
        assertTrue(photos().isEmpty());
        assertTrue(screenTexts().contains("Add photo"));
        assertEquals(View.GONE, screen.findViewById(R.id.buttonFinishSubmit).getVisibility());
        // The pending camera request is cancelled, and that finishes the screen.
        IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedCameraIsExplainedAndAskedAgain() throws Exception {
        Host.server();
        open("ana.lopez", "algebra1", 101);
        tap("Take a Photo");
        PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
        answerPermission(false);
        // Denying brings up a dialog explaining why the camera is needed; its OK button asks
        // again.
        assertEquals(List.of("Camera access", "The camera is needed to take photos of your work.", "OK"), dialogTexts());
        pick("OK");
        // A different request object shows that the permission was requested a second time.
        assertNotSame(first, shadowOf(screen).getLastRequestedPermission());
        answerPermission(true);
        assertTrue(screenTexts().contains("Review your photos"));
    }

    @Test
    public void onlyStudentsInFloridaCanTakeAPhoto() throws Exception {
        Host.server();
        Activity drawer = open("jreed", "empire1", 401);
        // This user's drawer has no Take a Photo item, so open leaves screen unset and only the
        // drawer's menu is checked.
        assertNull(((NavigationView) drawer.findViewById(R.id.navigation_bottom)).getMenu().findItem(R.id.nav_take_photo));
    }

    @Test
    public void sendingNeedsASubjectASectionAndATopic() throws Exception {
        StubServer server = Host.server();
        open("ana.lopez", "algebra1", 101);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap("Take a Photo");
        shoot(ExifInterface.ORIENTATION_NORMAL);
        tap("Finish and submit");
        tap("Send to my teacher");
        assertTrue(screenTexts().contains("Please select a subject"));
        tap("Select a subject");
        pick("Geometry");
        tap("Select the topic");
        // Opening the topic list before choosing a section shows a hint ending in a period.
        // Pressing Send then shows the section prompt without the period.
        assertTrue(screenTexts().contains("Please select a section."));
        tap("Send to my teacher");
        assertTrue(screenTexts().contains("Please select a section"));
        tap("Select the section");
        pick("Section 2: Triangles");
        tap("Send to my teacher");
        assertTrue(screenTexts().contains("Please select a topic"));

        // Another subject clears the section chosen in the first one.
        tap("Geometry");
        pick("Algebra 1");
        assertTrue(screenTexts().containsAll(List.of("Algebra 1", "Select the section", "Select the topic")));
        assertFalse(screenTexts().contains("Section 2: Triangles"));
        // None of the refused sends reached the server.
        assertTrue(server.uploadedPhotos().isEmpty());
    }
}
