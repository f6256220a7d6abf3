/*
 * Provides the shared base for the app's data-bound activities: subclasses supply a binding and a
 * view model through abstract getters, and this class sets app-variant flags on create and tears
 * the view model down on destroy. It also offers helpers for the keyboard, permissions, photo and
 * camera pickers, toasts and launching the video player. Video tracking actions are cached in a
 * local database, with inserts and deletes queued on one shared background thread. The cache is
 * cleared after a batch send reports success.
 */
package com.ixvobex.studyedge.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.data.VideoTrackingDataBase;
import com.ixvobex.studyedge.data.entity.TrackingDataEntityMapper;
import com.ixvobex.studyedge.data.entity.VideoTrackingDataEntity;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.model.TrackingData;
import com.ixvobex.studyedge.model.video.Subtitle;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.viewmodel.ViewModelContact;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * V is the generated binding type and T the view model; both are created by subclasses, which this
 * class reaches through getBinding, getViewModel and the protected fields.
 */
public abstract class BaseActivity<V extends ViewDataBinding, T extends BaseActivityViewModel> extends AppCompatActivity implements ViewModelContact.MainView, VideosRequestServices.SendVideoBatchActions {

    protected V mBinding;
    protected T mHandler;
    /**
     * Both flags stay false until onCreate reads the app code string resource.
     */
    protected boolean isOx;
    protected boolean isSe;

    /**
     * Static, so one value is shared by every instance of every subclass.
     */
    protected static int mBgToolbarColor;
    protected static int mTxtToolbarColor;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * One thread for all instances means tracking inserts and deletes run one at a time in the
     * order they were queued, so a delete queued after an insert removes that insert too.
     */
    private static final Executor sTrackingDbExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Case-insensitive, so an app code of "OX" or "ox" both set isOx.
        isOx = getString(R.string.app_code).compareToIgnoreCase("ox") == 0;
        isSe = getString(R.string.app_code).equalsIgnoreCase(getString(R.string.app_code_se));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The binding is cleared only in the same branch, so it stays set when no view model was
        // assigned.
        if (mHandler != null) {
            mHandler.onDestroy();
            mBinding = null;
        }

    }

    @BindingAdapter("fontStyle")
    public static void setFont(TextView textView, String fontStyle) {
        // The attribute value is used as a file path for the font, not as an asset name.
        Typeface tf = Typeface.createFromFile(fontStyle);
        textView.setTypeface(tf);
    }

    @BindingAdapter("src")
    public static void setSrc(ImageView imageView, int drawable) {
        // Sets the view's background resource, not its image source.
        imageView.setBackgroundResource(drawable);
    }

    @BindingAdapter("imageUrl")
    public static void setSrc(ImageView imageView, String url) {
        // Loading runs through the shared ImageLoader instance with the app-wide display options.
        ImageLoader.getInstance().displayImage(url, imageView, App.getDisplayImageOptions());
    }

    protected abstract V getBinding();

    protected abstract T getViewModel();

    protected abstract void initializeDataBindingAndViewModel();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 96 opens the photo chooser and 99 opens the camera, each only when the
        // first result is granted; an empty result array does nothing.
        switch (requestCode) {
            case 96: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhotoChooser();
                }
                break;
            }
            case 99: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            }
        }
        // The super call runs for every request code, including ones not handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSendBatchActionsSuccess() {
        if (Util.isNetworkAvailable(this)) { //Clean database only when data was sent successfully
            // The delete goes through the shared tracking executor, so it runs after any insert
            // already queued.
            deleteCachedVideoActions();
        }
    }

    @Override
    public void onSendBatchActionsError(Throwable error) {
        showToast(error.getLocalizedMessage());
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The result is truncated, not rounded: 16dp at density 2.0 gives 32, and 1dp at density
        // 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Function to show the soft keyboard
     *
     * @param v View
     */
    public void showSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method service is unavailable the call is skipped.
        if (imm != null) imm.showSoftInput(v, 0);
    }

    public int getSubjectId() {
        // Reads from the view model returned by the subclass, so it is valid only once that view
        // model exists.
        return getViewModel().getSubjectId();
    }

    /**
     * Function to hide the soft keyboard
     */
    public void hideSoftKeyboard() {
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected ProgressDialog createProgressDialog(String title, String message) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Back and outside taps cannot dismiss it, so the caller must show it and dismiss it in
        // code.
        progressDialog.setCancelable(false);

        return progressDialog;
    }

    public boolean checkWriteExternalPermission() {
        // True only when the permission is already granted; it does not prompt the user.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestWriteExternalPermission() {
        // The answer comes back through onRequestPermissionsResult with request code 80.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 80);
    }

    public void openPhotoChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The picked content returns to onActivityResult with request code 93; when no app can
            // handle the intent, a toast is shown and this activity finishes.
            startActivityForResult(intent, 93);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.msg_err_cant_open_filec, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void openCamera() {
        // The camera screen's result returns with request code 97.
        startActivityForResult(new Intent(this, CameraActivity.class), 97);
    }

    public void openVideo(String videoName, String videoUrl) {
        Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
        intent.putExtra("titleVideo", videoName);
        intent.putExtra("titleVideo", videoName);
        intent.putExtra("videoUrl", videoUrl);

        startActivity(intent);
    }

    public void openVideo(int videoId, String videoName, String videoUrl, ArrayList<Subtitle> subtitle) {
        Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
        intent.putExtra("subjectID", getSubjectId());
        // Preference keys are built per subject: for subject 5 the key is "resume_video_id_5", and
        // the flag is true only when the stored id equals videoId.
        intent.putExtra("is_resume_video", videoId == PreferencesManager.getInstance().getInt("resume_video_id_" + getSubjectId()));
        // The saved position is passed whether or not this video is the one being resumed.
        intent.putExtra("positionVideo", PreferencesManager.getInstance().getInt("resume_video_position_" + getSubjectId()));
        intent.putExtra("VideoId", videoId);
        intent.putExtra("titleVideo", videoName);
        intent.putExtra("titleVideo", videoName);
        intent.putExtra("videoUrl", videoUrl);
        // The player reads the subtitle list under the "subsKey" key.
        intent.putExtra("subsKey", subtitle);
        startActivity(intent);
    }

    protected void showToast(@StringRes int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void saveDataToDataBase(TrackingData trackingData) {
        VideoTrackingDataBase videoTrackingDataBase = VideoTrackingDataBase.getVideoTrackingDataBase(this);
        // The insert runs on a shared background thread, off the UI thread, in the order of the
        // calls made to it.
        Executor executor = sTrackingDbExecutor;
        executor.execute(() -> {
            // The mapping from the tracking model to the entity also runs on the background
            // thread.
            videoTrackingDataBase.getVideoTrackingDAO().insertVideoTrackingDataObject(TrackingDataEntityMapper.fromTrackingDataDto(trackingData));
        });
    }

    protected void deleteCachedVideoActions() {
        VideoTrackingDataBase videoTrackingDataBase = VideoTrackingDataBase.getVideoTrackingDataBase(this);
        Executor executor = sTrackingDbExecutor;
        executor.execute(() -> {
            // Removes every cached row, not just those that were sent.
            videoTrackingDataBase.getVideoTrackingDAO().emptyDataBase();
        });
    }

    /**
     * Synchronized on the activity and blocking until the read ends; on interruption or a failed
     * read it prints the stack trace and returns whatever was added, which may be an empty list.
     */
    protected synchronized ArrayList<TrackingData> getCachedVideoActions() {
        VideoTrackingDataBase videoTrackingDataBase = VideoTrackingDataBase.getVideoTrackingDataBase(this);
        ArrayList<TrackingData> trackingDataArrayList = new ArrayList<>();
        // The read runs off the UI thread, and the list is returned once it is filled.
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                List<VideoTrackingDataEntity> videoTrackingDataEntities = videoTrackingDataBase.getVideoTrackingDAO().getVideoTrackingData();
                for (int i = 0; i < videoTrackingDataEntities.size(); i++) {
                    // Entities are mapped back to tracking models in the order the DAO returns
                    // them.
                    trackingDataArrayList.add(TrackingDataEntityMapper.fromVideoTrackingDataEntity(videoTrackingDataEntities.get(i)));
                }
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return trackingDataArrayList;
    }

    protected boolean isIntentAvailable(Intent intent) {
        final PackageManager packageManager = getPackageManager();
        List list = packageManager.queryIntentActivities(intent, 0);
        // True when at least one activity can resolve the intent.
        return list.size() != 0;
    }
}
