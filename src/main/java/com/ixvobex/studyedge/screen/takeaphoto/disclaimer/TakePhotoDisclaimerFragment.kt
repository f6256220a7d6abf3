/*
 * Shows a camera disclaimer, and when the Go button is tapped it checks the camera permission. If
 * access is already granted, it moves straight to the router's review-photos step. If a rationale
 * is due, it shows a dialog whose OK launches the request; otherwise it requests the permission
 * directly. The launcher's result either navigates or shows the rationale again. The router comes
 * from the host activity in onAttach, so if the activity is not a Router, navigation is skipped.
 */
package com.ixvobex.studyedge.screen.takeaphoto.disclaimer

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.screen.takeaphoto.TakePhotoContract

/**
 * Disclaimer screen shown before taking a photo. Requests the permission for the device's camera.
 */
class TakePhotoDisclaimerFragment : Fragment(), TakePhotoContract.View {
    /**
     * Passed to the container activity in onViewCreated so it can show this screen's title.
     */
    override val title = R.string.take_a_photo

    private var router: TakePhotoContract.Router? = null

    /**
     * Launcher for camera permission request.
     */
    val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // Permission was just granted, so the user goes on to the photo step.
            router?.goToReviewPhotos()
        } else {
            // A denial reopens the rationale, and its OK asks again.
            showRationaleDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves router null when the host does not implement the Router contract.
        router = activity as? TakePhotoContract.Router
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_take_photo_disclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? TakePhotoContract.ContainerView)?.setCurrentTitle(title)

        val buttonGo = requireView().findViewById<Button>(R.id.buttonGo)
        buttonGo.setOnClickListener {
            checkPermissions()
        }
    }

    private fun checkPermissions() {
        //check if we have permission to use the camera
        when {
            // The order matters: an existing grant skips any prompt, a due rationale is explained
            // before asking, and only otherwise is the system request shown.
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED -> {
                router?.goToReviewPhotos()
            }
            // This is true when the user has denied the permission before, but not permanently.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                showRationaleDialog()
            }
            else -> {
            // If we don't have the permission then request it.
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Show an explanation of why the user needs to grant permission to the camera.
     */
    private fun showRationaleDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.title_camera_rationale))
        builder.setMessage(getString(R.string.camera_rationale))
        // Only a positive button is set, so the dialog can otherwise be closed only with back or
        // by tapping outside it, and then no request is made.
        builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            dialog.dismiss()
        }
        builder.show()
    }
}
