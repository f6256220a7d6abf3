package com.ixvobex.studyedge.viewmodel.fragment;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.session.UserInfo;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.model.wall.Like;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.viewmodel.ViewModelContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared base for fragment view models: subject lookup, like state, hashtag spans, dialogs and
 * progress notifications. Subclasses supply onDestroy.
 */
public abstract class BaseFragmentViewModel extends ViewModel implements ViewModelContact.ViewModel {

    protected int mNotifId;
    protected NotificationManager mNotifMan;

    /**
     * Start and end offsets of every run of word characters that follows the prefix, the prefix
     * included. Example: "see #Post12 now" with '#' gives [[4, 11]].
     */
    public static ArrayList<int[]> getSpans(Spanned body, char prefix) {
        ArrayList<int[]> spans = new ArrayList<>();
        Matcher matcher = Pattern.compile(Pattern.quote(String.valueOf(prefix)) + "\\w+").matcher(body);
        while (matcher.find()) {
            spans.add(new int[]{matcher.start(), matcher.end()});
        }
        return spans;
    }

    /**
     * Same fallback as the activity view models: a negative stored value falls back to the
     * profile subject, else 0.
     */
    public int getSubjectId() {
        int subjectId = PreferencesManager.getInstance().getInt("subjectID");

        if (subjectId < 0) {
            UserInfo userInfo = SessionManager.getInstance().getUserSession() != null
                    ? SessionManager.getInstance().getUserSession().getUserInfo() : null;
            if (userInfo != null && userInfo.getSubjectId() != null)
                return userInfo.getSubjectId();

            subjectId = 0;
        }

        return subjectId;
    }

    /**
     * True when any like on the post carries the signed-in user's account id. Requires a session.
     */
    public boolean didUserLikePost(Post post) {
        List<Like> likes = post.getLikes();
        long myUserId = SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId();
        if (likes != null) {
            for (Like like : likes) {
                if (like.getUseraccountId() == myUserId) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSe(Context context) {
        return context.getString(R.string.app_code).equalsIgnoreCase(context.getString(R.string.app_code_se));
    }

    public void showNoConnectionDialog(Context context) {
        AlertDialog.Builder dialog = DialogAlertUtil.create(context.getString(R.string.title_no_connection),
                context.getString(R.string.text_no_connection), context);
        dialog.setNegativeButton(context.getString(R.string.text_ok), (dialog1, which) -> dialog1.dismiss());
        DialogAlertUtil.show(dialog);
    }

    public void showGuestDialogMessage(Context context, String title, String msg) {
        AlertDialog.Builder dialog = DialogAlertUtil.create(title, msg, context);
        dialog.setNegativeButton(R.string.text_ok, (dialog1, which) -> dialog1.dismiss());
        DialogAlertUtil.show(dialog);
    }

    /**
     * Not cancelable, so the caller must both show and dismiss it.
     */
    public ProgressDialog createProgressDialog(Context context, String title, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);

        return progressDialog;
    }

    /**
     * Posts an indeterminate progress notification; its id is kept in mNotifId so a later
     * callback can cancel it.
     */
    protected void sendNotification(Context context, String title, String msg, String subText, int icon) {
        mNotifMan = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notif = new NotificationCompat.Builder(context, App.PROGRESS_CHANNEL_ID);

        notif.setContentTitle(title)
                .setContentText(msg)
                .setSubText(subText)
                .setSmallIcon(icon)
                .setProgress(0, 0, true);

        mNotifId = new Random().nextInt(15);

        if (mNotifMan != null) {
            mNotifMan.notify(mNotifId, notif.build());
        }
    }

    /**
     * The json must be a JSON array of error objects.
     */
    protected List<Error> getError(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Error>>() {
        }.getType());
    }

    /**
     * The json must be a JSON array of posts.
     */
    public List<ChildPost> getData(String json) {
        return new Gson().fromJson(json, new TypeToken<List<ChildPost>>() {
        }.getType());
    }
}
