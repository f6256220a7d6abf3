/*
 * Creates an empty JPEG file named by the current time in the app's Pictures directory, exposes it
 * as a FileProvider content Uri and starts an image-capture intent that writes to that Uri.
 * mPhotoUri is saved in onSaveInstanceState and restored in onCreate, so onActivityResult can
 * still return it after the activity is re-created. If the file can't be created or no camera app
 * answers, a toast is shown and the activity finishes without setting a result.
 */
package com.ixvobex.studyedge.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.constant.NationConstants;

import java.io.File;
import java.io.IOException;

/**
 * Takes one photo with the device's camera app into a file of the app's Pictures folder and
 * returns its content Uri under the extra "takenPhoto" with RESULT_OK. A cancelled capture
 * returns RESULT_CANCELED.
 */
public class CameraActivity extends AppCompatActivity {

    private static final int CAPTURE_REQUEST_CODE = 1;
    private static final String KEY_PHOTO_URI = "photoUri";

    private Uri mPhotoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the camera app is already open and writes to the saved Uri.
        if (savedInstanceState != null) {
            // Returning here keeps a re-created activity from starting a second capture.
            mPhotoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI);
            return;
        }
        try {
            File photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    System.currentTimeMillis() + "_image.jpg");
            // createNewFile returns false when a file of that name already exists.
            if (!photoFile.createNewFile()) {
                throw new IOException("Cannot create " + photoFile);
            }
            // The Pictures directory must lie within the paths configured for this authority, or
            // getUriForFile throws.
            mPhotoUri = FileProvider.getUriForFile(this, NationConstants.AUTHORITIES_NAME, photoFile);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            // These flags grant the camera app read and write access to the content Uri for this
            // capture.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(capture, CAPTURE_REQUEST_CODE);
        } catch (IOException e) {
            Toast.makeText(this, R.string.msg_err_cant_create_file, Toast.LENGTH_SHORT).show();
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_PHOTO_URI, mPhotoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code get no handling here.
        if (requestCode == CAPTURE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Intent result = new Intent();
                result.putExtra(NationConstants.KEY_TAKEN_PHOTO_URI, mPhotoUri);
                setResult(RESULT_OK, result);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
