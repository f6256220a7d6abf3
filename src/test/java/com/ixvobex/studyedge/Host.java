package com.ixvobex.studyedge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.ixvobex.studyedge.api.service.LoginRequestServices;
import com.ixvobex.studyedge.data.VideoTrackingDataBase;
import com.ixvobex.studyedge.data.VideosDatabase;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.login.Data;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import stubserver.StubServer;

/** Plays the host's part for the launcher and the tests: the stub backend, and starting what the app starts. */
public final class Host {
    private static StubServer server;
    private static boolean answered;
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    private Host() {
    }

    /** Starts the stub server once per test JVM, points the app's base URL setting at it, and seeds its state afresh. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("studyedge.baseUrl", server.baseUrl());
        } else {
            server.reset();
        }
        CONTROLLERS.clear();
        // Each test is a fresh install: the app's process-wide Room databases from an earlier test are dropped or emptied.
        VideoTrackingDataBase.destroyDataBase();
        Executors.newSingleThreadExecutor().submit(() -> VideosDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()).get();
        // androidx FileProvider keeps each authority's roots for the process; a fresh install has new directories.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The system starts the manifest's providers (the Facebook SDK's init provider among them) as the app starts; Robolectric does not.
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        return server;
    }

    /** What Facebook hands the app's registered callback after a login with the given token, less any denied permissions. */
    public static LoginResult facebookResult(String token, String... denied) {
        Set<String> declined = new HashSet<>(Arrays.asList(denied));
        Set<String> granted = new HashSet<>(Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.facebook_permissions)));
        granted.removeAll(declined);
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-user", granted, declined, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        return new LoginResult(accessToken, granted, declined);
    }

    /** Signs a seeded an-flavour user in through the app's sign-in service and stores the session as the login form does. */
    public static void signIn(String username, String password, int schoolId) throws Exception {
        if (server == null) {
            server();
        }
        Context app = RuntimeEnvironment.getApplication();
        answered = false;
        LoginRequestServices.getInstance().signIn(username, password, schoolId, app, (response, caller) -> {
            SessionManager.getInstance().saveLogInData(new Gson().toJson(response.getData()));
            answered = true;
        });
        awaitSession(username);
    }

    /** Signs a seeded se/ox user in with a Facebook token through the app's se/ox login service; stores the session as the login screens do. */
    public static void signInSe(String fbToken) throws Exception {
        AppCompatActivity host = seHost();
        com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices.getInstance().loginWithFacebook(host, host, fbToken,
                new com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices.LoginWithFacebookEvents() {
                    @Override
                    public void onLoginWithFacebookSuccess(Context activity, BasicSE<Data> basicSE) {
                        keep(basicSE);
                    }

                    @Override
                    public void onLoginWithFacebookFailure(Context activity) {
                    }
                });
        awaitSession(fbToken);
    }

    /** Signs a seeded ox user in with email and password through the app's se/ox login service; stores the session as the in-app sign-in does. */
    public static void signInOx(String email, String password) throws Exception {
        com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices.getInstance().login(seHost(), email, password,
                new com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices.LoginWithEmailAndPasswordEvents() {
                    @Override
                    public void onLoginSuccess(BasicSE<Data> basicSE) {
                        keep(basicSE);
                    }

                    @Override
                    public void onLoginFailure(Throwable error) {
                    }
                });
        awaitSession(email);
    }

    /** Starts an se/ox guest session for a subject through the app's se/ox login service; stores it as the guest screens do. */
    public static void signInGuest(int schoolId, int subjectId) throws Exception {
        AppCompatActivity host = seHost();
        com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices.getInstance().loginGuest(host, host, schoolId, subjectId, 0,
                new com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices.LoginGuestEvents() {
                    @Override
                    public void onLoginGuestSuccess(Context activity, BasicSE<Data> basicSE, int subject, int school) {
                        keep(basicSE);
                    }

                    @Override
                    public void onLoginGuestFailure(Context activity) {
                    }
                });
        awaitSession("a guest");
    }

    private static AppCompatActivity seHost() throws Exception {
        answered = false;
        if (server == null) {
            server();
        }
        return Robolectric.buildActivity(AppCompatActivity.class).get();
    }

    private static void keep(BasicSE<Data> basicSE) {
        answered = true;
        if (basicSE.getErrors() == null && basicSE.getData() != null && basicSE.getData().getRegister() == null) {
            SessionManager.getInstance().saveLogInData(new Gson().toJson(basicSE.data));
        }
    }

    /** Waits for the server's answer: a new sign-in ends the session a user already has, so an earlier one must not be used. */
    private static void awaitSession(String who) throws InterruptedException {
        for (int i = 0; i < 40 && !answered; i++) {
            settle();
        }
        if (!SessionManager.getInstance().isUserLoggedIn()) {
            throw new AssertionError("sign-in of " + who + " failed");
        }
    }

    /** Starts the manifest's MAIN/LAUNCHER activity and follows the activities it starts. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity shown = start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        // The launcher moves on once the server has answered; on a busy machine that takes longer than one settle.
        for (int i = 0; i < 20 && shown.getClass().getName().equals(info.activityInfo.name) && !shown.isFinishing() && dialog() == null; i++) {
            shown = follow(shown);
        }
        return shown;
    }

    /** Starts the activity an intent names, lets the main looper settle, and follows any activity it starts. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return follow(controller.get());
    }

    /** The lifecycle driver of an activity started through start(), to send it away and bring it back as the system does. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        return CONTROLLERS.get(activity);
    }

    /** Idles the main looper; when the activity has started another one, starts that in turn. */
    public static Activity follow(Activity activity) throws Exception {
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? activity : start(next);
    }

    /** Lets the main looper run what is due, waiting briefly for replies from the stub server. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the visible view under root whose text is the given one. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\" in " + texts(root));
        }
        // A tap on a plain label lands on the nearest ancestor that listens for clicks (a list row).
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
