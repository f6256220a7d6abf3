/*
 * Binding adapters that let layouts set a guideline's percent position and shift an image
 * horizontally from a float attribute.
 */
package com.ixvobex.studyedge.view.adapter.studyedge

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object FolderTutorsAdapter {
    @JvmStatic
    @BindingAdapter("guide")
    fun setLayoutConstraintGuidePercent(guideline: Guideline, percent: Float) {
        val layoutParams: ConstraintLayout.LayoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guidePercent = percent
        // Reassigning the params requests a new layout, so the guide actually moves.
        guideline.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("translationx")
    fun setTranslationX(view: ImageView, percent: Float) {

        // Only percents at or below 0.05 move the view: 0 gives 13px and 0.05 gives 0. Larger
        // values leave the earlier translation in place.
        if (percent <= 0.05) {
            view.translationX = (13 - (percent * 260)).toFloat()
        }
    }
}
