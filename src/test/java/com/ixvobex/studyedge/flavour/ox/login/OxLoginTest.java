/*
 * Walks the ox onboarding from a cold launch: choosing college or high school, then a school and a
 * subject in dialogs. From there it reaches a guest session, a code-based sign-in, or a Facebook
 * login answered by calling the login fragment's callback directly; from a guest drawer, it also
 * covers email sign-in and web registration. start sets the server, login and root fields that
 * every helper reads, so it must run first. Waits are bounded: until settles at most 40 times, and
 * shows and next build on it, so a missing message or activity fails an assertion instead of
 * hanging. Outcomes are read from SessionManager, PreferencesManager and the stub server's user
 * records.
 */
package com.ixvobex.studyedge.flavour.ox.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.LoginService;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.screen.openstaxfacebooklogin.OpenStaxFacebookLoginFragment;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** The ox onboarding from the launcher (college or high school, school, subject, guests, US institutions, Facebook) and in-app sign-in. */
@RunWith(RobolectricTestRunner.class)
public class OxLoginTest {

    private StubServer server;
    private Activity login;
    /**
     * root is the login window's decor view, which tap and most shows calls search by visible
     * text.
     */
    private View root;

    private void start() throws Exception {
        server = Host.server();
        login = Host.launch();
        root = login.getWindow().getDecorView();
    }

    /**
     * Clicks by visible text anywhere in the login window, then settles.
     */
    private void tap(String text) throws InterruptedException {
        Host.click(root, text);
        Host.settle();
    }

    /**
     * Clicks inside the window of the dialog Host.dialog returns, which is how school and subject
     * pickers are answered.
     */
    private void tapInDialog(String text) throws InterruptedException {
        Host.click(Host.dialog().getWindow().getDecorView(), text);
        Host.settle();
    }

    /**
     * Sets the text directly on an EditText of the login activity, without key events.
     */
    private void type(int field, String text) {
        ((EditText) login.findViewById(field)).setText(text);
    }

    /**
     * Settles until the condition holds, for at most 40 rounds, and returns silently on timeout,
     * so callers must assert afterwards. Example: if a message appears after three settles, checks
     * at i = 0, 1 and 2 fail and settle, and the check at i = 3 passes and stops the loop.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Host.settle();
        }
    }

    /**
     * Checks again after waiting, because until itself reports nothing on timeout.
     */
    private boolean shows(View view, String text) throws InterruptedException {
        until(() -> Host.texts(view).contains(text));
        return Host.texts(view).contains(text);
    }

    /**
     * Waits until an activity started from the given one is queued, then lets Host.follow yield
     * it.
     */
    private static Activity next(Activity from) throws Exception {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Host.follow(from);
    }

    /**
     * Reads the current session from the SessionManager singleton, so it reflects whatever the
     * last sign-in stored.
     */
    private Session session() {
        return SessionManager.getInstance().getUserSession();
    }

    /**
     * Taps the Facebook button and asserts the SDK's activity was requested. It then answers as
     * the SDK would, through the callback of each login fragment of that type: a null result means
     * cancel, anything else means success. getNextStartedActivity removes that intent from the
     * queue, so a later next() only sees activities started afterwards.
     */
    @SuppressWarnings("unchecked")
    private void facebookAnswers(LoginResult result) throws InterruptedException {
        tap(login.getString(R.string.text_facebook_login));
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (f instanceof OpenStaxFacebookLoginFragment) {
                FacebookCallback<LoginResult> callback = (FacebookCallback<LoginResult>) f;
                if (result == null) {
                    callback.onCancel();
                } else {
                    callback.onSuccess(result);
                }
            }
        }
        // Settles once after the callback, so the fragment's reaction reaches the UI before the
        // caller asserts.
        Host.settle();
    }

    /**
     * Common start for the US institution tests: college, then a school and subject whose flow
     * leads to the professor, names, email and code form.
     */
    private void northfieldCalculus() throws Exception {
        start();
        tap("College");
        tapInDialog("Northfield Community College - Boston, MA");
        tapInDialog("Calculus 1");
    }

    /**
     * College, school and subject choices that lead straight to a drawer with no form. Returns
     * that drawer for the guest tests.
     */
    private Activity guestDrawer() throws Exception {
        start();
        tap("College");
        tapInDialog("Gator State University - Gainesville, FL");
        tapInDialog("Statistics");
        return next(login);
    }

    @Test
    public void collegeSchoolAndSubjectStartAGuestSession() throws Exception {
        // The guest session, the session's subject and both stored preference ids must all match
        // the choices made in guestDrawer.
        assertEquals(DrawerActivity.class, guestDrawer().getClass());
        assertTrue(session().isGuest());
        assertEquals(602, (int) session().getUserInfo().getSubjectId());
        assertEquals(4710, PreferencesManager.getInstance().getInt("schoolID"));
        assertEquals(602, PreferencesManager.getInstance().getInt("subjectID"));
    }

    @Test
    public void usInstitutionSignInWithCodeAndProfessor() throws Exception {
        northfieldCalculus();
        ((Spinner) login.findViewById(R.id.buttonSelectProfessor)).setSelection(1);
        // Selection 1 picks the second professor entry (set on the spinner just before this); the
        // server record later shows prof 802 for the signed-in user.
        tap(login.getString(R.string.text_next));
        // Logging in with every field empty must first show the mandatory-fields message.
        tap(login.getString(R.string.login_now));
        assertTrue(shows(root, login.getString(R.string.all_fields_are_mandatory)));
        type(R.id.inputFirstName, "Liam");
        type(R.id.inputLastName, "Park");
        type(R.id.inputEmail, "liam.park@northfield.edu");
        type(R.id.inputCode, "NORTH-2024");
        tap(login.getString(R.string.login_now));

        // A valid code sign-in replaces the guest path: the account id is known, the session is
        // not a guest and the US preference is set.
        assertEquals(DrawerActivity.class, next(login).getClass());
        assertEquals(2003, (int) session().getUserInfo().getUseraccountId());
        assertFalse(session().isGuest());
        assertTrue(PreferencesManager.getInstance().getBoolean("isUs"));
        assertEquals(802, server.user(2003).get("prof").getAsInt());
    }

    @Test
    public void usGuestNeedsNamesAndACollegeEmail() throws Exception {
        northfieldCalculus();
        // Each guest attempt fills one more field, and the errors come in order: first name, last
        // name, then email. After that, a non-college address is refused and still no user is
        // logged in.
        tap(login.getString(R.string.text_next));
        tap("Continue as guest");
        assertTrue(shows(root, login.getString(R.string.you_first_name_is_required)));
        type(R.id.inputFirstName, "Maya");
        tap("Continue as guest");
        assertTrue(shows(root, login.getString(R.string.your_last_name_is_required)));
        type(R.id.inputLastName, "Cole");
        tap("Continue as guest");
        assertTrue(shows(root, login.getString(R.string.your_email_is_required)));
        type(R.id.inputEmail, "maya@example.com");
        tap("Continue as guest");
        assertTrue(shows(root, login.getString(R.string.pls_enter_your_college_mail)));
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
        type(R.id.inputEmail, "maya@northfield.edu");
        tap("Continue as guest");

        // With a college address the guest gets a drawer, the name typed is kept, and the server
        // records the account kind as guest.
        assertEquals(DrawerActivity.class, next(login).getClass());
        assertEquals("Maya", session().getUserInfo().getFirstName());
        assertEquals("guest", server.user(session().getUserInfo().getUseraccountId()).get("kind").getAsString());
    }

    @Test
    public void highSchoolSignsInWithItsCodeAndNoEmail() throws Exception {
        start();
        tap("High school");
        tapInDialog("Westbrook High School - Austin, TX");
        tap(login.getString(R.string.text_next));
        // The high school form hides the email field, so sign-in uses names and the code only.
        assertEquals(View.GONE, login.findViewById(R.id.tilEmail).getVisibility());
        type(R.id.inputFirstName, "Maya");
        type(R.id.inputLastName, "Cole");
        type(R.id.inputCode, "WEST-77");
        tap(login.getString(R.string.login_now));

        assertEquals(DrawerActivity.class, next(login).getClass());
        assertFalse(session().isGuest());
        assertEquals(603, (int) session().getUserInfo().getSubjectId());
    }

    @Test
    public void facebookCancelShowsTheButtonAgainAndADeniedPermissionIsRefused() throws Exception {
        start();
        tap("UF");
        // A cancel must leave the Facebook button visible so the user can retry.
        facebookAnswers(null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.buttonFacebookLogin).getVisibility());
        // A result built with the extra "email" argument must be refused with the access message,
        // and no user may be logged in.
        facebookAnswers(Host.facebookResult("fb-token-sam", "email"));

        assertTrue(shows(root, login.getString(R.string.text_facebook_access)));
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
    }

    @Test
    public void facebookMemberLogsIn() throws Exception {
        start();
        tap("UF");
        facebookAnswers(Host.facebookResult("fb-token-sam"));

        assertEquals(DrawerActivity.class, next(login).getClass());
        assertEquals("Sam", session().getUserInfo().getFirstName());
    }

    @Test
    public void aFacebookTokenTheServerRefusesShowsItsMessageStoresNoSessionAndCanBeRetried() throws Exception {
        start();
        tap("UF");
        // The server refuses this token, so its message is shown, the button stays visible, no
        // session is stored and no activity starts.
        facebookAnswers(Host.facebookResult("fb-token-unknown"));

        assertTrue(shows(root, "We could not verify your Facebook login. Please try again."));
        assertEquals(View.VISIBLE, root.findViewById(R.id.buttonFacebookLogin).getVisibility());
        assertFalse(SessionManager.getInstance().isUserLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newFacebookUserSearchesTheSubjectsAndRegistersWithTheOneChosen() throws Exception {
        start();
        tap("UF");
        facebookAnswers(Host.facebookResult("fb-token-nina"));
        View sheet = Host.dialog().getWindow().getDecorView();
        RecyclerView subjects = sheet.findViewById(R.id.openStaxList);
        int all = subjects.getAdapter().getItemCount();
        ((SearchView) sheet.findViewById(R.id.openStaxSearchView)).setQuery("stat", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Host.settle();
        assertTrue(subjects.getAdapter().getItemCount() < all && Host.texts(subjects).contains("Statistics"));
        tapInDialog("Statistics");
        // For a new user, registering is done by tapping the Facebook button again after a subject
        // is chosen; the session then holds that subject.
        tap(login.getString(R.string.text_facebook_login));

        assertEquals(DrawerActivity.class, next(login).getClass());
        assertEquals("Nina", session().getUserInfo().getFirstName());
        assertEquals(602, (int) session().getUserInfo().getSubjectId());
    }

    /**
     * Asserts the guest drawer's menu shows the Facebook sign-in item, triggers it and returns the
     * resulting dialog's root view.
     */
    private View signInDialog(Activity drawer) throws InterruptedException {
        NavigationView menu = drawer.findViewById(R.id.navigation_top);
        assertTrue(menu.getMenu().findItem(R.id.menu_login_with_facebook).isVisible());
        menu.getMenu().performIdentifierAction(R.id.menu_login_with_facebook, 0);
        Host.settle();
        return Host.dialog().getWindow().getDecorView();
    }

    @Test
    public void guestSignsInWithEmailAndPassword() throws Exception {
        Activity drawer = guestDrawer();
        View dialog = signInDialog(drawer);
        ((EditText) dialog.findViewById(R.id.inputPassword)).setText("wrong");
        ((EditText) dialog.findViewById(R.id.inputUserName)).setText("noah");
        // With a username that is not an email address, the sign-in button stays disabled whatever
        // the password.
        assertFalse(dialog.findViewById(R.id.buttonSignIn).isEnabled());
        ((EditText) dialog.findViewById(R.id.inputUserName)).setText("noah@openvalley.edu");
        // A well-formed email with the wrong password must show the server's error text in the
        // dialog.
        Host.click(dialog, login.getString(R.string.txt_login));
        assertTrue(shows(dialog, "The email or password you entered is incorrect."));
        ((EditText) dialog.findViewById(R.id.inputPassword)).setText("member1");
        Host.click(dialog, login.getString(R.string.txt_login));

        // The correct password restarts the drawer with a non-guest session.
        assertEquals(DrawerActivity.class, next(drawer).getClass());
        assertEquals("Noah", session().getUserInfo().getFirstName());
        assertFalse(session().isGuest());
    }

    @Test
    public void guestRegistersOnTheSignUpPage() throws Exception {
        Activity drawer = guestDrawer();
        Host.click(signInDialog(drawer), "Register");
        Host.settle();
        // Register is started for result, so the test takes that intent from
        // getNextStartedActivityForResult and starts the web activity itself.
        ShadowActivity.IntentForResult page = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        Activity web = Host.start(page.intent);
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(login.getString(R.string.openstax_sign_up_url), shadowOf(view).getLastLoadedUrl());

        // the page signs this user up with the backend (in the app's cookie session) and hands the app the reply
        String reply = RetrofitManager.createService(LoginService.class, web)
                .register('e', 4710, 602, null, 0, "Rita Reyes", "rita@openvalley.edu", "pw1", "pw1").execute().body().string();
        // Gets the JavaScript interface registered under the name Android and calls its backToApp
        // by reflection with the reply, as the page script would. setAccessible allows the call
        // even when the bridge's class is not public.
        Object bridge = shadowOf(view).getJavascriptInterface("Android");
        Method backToApp = bridge.getClass().getMethod("backToApp", String.class);
        backToApp.setAccessible(true);
        backToApp.invoke(bridge, reply);
        // backToApp must finish the web activity; its result code and data are then passed to the
        // drawer by hand.
        assertTrue(web.isFinishing());
        shadowOf(drawer).receiveResult(page.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        // The drawer must follow up with a new DrawerActivity holding the registered, non-guest
        // session.
        assertEquals(DrawerActivity.class, next(drawer).getClass());
        assertEquals("Rita", session().getUserInfo().getFirstName());
        assertFalse(session().isGuest());
    }
}
