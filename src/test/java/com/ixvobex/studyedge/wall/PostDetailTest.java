/*
 * Drives the post detail screen under Robolectric: each test opens the wall through
 * WallTest.openWall, finds post 2 by searching "solve", opens it with openPost, works the reply
 * box and then reads the outcome back from the server with server.post(id). The static helpers are
 * shared by the tests. send fills the box, taps post and waits. startedForResult pops the next
 * activity the app started for a result and checks its request code. takePhoto and the graph test
 * play the other side of those activities, so their results can be fed back to the drawer activity
 * with receiveResult. New replies are looked up by the id the test expects the server to give next
 * (10, then 11), so the order in which a test sends replies matters.
 */
package com.ixvobex.studyedge.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.LoginRequestServices;
import com.ixvobex.studyedge.constant.NationConstants;
import com.ixvobex.studyedge.databinding.AddCommentLayoutBinding;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.view.activity.CameraActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.fragment.PostDetailFragment;
import com.ixvobex.studyedge.view.fragment.WallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** A post and its replies (jobs 09.1 to 09.3): read, reply with text, photo, graph and special characters, like and delete. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    /** Finds the post by a search, then opens it from its row's comment button. */
    public static PostDetailFragment openPost(WallFragment wall, String search, int postId) throws Exception {
        // Submitting the query (true) runs the search, and the post must be among the results,
        // because row looks it up in the filtered list.
        wall.getBinding().svSearchWall.setQuery(search, true);
        Host.settle();
        WallTest.row(wall, postId).findViewById(R.id.ll_comment_container).performClick();
        Host.settle();
        // The detail is a child fragment of the wall, so the cast gives null, not an exception, if
        // the click did not open it.
        return (PostDetailFragment) wall.getChildFragmentManager().findFragmentByTag("PostCommentFragment");
    }

    public static void pass(long millis) throws Exception {
        // Moves the main looper's clock forward so tasks posted with delays up to millis run;
        // settle then runs whatever those tasks posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Host.settle();
    }

    public static byte[] png() throws Exception {
        // The image is a resource beside the StubServer class; getResourceAsStream resolves the
        // name against that class's package.
        try (InputStream in = StubServer.class.getResourceAsStream("image.png")) {
            return in.readAllBytes();
        }
    }

    /** The activity the app started for a result with this request code, built and set up. */
    public static IntentForResult startedForResult(Activity from, int requestCode) {
        // This pops the start from Robolectric's queue, so each call sees the next start and a
        // second call for the same start fails the assertion.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for " + requestCode, started);
        // The same start is also queued as a plain started activity; draining it here keeps a
        // later read of that queue from seeing it again.
        shadowOf(from).getNextStartedActivity();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /** Plays the camera app for CameraActivity: writes a photo to its output and answers OK; returns CameraActivity's result. */
    public static Intent takePhoto(Intent cameraActivity) throws Exception {
        // setup runs create, start and resume, and by then CameraActivity has already asked the
        // camera app for a picture with request code 1.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, cameraActivity).setup().get();
        IntentForResult capture = startedForResult(camera, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera app must write the picture to the Uri given as EXTRA_OUTPUT, so the test
        // writes the PNG bytes through the content resolver.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = camera.getContentResolver().openOutputStream(output)) {
            out.write(png());
        }
        // The result data is null because, with EXTRA_OUTPUT set, the picture is in the output
        // file rather than in the returned intent.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // This intent is what the calling activity receives, so it is passed straight on to
        // receiveResult by the photo test.
        return shadowOf(camera).getResultIntent();
    }

    public static AddCommentLayoutBinding box(PostDetailFragment detail) {
        return detail.getBinding().icCommentBox;
    }

    public static View boxButton(PostDetailFragment detail, int index) {
        // The box's buttons share a parent with btnOpenSpecialChars, so they are reached by
        // position: the tests use 0 for the attachment dialog and 2 for the graph. Reordering that
        // layout moves them.
        return ((ViewGroup) box(detail).btnOpenSpecialChars.getParent()).getChildAt(index);
    }

    public static JsonObject send(PostDetailFragment detail, String text, StubServer server, int newId) throws Exception {
        box(detail).etCommentText.setText(text);
        box(detail).btnPost.performClick();
        Host.settle();
        // The extra 100 ms lets delayed work after the post run before the server is asked.
        pass(100);
        // Gives null when the server holds no post with that id, which is how the refused-reply
        // test sees that nothing was sent.
        return server.post(newId);
    }

    public static boolean uploaded(StubServer server, JsonObject post) {
        // A reply counts as carrying a picture only when its image is a URL under the server's
        // uploads/ path; a JSON null image fails the check.
        return !post.get("image").isJsonNull() && post.get("image").getAsString().startsWith(server.baseUrl() + "uploads/");
    }

    @Test
    public void readAPostAndItsReplies() throws Exception {
        WallFragment wall = WallTest.openWall("ana.lopez", "algebra1");
        PostDetailFragment detail = openPost(wall, "solve", 2);
        assertEquals("How do I solve 2x + 3 = 11?", detail.getBinding().txtvPostText.getText().toString());
        // The counter shows "1" because post 2 has a single reply.
        assertEquals("1", detail.getBinding().txtvCommentCounter.getText().toString());
        assertTrue(Host.texts(detail.getBinding().rvComments).contains("Subtract 3 from both sides, then divide by 2: x = 4."));
    }

    @Test
    public void replyWithTextAndSpecialCharacters() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = WallTest.openWall("ana.lopez", "algebra1");
        PostDetailFragment detail = openPost(wall, "solve", 2);
        // The special characters go in after this text, at its end.
        box(detail).etCommentText.setText("x = 4, so 2x ");
        box(detail).btnOpenSpecialChars.performClick();
        pass(200);
        // The panel belongs to the activity's fragment manager, not the detail's, and 200 ms of
        // looper time gives it time to show.
        View panel = wall.getActivity().getSupportFragmentManager().findFragmentByTag("SpecialCharsFragment").getView();
        Host.click(panel, "\u2260");
        Host.click(panel, "x\u00b2");
        box(detail).btnPost.performClick();
        Host.settle();

        JsonObject reply = server.post(10);
        assertEquals("x = 4, so 2x \u2260\u00b2", reply.get("text").getAsString());
        // The reply field holds the id of the post answered, 2 here.
        assertEquals(2, reply.get("reply").getAsInt());
        assertTrue(Host.texts(detail.getBinding().rvComments).contains("x = 4, so 2x \u2260\u00b2"));
        // The counter goes from 1 to 2, and the assertion after it checks that the box is emptied
        // once the reply is sent.
        assertEquals("2", detail.getBinding().txtvCommentCounter.getText().toString());
        assertEquals("", box(detail).etCommentText.getText().toString());
    }

    @Test
    public void replyWithAPhotoFromTheCameraAfterAllowingIt() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = WallTest.openWall("ana.lopez", "algebra1");
        Activity drawer = wall.getActivity();
        PostDetailFragment detail = openPost(wall, "solve", 2);
        boxButton(detail, 0).performClick();
        Host.dialog().findViewById(R.id.btn_open_camera).performClick();
        // Tapping camera asks the drawer activity for permissions with request code 99.
        // Robolectric does not answer such requests, so the test grants them and calls
        // onRequestPermissionsResult itself.
        String[] asked = shadowOf(drawer).getLastRequestedPermission().requestedPermissions;
        assertEquals(99, shadowOf(drawer).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        drawer.onRequestPermissionsResult(99, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Only after the grant does the app start CameraActivity, with request code 91; takePhoto
        // plays it and its result goes back to the drawer.
        IntentForResult camera = startedForResult(drawer, 91);
        shadowOf(drawer).receiveResult(camera.intent, Activity.RESULT_OK, takePhoto(camera.intent));
        Host.settle();

        JsonObject reply = send(detail, "Here is my work", server, 10);
        assertEquals("Here is my work", reply.get("text").getAsString());
        assertTrue(uploaded(server, reply));
    }

    @Test
    public void replyWithAGalleryPhotoThenWithAGraph() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = WallTest.openWall("ana.lopez", "algebra1");
        Activity drawer = wall.getActivity();
        // With the storage permission granted in advance, the chooser is expected to start at once
        // with code 90 instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PostDetailFragment detail = openPost(wall, "solve", 2);
        boxButton(detail, 0).performClick();
        Host.dialog().findViewById(R.id.btn_open_file_chooser).performClick();
        IntentForResult chooser = startedForResult(drawer, 90);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        File picked = new File(drawer.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png());
        // A gallery app answers with the picked file's Uri as the result data; a file in the cache
        // dir stands for that file.
        shadowOf(drawer).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Host.settle();
        assertTrue(uploaded(server, send(detail, "From my gallery", server, 10)));

        boxButton(detail, 2).performClick();
        // The graph button starts WebViewActivity for a result with code 82.
        IntentForResult graph = startedForResult(drawer, 82);
        Activity desmos = Robolectric.buildActivity(WebViewActivity.class, graph.intent).setup().get();
        WebView web = desmos.findViewById(R.id.web_view);
        // The page script reaches the app through the JavaScript interface registered as
        // "Android"; the test calls it as the script would.
        Object page = shadowOf(web).getJavascriptInterface("Android");
        // getDeclaredMethod with setAccessible reaches the method whatever its Java access;
        // NO_WRAP below keeps the base64 data URL on one line.
        Method screenshot = page.getClass().getDeclaredMethod("handleScreenshot", String.class);
        screenshot.setAccessible(true);
        screenshot.invoke(page, "data:image/png;base64," + android.util.Base64.encodeToString(png(), android.util.Base64.NO_WRAP));
        Method close = page.getClass().getDeclaredMethod("closeDesmos");
        close.setAccessible(true);
        close.invoke(page);
        // WebViewActivity's own result code and intent are passed on, so what closeDesmos sets is
        // what the drawer gets.
        shadowOf(drawer).receiveResult(graph.intent, shadowOf(desmos).getResultCode(), shadowOf(desmos).getResultIntent());
        assertTrue(uploaded(server, send(detail, "My graph", server, 11)));
    }

    @Test
    public void likeUnlikeAndDeleteAReply() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = WallTest.openWall("mr.chen", "teach123");
        PostDetailFragment detail = openPost(wall, "solve", 2);
        RecyclerView replies = detail.getBinding().rvComments;
        // Position 0 is the only reply, post 3.
        View reply = replies.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Like", WallTest.text(reply, R.id.txtv_like));
        reply.findViewById(R.id.ll_like).performClick();
        WallTest.runLikeService();
        // Example: post 3 already has the like of 1001, so the teacher's like adds 1002 and the
        // unlike below removes it again, leaving [1001].
        assertEquals(java.util.List.of(1001, 1002), WallTest.likes(server, 3));
        // The row is looked up again because the like makes the adapter rebind it, so the old view
        // may no longer show the reply.
        reply = replies.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Unlike", WallTest.text(reply, R.id.txtv_like));
        reply.findViewById(R.id.ll_like).performClick();
        WallTest.runLikeService();
        assertEquals(java.util.List.of(1001), WallTest.likes(server, 3));

        replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_pin_delete).performClick();
        Host.dialog().findViewById(R.id.btn_delete_post).performClick();
        Host.settle();
        // The server keeps a deleted reply and marks it, while the list and the counter drop it.
        assertTrue(server.post(3).has("deleted"));
        assertEquals(0, replies.getAdapter().getItemCount());
        assertEquals("0", detail.getBinding().txtvCommentCounter.getText().toString());
    }

    @Test
    public void aBlankReplyAndAGuestsReplyAreRefused() throws Exception {
        StubServer server = Host.server();
        PostDetailFragment detail = openPost(WallTest.openWall("ana.lopez", "algebra1"), "solve", 2);
        // Three spaces count as blank: nothing reaches the server, a toast asks for text, and the
        // post button stays enabled.
        assertNull(send(detail, "   ", server, 10));
        assertEquals("Please write a comment.", ShadowToast.getTextOfLatestToast());
        assertTrue(box(detail).btnPost.isEnabled());

        Host.server();
        // Signs in as a guest with the same 101 that openWall passes to Host.signIn. The callback
        // stores the response data in SessionManager, which is the session openWallSignedIn then
        // opens the wall with.
        LoginRequestServices.getInstance().guestSignIn(null, null, null, NationConstants.GUEST_STUDENT_ID, 101,
                RuntimeEnvironment.getApplication(),
                (response, caller) -> SessionManager.getInstance().saveLogInData(new Gson().toJson(response.getData())));
        Host.settle();
        detail = openPost(WallTest.openWallSignedIn(), "solve", 2);
        assertNull(send(detail, "Hello", server, 10));
        // The guest's reply is refused with a dialog, and the server again holds nothing at id 10.
        assertTrue(WallTest.dialogTexts().contains("Guests cannot post. Log in to join the conversation."));
    }
}
