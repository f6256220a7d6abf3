/*
 * Drives the app's web view screen after a signed-in student opens a library resource, then acts
 * as the WebView engine by calling the screen's WebViewClient callbacks directly and checking the
 * dialogs, toasts, started intents and finish state that result. Page-side behaviour is reached
 * through the object registered under the JavaScript name "Android", whose methods are called by
 * reflection. Each test depends on open having set the web field, and the helpers always read the
 * current dialog through Host after Host.settle lets queued work run.
 */
package com.ixvobex.studyedge.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.util.ImageAsExtraUtil;
import com.ixvobex.studyedge.view.activity.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A protected web page, and what the web view does for the pages it shows (job 12.5, an): links, errors, the page's bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WebViewTest {
    /**
     * A data-URL image handed to the page bridge; the viewer check below expects it to decode to a
     * bitmap one pixel wide.
     */
    private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * The web view activity under test; open sets it, and the file chooser test replaces it with a
     * restarted copy.
     */
    private Activity web;

    /** Ana opens a resource of Unit 1 in the video library; the app shows it in its web view. */
    private void open(String resource) throws Exception {
        // The stub server has to be running before sign-in and launch, which go through it.
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity drawer = Host.launch();
        Host.click(drawer.getWindow().getDecorView(), "Unit 1: Expressions");
        Host.settle();
        Host.click(drawer.getWindow().getDecorView(), resource);
        // follow returns the activity the drawer started for the tapped resource, here the web
        // view screen.
        web = Host.follow(drawer);
    }

    private WebView view() {
        return web.findViewById(R.id.web_view);
    }

    private WebViewClient client() {
        // The client is read from the Robolectric shadow, so tests reach the app's own callbacks
        // without a real page load.
        return shadowOf(view()).getWebViewClient();
    }

    /** The page calls a method of the object the app registered as "Android". */
    private void page(String method, Object... args) throws Exception {
        // Calls every declared method with the given name, private ones included through
        // setAccessible; if no method matches, nothing is called and the test only settles.
        Object bridge = shadowOf(view()).getJavascriptInterface("Android");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        Host.settle();
    }

    private static List<String> dialogTexts() {
        return Host.texts(Host.dialog().getWindow().getDecorView());
    }

    /**
     * Fills both fields of the login dialog and taps the named button; an empty string leaves a
     * field blank, which the validation tests rely on.
     */
    private static void answer(String user, String password, String button) throws InterruptedException {
        ((EditText) Host.dialog().findViewById(R.id.et_basic_username)).setText(user);
        ((EditText) Host.dialog().findViewById(R.id.et_basic_password)).setText(password);
        Host.click(Host.dialog().getWindow().getDecorView(), button);
        Host.settle();
    }

    /** The page's server asks for a user name and password, as the web view reports it. */
    private List<String> askForLogin() throws InterruptedException {
        List<String> given = new ArrayList<>();
        // The handler only records what proceed receives, so an empty list means the app never
        // passed credentials on.
        client().onReceivedHttpAuthRequest(view(), new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                given.add(username + ":" + password);
            }
        }, "www.example.org", "Members");
        Host.settle();
        return given;
    }

    @Test
    public void authenticateToAProtectedWebPage() throws Exception {
        open("Algebra Tiles");
        assertEquals("https://www.example.org/algebra-tiles", shadowOf(view()).getLastLoadedUrl());
        List<String> given = askForLogin();
        // The first text in the dialog is its title.
        assertEquals("Authentication", dialogTexts().get(0));
        answer("ana", "tiles", "OK");
        assertEquals(List.of("ana:tiles"), given);
        assertFalse(web.isFinishing());
    }

    @Test
    public void bothFieldsAreNeededAndCancelLeaves() throws Exception {
        open("Algebra Tiles");
        List<String> given = askForLogin();
        answer("ana", "", "OK");
        // One blank field is enough to produce the error dialog, and its Retry button brings the
        // login dialog back.
        assertEquals(List.of("Error", "Please fill in all fields. \n \nPlease try again.", "Retry", "Cancel"), dialogTexts());
        Host.click(Host.dialog().getWindow().getDecorView(), "Retry");
        Host.settle();
        answer("", "tiles", "OK");
        Host.click(Host.dialog().getWindow().getDecorView(), "Retry");
        Host.settle();
        // Cancelling the login dialog passes no credentials and finishes the whole screen rather
        // than only closing the dialog.
        answer("", "", "Cancel");
        assertTrue(given.isEmpty());
        assertTrue(web.isFinishing());
    }

    @Test
    public void pdfLinksOpenOutsideOtherLinksInPlace() throws Exception {
        open("Algebra Tiles");
        // A url ending in .pdf is handed to another app with an ACTION_VIEW intent for the same
        // address.
        client().shouldOverrideUrlLoading(view(), "https://www.example.org/tiles-worksheet.pdf");
        Intent pdf = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(Uri.parse("https://www.example.org/tiles-worksheet.pdf"), pdf.getData());

        // Any other url starts no activity and is loaded in the same web view, so it becomes the
        // last loaded url.
        client().shouldOverrideUrlLoading(view(), "https://www.example.org/algebra-tiles/2");
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals("https://www.example.org/algebra-tiles/2", shadowOf(view()).getLastLoadedUrl());
    }

    @Test
    public void unsafeAndDeniedPagesAreLeft() throws Exception {
        open("Algebra Tiles");
        List<Boolean> backed = new ArrayList<>();
        // The request argument is null, so the app's handling cannot depend on it; it must call
        // backToSafety and show a toast.
        client().onSafeBrowsingHit(view(), null, WebViewClient.SAFE_BROWSING_THREAT_PHISHING, new SafeBrowsingResponse() {
            @Override
            public void showInterstitial(boolean allowReporting) {
            }

            @Override
            public void proceed(boolean report) {
            }

            @Override
            public void backToSafety(boolean report) {
                backed.add(report);
            }
        });
        // One call with true means the app goes back to safety once and asks for the hit to be
        // reported.
        assertEquals(List.of(true), backed);
        assertEquals("Unsafe web page blocked.", ShadowToast.getTextOfLatestToast());

        // A 404 response is ignored, with no dialog shown.
        client().onReceivedHttpError(view(), null, new WebResourceResponse("text/html", "utf-8", 404, "Not Found", Map.of(), null));
        Host.settle();
        assertNull(Host.dialog());
        // A 403 response shows an error dialog with the response's reason phrase, and its OK
        // button finishes the screen.
        client().onReceivedHttpError(view(), null, new WebResourceResponse("text/html", "utf-8", 403, "Access Denied", Map.of(), null));
        Host.settle();
        assertEquals(List.of("Error", "Access Denied", "OK"), dialogTexts());
        Host.click(Host.dialog().getWindow().getDecorView(), "OK");
        Host.settle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aQuizPageChoosesAFileAndClosesTheView() throws Exception {
        open("Check Your Understanding");
        page("openFileChooser");
        IntentForResult gallery = shadowOf(web).getNextStartedActivityForResult();
        // The file chooser is started for a result with request code 95 and asks for any image
        // type through ACTION_GET_CONTENT.
        assertEquals(95, gallery.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        page("closeWebView");
        assertTrue(web.isFinishing());

        // On a device with no app to pick a file with, the page's request is explained and the view closes.
        web = Host.start(web.getIntent());
        // With checkActivities on, Robolectric starts only intents that some registered activity
        // can handle, so the gallery request finds no handler and the app falls back to its
        // explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page("openFileChooser");
        assertEquals(List.of("No file chooser", "Install a file explorer to choose a file.", "Cancel"), dialogTexts());
        assertTrue(web.isFinishing());
    }

    @Test
    public void aQuizPageShowsOneImageAtATimeAndOpensLinks() throws Exception {
        open("Check Your Understanding");
        page("callbackHandler", "{\"image\":\"" + PNG + "\"}");
        Intent viewer = shadowOf(web).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(PNG, ImageAsExtraUtil.getImage());
        // A second image request while the viewer is still open starts nothing, so only one viewer
        // exists at a time.
        page("callbackHandler", "{\"image\":\"" + PNG + "\"}");
        assertNull(shadowOf(web).getNextStartedActivity());

        ActivityController<? extends Activity> shown = Host.controller(Host.start(viewer));
        // turned: the viewer shows the image again, and frees it once closed
        Activity image = shown.recreate().get();
        assertEquals(1, ((BitmapDrawable) ((ImageView) image.findViewById(R.id.imgv_detailed_image)).getDrawable()).getBitmap().getWidth());
        image.findViewById(R.id.btn_close).performClick();
        shown.pause().stop().destroy();
        // Destroying the viewer clears the held image to an empty string.
        assertEquals("", ImageAsExtraUtil.getImage());
        // Handing the viewer's result back to the web screen is what lets the following link
        // request go through.
        shadowOf(web).receiveResult(viewer, shadowOf(image).getResultCode(), null);
        page("callbackHandler", "{\"link\":\"https://www.example.org/hint\"}");
        assertEquals(Uri.parse("https://www.example.org/hint"), shadowOf(web).getNextStartedActivity().getData());
    }
}
