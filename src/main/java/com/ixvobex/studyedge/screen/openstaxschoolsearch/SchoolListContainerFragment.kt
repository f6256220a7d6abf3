/*
 * Shows a bottom-sheet dialog that pages through the search fragments it was created with, passes
 * their school clicks up to the parent fragment, and tells the parent when the sheet is cancelled
 * or hidden. newInstance puts the list into the arguments, onCreate reads it back, and
 * onViewCreated expands the sheet and binds the pager to it. The parent references are set in
 * onAttach and cleared in onDetach, so events arriving after detach are dropped.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.listener.BottomSheetEvents
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.BaseViewPagerAdapter
import com.ixvobex.studyedge.screen.base.InstitutionEvents

/**
 * Key that newInstance writes the fragment list under and onCreate reads it back from.
 */
private const val FRAGMENTS_KEY = "fragmentsToShow"

class SchoolListContainerFragment : BottomSheetDialogFragment(), InstitutionEvents {
    private var listener: InstitutionEvents? = null
    private var bottomSheetEvents: BottomSheetEvents? = null
    private var theFragments: ArrayList<OpenStaxSearchFragment>? = null

    companion object {
        @JvmStatic
        fun newInstance(theFragments: ArrayList<OpenStaxSearchFragment>):
                SchoolListContainerFragment =
            SchoolListContainerFragment().apply {
                Bundle().apply {
                    putSerializable(FRAGMENTS_KEY, theFragments)
                    arguments = this
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast yields null when the entry is absent or not an ArrayList, and
            // onViewCreated then leaves the pager unbound.
            theFragments = it.getSerializable(FRAGMENTS_KEY) as? ArrayList<OpenStaxSearchFragment>
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the host activity; a parent implementing
        // neither interface receives no clicks or hide events.
        if (parentFragment is InstitutionEvents) {
            listener = parentFragment as InstitutionEvents
        }
        if (parentFragment is BottomSheetEvents) {
            bottomSheetEvents = parentFragment as BottomSheetEvents
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_school_list_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This only registers a layout listener, so the sheet is expanded after the pager below is
        // set up and laid out.
        expandBottomSheet()
        theFragments?.let {
            // The child fragment manager ties the paged fragments to this fragment's lifecycle
            // rather than the parent's.
            BaseViewPagerAdapter(childFragmentManager).apply {
                data = it
            }.run {
                requireView().findViewById<ViewPager>(R.id.dummyViewPager).apply {
                    visibility = View.VISIBLE
                    adapter = this@run
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        bottomSheetEvents = null
    }

    /**
     * Pure pass-through, so the parent sees the same position values the child page reported.
     */
    override fun onSchoolClick(view: View?, adapterPos: Int, itemPosition: Int) {
        listener?.onSchoolClick(view, adapterPos, itemPosition)
    }

    override fun onSchoolClick(view: View?, adapterPos: Int, item: School) {
        listener?.onSchoolClick(view, adapterPos, item)
    }

    override fun onSubjectClick(view: View?, adapterPos: Int, item: Subject) {
        // Not used
    }

    /**
     * Covers back press and outside taps, which close the dialog without going through the state
     * callback below.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomSheetEvents?.onBottomSheetHide()
    }

    // Expands the sheet after layout and reports to the parent when it gets hidden.
    private fun expandBottomSheet() {
        // Runs on the first layout pass of this view, once the dialog's sheet exists, and then
        // removes itself so the expanded state and the callback are applied only once.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val d = dialog as BottomSheetDialog
                // design_bottom_sheet is the container that BottomSheetDialog places the content
                // in, and BottomSheetBehavior.from reads the behavior attached to it.
                BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)!!).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                        override fun onStateChanged(bottomSheetView: View, newState: Int) {
                            // Only the hidden state is reported; dragging, settling and collapsed
                            // changes are ignored.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                bottomSheetEvents?.onBottomSheetHide()
                            }
                        }
                    })
                }
            }
        })
    }
}
