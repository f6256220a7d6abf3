/*
 * Turns the image at a content Uri into a JPEG data URI string on a background thread, notifying a
 * listener before and after. doInBackground loads the bitmap through the context's content
 * resolver, recompresses it at quality 75, and appends the Base64 text to the data:image/jpeg
 * prefix; onPostExecute passes the result, or null on failure, with the saved context and then
 * drops the context reference.
 */
package com.ixvobex.studyedge.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public class EncodeImageUtil extends AsyncTask<Uri, Void, StringBuilder> {

    private final AtomicReference<Context> mRelatedContext = new AtomicReference<>();
    private EncodeImageUtilEvents mListener;

    public EncodeImageUtil(Context context, EncodeImageUtilEvents mListener) {
        this.mListener = mListener;
        mRelatedContext.set(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mListener.onPreEncoding(mRelatedContext.get());
    }

    @Override
    protected StringBuilder doInBackground(Uri... uris) {
        StringBuilder encodedImage = new StringBuilder();
        encodedImage.append("data:image/jpeg;base64,");
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mRelatedContext.get().getContentResolver(), uris[0]);
            if (bitmap == null)
                encodedImage.setLength(0);
            else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                // Base64.DEFAULT wraps its output with newlines, so the encoded text spans several
                // lines.
                encodedImage.append(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            }
        } catch (IOException e) {
            // After an IOException the prefix is cleared too, so the result is null.
            e.printStackTrace();
            encodedImage.setLength(0);
        }
        // Any non-empty builder still starts with the prefix, so a successful result always
        // carries the data URI header.
        return encodedImage.length() == 0 ? null : encodedImage;
    }

    @Override
    protected void onPostExecute(StringBuilder strings) {
        super.onPostExecute(strings);
        mListener.onPostEncoding(mRelatedContext.get(), strings);
        mRelatedContext.set(null);
    }

    public interface EncodeImageUtilEvents {
        void onPreEncoding(Context context);
        void onPostEncoding(Context context, StringBuilder encoded);
    }
}
