/*
 * Fragment helpers for dp-to-pixel conversion, tablet detection and short Snackbar or Toast
 * messages. The message helpers throw IllegalStateException when the fragment has no view
 * (Snackbar) or is not attached (Toast), so call them only while the fragment is attached and its
 * view exists.
 */
package com.ixvobex.studyedge.application.ext

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, which gives 8 px.
 */
fun Fragment.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

/**
 * Same threshold as the sw600dp layouts.
 */
fun Fragment.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

fun Fragment.shortSnackBar(@StringRes text: Int) {
    Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()
}

fun Fragment.shortSnackBar(text: String) {
    Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()
}

fun shortToast(fragment: Fragment, @StringRes text: Int) {
    Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
}

fun shortToast(fragment: Fragment, text: String) {
    Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
}
