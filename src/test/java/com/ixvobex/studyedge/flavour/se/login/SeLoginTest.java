/*
 * Robolectric tests of the se login flow from the launcher: choosing school type, school and
 * subject, signing in as a guest, by Facebook or with the US institution form, back navigation,
 * terms of use, and a guest upgrading from inside the drawer. start() launches the first activity
 * on a fresh stub server and keeps it and its decor view in fields that tap(), type() and
 * facebookAnswers() use, so it must run first in each test. Facebook is never contacted: after
 * checking that FacebookActivity was started, the tests call the activity's FacebookCallback
 * methods themselves with results built by Host. Work that finishes later is waited for with
 * until(), which settles up to 40 times.
 */
package com.ixvobex.studyedge.flavour.se.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The se login screen from the launcher: school and subject, guests, Facebook, US institutions, terms. */
@RunWith(RobolectricTestRunner.class)
public class SeLoginTest {

    private StubServer server;
    private Activity login;
    private View root;

    private void start() throws Exception {
        server = Host.server();
        login = Host.launch();
        root = login.getWindow().getDecorView();
    }

    private void tap(String text) throws InterruptedException {
        Host.click(root, text);
        Host.settle();
    }

    @SuppressWarnings("unchecked")
    private void facebookAnswers(String token, String... denied) throws InterruptedException {
        tap(login.getString(R.string.text_facebook_login));
        // The login button must start FacebookActivity; that intent is taken off the queue and
        // never run.
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        ((FacebookCallback<LoginResult>) login).onSuccess(Host.facebookResult(token, denied));
        Host.settle();
    }

    private void type(int field, String text) {
        ((TextInputLayout) login.findViewById(field)).getEditText().setText(text);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // The loop stops as soon as the condition holds, or after 40 settles. Callers assert
        // afterwards, so a condition that is still false fails there instead of hanging.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Host.settle();
        }
    }

    private String dialogTexts() throws InterruptedException {
        until(() -> Host.dialog() != null);
        // The list's toString gives the bracketed, comma-separated form that the US form test
        // compares against.
        return Host.texts(Host.dialog().getWindow().getDecorView()).toString();
    }

    /** Waits for the activity the given one starts, and enters it. */
    private static Activity next(Activity from) throws Exception {
        // Host.follow needs an activity already queued, so this waits for one first.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Host.follow(from);
    }

    private Session session() {
        return SessionManager.getInstance().getUserSession();
    }

    @Test
    public void collegeSchoolAndSubjectThenGuestOpensTheDrawer() throws Exception {
        start();
        tap("College");
        // Choosing College shows the list of colleges.
        assertTrue(Host.texts(root).contains("Open Valley College - Denver, CO"));
        tap("Gator State University - Gainesville, FL");
        tap("Calculus 1");
        tap("Statistics");
        tap(login.getString(R.string.text_next));

        assertEquals(DrawerActivity.class, next(login).getClass());
        assertTrue(session().isGuest());
        // The guest session and both saved preferences agree on subject 602 and school 4710.
        assertEquals(602, (int) session().getUserInfo().getSubjectId());
        assertEquals(4710, PreferencesManager.getInstance().getInt("schoolID"));
        assertEquals(602, PreferencesManager.getInstance().getInt("subjectID"));
    }

    @Test
    public void backStepsOutOneLevelAtATimeThenAsksBeforeLeaving() throws Exception {
        start();
        tap("College");
        // Each back press steps out one level: from the college list to the school choice, then to
        // the school-type choice.
        login.onBackPressed();
        Host.settle();
        assertFalse(Host.texts(root).contains("Open Valley College - Denver, CO"));
        assertTrue(Host.texts(root).contains(login.getString(R.string.text_choose_school)));
        login.onBackPressed();
        Host.settle();
        assertTrue(Host.texts(root).contains("High school"));
        login.onBackPressed();
        Host.settle();
        // At the top level the first back press only warns with a toast, and the second one
        // finishes the activity.
        assertEquals("Tap back button in order to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        Host.settle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void facebookMemberLogsIn() throws Exception {
        start();
        tap("UF");
        facebookAnswers("fb-token-sam");

        assertEquals(DrawerActivity.class, next(login).getClass());
        assertEquals("Sam", session().getUserInfo().getFirstName());
        // An existing Facebook user gets a member session, not a guest session.
        assertFalse(session().isGuest());
    }

    @Test
    public void newFacebookUserRegistersWithTheSubjectChosen() throws Exception {
        start();
        tap("UF");
        facebookAnswers("fb-token-nina");
        // A new Facebook user is asked for a subject before registering, and tapping the Facebook
        // button again completes the sign-up with the chosen subject.
        tap("Calculus 1");
        tap("Statistics");
        tap(login.getString(R.string.text_facebook_login));

        assertEquals(DrawerActivity.class, next(login).getClass());
        assertEquals("Nina", session().getUserInfo().getFirstName());
        assertEquals(602, (int) session().getUserInfo().getSubjectId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deniedPermissionCancelAndUnknownTokenStayOnLogin() throws Exception {
        start();
        tap("UF");
        facebookAnswers("fb-token-sam", "email");
        // Refusing the email permission shows an access dialog instead of signing in.
        assertTrue(dialogTexts().contains(login.getString(R.string.text_facebook_access)));
        Host.click(Host.dialog().getWindow().getDecorView(), login.getString(R.string.text_ok));

        ((FacebookCallback<LoginResult>) login).onCancel();
        // A cancelled Facebook login shows the generic unexpected-error toast.
        assertEquals(login.getString(R.string.msg_err_unexpected), ShadowToast.getTextOfLatestToast());

        facebookAnswers("fb-token-unknown");
        // A token the server does not recognise shows the server's message, leaves no session and
        // starts no activity.
        assertTrue(dialogTexts().contains("We could not verify your Facebook login. Please try again."));
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void usInstitutionSignInWithNameEmailCodeAndProfessor() throws Exception {
        start();
        tap("College");
        tap("Northfield Community College - Boston, MA");
        ((Spinner) login.findViewById(R.id.sp_professors)).setSelection(1);
        // The first tap opens the form, and the second tap, after the fields are filled, submits
        // it.
        tap(login.getString(R.string.txt_login));
        type(R.id.tilFirstName, "Liam");
        type(R.id.tilLastName, "Park");
        type(R.id.tilEmail, "liam.park@northfield.edu");
        type(R.id.tilCode, "NORTH-2024");
        tap(login.getString(R.string.txt_login));

        assertEquals(DrawerActivity.class, next(login).getClass());
        assertEquals(2003, (int) session().getUserInfo().getUseraccountId());
        assertFalse(session().isGuest());
        assertTrue(PreferencesManager.getInstance().getBoolean("isUs"));
        // The chosen professor, 802, is saved on the new user's record, and the isUs preference is
        // set.
        assertEquals(802, server.user(2003).get("prof").getAsInt());
    }

    @Test
    public void usFormAsksForEachFieldAndForACollegeEmail() throws Exception {
        start();
        tap("College");
        tap("Northfield Community College - Boston, MA");
        // Two taps in a row: the first opens the form and the second submits it empty.
        tap(login.getString(R.string.txt_login));
        tap(login.getString(R.string.txt_login));
        // Fields are checked one at a time, in order: first name, last name, email format, then a
        // college address.
        assertEquals("Please enter your first name.", ShadowToast.getTextOfLatestToast());
        type(R.id.tilFirstName, "Liam");
        tap(login.getString(R.string.txt_login));
        assertEquals("Please enter your second name.", ShadowToast.getTextOfLatestToast());
        type(R.id.tilLastName, "Park");
        type(R.id.tilEmail, "liam.park");
        tap(login.getString(R.string.txt_login));
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        type(R.id.tilEmail, "liam.park@example.com");
        tap(login.getString(R.string.txt_login));

        // A well-formed address that is not a college address is refused in a dialog, and no
        // session is created.
        assertEquals("[" + login.getString(R.string.txt_login) + ", " + login.getString(R.string.pls_enter_your_college_mail) + ", "
                + login.getString(R.string.text_ok) + "]", dialogTexts());
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
    }

    @Test
    public void highSchoolWithoutEmailNeedsItsCode() throws Exception {
        start();
        tap("High school");
        tap("Westbrook High School - Austin, TX");
        tap(login.getString(R.string.txt_login));
        type(R.id.tilFirstName, "Maya");
        type(R.id.tilLastName, "Cole");
        tap(login.getString(R.string.txt_login));
        // Without an email, the high-school form requires the school's code.
        assertEquals("Please enter the code", ShadowToast.getTextOfLatestToast());
        type(R.id.tilCode, "WEST-77");
        tap(login.getString(R.string.txt_login));

        assertEquals(DrawerActivity.class, next(login).getClass());
        assertFalse(session().isGuest());
        assertEquals(603, (int) session().getUserInfo().getSubjectId());
    }

    @Test
    public void termsOfUseOpenInTheWebView() throws Exception {
        start();
        tap("Terms of use");

        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Host.start runs the captured intent, so the URL loaded by WebViewActivity can be
        // checked.
        Activity terms = Host.start(web);
        assertEquals("https://app.example/termsofuse/", shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Signs in as a guest with a school but no subject tapped, then follows into the drawer.
     */
    private Activity guestDrawer() throws Exception {
        start();
        tap("College");
        tap("Gator State University - Gainesville, FL");
        tap(login.getString(R.string.text_next));
        return next(login);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void guestLogsInWithFacebookFromTheDrawer() throws Exception {
        Activity drawer = guestDrawer();
        NavigationView menu = drawer.findViewById(R.id.navigation_top);
        assertTrue(menu.getMenu().findItem(R.id.menu_login_with_facebook).isVisible());
        // The guest's drawer offers the Facebook item, which starts FacebookActivity from the
        // drawer instead of from the login screen.
        menu.getMenu().performIdentifierAction(R.id.menu_login_with_facebook, 0);
        Host.settle();
        assertEquals(FacebookActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        ((FacebookCallback<LoginResult>) drawer).onSuccess(Host.facebookResult("fb-token-sam"));

        Activity restarted = next(drawer);
        assertEquals(DrawerActivity.class, restarted.getClass());
        // On success the drawer starts a new DrawerActivity with a member session and finishes the
        // old one.
        assertTrue(drawer.isFinishing());
        assertEquals("Sam", session().getUserInfo().getFirstName());
        assertFalse(session().isGuest());
    }

    @Test
    public void guestRegistersFromTheTextbookBanner() throws Exception {
        Activity drawer = guestDrawer();
        // The guest's account id is kept so the test can check that registration updates that same
        // server record.
        int guest = session().getUserInfo().getUseraccountId();
        Host.click(drawer.getWindow().getDecorView(), "Subscribe");
        Host.settle();
        Host.click(Host.dialog().getWindow().getDecorView(), "Register");
        Host.settle();
        View form = Host.dialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.inputFullName)).setText("Gina Guest");
        ((EditText) form.findViewById(R.id.inputEmail)).setText("gina@example.edu");
        ((EditText) form.findViewById(R.id.inputPassword)).setText("secret1");
        ((EditText) form.findViewById(R.id.inputConfirmPassword)).setText("secret2");
        // Mismatched passwords set an error on the confirm field and disable the sign-up button as
        // soon as the text is set.
        assertEquals(login.getString(R.string.typed_passwords_dont_match), ((TextInputLayout) form.findViewById(R.id.tilConfirmedPassword)).getError());
        assertFalse(form.findViewById(R.id.buttonSignUp).isEnabled());
        ((EditText) form.findViewById(R.id.inputConfirmPassword)).setText("secret1");
        // Once the passwords match, Sign up can be clicked.
        Host.click(form, "Sign up");

        assertEquals(DrawerActivity.class, next(drawer).getClass());
        // The guest's own record gains the email and becomes a student account, and the new
        // session's first name is Gina, taken from the full name typed.
        assertEquals("gina@example.edu", server.user(guest).get("email").getAsString());
        assertEquals("student", server.user(guest).get("kind").getAsString());
        assertFalse(session().isGuest());
        assertEquals("Gina", session().getUserInfo().getFirstName());
    }
}
