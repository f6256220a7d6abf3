/*
 * Shows a detail screen with a collapsing app bar header and hosts OpenStaxDetailFragment below
 * it. onCreate reads the launching intent: setMasthead uses its title, image and color extras for
 * the header, and the item data, host and video flag are copied into the fragment's arguments.
 * While the bar scrolls, an offset listener recolors the navigation icon and animates the toolbar
 * background between transparent and the intent's background color. The fragment reaches back
 * through the Router interface, and routeBack closes the screen with RESULT_OK.
 */
package com.ixvobex.studyedge.screen.openstax

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailContract
import com.ixvobex.studyedge.util.GlideApp
import com.ixvobex.studyedge.util.StringUtility

class OpenStaxDetailActivity : AppCompatActivity(), OpenStaxDetailContract.Router {

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_item_detail)

        // The toolbar has to be installed as the action bar first, otherwise supportActionBar is
        // null and the up arrow on the next line is silently skipped.
        setSupportActionBar(findViewById(R.id.detail_toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val i = intent
        setMasthead(i)

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy in the container.
        if (savedInstanceState == null) {

            val fragment = OpenStaxDetailFragment()

            val arguments = Bundle()
            // The intent keys are forwarded under the fragment's own argument keys; a missing
            // hasVids extra becomes false.
            arguments.putSerializable(OpenStaxDetailFragment.OX_ITEM_DATA, getIntent().getSerializableExtra(
                "ox_data"
            ))
            arguments.putString(OpenStaxDetailFragment.OX_ITEM_HOST, getIntent().getStringExtra("ox_host"))
            arguments.putBoolean(OpenStaxDetailFragment.ARE_VIDEOS_EMPTY, getIntent().getBooleanExtra("hasVids", false))
            fragment.arguments = arguments

            supportFragmentManager.beginTransaction().add(R.id.item_detail_container, fragment).commit()
        }
    }

    private fun setMasthead(i: Intent) {

        val imageUri = i.getStringExtra("ox_item_image")

        // verticalOffset is 0 when fully expanded and reaches minus totalScrollRange when fully
        // collapsed; at offsets in between neither branch runs, so colors only change at the two
        // ends.
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {

                if (Math.abs(verticalOffset) >= (findViewById<AppBarLayout>(R.id.app_bar)).totalScrollRange) {

                    val navIcon = findViewById<Toolbar>(R.id.detail_toolbar).navigationIcon
                    // The text color extra goes through padLeftZeros with width 6 and gets a #
                    // prefix, so Color.parseColor reads it as an RGB hex string.
                    navIcon?.setColorFilter(Color.parseColor("#" + StringUtility.padLeftZeros(i.getStringExtra("text_toolbar_color"), 6)), PorterDuff.Mode.SRC_ATOP)
                    animateBgColor(false)
                } else if (verticalOffset == 0) {

                    val navIcon = findViewById<Toolbar>(R.id.detail_toolbar).navigationIcon
                    navIcon?.setColorFilter(ContextCompat.getColor(this@OpenStaxDetailActivity, android.R.color.white), PorterDuff.Mode.SRC_ATOP)
                    // The background is cleared at once, then animateBgColor(true) fades from the
                    // background color back to transparent.
                    findViewById<Toolbar>(R.id.detail_toolbar).setBackgroundColor(Color.TRANSPARENT)
                    animateBgColor(true)
                }
            }
        })
        (findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout))?.title = i.getStringExtra("ox_item_title")

        (findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout))?.setCollapsedTitleTextColor(Color.parseColor("#" + StringUtility.padLeftZeros(i.getStringExtra("text_toolbar_color"), 6)))
        (findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout))?.findViewById<TextView>(R.id.main_title)?.text = i.getStringExtra("ox_item_main_title")

        // Without an image extra nothing is loaded and the placeholder view is shown instead.
        if (imageUri != null) {

            // Glide loads the image asynchronously into bg_image, which is then made visible.
            GlideApp.with(this).load(imageUri).into((findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout))!!.findViewById<ImageView>(R.id.bg_image))
            (findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout))?.findViewById<ImageView>(R.id.bg_image)?.visibility = View.VISIBLE
        } else {
            (findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout))?.findViewById<ImageView>(R.id.bg_placeholder)?.visibility = View.VISIBLE
        }
    }

    /**
     * Animates the toolbar background over 250 ms between transparent and the bg_toolbar_color
     * extra; backToDefault reverses the direction so the bar fades out instead of in, and each
     * call creates and starts its own animator.
     */
    private fun animateBgColor(backToDefault: Boolean) {

        val colorFrom = Color.TRANSPARENT
        val colorTo = Color.parseColor("#" + StringUtility.padLeftZeros(intent.getStringExtra("bg_toolbar_color"), 6))
        val colorAnimation: ValueAnimator
        if (backToDefault) {
            colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorTo, colorFrom)
        } else {
            colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        }
        colorAnimation.duration = 250
        // ArgbEvaluator interpolates packed ARGB ints, so animatedValue is cast to Int on each
        // frame.
        colorAnimation.addUpdateListener { animator -> findViewById<Toolbar>(R.id.detail_toolbar).setBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.start()
    }

    // endregion

    // region Menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen; any other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    // endregion

    override fun routeBack() {
        // Called by the fragment when the user chooses the videos option, so the caller that
        // started this screen for a result gets RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
