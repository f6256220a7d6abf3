/*
 * Robolectric tests of the se flavour's class wall against the stub server. openWall signs in the
 * se user, launches the drawer, opens the class wall from the navigation menu and takes the
 * WallFragment from the attached CarouselFragment. The tests read rows through WallTest helpers.
 * To post, a test builds NewPostActivity itself from the intent the drawer asked for, then uses
 * post to submit it and pass the result back. The server's stored post 10 lets a test check what
 * arrived: its professor, or its uploaded photo.
 */
package com.ixvobex.studyedge.flavour.se.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.activity.NewPostActivity;
import com.ixvobex.studyedge.view.fragment.CarouselFragment;
import com.ixvobex.studyedge.view.fragment.WallFragment;
import com.ixvobex.studyedge.wall.PostDetailTest;
import com.ixvobex.studyedge.wall.WallTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.StubServer;

/** The class wall in the se flavour: its posts, a question to a chosen professor, a photo posted from the menu. */
@RunWith(RobolectricTestRunner.class)
public class SeWallTest {

    static WallFragment openWall() throws Exception {
        Host.server();
        Host.signInSe("fb-token-sam");
        Activity drawer = Host.launch();
        menu(drawer, R.id.menuClassWall);
        // This lookup needs the class wall menu action to have attached the fragment tagged
        // "CarouselFragment"; if it has not, the chain throws NullPointerException.
        return ((CarouselFragment) ((FragmentActivity) drawer).getSupportFragmentManager()
                .findFragmentByTag("CarouselFragment")).getWallFragment();
    }

    /**
     * The menu item's action is performed directly and then settled; the same call serves both
     * drawer sections and the post item.
     */
    static void menu(Activity drawer, int item) throws Exception {
        ((NavigationView) drawer.findViewById(R.id.navigation_top)).getMenu().performIdentifierAction(item, 0);
        Host.settle();
    }

    /** Posts the text in the new post screen and hands its result back to the drawer, as the system does. */
    static void post(Activity drawer, IntentForResult started, Activity newPost, String text) throws Exception {
        ((EditText) newPost.findViewById(R.id.et_post_text)).setText(text);
        newPost.findViewById(R.id.btn_make_post).performClick();
        Host.settle();
        // The post button must finish the new post screen before its result can be read.
        assertTrue(newPost.isFinishing());
        // The result goes back together with the intent that started the screen, so the drawer
        // receives its own request's result code and data.
        shadowOf(drawer).receiveResult(started.intent, shadowOf(newPost).getResultCode(), shadowOf(newPost).getResultIntent());
        Host.settle();
    }

    @Test
    public void readAPostOnTheSeWall() throws Exception {
        WallFragment wall = openWall();
        // The se user's wall holds a single post, id 8.
        assertEquals(java.util.List.of(8), WallTest.ids(wall));
        View row = WallTest.row(wall, 8);
        assertEquals("When is the Exam 1 review session?", WallTest.text(row, R.id.txtv_post_text));
        assertTrue(Host.texts(row).contains("Monday at 6 PM in Library 101."));
    }

    @Test
    public void askAQuestionForAChosenProfessor() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = openWall();
        Activity drawer = wall.getActivity();
        drawer.findViewById(R.id.buttonSubjects).performClick();
        Host.settle();
        // The subject is switched to Calculus 1 before the question box is tapped.
        Host.click(drawer.findViewById(R.id.subject_switcher_include), "Calculus 1");
        Host.settle();

        Host.click(wall.getView(), "What's your question?");
        // The question box starts the new post screen for result with request code 94; the test
        // builds that screen from the same intent.
        IntentForResult started = PostDetailTest.startedForResult(drawer, 94);
        Activity newPost = Robolectric.buildActivity(NewPostActivity.class, started.intent).setup().get();
        Spinner professors = newPost.findViewById(R.id.sp_professors);
        // The spinner has four entries; picking index 1 makes the server store professor 801 on
        // the new post.
        assertEquals(4, professors.getCount());
        professors.setSelection(1);
        Host.settle();
        post(drawer, started, newPost, "Will the exam cover limits at infinity?");

        // The new post gets id 10 and then leads the wall.
        assertEquals(801, server.post(10).get("professor").getAsInt());
        assertEquals(10, (int) WallTest.ids(wall).get(0));
    }

    @Test
    public void postAPhotoStraightFromTheMenu() throws Exception {
        StubServer server = Host.server();
        WallFragment wall = openWall();
        Activity drawer = wall.getActivity();
        // Camera and storage permissions are granted first, so the photo flow is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(drawer, R.id.menu_post);
        IntentForResult started = PostDetailTest.startedForResult(drawer, 94);
        Activity newPost = Robolectric.buildActivity(NewPostActivity.class, started.intent).setup().get();
        // The new post screen asks for the camera with request code 97; takePhoto builds the data
        // a camera would return for that intent.
        IntentForResult camera = PostDetailTest.startedForResult(newPost, 97);
        shadowOf(newPost).receiveResult(camera.intent, Activity.RESULT_OK, PostDetailTest.takePhoto(camera.intent));
        Host.settle();
        post(drawer, started, newPost, "My notes from today");

        // uploaded checks that post 10's photo reached the stub server.
        assertTrue(PostDetailTest.uploaded(server, server.post(10)));
        assertEquals(10, (int) WallTest.ids(wall).get(0));
    }
}
