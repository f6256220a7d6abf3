/*
 * Backs the avatar picker dialog: it loads a list of avatars, tracks which avatar or uploaded
 * photo is chosen, and sends that choice as the new profile picture. Every callback reaches the
 * dialog through getAvatarFragment, so setAvatarFragment must be called before loadAvatars,
 * encoding or any request. mAvatarSelectedImage is the shared state: onAvatarSelected fills it
 * with a URL built from the avatar, onPostEncoding fills it with the Base64 text of a camera or
 * gallery photo, and onSelectAvatar sends whichever is current through
 * SettingsRequestServices.changeProfilePicture. While encoding or uploading, the dialog's toolbar
 * loading is shown and its buttons are disabled, and the error, success and failure handlers
 * switch them back.
 */
package com.ixvobex.studyedge.viewmodel.fragment;

import android.Manifest;
import android.app.Dialog;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.SettingsRequestServices;
import com.ixvobex.studyedge.listener.OnProfilePictureChanged;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.SettingsRequestResponse;
import com.ixvobex.studyedge.model.avatar.Avatar;
import com.ixvobex.studyedge.model.avatar.AvatarData;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.EncodeImageUtil;
import com.ixvobex.studyedge.view.activity.CameraActivity;
import com.ixvobex.studyedge.view.dialog.AvatarDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class AvatarFragmentViewModel extends BaseFragmentViewModel implements SettingsRequestServices.AvatarsListener,
        SettingsRequestServices.SettingsRequestListener,
        EncodeImageUtil.EncodeImageUtilEvents {

    /**
     * Holds the last encoded photo; its text is copied into mAvatarSelectedImage at once, and that
     * copy is what gets sent.
     */
    private StringBuilder mBase64Image;
    private AvatarDialogFragment mAvatarFragment;
    /**
     * Filled by onGetSuccessAvatars; the selected flag on each avatar here is the selection state
     * that resetSelectedAvatars clears.
     */
    private List<Avatar> mAvatarList;

    public List<Avatar> getAvatarList() {
        return mAvatarList;
    }

    public void setAvatarList(List<Avatar> avatarList) {
        mAvatarList = avatarList;
    }

    /**
     * Either a URL, after picking an avatar, or Base64 image text, after encoding a photo; null
     * means nothing is chosen yet, and onSelectAvatar then shows an alert instead of sending.
     */
    private String mAvatarSelectedImage;

    /**
     * Used by every callback; returns null until setAvatarFragment is called, and each caller uses
     * the result without a check.
     */
    private AvatarDialogFragment getAvatarFragment() {
        return mAvatarFragment;
    }

    public void setAvatarFragment(AvatarDialogFragment avatarFragment) {
        mAvatarFragment = avatarFragment;
    }

    public String getAvatarSelectedImage() {
        return mAvatarSelectedImage;
    }

    public void setAvatarSelectedImage(String avatarSelectedImage) {
        mAvatarSelectedImage = avatarSelectedImage;
    }


    /**
     * Handles the avatar list response. Only the first entry of the errors map is read: a key
     * equal to "access_denied" in any letter case logs the user out, and any other key becomes the
     * dialog title with its value as the message, so an entry "server_error" → "Try later" shows a
     * dialog titled "server_error". Without errors, the list is stored and the dialog is told to
     * show it.
     */
    @Override
    public void onGetSuccessAvatars(Basic<AvatarData> response, Context context) {
        if (response.getErrors() != null) {
            String err = response.getErrors().entrySet().iterator().next().getKey();
            if (err.equalsIgnoreCase("access_denied")) {
                SessionManager.getInstance().logOut(context);
            } else {
                AlertDialog.Builder ad = DialogAlertUtil.create(
                        response.getErrors().entrySet().iterator().next().getKey(),
                        response.getErrors().entrySet().iterator().next().getValue(), context);

                ad.setNegativeButton(context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                DialogAlertUtil.show(ad);
            }
        } else {
            setAvatarList(response.getData().getAvatars());
            getAvatarFragment().showAvatars();
        }
    }

    /**
     * On network failure, hides the list's loading indicator and shows a generic error toast.
     */
    @Override
    public void onGetAvatarsFailed(Context context) {
        getAvatarFragment().hideAvatarsLoading();
        Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
    }

    /**
     * Upload result handler. The errors are re-serialized and parsed only to see whether they form
     * a JSON array, in which case getError's first entry is used; anything else, including a parse
     * failure that leaves json null, falls back to an Error built from local strings.
     */
    @Override
    public void onUploadPictureSuccess(SettingsRequestResponse response, Context context) {
        if (response != null && response.getErrors() != null) {
            String errors = new Gson().toJson(response.getErrors());
            Object json = null;
            try {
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
            // A null title or description from the parsed error is replaced by an empty string
            // before the dialog is built.
            AlertDialog.Builder alertDialog = DialogAlertUtil.create(err.getMobileTitle() != null ? err.getMobileTitle() : "",
                    err.getDesc() != null ? err.getDesc() : "", context);

            alertDialog.setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());

            // Restores the toolbar loading state and re-enables the buttons so the user can choose
            // again after dismissing the error.
            getAvatarFragment().showToolbarLoading(false);
            getAvatarFragment().toggleButtonsEnable(true);

            alertDialog.show();

        } else {

            // On success, the new picture value is stored under "profilePic",
            // OnProfilePictureChanged is posted, and the picker is closed; a response with neither
            // errors nor data leaves the dialog in its loading state.
            if (response != null && response.getData() != null) {
                PreferencesManager.getInstance().putString("profilePic", response.getData().getNewProfilePic());
                EventBus.getDefault().post(new OnProfilePictureChanged());
                getAvatarFragment().showToolbarLoading(false);
                getAvatarFragment().toggleButtonsEnable(true);
                getAvatarFragment().hideDialog();
                Toast.makeText(context, R.string.msg_prof_pic_changed, Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    public void onUploadPictureFailed(Context context) {
        getAvatarFragment().showToolbarLoading(false);
        getAvatarFragment().toggleButtonsEnable(true);
        Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
    }

    /**
     * At the start of encoding, shows toolbar loading and disables the dialog's buttons until
     * onPostEncoding runs.
     */
    @Override
    public void onPreEncoding(Context context) {
        getAvatarFragment().showToolbarLoading(true);
        getAvatarFragment().toggleButtonsEnable(false);
    }

    /**
     * Loading and buttons are restored first, whatever the outcome. On success, the photo becomes
     * the current choice and all avatar flags are cleared, then the adapter and preview are
     * refreshed so no avatar still shows as picked.
     */
    @Override
    public void onPostEncoding(Context context, StringBuilder builder) {

        getAvatarFragment().showToolbarLoading(false);
        getAvatarFragment().toggleButtonsEnable(true);
        if (builder == null) {
            Toast.makeText(context, R.string.msg_err_att_img, Toast.LENGTH_SHORT).show();
        } else {

            mBase64Image = builder;
            mAvatarSelectedImage = mBase64Image.toString();
            resetSelectedAvatars();
            getAvatarFragment().updateAdapter();
            getAvatarFragment().updateAvatarViewer();
            Toast.makeText(context, R.string.msg_img_att_succ, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * resetSelectedAvatars must run before setSelected(true), otherwise it would clear the avatar
     * just picked. The chosen value is the avatar's image path appended to a fixed URL prefix, and
     * it replaces any earlier uploaded photo in mAvatarSelectedImage.
     */
    public void onAvatarSelected(View view, Context context, Avatar avatar) {
        resetSelectedAvatars();
        mAvatarSelectedImage = "https://avatars.example/" + avatar.getImageUrl();
        avatar.setSelected(true);
        getAvatarFragment().updateAvatarViewer();
        getAvatarFragment().updateAdapter();
    }

    /**
     * Sends the current choice with loading shown and buttons disabled; the outcome arrives in
     * onUploadPictureSuccess or onUploadPictureFailed. With nothing chosen, only an error alert is
     * shown.
     */
    public void onSelectAvatar(View view, Context context) {
        if (mAvatarSelectedImage != null) {
            getAvatarFragment().showToolbarLoading(true);
            getAvatarFragment().toggleButtonsEnable(false);
            SettingsRequestServices.getInstance().changeProfilePicture(context, mAvatarSelectedImage, this);
        } else {
            getAvatarFragment()
                    .showAlert(
                            context.getString(R.string.text_error),
                            context.getString(R.string.text_no_image_was_selected_or_uploaded),
                            context.getString(R.string.text_ok)
                    );
        }
    }

    public void onCancel(View view) {
        getAvatarFragment().hideDialog();
    }

    /**
     * Shows the camera, file or cancel dialog at full screen width. Permissions are requested on
     * the fragment's host activity: CAMERA plus WRITE_EXTERNAL_STORAGE with code 99, or
     * READ_EXTERNAL_STORAGE with code 96. While a permission is missing, the dialog stays open.
     */
    public void showPhotoOptions(View v, final Context context) {
        final Dialog pictureDialog = new Dialog(context);
        pictureDialog.setContentView(R.layout.dialog_change_photo);
        pictureDialog.setCancelable(true);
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
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pictureDialog.dismiss();
                openCamera(context);
            } else {
                ActivityCompat.requestPermissions(getAvatarFragment().getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        99);
            }
        });

        MaterialButton openChooser = pictureDialog.findViewById(R.id.btn_open_file_chooser);
        openChooser.setOnClickListener(openFileChooserListener -> {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pictureDialog.dismiss();
                openPhotoChooser(context);
            } else {
                ActivityCompat.requestPermissions(getAvatarFragment().getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        96);
            }
        });

        MaterialButton cancel = pictureDialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(cancelListener -> pictureDialog.dismiss());

        pictureDialog.show();
    }

    /**
     * Starts the avatar list request; the answer comes back to onGetSuccessAvatars or
     * onGetAvatarsFailed.
     */
    public void loadAvatars(Context context) {
        SettingsRequestServices.getInstance().getAvatars(context, this);
    }

    /**
     * Launched from the host activity with request code 89, so the result arrives at that
     * activity's onActivityResult rather than the fragment's.
     */
    public void openCamera(Context context) {
        Intent camera = new Intent(context, CameraActivity.class);
        getAvatarFragment().getActivity().startActivityForResult(camera, 89);
    }

    /**
     * Opens the image chooser from the host activity with request code 88; if no app handles it, a
     * toast is shown and the host activity is finished.
     */
    private void openPhotoChooser(Context context) {
        Intent chooser = new Intent();
        chooser.setAction(Intent.ACTION_GET_CONTENT);
        chooser.setType("image/*");
        chooser.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            getAvatarFragment().getActivity().startActivityForResult(chooser, 88);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.msg_err_cant_open_filec, Toast.LENGTH_SHORT).show();
            getAvatarFragment().getActivity().finish();
        }
    }

    /**
     * A null intent or a missing "takenPhoto" Uri extra ends with a toast; otherwise
     * EncodeImageUtil is started on the Uri with this object receiving onPreEncoding and
     * onPostEncoding.
     */
    public void handleTakePhotoResult(Context context, Intent data) {
        if (data == null)
            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
        else {
            Uri imgUri = data.getParcelableExtra("takenPhoto");
            if (imgUri == null)
                Toast.makeText(context, R.string.msg_err_no_img_att, Toast.LENGTH_SHORT).show();
            else
                new EncodeImageUtil(context, this).execute(imgUri);
        }
    }

    /**
     * Only a null intent is rejected; the data Uri is passed to the encoder as it is.
     */
    public void handleChosenPhotoResult(Context context, Intent photoPickerIntent) {
        if (photoPickerIntent == null)
            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
        else {
            Uri originalUri = photoPickerIntent.getData();
            new EncodeImageUtil(context, this).execute(originalUri);
        }
    }

    /**
     * Both selection paths call this before setting a new choice, so this class never leaves more
     * than one avatar flagged.
     */
    private void resetSelectedAvatars() {
        // Does nothing while mAvatarList is not loaded. Clearing the flags does not redraw anything; callers
        // update the adapter afterwards.
        if (mAvatarList == null) {
            return;
        }
        for (Avatar avatar : mAvatarList) {
            avatar.setSelected(false);
        }
    }

    @Override
    public void onDestroy() {
    }
}
