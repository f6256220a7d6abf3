/*
 * Hosts the photo-taking screens in a navigation host and acts as both the title setter and the
 * router those screens call. The flow runs from the disclaimer screen to review and then to
 * submit. The submit step forwards the subjects read from the intent extras together with the list
 * height it is given. Toolbar up finishes the whole activity, while onGoBackClick steps back one
 * screen.
 */
package com.ixvobex.studyedge.screen.takeaphoto

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.model.videos.Videos

/**
 * Bundle key used both to read the incoming intent extras and to pass the subjects on to the
 * submit screen.
 */
const val SUBJECTS_KEY = "subjects"

class TakePhotoActivity : AppCompatActivity(),
    TakePhotoContract.ContainerView,
    TakePhotoContract.Router {

    // Subjects passed in the intent extras, or an empty Videos when absent or of another type
    private val videosData: Videos by lazy {
        val data = Videos()
        intent?.extras?.get(SUBJECTS_KEY)?.let { it as? Videos } ?: data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_photo)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Up in the toolbar closes the whole flow instead of popping a single screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        exit()
        return true
    }

    override fun setCurrentTitle(title: Int) {
        supportActionBar?.title = getString(title)
    }

    override fun goToReviewPhotos() {
        findNavController(R.id.navHostFragment)
            .navigate(R.id.action_takePhotoDisclaimerFragment_to_reviewPhotosFragment)
    }

    /**
     * The height travels as a navigation argument next to the subjects, so the submit screen gets
     * both without touching this activity.
     */
    override fun goToSubmitPhotos(listHeight: Int) {
        findNavController(R.id.navHostFragment).navigate(
            R.id.action_reviewPhotosFragment_to_submitPhotosFragment,
            bundleOf("listHeight" to listHeight, SUBJECTS_KEY to videosData)
        )
    }

    override fun onGoBackClick() {
        findNavController(R.id.navHostFragment).navigateUp()
    }

    override fun exit() {
        finish()
    }
}
