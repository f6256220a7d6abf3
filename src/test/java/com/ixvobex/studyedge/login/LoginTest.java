/*
 * Robolectric tests walk the an-flavour login screen against the stub server, starting from app
 * launch. open starts the app, accepts the first dialog and follows on to LoginActivity; pickState
 * and pickSchool then choose from the state dialog and the school list. After that, tests check
 * which login block shows and fill fields with type. A successful login ends in assertDrawer,
 * which needs the drawer started, a logged-in session and the login screen finishing. Web sign-ins
 * pass through WebViewActivity: redirect drives the page's client and returnTo hands the result
 * back to the login screen.
 */
package com.ixvobex.studyedge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** The an-flavour login screen from the start: state, school, credentials, New York form, guest, Clever, school page, help video. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void pickMyStateIsRememberedForNextTime() throws Exception {
        Host.server();
        // Florida lists Lakeview but not Mississippi's Delta, so the school list follows the
        // state.
        Activity login = pickState(open(), "Florida");
        List<String> shown = Host.texts(login.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Lakeview High School - Orlando, FL"));
        assertFalse(shown.contains("Delta High School - Jackson, MS"));

        // On a second launch Florida and its schools show without picking again, so the state was
        // stored.
        View again = open().getWindow().getDecorView();
        assertTrue(Host.texts(again).contains("Florida"));
        assertTrue(Host.texts(again).contains("Riverside Middle School - Tampa, FL"));
    }

    @Test
    public void searchFindsMySchoolAndItsFlagsPickTheLoginBlock() throws Exception {
        Host.server();
        Activity login = pickState(open(), "Florida");
        View root = login.getWindow().getDecorView();
        ((SearchView) root.findViewById(R.id.sv_schools)).setQuery("RIVER", false);
        Host.settle();
        assertFalse(Host.texts(root).contains("Lakeview High School - Orlando, FL"));
        pickSchool(login, "Riverside Middle School - Tampa, FL");
        // Riverside shows the Clever block only, with neither the guest block nor the continue
        // button.
        assertTrue(visible(root, R.id.ll_content_clever));
        assertFalse(visible(root, R.id.ll_content_guest) || visible(root, R.id.btn_continue));

        Host.click(root, "Riverside Middle School");
        Host.settle();
        ((SearchView) root.findViewById(R.id.sv_schools)).setQuery("", false);
        Host.settle();
        pickSchool(login, "Lakeview High School - Orlando, FL");
        // Lakeview shows the guest block with a student button.
        assertTrue(visible(root, R.id.ll_content_guest) && visible(root, R.id.btn_login_student));
        assertFalse(visible(root, R.id.ll_content_clever) || visible(root, R.id.btn_continue));

        // Delta shows only the continue button, the credentials path used in
        // logInWithSchoolCredentials.
        pickSchool(pickState(login, "Mississippi"), "Delta High School - Jackson, MS");
        assertTrue(visible(root, R.id.btn_continue));
        assertFalse(visible(root, R.id.ll_content_guest));

        // Both New York schools show the guest block, but only Empire Tech's block has the student
        // button.
        pickSchool(pickState(login, "New York"), "Empire Tech High School - Brooklyn, NY");
        assertTrue(visible(root, R.id.ll_content_guest) && visible(root, R.id.btn_login_student));
        Host.click(root, "Empire Tech High School");
        Host.settle();
        pickSchool(login, "Hudson Valley Academy - Albany, NY");
        assertTrue(visible(root, R.id.ll_content_guest));
        assertFalse(visible(root, R.id.btn_login_student));
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void onATabletTheStatesAreAList() throws Exception {
        Host.server();
        Activity login = open();
        Host.click(login.findViewById(R.id.rv_states), "Mississippi");
        Host.settle();
        assertTrue(Host.texts(login.findViewById(R.id.schoolList)).contains("Delta High School - Jackson, MS"));
    }

    @Test
    public void logInWithSchoolCredentials() throws Exception {
        Host.server();
        Activity login = pickSchool(pickState(open(), "Mississippi"), "Delta High School - Jackson, MS");
        // Next opens Delta's username and password form.
        Host.click(login.getWindow().getDecorView(), "Next");
        Host.settle();
        type(login, R.id.et_username, "ehill");
        type(login, R.id.et_password, "delta1");
        // ehill with delta1 signs in as user 1006.
        submitAndExpectDrawer(login, 1006);
    }

    @Test
    public void theFormRefusesAnEmptyFieldAndShowsTheServersMessage() throws Exception {
        Host.server();
        Activity login = pickSchool(pickState(open(), "Mississippi"), "Delta High School - Jackson, MS");
        View root = login.getWindow().getDecorView();
        Host.click(root, "Next");
        Host.settle();
        type(login, R.id.et_username, "ehill");
        // With the password empty the screen shows its own message; a wrong password then brings
        // the server's message.
        Host.click(root, "Log in");
        Host.settle();
        assertEquals("All fields are mandatory.", text(root, R.id.txtv_error));

        type(login, R.id.et_password, "wrong");
        Host.click(root, "Log in");
        Host.settle();
        assertEquals("The username or password you entered is incorrect.", text(root, R.id.txtv_error));
        // After a failed login the button is still there and no session is kept.
        assertTrue(visible(root, R.id.btn_login));
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
    }

    @Test
    public void newYorkStudentLogsInWithIdAndBirthday() throws Exception {
        Host.server();
        Activity login = pickSchool(pickState(open(), "New York"), "Empire Tech High School - Brooklyn, NY");
        View root = login.getWindow().getDecorView();
        Host.click(root, "Student");
        Host.settle();
        assertTrue(visible(root, R.id.ll_student_option));
        type(login, R.id.et_id_student_number, "jreed");
        root.findViewById(R.id.et_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) Host.dialog();
        // DatePicker months start at zero, so 3 is April, shown below as 04/12/2009.
        picker.getDatePicker().updateDate(2009, 3, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("04/12/2009", text(root, R.id.et_birthday));
        // jreed with that birthday signs in as user 1005.
        submitAndExpectDrawer(login, 1005);
    }

    @Test
    public void newYorkTeacherLogsInWithEmployeeIdAndLastName() throws Exception {
        Host.server();
        Activity login = pickSchool(pickState(open(), "New York"), "Empire Tech High School - Brooklyn, NY");
        Host.click(login.getWindow().getDecorView(), "Teacher");
        Host.settle();
        assertTrue(visible(login.getWindow().getDecorView(), R.id.ll_teacher_manual_option));
        type(login, R.id.et_id_teacher_number, "E4017");
        type(login, R.id.et_teacher_lastname, "Price");
        // E4017 with Price signs in as user 1007.
        submitAndExpectDrawer(login, 1007);
    }

    @Test
    public void guestStudentSignsInAtOnce() throws Exception {
        Host.server();
        Activity login = pickSchool(pickState(open(), "Florida"), "Lakeview High School - Orlando, FL");
        // Lakeview's Student button signs a guest in with no form at all.
        Host.click(login.getWindow().getDecorView(), "Student");
        Host.settle();
        assertDrawer(login);
        assertTrue(SessionManager.getInstance().getUserSession().isGuest());
    }

    @Test
    public void guestTeacherSignsInWithNameAndEmail() throws Exception {
        StubServer server = Host.server();
        Activity login = pickSchool(pickState(open(), "Florida"), "Lakeview High School - Orlando, FL");
        Host.click(login.getWindow().getDecorView(), "Teacher");
        Host.settle();
        type(login, R.id.et_first_name, "Nora");
        type(login, R.id.et_last_name, "Stone");
        type(login, R.id.et_email, "nora@lakeview.example");
        Host.click(login.getWindow().getDecorView(), "Log in");
        Host.settle();
        assertDrawer(login);
        // The guest teacher is a new server user, looked up by the session's id, holding the typed
        // last name and school 101.
        int id = SessionManager.getInstance().getUserSession().getUserInfo().getId();
        assertEquals("Stone", server.user(id).get("last").getAsString());
        assertEquals(101, server.user(id).get("school").getAsInt());
    }

    @Test
    public void logInWithClever() throws Exception {
        Host.server();
        Activity login = pickSchool(pickState(open(), "Florida"), "Riverside Middle School - Tampa, FL");
        Host.click(login.getWindow().getDecorView(), "Log in with Clever");
        // Host.follow returns the activity the login screen started, here the Clever page, which
        // is given Riverside's district id.
        WebViewActivity web = (WebViewActivity) Host.follow(login);
        assertEquals("district-fl-102", web.getIntent().getStringExtra("cleverID"));
        // The page is sent to the app's own scheme with a code, and that code signs in user 1003.
        redirect(login, web, "learningapp://clever-ben-102");
        assertDrawer(login);
        assertEquals(1003, SessionManager.getInstance().getUserSession().getUserInfo().getId());
    }

    @Test
    public void aPageWithoutACodeOrAnUnknownCodeIsRefused() throws Exception {
        Host.server();
        Activity login = pickSchool(pickState(open(), "Florida"), "Riverside Middle School - Tampa, FL");
        Host.click(login.getWindow().getDecorView(), "Log in with Clever");
        WebViewActivity web = (WebViewActivity) Host.follow(login);
        WebView page = web.findViewById(R.id.web_view);
        // Starting a page that carries no code makes the web screen finish, and the login screen
        // then shows an error toast.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://clever.com/profile", null);
        returnTo(login, web);
        assertEquals("An unexpected error occurred.", ShadowToast.getTextOfLatestToast());

        Host.click(login.getWindow().getDecorView(), "Log in with Clever");
        // An unknown code ends in an error dialog and leaves no session.
        redirect(login, (WebViewActivity) Host.follow(login), "learningapp://clever-nobody");
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Your sign-in could not be completed. Please try again."));
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
    }

    @Test
    public void logInThroughMySchoolsOwnPage() throws Exception {
        Host.server();
        Activity login = pickState(open(), "Florida");
        // Harbor Academy has its own login page, so picking the school opens the web screen
        // straight away with that page's url.
        pickSchool(login, "Harbor Academy - Miami, FL");
        WebViewActivity web = (WebViewActivity) Host.follow(login);
        assertEquals("https://web.example/schools/103/login", web.getIntent().getStringExtra("customUrl"));
        // Harbor's code signs in user 1004.
        redirect(login, web, "learningapp://harbor-cara-103");
        assertDrawer(login);
        assertEquals(1004, SessionManager.getInstance().getUserSession().getUserInfo().getId());
    }

    @Test
    public void watchTheHelpVideo() throws Exception {
        StubServer server = Host.server();
        Activity login = open();
        Host.click(login.getWindow().getDecorView(), "Help video");
        Host.settle();
        Intent player = shadowOf(login).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Help video", player.getStringExtra("titleVideo"));
        // The help video url is built on the stub server's base url.
        assertEquals(server.baseUrl() + "media/help_an.mp4", player.getStringExtra("videoUrl"));
    }

    private static Activity open() throws Exception {
        // Each call launches the app again, which is how the remembered-state test reopens it; the
        // launch shows a dialog first, and its OK leads on to LoginActivity.
        Activity splash = Host.launch();
        Host.click(Host.dialog().getWindow().getDecorView(), "OK");
        Activity login = Host.follow(splash);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Opens the states dialog from the state page's button and picks a state. */
    private static Activity pickState(Activity login, String state) throws Exception {
        // The same login is returned, so calls can chain into pickSchool.
        login.findViewById(R.id.preselectedState).performClick();
        Host.settle();
        Host.click(Host.dialog().getWindow().getDecorView(), state);
        Host.settle();
        return login;
    }

    /** Taps a row of the school slide-up (the row, not its label, takes the click). */
    private static Activity pickSchool(Activity login, String school) throws Exception {
        // Only the list's current child views are searched; the whole label must match, so a
        // partial name finds nothing, and the AssertionError then lists the texts shown.
        ViewGroup list = login.findViewById(R.id.schoolList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.btnSchoolItem);
            if (school.contentEquals(label.getText())) {
                list.getChildAt(i).performClick();
                Host.settle();
                return login;
            }
        }
        throw new AssertionError("no school " + school + " in " + Host.texts(list));
    }

    private static void redirect(Activity login, WebViewActivity web, String url) throws Exception {
        WebView page = web.findViewById(R.id.web_view);
        // The page's client gets the url as if the page had navigated there, which is how the
        // app's scheme reaches the web screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        returnTo(login, web);
    }

    /** Hands the finished web page's result back to the login screen, as the system does. */
    private static void returnTo(Activity login, WebViewActivity web) throws Exception {
        // The web screen must have finished before its result code and intent are read.
        assertTrue(web.isFinishing());
        shadowOf(login).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Host.settle();
    }

    private static void submitAndExpectDrawer(Activity login, int userId) throws Exception {
        Host.click(login.getWindow().getDecorView(), "Log in");
        Host.settle();
        assertDrawer(login);
        // The session's user id tells which account the form signed in.
        assertEquals(userId, SessionManager.getInstance().getUserSession().getUserInfo().getId());
    }

    private static void assertDrawer(Activity login) {
        // This takes the login screen's next started activity off the queue, so a second call
        // would look at the one after it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionManager.getInstance().isUserLoggedIn());
        assertTrue(login.isFinishing());
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean visible(View root, int id) {
        // isShown is true only when the view and all its ancestors are visible and it is attached,
        // so a block inside a hidden parent counts as not visible.
        return root.findViewById(id).isShown();
    }
}
