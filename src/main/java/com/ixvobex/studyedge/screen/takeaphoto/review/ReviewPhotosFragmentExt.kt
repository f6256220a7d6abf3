/*
 * Helpers for the photo review screen. getUriForFile creates an empty JPEG file and wraps it in a
 * FileProvider content URI for the camera to write into. getExifInfo reads the orientation tag
 * from an image URI, and exifToDegrees turns that tag into a rotation angle. getBase64FromBitmap
 * builds a JPEG data URI string from a bitmap.
 */
package com.ixvobex.studyedge.screen.takeaphoto.review

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * creating a file where the photo will be saved after it gets taken
 */
fun ReviewPhotosFragment.getUriForFile(): Uri {
    val targetFileName = "${System.currentTimeMillis()}_image.jpg".replace(":", "")
    // From Android Q the app-specific pictures folder is used; older versions write to the shared
    // public Pictures folder.
    val photoFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            targetFileName
        )
    } else {
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            targetFileName
        )
    }

    // createNewFile returns false when a file of that name already exists, and then Uri.EMPTY is
    // returned instead of a provider URI, so callers must check for it.
    if (photoFile.createNewFile()) {
        return FileProvider.getUriForFile(
            requireContext(),
            "com.algebranation.AlgebraNation" + ".provider",
            photoFile
        )
    }

    return Uri.EMPTY
}

/**
 * Gets the Base64 string that matches with the bitmap
 */
fun ReviewPhotosFragment.getBase64FromBitmap(theBitmap: Bitmap?): StringBuilder {
    val base64ImageBuilder = StringBuilder()
    base64ImageBuilder.append("data:image/jpeg;base64,")
    theBitmap?.let {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The bitmap is encoded as JPEG at quality 75. Base64.DEFAULT wraps lines, and a null
        // bitmap leaves only the data URI prefix.
        it.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream)
        base64ImageBuilder.append(
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        )
    }

    return base64ImageBuilder
}

/**
 * From the image URI it returns the [ExifInterface] orientation of the image if there's any
 *
 */
fun ReviewPhotosFragment.getExifInfo(theUri: Uri): Int {
    try {
        val input: InputStream? = requireContext().contentResolver.openInputStream(theUri)
        input?.use { stream ->
            return ExifInterface(stream).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // Zero is returned when the stream cannot be opened or reading fails. A readable image without
    // the tag yields ORIENTATION_NORMAL instead, and exifToDegrees maps both to no rotation.
    return 0
}

/**
 * Converts the EXIF orientation into its angle for rotating the bitmap
 */
fun ReviewPhotosFragment.exifToDegrees(exifOrientation: Int): Int {
    return when (exifOrientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}
