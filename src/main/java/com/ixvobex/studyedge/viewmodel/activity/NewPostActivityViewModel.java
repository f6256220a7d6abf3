/*
 * Backs the new-post screen: it collects the post text, attaches one image from the camera, the
 * file chooser or a Desmos graph, and sends the post to the wall service. Camera and chooser
 * images go to EncodeImageUtil with this object as the listener for onPreEncoding and
 * onPostEncoding, while Desmos hands over an already encoded string. All three paths end in
 * mBase64Image, and a later attachment replaces an earlier one. postClick sends the post, and
 * onMakePostSuccess turns the reply into an activity result and finishes NewPostActivity.
 * mProgressDialog is shared by the encoding and posting steps, and most handlers cast the Context
 * to NewPostActivity.
 */
package com.ixvobex.studyedge.viewmodel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.WallRequestServices;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.model.wall.NewPostResponse;
import com.ixvobex.studyedge.util.EncodeImageUtil;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.CameraActivity;
import com.ixvobex.studyedge.view.activity.NewPostActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;

import java.util.Map;

public class NewPostActivityViewModel extends BaseActivityViewModel implements
        EncodeImageUtil.EncodeImageUtilEvents, WallRequestServices.MakePost {

    private String mPostText;
    /**
     * The Base64 image to attach, or null for a text-only post. Its presence decides which
     * makePost call postClick uses and whether a progress notification is shown.
     */
    private StringBuilder mBase64Image;
    /**
     * Sent only by the se variant of makePost in postClick.
     */
    private int professorId;
    /**
     * Shared by the encoding and posting steps; each step replaces the reference with a new
     * dialog.
     */
    private ProgressDialog mProgressDialog;



    public String getPostText(){
        return mPostText;
    }

    public void setPostText(String postText){
        this.mPostText = postText;
    }

    public int getProfessorId(){
        return professorId;
    }

    public void setProfessorId(int id){
        this.professorId = id;
    }


    /**
     * Dismisses the dialog, then drops the image and the dialog reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mBase64Image = null;
        mProgressDialog = null;
    }

    @Override
    public void onPreEncoding(Context context) {
        // Not cancelable, so it stays on screen until onPostEncoding dismisses it.
        mProgressDialog = createProgressDialog(context, context.getString(R.string.msg_encoding_img),
               context.getString(R.string.msg_pls_wait));
        mProgressDialog.show();
    }

    @Override
    public void onPostEncoding(Context context,StringBuilder s) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        // A null result means encoding failed; any earlier attachment is kept rather than cleared.
        if (s == null) {
            Toast.makeText(context, R.string.msg_err_att_img, Toast.LENGTH_SHORT).show();
        } else {
            mBase64Image = s;
            Toast.makeText(context, R.string.msg_img_att_succ, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMakePostSuccess(Context context, Basic<NewPostResponse> response) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        // Removes the upload notification that postClick posted for image posts; mNotifMan is
        // still null when none was sent.
        if (mNotifMan != null) {
            mNotifMan.cancel(mNotifId);
        }


        Intent intent = new Intent();

        // There are four outcomes. A failure with an image raises a failure notification and
        // returns no extras. A null reply without an image returns a generic Error. Reported
        // errors without an image return the first one. Success returns the created post under
        // justCreatedPost. Every outcome uses RESULT_OK, so the caller tells them apart by the
        // extras.
        if (response == null || response.getErrors() != null) {
            if (mBase64Image != null) {
                sendNotification(context, context.getString(R.string.msg_err_failed),
                        context.getString(R.string.msg_err_post_couldnt_sent),
                        context.getString(R.string.msg_try_att_again), R.drawable.ic_error);
            } else if (response == null) {
                intent.putExtra("postErrors", new Error("", context.getString(R.string.msg_err_post_couldnt_sent),
                        context.getString(R.string.msg_err_failed), ""));
            } else {
                // The errors map titles to messages; only the first entry is passed on.
                Map.Entry<String, String> iError = response.getErrors().entrySet().iterator().next();
                intent.putExtra("postErrors", new Error("", iError.getValue(), iError.getKey(), ""));
            }
            ((NewPostActivity) context).setResult(Activity.RESULT_OK, intent);
        } else {
            intent.putExtra("justCreatedPost", response.getData());
            ((NewPostActivity) context).setResult(Activity.RESULT_OK, intent);
        }
        ((NewPostActivity) context).finish();
    }

    public void openCamera(Context context) {
        // The result comes back to NewPostActivity's onActivityResult with request code 97.
        Intent i = new Intent(context, CameraActivity.class);
        ((NewPostActivity)context).startActivityForResult(i, 97);
    }

    public void openSpinner(View view, Context context) {
        ((NewPostActivity)context).onOpenSpinner();
    }

    public void handleTakePhotoResult(Context context, Intent data) {
        // data is the camera result. The photo Uri is read from the takenPhoto extra and encoded
        // with this object as the listener.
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

    public void openPhotoChooser(Context context) {
        // Lets the user pick any image through the system content picker; the result returns under
        // request code 0x5d.
        Intent postPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        postPhotoIntent.setType("image/*");
        postPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            ((NewPostActivity)context).startActivityForResult(postPhotoIntent, 0x5d);
        } catch (ActivityNotFoundException e) {
            // Logs the failure to Crashlytics, using fallback text when the exception has no
            // message, then closes the screen because no picker exists.
            FirebaseCrashlytics.getInstance().log(e.getLocalizedMessage() == null ?
                    "ActivityNotFoundException @ " + NewPostActivityViewModel.class.getSimpleName() : e.getLocalizedMessage());
            Toast.makeText(context, R.string.msg_err_cant_open_filec, Toast.LENGTH_SHORT).show();
            ((NewPostActivity)context).finish();
        }
    }

    public void handleChosenPhotoResult(Context context,Intent data) {
        if (data == null) {
            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
        } else {
            // Encodes the picked image Uri returned by data.getData.
            new EncodeImageUtil(context, this).execute(data.getData());
        }
    }

    public void postYourQuestionClick(View view,Context context) {
        ((NewPostActivity)context).postAQuestionClick();
    }

    public void showPhotoOptions(View view,Context context) {
        // Builds the attach-photo dialog stretched to full width; each option checks its own
        // permissions first.
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_change_photo);
        d.setCancelable(true);

        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        Window window = d.getWindow();
        if (window != null) {
            mParams.copyFrom(window.getAttributes());
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(mParams);
        }

        MaterialButton mOpenCameraBtn = d.findViewById(R.id.btn_open_camera);
        mOpenCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is
                // missing, both are requested with code 99 and the dialog stays open, so the user
                // must tap again after granting.
                if (ContextCompat.checkSelfPermission(context,
                        android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    d.dismiss();
                    openCamera(context);
                } else {
                    ActivityCompat.requestPermissions((NewPostActivity) context,
                            new String[]{android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
                }
            }
        });

        MaterialButton mChoosePhotoBtn = d.findViewById(R.id.btn_open_file_chooser);

        mChoosePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser needs only READ_EXTERNAL_STORAGE, which is requested with code 96
                // when missing.
                if (ContextCompat.checkSelfPermission(context,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    d.dismiss();
                    openPhotoChooser(context);
                } else {
                    ActivityCompat.requestPermissions((NewPostActivity) context,
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 96);
                }
            }
        });

        MaterialButton btnCancel = d.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        d.show();
    }

    public void specialCharsClick(View view,Context context) {

        ((NewPostActivity)context).handleSpecialChars();

    }

    public void desmosClick(View view,Context context) {
        // Desmos runs in a web view, so the network is checked first; the result returns under
        // request code 0x52.
        if (Util.isNetworkAvailable(context)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("showDesmos", true);
            ((NewPostActivity)context).startActivityForResult(intent, 0x52);
        } else {
            showNoConnectionDialog(context);
        }

    }

    public void handleDesmosResult(Context context,Intent data) {
        // data must be non-null here. A missing desmosImg extra only shows an error, while a
        // present one replaces any image attached before.
        String desmosBase64 = data.getStringExtra("desmosImg");

        if (desmosBase64 == null) {
            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
        } else {
            mBase64Image = new StringBuilder(desmosBase64);

            Toast.makeText(context, R.string.msg_desmos_img_att, Toast.LENGTH_SHORT).show();
        }


    }

    public void postClick(View view,Context context) {
        // Checks run in order: network, then guest account, then non-blank text. Only when all
        // pass is the button disabled and the progress dialog shown, and that dialog is dismissed
        // later in onMakePostSuccess.
        if (Util.isNetworkAvailable(context)) {
            // Assumes a session exists. Guests only see an explanation dialog, and nothing is
            // sent.
            if (SessionManager.getInstance().getUserSession().isGuest()) {
                showGuestDialogMessage(context, context.getString(R.string.title_nav_wall),
                        context.getString(R.string.guest_description_message));
            } else {
                // Whitespace-only text counts as empty, so "   " is rejected just like null.
                if (mPostText == null || mPostText.trim().isEmpty()) {
                    Toast.makeText(context, R.string.err_comment_is_needed,
                            Toast.LENGTH_SHORT).show();
                } else {
                    view.setEnabled(false);
                    mProgressDialog = createProgressDialog(context, context.getString(R.string.msg_sending_post),
                            context.getString(R.string.msg_pls_wait));
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    // The se app code uses the makePost overload that also carries professorId;
                    // other codes use the shorter one. Within each branch, the image case posts an
                    // upload notification before sending mBase64Image as a string.
                    if (context.getString(R.string.app_code).compareToIgnoreCase("se") == 0) {
                        if (mBase64Image == null) {
                            WallRequestServices.getInstance().makePost(getSubjectId(), mPostText,
                                    SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(),
                                    null, null,
                                    SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                                    professorId, null, context,this);
                        } else {
                            sendNotification(context, context.getString(R.string.msg_sending_post),
                                    context.getString(R.string.msg_pls_wait),
                                    null, R.drawable.ic_upload);
                            WallRequestServices.getInstance().makePost(getSubjectId(), mPostText,
                                    SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(),
                                    null, null,
                                    SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                                    professorId, mBase64Image.toString(), context,this);
                        }
                    } else {
                        if (mBase64Image == null) {
                            WallRequestServices.getInstance().makePost(getSubjectId(), mPostText,
                                    SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(),
                                    null, null,
                                    SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                                    null, context,this);
                        } else {
                            sendNotification(context, context.getString(R.string.msg_sending_post),
                                    context.getString(R.string.msg_pls_wait), null, R.drawable.ic_upload);
                            WallRequestServices.getInstance().makePost(getSubjectId(), mPostText,
                                    SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(),
                                    null, null,
                                    SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                                    mBase64Image.toString(), context,this);
                        }
                    }
                }
            }
        } else {
            showNoConnectionDialog(context);
        }
    }

    public void instantPost(Context context) {
        // Goes straight to the camera without the options dialog, using the same permission rule
        // and request code 99 as the dialog's camera button.
        if (ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openCamera(context);
        } else {
            ActivityCompat.requestPermissions((NewPostActivity) context,
                    new String[]{android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
        }
    }
}
