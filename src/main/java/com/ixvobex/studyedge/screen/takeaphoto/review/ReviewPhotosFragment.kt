/*
 * Shows the photos the user has taken in a horizontal pager, captures new ones with the system
 * camera and converts each capture into a photo value for the shared view model. The view model
 * owns the image list and emits events. This fragment observes them and routes them to the camera
 * launcher, item deletion or the host activity's router. A capture writes to a URI created just
 * before launch. That URI is then decoded, rotated and encoded off the main thread, and the result
 * is handed back to the view model on the main thread.
 */
package com.ixvobex.studyedge.screen.takeaphoto.review

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.ext.shortToast
import com.ixvobex.studyedge.screen.takeaphoto.TakePhotoContract
import com.ixvobex.studyedge.screen.takeaphoto.TakePhotoViewModel
import com.ixvobex.studyedge.screen.takeaphoto.adapter.ImageAdapter
import com.ixvobex.studyedge.viewobject.takeaphoto.PhotoImageVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReviewPhotosFragment : Fragment(),
    TakePhotoContract.View {

    /**
     * Scoped to the host activity, so the photo list and events are shared with the activity and
     * outlive this fragment's view.
     */
    private val viewModel: TakePhotoContract.ViewModel by activityViewModels<TakePhotoViewModel>()

    private var horizontalLayoutMan: LinearLayoutManager? = null
    private val imageAdapter by lazy { ImageAdapter() }
    private var imagesDisposable: Disposable? = null

    /**
     * Set by openCamera just before the launch and read again in the result callback, so it must
     * stay unchanged while the camera is open.
     */
    private var currentImageUri: Uri? = null
    private val getPhoto =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { pictureTaken ->
            if (pictureTaken) {
                // A successful capture with a null URI is silently ignored.
                currentImageUri?.let(::handlePhotoUri)
            } else if (viewModel.images.value?.isEmpty() == true) {
                // Camera cancelled while there are no photos yet: leave the flow
                (activity as? TakePhotoContract.Router)?.exit()
            }
        }

    override val title: Int
        get() = R.string.review_your_photos

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_review_photos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? TakePhotoContract.ContainerView)?.setCurrentTitle(title)
        val router = (activity as? TakePhotoContract.Router)

        configureImageList()

        // An empty list opens the camera straight away. Together with the cancel branch above, a
        // user who cancels with no photos leaves the flow.
        viewModel.images.observe(viewLifecycleOwner) { images ->
            val isEmpty = images.isEmpty()
            if (isEmpty) {
                viewModel.onOpenCameraClick()
            }
            configureButtons(isEmpty)
            // Replaces the adapter's whole data set and redraws every item.
            imageAdapter.dataSet = images as ArrayList<PhotoImageVo>
            imageAdapter.notifyDataSetChanged()
        }
        viewModel.openCameraEvent.observe(viewLifecycleOwner) { openCamera() }
        viewModel.discardAndRetakeEvent.observe(viewLifecycleOwner) {
            deleteVisibleItem()
        }
        viewModel.finishSubmitEvent.observe(viewLifecycleOwner) {
            router?.goToSubmitPhotos(it)
        }
        viewModel.goBackEvent.observe(viewLifecycleOwner) {
            router?.onGoBackClick()
        }

        requireView().findViewById<Button>(R.id.buttonDiscardRetake).setOnClickListener {
            viewModel.onDiscardAndRetakeClick()
        }
        requireView().findViewById<Button>(R.id.buttonAddAnother).setOnClickListener {
            viewModel.onOpenCameraClick()
        }
        requireView().findViewById<Button>(R.id.buttonFinishSubmit).setOnClickListener {
            // Passes the list's current height in pixels to the view model along with the submit
            // request.
            viewModel.onFinishSubmitClick(requireView().findViewById<RecyclerView>(R.id.imageList).height)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the most recent conversion, because each call to handlePhotoUri overwrites
        // this field.
        imagesDisposable?.dispose()
    }

    private fun configureButtons(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().findViewById<Button>(R.id.buttonDiscardRetake).visibility = View.GONE
            requireView().findViewById<Button>(R.id.buttonAddAnother).text =
                getString(R.string.add_photo)
            requireView().findViewById<Button>(R.id.buttonFinishSubmit).visibility =
                View.GONE
        } else {
            requireView().findViewById<Button>(R.id.buttonDiscardRetake).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.buttonAddAnother).text =
                getString(R.string.add_another_photo)
            requireView().findViewById<Button>(R.id.buttonFinishSubmit).visibility =
                View.VISIBLE
        }
    }

    private fun configureImageList() {
        val imageList = requireView().findViewById<RecyclerView>(R.id.imageList)
        imageList.setHasFixedSize(false)
        horizontalLayoutMan = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        imageList.layoutManager = horizontalLayoutMan
        imageList.adapter = imageAdapter
        // Snapping one page at a time keeps the shown photo as the first visible item, which
        // deleteVisibleItem depends on.
        PagerSnapHelper().attachToRecyclerView(requireView().findViewById(R.id.imageList))
    }

    private fun openCamera() {
        currentImageUri = getUriForFile()
        // An empty URI from getUriForFile is treated as a failure, so a toast is shown instead of
        // launching the camera.
        if (Uri.EMPTY == currentImageUri) {
            shortToast(this, R.string.msg_err_cant_create_file)
        } else {
            getPhoto.launch(currentImageUri!!)
        }
    }

    private fun deleteVisibleItem() {
        // With paging, the first visible position is the photo on screen. For example, after
        // swiping to the third photo, index 2 is deleted.
        horizontalLayoutMan?.findFirstVisibleItemPosition()?.let {
            viewModel.deletePhoto(it)
        }
    }

    private fun handlePhotoUri(theUri: Uri) {
        // Decoding, rotating and encoding all run on the io scheduler inside map. Only savePhoto
        // runs on the main thread.
        imagesDisposable = Observable.just(PhotoImageVo.CREATOR.builder())
            .map { builder ->
                val photo =
                    MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, theUri)
                val rotated = getExifBitmap(photo, theUri)
                builder.bitmapValue(rotated)
                builder.base64Value(getBase64FromBitmap(rotated))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ builder ->
                viewModel.savePhoto(builder.build())
            }, {
                // Errors without a message are dropped without any feedback.
                it.localizedMessage?.let { message ->
                    shortToast(this, message)
                }
            })
    }

    /**
     * Returns a copy of the bitmap turned by the angle derived from the URI's EXIF data. For
     * example, a 90-degree angle turns a 4000x3000 image into 3000x4000, and the true flag smooths
     * the resampling.
     */
    private fun getExifBitmap(originalBitmap: Bitmap, uri: Uri): Bitmap {
        val matrix = Matrix()
        matrix.preRotate(exifToDegrees(getExifInfo(uri)).toFloat())
        return Bitmap.createBitmap(
            originalBitmap,
            0,
            0,
            originalBitmap.width,
            originalBitmap.height,
            matrix,
            true
        )
    }
}
