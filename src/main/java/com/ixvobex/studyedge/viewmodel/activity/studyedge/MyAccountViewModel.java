/*
 * Drives the account screen's profile-picture change, logout and membership cancellation for
 * MyAccountActivity, whose instance must be the Context passed to most methods because they cast
 * it. A picture change runs showPhotoOptions, then openCamera or openPhotoChooser, and the
 * activity's result is handed to handleTakePhotoResult or handleChosenPhotoResult, which start
 * EncodeImageUtil with this object as its listener. onPostEncoding keeps the encoded text in
 * mBase64Image and calls uploadPicture, which posts a progress notification and sends the image
 * through SettingsRequestServices. onUploadPictureSuccess cancels that notification by its stored
 * id and then either shows an error dialog or applies the new picture. cancelMembership reports
 * back through onCancelDone, which finishes the activity with a result.
 */
package com.ixvobex.studyedge.viewmodel.activity.studyedge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.SettingsRequestServices;
import com.ixvobex.studyedge.api.service.studyedge.SessionRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.listener.OnProfilePictureChanged;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.SettingsRequestResponse;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.EncodeImageUtil;
import com.ixvobex.studyedge.view.activity.CameraActivity;
import com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class MyAccountViewModel extends BaseActivityViewModel implements EncodeImageUtil.EncodeImageUtilEvents, SettingsRequestServices.SettingsRequestListener, SessionRequestServices.GetCancelMembership {

    private static final String TAG = MyAccountViewModel.class.getSimpleName();
    /**
     * Id of the most recent progress notification from sendNotification; onUploadPictureSuccess
     * cancels the notification with this value, so each new sendNotification call changes which
     * notification gets cancelled.
     */
    private int id;

    @Override
    public void onDestroy() {

    }

    private List<NotificationOptions> mNotificationList;

    public List<NotificationOptions> getNotificationList() {
        return mNotificationList;
    }

    public void setNotificationList(List<NotificationOptions> notifList) {
        mNotificationList = notifList;
    }

    /**
     * Base64 text produced by the encoder; set only in onPostEncoding on success and read by
     * uploadPicture and requestSettings, so it stays null until an image has been encoded.
     */
    private StringBuilder mBase64Image;
    /**
     * Shown by onPreEncoding and dismissed by onPostEncoding; the null check there covers a post
     * callback that arrives without a prior pre callback.
     */
    private ProgressDialog mProgressDialog;
    private int savedBits;

    public int getSavedBits() {
        return savedBits;
    }

    public void setSavedBits(int savedBits) {
        this.savedBits = savedBits;
    }

    /**
     * Creates and shows a new progress dialog with the encoding message each time, replacing the
     * reference held in mProgressDialog.
     */
    @Override
    public void onPreEncoding(Context context) {
        mProgressDialog = createProgressDialog(context, context.getString(R.string.msg_encoding_img),
                context.getString(R.string.msg_pls_wait));
        mProgressDialog.show();
    }

    /**
     * Dismisses the progress dialog before checking the outcome, so it closes on failure too; a
     * null builder means encoding failed and nothing is uploaded, otherwise the result is stored
     * and the upload starts at once.
     */
    @Override
    public void onPostEncoding(Context context, StringBuilder builder) {

        if (mProgressDialog != null) {

            mProgressDialog.dismiss();

        }

        if (builder == null) {

            Toast.makeText(context, R.string.msg_err_att_img, Toast.LENGTH_SHORT).show();

        } else {

            mBase64Image = builder;
            Toast.makeText(context, R.string.msg_img_att_succ, Toast.LENGTH_SHORT).show();
            uploadPicture(context);

        }

    }

    /**
     * Called when the picture request returns. The notification posted by uploadPicture is
     * cancelled first, so it goes away whatever the outcome. Any non-null errors field is treated
     * as failure, even when data is also present.
     */
    @Override
    public void onUploadPictureSuccess(SettingsRequestResponse response, Context context) {

        if (mNotifMan != null) {

            mNotifMan.cancel(id);

        }

        if (response != null && response.getErrors() != null) {
            // The errors value is serialized with Gson and re-read with JSONTokener only to learn
            // its JSON shape: a serialized list such as [{...}] yields a JSONArray and goes
            // through getError, whose first entry is shown; any other shape, such as an object,
            // falls back to an Error built from the local msg_err_cant_change_pic and
            // msg_err_failed strings.
            String errors = new Gson().toJson(response.getErrors());

            Object json = null;
            try {
                // A parse failure is only logged and leaves json null, which takes the fallback
                // branch.
                json = new JSONTokener(errors).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Error err;
            if (json instanceof JSONArray) {
                List<?> errorList = getError(new Gson().toJson(response.getErrors()));
                err = (Error) errorList.get(0);
            } else {
                err = new Error("", context.getString(R.string.msg_err_cant_change_pic),
                        context.getString(R.string.msg_err_failed), "");
            }

            AlertDialog.Builder alertDialog = DialogAlertUtil.create(err.getMobileTitle(), err.getDesc(), context);

            alertDialog.setNegativeButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();

                }

            });

            alertDialog.show();

        } else {

            // Success also needs data; a response with neither errors nor data does nothing beyond
            // the cancelled notification.
            if (response != null && response.getData() != null) {

                // Precondition: the context must be the MyAccountActivity, otherwise this cast
                // throws ClassCastException.
                MyAccountActivity activity = (MyAccountActivity) context;

                // When the binding's photo view is null, the whole success path is skipped,
                // including saving the preference and posting the event.
                if (activity.getBinding().imgvProfilePhoto != null) {

                    // Stores the new picture under the "profilePic" key, shows that same value
                    // through the shared ImageLoader options, and posts OnProfilePictureChanged on
                    // the default EventBus so subscribers elsewhere can refresh.
                    PreferencesManager.getInstance().putString("profilePic", response.getData().getNewProfilePic());
                    ImageLoader.getInstance().displayImage(response.getData().getNewProfilePic(),
                            activity.getBinding().imgvProfilePhoto, App.getDisplayImageOptions());
                    EventBus.getDefault().post(new OnProfilePictureChanged());
                    Toast.makeText(context, R.string.msg_prof_pic_changed, Toast.LENGTH_SHORT).show();

                }

            }

        }

    }

    @Override
    public void onUploadPictureFailed(Context context) {


    }

    /**
     * The cancellation request started by cancelMembership reports completion here, passing back
     * the activity it was given.
     */
    @Override
    public void onCancelDone(AppCompatActivity activity) {

        restartActivity(activity);

    }


    /**
     * Starts CameraActivity for a result with request code 97, so the result reaches
     * MyAccountActivity's own result handling; the context must be that activity.
     */
    public void openCamera(Context context) {

        Intent camera = new Intent(context, CameraActivity.class);
        ((MyAccountActivity) context).startActivityForResult(camera, 97);

    }

    public void openPhotoChooser(Context context) {

        Intent chooser = new Intent();
        chooser.setAction(Intent.ACTION_GET_CONTENT);
        chooser.setType("image/*");
        chooser.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            ((MyAccountActivity) context).startActivityForResult(chooser, 93);

        } catch (ActivityNotFoundException e) {

            // If no app handles the intent, a toast is shown and the activity is finished, leaving
            // the account screen.
            Toast.makeText(context, R.string.msg_err_cant_open_filec, Toast.LENGTH_SHORT).show();
            ((MyAccountActivity) context).finish();

        }

    }

    /**
     * Opens the camera, file or cancel dialog only when the session allows picture uploads;
     * otherwise it returns without any feedback.
     */
    public void showPhotoOptions(View v, final Context context) {

        if (!SessionManager.getInstance().getUserSession().isCanUploadPicture()) {

            return;

        }

        final Dialog pictureDialog = new Dialog(context);
        pictureDialog.setContentView(R.layout.dialog_change_photo);
        pictureDialog.setCancelable(true);
        // Copies the window's current attributes before changing only width and height, so the
        // dialog fills the screen width without losing its other window settings.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        Window window = pictureDialog.getWindow();
        if (window != null) {

            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

        }

        MaterialButton openCam = pictureDialog.findViewById(R.id.btn_open_camera);
        openCam.setOnClickListener(openCameraListener -> {


            // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing,
            // both are requested with code 99, and the dialog stays open without starting the
            // camera.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                pictureDialog.dismiss();
                openCamera(context);

            } else {

                ActivityCompat.requestPermissions((MyAccountActivity) context,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        99);

            }

        });

        MaterialButton openChooser = pictureDialog.findViewById(R.id.btn_open_file_chooser);
        openChooser.setOnClickListener(openFileChooserListener -> {

            // The file chooser needs only READ_EXTERNAL_STORAGE, which is requested alone with
            // code 96 when missing.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                pictureDialog.dismiss();
                openPhotoChooser(context);

            } else {

                ActivityCompat.requestPermissions((MyAccountActivity) context,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        96);

            }

        });

        MaterialButton cancel = pictureDialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(cancelListener -> pictureDialog.dismiss());

        pictureDialog.show();

    }

    public void buyMoreTokensClick(View view, Context context) {

        new AlertDialog.Builder(context, R.style.AppDialogTheme)
                .setTitle(R.string.msg_tokens_dialog_title)
                .setMessage(R.string.msg_would_you_like_to_buy)
                .setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                })
                .setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }

                }).create().show();

    }

    /**
     * Handles CameraActivity's result: a null intent or a missing "takenPhoto" Uri extra each end
     * with a toast; otherwise EncodeImageUtil is started on the Uri with this object as its
     * listener.
     */
    public void handleTakePhotoResult(Context context, Intent data) {

        if (data == null) {

            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();

        } else {

            Uri imgUri = data.getParcelableExtra("takenPhoto");

            if (imgUri == null) {

                Toast.makeText(context, R.string.msg_err_no_img_att, Toast.LENGTH_SHORT).show();

            } else {

                new EncodeImageUtil(context, this).execute(imgUri);

            }

        }

    }

    /**
     * Uses the chooser's data Uri as it is and starts encoding; only a null intent is reported.
     */
    public void handleChosenPhotoResult(Context context, Intent photoPickerIntent) {

        if (photoPickerIntent == null) {

            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();

        } else {

            Uri originalUri = photoPickerIntent.getData();
            new EncodeImageUtil(context, this).execute(originalUri);

        }

    }

    /**
     * Posts the progress notification before checking for an image, then sends the request only
     * when mBase64Image is set.
     */
    public void uploadPicture(Context context) {
        sendNotification(context, context.getString(R.string.msg_changing_prof_pic),
                context.getString(R.string.msg_pls_wait), null, R.drawable.ic_upload);

        if (mBase64Image == null) {

            Toast.makeText(context, R.string.msg_err_att_img, Toast.LENGTH_SHORT).show();

        } else {

            requestSettings(context);

        }

    }

    private void requestSettings(Context context) {

        // Sends the encoded image as a string; the response comes back to onUploadPictureSuccess
        // or onUploadPictureFailed on this object.
        SettingsRequestServices.getInstance().changeProfilePicture(context, mBase64Image.toString(), this);

    }

    protected void sendNotification(Context context, String title, String message, String sub, int iconId) {
        sendNotification(context, title, message, sub, iconId, true);
    }

    /**
     * Builds the notification on App.PROGRESS_CHANNEL_ID; setProgress(0, 0, true) shows an
     * indeterminate bar. The id comes from new Random().nextInt(15), a value from 0 to 14, and is
     * kept in id for the later cancel.
     */
    private void sendNotification(Context context, String title, String message, String sub, int iconId,
                                  boolean indeterminate) {

        mNotifMan = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, App.PROGRESS_CHANNEL_ID);
        builder.setContentTitle(title)
                .setContentText(message)
                .setSubText(sub)
                .setSmallIcon(iconId)
                .setProgress(0, 0, true);
        id = new Random().nextInt(15);
        mNotifMan.notify(id, builder.build());

    }

    /**
     * Despite the name, this does not relaunch anything: it returns RESULT_OK with the extra
     * "is_canceled_membership" set to true and finishes the activity, so the launching activity
     * receives that in its result.
     */
    public void restartActivity(AppCompatActivity activity) {

        Intent intent = new Intent();
        intent.putExtra("is_canceled_membership", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }

    /**
     * Delegates entirely to SessionManager.logOut with the given context.
     */
    public void logOut(View view, Context context) {

        SessionManager.getInstance().logOut(context);

    }

    /**
     * Sends the cancellation request with this object as listener; on completion, onCancelDone
     * finishes the activity.
     */
    public void cancelMembership(AppCompatActivity activity) {

        SessionRequestServices.getInstance().cancelMembership(activity, this);

    }

}
