/*
 * Drives the photo submission screen: the user pages through captured photos, picks a subject,
 * then a section, then a topic, and sends the photos. Everything goes through an activity-scoped
 * view model shared with the other photo screens, and the fragment observes its LiveData and turns
 * its events into dialogs. Choosing a subject informs the view model, whose file tree result
 * arrives in fileTreeLiveData and fills the section dialog. Choosing a section fills the topic
 * dialog from that folder's children. Button labels double as selection state, since the section
 * and topic dialogs open only once the previous button no longer shows its default text.
 */
package com.ixvobex.studyedge.screen.takeaphoto.submit

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.ext.dpToPx
import com.ixvobex.studyedge.application.ext.getMatchParentWidthForDialog
import com.ixvobex.studyedge.application.ext.getWrapContentWidthForDialog
import com.ixvobex.studyedge.application.ext.isTablet
import com.ixvobex.studyedge.application.ext.shortSnackBar
import com.ixvobex.studyedge.model.videos.Folder
import com.ixvobex.studyedge.model.videos.Videos
import com.ixvobex.studyedge.model.videos.VideosSubject
import com.ixvobex.studyedge.screen.base.ProgressView
import com.ixvobex.studyedge.screen.takeaphoto.TakePhotoContract
import com.ixvobex.studyedge.screen.takeaphoto.TakePhotoViewModel
import com.ixvobex.studyedge.screen.takeaphoto.adapter.ImageAdapter
import com.ixvobex.studyedge.screen.takeaphoto.adapter.StringAdapter
import com.ixvobex.studyedge.view.adapter.studyedge.base.OnItemClick
import com.ixvobex.studyedge.viewobject.ViewObject
import com.ixvobex.studyedge.viewobject.takeaphoto.PhotoImageVo
import java.util.Locale

/**
 * Argument key for the image list height; configureImageList reads the same key as a literal.
 */
const val LIST_HEIGHT_KEY = "listHeight"

class SubmitPhotosFragment : Fragment(), TakePhotoContract.View, ProgressView {

    override val title: Int
        get() = R.string.submit_your_photos

    /**
     * Scoped to the host activity, so the selections and images it holds are shared with the other
     * photo screens and survive this fragment's view being recreated.
     */
    internal val viewModel: TakePhotoContract.ViewModel by activityViewModels<TakePhotoViewModel>()
    private val imageAdapter by lazy { ImageAdapter() }
    /**
     * Kept so setCurrentImageText can ask which page is visible; it stays null until
     * configureImageList runs.
     */
    private var horizontalLayoutMan: LinearLayoutManager? = null

    private var videosData: Videos? = null

    /**
     * Filled in onCreate from the arguments. The subject dialog reads it only once, when it is
     * first built, so later changes do not reach the list.
     */
    private var subjects: List<VideosSubject>? = listOf()

    private val subjectsDialog by lazy {
        Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_select_state)

            // Width is set every time the dialog opens: wrap content on tablets, full width on
            // phones.
            setOnShowListener {
                window?.setAttributes(
                    if (isTablet())
                        getWrapContentWidthForDialog(this)
                    else
                        getMatchParentWidthForDialog(this)
                )
            }

            val title = findViewById<TextView>(R.id.title)
            title.text = getString(R.string.select_the_subject)

            // A null subject list leaves the dialog with only its title.
            subjects?.let { subjectsList ->

                val stateList = findViewById<RecyclerView>(R.id.stateList)

                val adapter = StringAdapter(subjectsList.map { item ->
                        item.aliasName
                    }, object : OnItemClick<String> {
                        override fun onItemClick(view: View?, position: Int, item: String) {
                            // The button label is set after the view model is told, and
                            // showSectionDialog later compares this label against the default to
                            // decide whether a subject was chosen.
                            viewModel.onSubjectSelected(subjectsList[position], requireContext())
                            requireView().findViewById<Button>(R.id.buttonSubject).text = item
                            dismiss()
                        }
                    })

                stateList.setHasFixedSize(true)
                stateList.layoutManager = LinearLayoutManager(requireContext())
                stateList.adapter = adapter
                stateList.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }
    }

    /**
     * Built with an empty list; handleSectionsData fills its RecyclerView each time a file tree
     * arrives.
     */
    private val sectionsDialog by lazy {
        Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_select_state)

            setOnShowListener {
                window?.setAttributes(
                    if (isTablet())
                        getWrapContentWidthForDialog(this)
                    else
                        getMatchParentWidthForDialog(this)
                )
            }

            val title = findViewById<TextView>(R.id.title)
            title.text = getString(R.string.select_the_section)
        }
    }

    /**
     * Filled by handleTopicsData once a section is chosen.
     */
    private val topicDialog by lazy {
        Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_select_state)

            setOnShowListener {
                window?.setAttributes(
                    if (isTablet())
                        getWrapContentWidthForDialog(this)
                    else
                        getMatchParentWidthForDialog(this)
                )
            }

            val title = findViewById<TextView>(R.id.title)
            title.text = getString(R.string.select_the_topic)
        }
    }

    /**
     * Not cancelable, so the user cannot dismiss it during an upload; the service observer and
     * onDestroyView close it.
     */
    private val progressDialog by lazy {
        ProgressDialog(requireContext()).apply {
            setTitle(R.string.uploading_photos)
            setMessage(getString(R.string.msg_pls_wait))
            setCancelable(false)
        }
    }

    private val confirmationDialog by lazy {
        Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_upload_confirmation)
            setCancelable(false)

            // The confirmation cannot be cancelled, so tapping Okay is the only way out, and it
            // leaves the whole photo flow through the router.
            findViewById<Button>(R.id.buttonOkay).setOnClickListener {
                dismiss()
                (activity as? TakePhotoContract.Router)?.exit()
            }
        }
    }

    /**
     * Filled by setCurrentImageText; for example, the second page of five gives "2 of 5".
     */
    private val currentImagePlaceholder = "%s of %s"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Videos parcel under "subjects" supplies the full subject list; with no such argument
        // the list stays empty.
        videosData = arguments?.getParcelable("subjects") as Videos?
        videosData?.let {
            // Keeps only student_area subjects whose alias does not contain the exact text SAT,
            // case-sensitive: "SAT Prep" is dropped, while "Sat Review" is kept.
            subjects = it.subjects.filter { item ->
                item.subjectType == "student_area" && !item.aliasName.contains(
                    "SAT",
                    false
                )
            }
        }

        // Back clears the view model's stored variables before navigating back, because the view
        // model outlives this fragment.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    viewModel.clearStoredVariables()
                    (activity as? TakePhotoContract.Router)?.onGoBackClick()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_submit_photos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity, if it implements ContainerView, shows this screen's title.
        val container = activity as? TakePhotoContract.ContainerView
        container?.setCurrentTitle(title)

        configureImageList()
        // Run once here so the counter has text before any scroll; after that, scrolling refreshes
        // it.
        setCurrentImageText()

        viewModel.subjectIdLiveData.observe(viewLifecycleOwner, Observer {
            // A subject id of -1 hides the section and topic buttons and resets their labels; null
            // or any other id shows them.
            toggleSecondaryButtons(it != null && it == -1)
        })

        viewModel.images.observe(viewLifecycleOwner, Observer {
            // The cast assumes the view model publishes an ArrayList.
            imageAdapter.dataSet = it as ArrayList<PhotoImageVo>
            imageAdapter.notifyDataSetChanged()
        })

        viewModel.selectSubjectEvent.observe(viewLifecycleOwner, Observer {
            // Opening the subject dialog builds it on first use.
            showSubjectDialog()
        })

        viewModel.selectSectionEvent.observe(viewLifecycleOwner, Observer {
            showSectionDialog()
        })

        viewModel.selectTopicEvent.observe(viewLifecycleOwner, Observer {
            showTopicDialog()
        })

        viewModel.fileTreeLiveData.observe(viewLifecycleOwner, Observer { viewObject ->
            if (viewObject == null) return@Observer

            when (viewObject.status) {
                // LOADING shows the spinner and both end states hide it, since toggleProgress
                // takes a hide flag.
                ViewObject.Status.LOADING -> {
                    toggleProgress(false)
                }
                ViewObject.Status.SUCCESS -> {
                    toggleProgress(true)
                    viewObject.data?.let {
                        // The payload pairs a flag for URL subjects with the response whose data
                        // holds the folder tree; the flag changes how folders are filtered.
                        val isUrlSubject = it.first
                        val sections = it.second.data
                        handleSectionsData(isUrlSubject, sections)
                    }
                }
                ViewObject.Status.ERROR -> {
                    toggleProgress(true)
                    viewObject.error?.printStackTrace()
                    shortSnackBar(R.string.msg_err_unexpected)
                }
                else -> {
                }
            }
        })

        viewModel.serviceLiveData.observe(viewLifecycleOwner, Observer { viewObject ->
            if (viewObject == null) return@Observer

            when (viewObject.status) {
                ViewObject.Status.LOADING -> {
                    progressDialog.show()
                }
                ViewObject.Status.SUCCESS -> {
                    progressDialog.dismiss()

                    viewObject.data?.let {
                        // A success counts only when the returned data is not empty; otherwise the
                        // generic error is shown and no confirmation appears.
                        if (it.data.isNotEmpty()) {
                            showConfirmationDialog()
                        } else {
                            shortSnackBar(R.string.msg_err_unexpected)
                        }
                    }
                }
                ViewObject.Status.ERROR -> {
                    progressDialog.dismiss()
                    // An error without a localized message falls back to the generic unexpected
                    // error text.
                    val message = viewObject.error?.localizedMessage
                    if (message != null) {
                        shortSnackBar(message)
                    } else {
                        shortSnackBar(R.string.msg_err_unexpected)
                    }
                }
                else -> {
                }
            }
        })

        // Button taps go to the view model, which answers through the select events observed above
        // rather than opening dialogs directly.
        requireView().findViewById<Button>(R.id.buttonSubject).setOnClickListener {
            viewModel.onSelectSubjectClick()
        }

        requireView().findViewById<Button>(R.id.buttonSection).setOnClickListener {
            viewModel.onSelectSectionClick()
        }

        requireView().findViewById<Button>(R.id.buttonTopic).setOnClickListener {
            viewModel.onSelectTopicClick()
        }

        requireView().findViewById<Button>(R.id.buttonSendToMyTeacher).setOnClickListener {
            viewModel.onSendToMyTeacherClick(requireContext())
        }
    }

    override fun onDestroyView() {
        // Closed here so the dialog window does not outlive the view it was shown from.
        if (progressDialog.isShowing) progressDialog.dismiss()
        super.onDestroyView()
    }

    private fun handleSectionsData(
        isUrlSubject: Boolean,
        sections: Videos
    ) {
        // Example: with folders "Section 1" and "Review", both of resourceTypeId 1, a URL subject
        // keeps both, while other subjects keep only "Section 1", matched ignoring case.
        val filteredFolders = if (isUrlSubject) {
            sections.folders.filter { it.resourceTypeId == 1 }
        } else {
            sections.folders.filter { it.resourceTypeId == 1 && it.displayName.contains("Section", true) }
        }

        // The same dialog gets a new adapter each time, while the divider is added only once so
        // repeated calls do not stack dividers.
        val sectionList = sectionsDialog.findViewById<RecyclerView>(R.id.stateList)

        val adapter = StringAdapter(
            filteredFolders.map { item ->
                item.displayName
            }, object : OnItemClick<String> {
                override fun onItemClick(view: View?, position: Int, item: String) {
                    sectionsDialog.dismiss()
                    changeSectionButtonText(item)
                    // The chosen folder is passed on so the topic dialog is rebuilt from its
                    // children before the user can open it.
                    viewModel.onSectionSelected(filteredFolders[position])
                    handleTopicsData(filteredFolders[position], isUrlSubject)
                }
            })

        sectionList.setHasFixedSize(true)
        sectionList.layoutManager = LinearLayoutManager(requireContext())
        sectionList.adapter = adapter
        if (sectionList.itemDecorationCount == 0) {
            sectionList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    private fun handleTopicsData(
        folder: Folder,
        isUrlSubject: Boolean
    ) {
        val filteredFolders = if (isUrlSubject) {
            folder.children.filter { it.resourceTypeId == 1 }
        } else {
            // For other subjects the children are matched only by a case-sensitive "Topic" in the
            // name, with no resource type check.
            folder.children.filter { it.displayName.contains("Topic", false) }
        }

        val topicList = topicDialog.findViewById<RecyclerView>(R.id.stateList)

        val adapter = StringAdapter(
            filteredFolders.map { item ->
                item.displayName
            }, object : OnItemClick<String> {
                override fun onItemClick(view: View?, position: Int, item: String) {
                    topicDialog.dismiss()
                    changeTopicButtonText(item)
                    // Only the view model is told about the topic; no further list depends on it.
                    viewModel.onTopicSelected(filteredFolders[position])
                }
            })

        topicList.setHasFixedSize(true)
        topicList.layoutManager = LinearLayoutManager(requireContext())
        topicList.adapter = adapter
        if (topicList.itemDecorationCount == 0) {
            topicList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    private fun showSubjectDialog() {
        subjectsDialog.show()
    }

    private fun showSectionDialog() {
        val buttonSubject = requireView().findViewById<Button>(R.id.buttonSubject)

        // A label still showing its default text means no subject was picked, so a prompt is shown
        // and the dialog stays closed.
        if (buttonSubject.text == getString(R.string.select_a_subject)) {
            shortSnackBar(R.string.pls_select_subject)
        } else {
            sectionsDialog.show()
        }
    }

    private fun showTopicDialog() {
        val buttonSection = requireView().findViewById<Button>(R.id.buttonSection)

        // The same gate applies to topics. toggleSecondaryButtons restores this default label
        // whenever it hides the buttons, which blocks the topic dialog again.
        if (buttonSection.text == getString(R.string.select_the_section)) {
            shortSnackBar(R.string.pls_select_section)
        } else {
            topicDialog.show()
        }
    }

    private fun showConfirmationDialog() {
        confirmationDialog.show()
    }

    /**
     * true means hide, giving GONE; false shows the spinner.
     */
    override fun toggleProgress(hide: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress).visibility =
            if (hide) View.GONE else View.VISIBLE
    }

    private fun toggleSecondaryButtons(hide: Boolean) {
        if (hide) {
            requireView().findViewById<Button>(R.id.buttonSection).visibility = View.GONE
            requireView().findViewById<Button>(R.id.buttonSection).text =
                getString(R.string.select_the_section)
            requireView().findViewById<Button>(R.id.buttonTopic).visibility = View.GONE
            requireView().findViewById<Button>(R.id.buttonTopic).text =
                getString(R.string.select_the_topic)
        } else {
            requireView().findViewById<Button>(R.id.buttonSection).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.buttonTopic).visibility = View.VISIBLE
        }
    }

    private fun configureImageList() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.imageList)

        // Bundle.getInt returns 0 for a missing key, so the 400 dp fallback is used only when the
        // fragment has no arguments at all.
        recyclerView.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                arguments?.getInt("listHeight")
                    ?: dpToPx(400)
            )
        recyclerView.setHasFixedSize(false)
        horizontalLayoutMan = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        recyclerView.layoutManager = horizontalLayoutMan
        recyclerView.adapter = imageAdapter
        // Any horizontal movement refreshes the page counter.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                setCurrentImageText()
            }
        })
        // Snaps to one photo per swipe, so the first visible item is the photo being shown.
        PagerSnapHelper().attachToRecyclerView(requireView().findViewById(R.id.imageList))
    }

    private fun setCurrentImageText() {
        horizontalLayoutMan?.let {
            // findFirstVisibleItemPosition gives -1 when nothing is laid out, so an empty list
            // shows "0 of 0".
            requireView().findViewById<Button>(R.id.currentImage).text =
                String.format(
                    Locale.getDefault(),
                    currentImagePlaceholder,
                    it.findFirstVisibleItemPosition() + 1,
                    imageAdapter.dataSet.size
                )
        }
    }

    /**
     * The section and topic labels set here are what the show dialog checks compare against.
     */
    private fun changeSectionButtonText(newText: String) {
        requireView().findViewById<Button>(R.id.buttonSection).text = newText
    }

    private fun changeTopicButtonText(newText: String) {
        requireView().findViewById<Button>(R.id.buttonTopic).text = newText
    }
}
