package com.ixvobex.studyedge.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.ixvobex.studyedge.R;

/**
 * Holds only static helpers. Being abstract, it cannot be instantiated.
 */
public abstract class DialogAlertUtil {

    /**
     * the main method of this Util to create {@link AlertDialog.Builder}
     *
     * @param title        the title of the alert dialog
     * @param errorMessage the content of the alert dialog
     * @param context      the current java context to call the alert dialog in this context
     * @return the configured builder; pass it to {@link #show(AlertDialog.Builder)} to display the dialog
     */
    public static AlertDialog.Builder create(String title, String errorMessage, Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog);
        // A null or empty title or message becomes "", so the builder never receives null.
        String titleMessage = TextUtils.isEmpty(title) ? "" : title;
        String textMessage = TextUtils.isEmpty(errorMessage) ? "" : errorMessage;

        // Back presses and outside touches do not dismiss the dialog, so callers must add a button
        // that closes it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(titleMessage);
        dialogBuilder.setMessage(textMessage);
        return dialogBuilder;
    }

    /**
     * creates the alert dialog from the builder and shows it
     *
     * @param alertDialog the {@link AlertDialog.Builder} object
     */
    public static void show(AlertDialog.Builder alertDialog) {
        AlertDialog dialog = alertDialog.create();
        // Must stay before show(). A window feature cannot be requested once the content has been
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }
}
