/*
 * Data-binding adapters for the OpenStax list: one fills a row's ImageView through Glide, using
 * either a bundled drawable or a remote image, and one sets a view's height from a float
 * attribute.
 */
package com.ixvobex.studyedge.screen.openstax.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.viewobject.ItemVo

import kotlin.jvm.JvmStatic

object OXadapter {
    @JvmStatic
    @BindingAdapter(value = arrayOf("bind:data", "bind:host", "bind:context"), requireAll = false)
    fun setImageViewResources(
        imageView: ImageView,
        data: ItemVo,
        host: String,
        context: Context
    ) {
        // The same placeholder covers both the wait and a failed load.
        val options = RequestOptions()
            .placeholder(R.drawable.placeholder_ox)
            .error(R.drawable.placeholder_ox)

        if (data.preface) {
            Glide.with(context)
                .load(R.drawable.bg_preface)
                .apply(options)
                .into(imageView)
        } else {
            // The URL is plain concatenation with no separator added, so host "H/" and image
            // "a.png" give "H/a.png".
            Glide.with(context)
                .load(host + data.image)
                .apply(options)
                .into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("app:layout_height")
    fun setLayoutHeight(view: View, height: Float) {
        val layoutParams = view.layoutParams
        // toInt truncates, so 120.7f becomes 120 pixels; reassigning layoutParams below makes the
        // view request a new layout.
        layoutParams.height = height.toInt()
        view.layoutParams = layoutParams
    }
}
