/*
 * Supplies shared helpers to the activity view models: session and user lookups through
 * SessionManager, subject and school selections kept in PreferencesManager, logout, standard alert
 * and progress dialogs, an indeterminate progress notification, and Gson parsing of error lists.
 * Values are read fresh from the singletons on each call, so no copy of session data is kept here.
 * Instance state is limited to mNotifMan and mNotifId, which sendNotification writes and
 * subclasses read to cancel the notification later.
 */
package com.ixvobex.studyedge.viewmodel.activity;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModel;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.session.Config;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.model.session.UserInfo;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.util.DeviceUuidFactory;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;
import com.ixvobex.studyedge.viewmodel.ViewModelContact;

import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseActivityViewModel extends ViewModel implements ViewModelContact.ViewModel {

    /**
     * A process-wide counter shared by every instance, so ids handed out by sendNotification never
     * collide between view models; the first id issued is 1.
     */
    private static final AtomicInteger sNotifIdCounter = new AtomicInteger();

    /**
     * The id of the notification this instance last posted. A value of 0 means none has been
     * posted yet, and sendNotification then skips the cancel step.
     */
    protected int mNotifId;
    protected NotificationManager mNotifMan;

    public boolean isUserLoggedIn(){
        return SessionManager.getInstance().isUserLoggedIn();
    }

    /**
     * The order matters: the session is ended and every stored preference, including the subject
     * and school ids, is wiped before LoginActivity starts. The context must be an
     * AppCompatActivity because the current screen is finished afterwards.
     */
    public void logOut(Context context){
        SessionManager.getInstance().logOut(context);
        PreferencesManager.getInstance().getPreferences().edit().clear().apply();
        context.startActivity(new Intent(context, LoginActivity.class));
        ((AppCompatActivity) context).finish();
    }

    public Session getUserSession(){
        return SessionManager.getInstance().getUserSession();
    }

    /**
     * Returns null when there is no session; getUserConfig follows the same rule.
     */
    public UserInfo getUserInfo(){
        if (getUserSession() != null) {
            return getUserSession().getUserInfo();
        }
        return null;
    }

    public Config getUserConfig(){
        if (getUserSession() != null) {
            return getUserSession().getConfig();
        }
        return null;
    }

    public int getSubjectId(){
        int subjectId = PreferencesManager.getInstance().getInt("subjectID");

        // A negative stored id means no subject was picked, so it falls back to the profile
        // subject, or to 0 if there is none. Example: stored -1 with profile subject 7 gives 7;
        // stored -1 with no profile gives 0; stored 3 gives 3 without consulting the profile.
        if (subjectId < 0) {
            if (getUserInfo() != null && getUserInfo().getSubjectId() != null)
                return getUserInfo().getSubjectId();

            subjectId = 0;
        }

        return subjectId;
    }

    public int getSchoolId(){
        return PreferencesManager.getInstance().getInt("schoolID");
    }

    public int getSubjectPosition(){
        return PreferencesManager.getInstance().getInt("subject_position");
    }

    public String getSubjectName(){
        String subjectName = PreferencesManager.getInstance().getString("subjectName");

        // The stored name wins unless it is empty. In that case the profile name is used, and that
        // name may itself be null.
        if (subjectName.isEmpty() && getUserInfo() != null) {
            subjectName = getUserInfo().getSubjectName();
        }
        return subjectName;
    }

    public UUID getUuidDeviceFactory(Context context){
        // Any NullPointerException while building the device id is logged and turned into a null
        // result, so callers must handle null.
        try {
            return new DeviceUuidFactory(context).getDeviceUuid();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return  null;
    }

    public Set<String> getFacebookPermissions(){
        // Returns null when reading the permissions throws NullPointerException, for example when
        // no Facebook access token is current.
        try {
            return AccessToken.getCurrentAccessToken().getPermissions();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
        return null;
    }

    public void setToPreferencesSubjectId(int id){
        PreferencesManager.getInstance().putInt("subjectID", id);
    }

    public void setToPreferencesSchoolId(int id){
        PreferencesManager.getInstance().putInt("schoolID",id);
    }

    /**
     * The OK button only dismisses the dialog, so the user stays on the current screen.
     */
    void showNoConnectionDialog(Context context){
        AlertDialog.Builder dialog = DialogAlertUtil.create(context.getString(R.string.title_no_connection),
                                                context.getString(R.string.text_no_connection) , context);
        dialog.setNegativeButton(context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        DialogAlertUtil.show(dialog);
    }

    /**
     * The dialog is not cancelable and is not shown here, so the caller must show it and later
     * dismiss it.
     */
    protected ProgressDialog createProgressDialog(Context context, String title, String msg){
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(false);

        return mProgressDialog;
    }

    void showGuestDialogMessage(Context context,String title, String msg) {
        AlertDialog.Builder dialog = DialogAlertUtil.create(title, msg, context);
        dialog.setNegativeButton(R.string.text_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        DialogAlertUtil.show(dialog);
    }

    protected void sendNotification(Context context, String title, String msg, String subText, int icon) {
        mNotifMan = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNotif = new NotificationCompat.Builder(context, App.PROGRESS_CHANNEL_ID);

        // Builds an indeterminate progress bar (setProgress 0, 0, true) on the progress channel.
        // If getSystemService yields null, nothing is posted, but a new id is still reserved
        // below.
        mNotif.setContentTitle(title)
                .setContentText(msg)
                .setSubText(subText)
                .setSmallIcon(icon)
                .setProgress(0, 0, true);

        // Each notification gets its own id. A second call replaces the previously saved notification.
        if (mNotifMan != null && mNotifId != 0) {
            mNotifMan.cancel(mNotifId);
        }
        mNotifId = sNotifIdCounter.incrementAndGet();

        if (mNotifMan != null) {
            mNotifMan.notify(mNotifId, mNotif.build());
        }
    }

    /**
     * Expects a JSON array of Error objects; Gson throws JsonSyntaxException on malformed input.
     */
    protected List<Error> getError(String json) {
        List<Error> errors = new Gson().fromJson(json, new TypeToken<List<Error>>() {
        }.getType());
        return errors;
    }

    /**
     * Both checks compare the app_code string resource with a variant code resource, ignoring
     * case, so the answer depends only on the resources built into the app.
     */
    public boolean isSe(Context context){
        return context.getString(R.string.app_code).equalsIgnoreCase(context.getString(R.string.app_code_se));
    }

    public boolean isOx(Context context){
        return context.getString(R.string.app_code).equalsIgnoreCase(context.getString(R.string.app_code_ox));
    }



    /**
     * Delegates to ViewModel.onCleared so that subclasses can release resources through this
     * shared hook.
     */
    @Override
    public void onDestroy() {
        super.onCleared();
    }
}
