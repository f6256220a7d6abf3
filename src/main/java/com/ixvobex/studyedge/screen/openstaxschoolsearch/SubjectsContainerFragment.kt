/*
 * Shows a bottom sheet of subjects split into a college page and a high school page, with one
 * search box that filters both. The subject list comes in through the arguments Bundle. setUpData
 * sorts it into two lists, builds a SubjectListFragment for each non-empty list and keeps the
 * unfiltered lists for search. Each debounced query swaps the data shown in those child fragments'
 * adapters. Subject clicks are passed up to the parent fragment, and hiding the sheet is reported
 * through BottomSheetEvents.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.listener.BottomSheetEvents
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.InstitutionEvents
import com.ixvobex.studyedge.util.DebouncingQueryTextListener
import com.ixvobex.studyedge.view.adapter.studyedge.SubjectListPagerAdapter
import com.ixvobex.studyedge.view.fragment.studyedge.SubjectListFragment
import java.util.Locale

private const val SUBJECTS_KEY = "subjects"
private const val IS_HIGH_SCHOOL_KEY = "is_high_school"

class SubjectsContainerFragment : BottomSheetDialogFragment(), InstitutionEvents {

    private var subjects: ArrayList<Subject>? = null
    private var isHighSchool = false
    private var listener: InstitutionEvents? = null
    var bottomSheetEvents: BottomSheetEvents? = null

    private var searchableCollegeItems: ArrayList<Subject>? = null
    private var searchableHighSchoolItems: ArrayList<Subject>? = null

    private var highSchoolSubjectsFragment: SubjectListFragment? = null
    private var collegeSubjectsFragment: SubjectListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or wrongly typed value leaves subjects null, which makes setUpData dismiss
            // the sheet.
            subjects = it.getSerializable(SUBJECTS_KEY) as? ArrayList<Subject>
            // Reads the flag stored by newInstance under this same key. Bundle.getBoolean returns
            // false when the key is absent, so a null isHighSchool passed to newInstance acts as
            // false.
            isHighSchool = it.getBoolean("usIsHighSchool")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both links come from the parent fragment only, so when there is no matching parent,
        // clicks and hide events go nowhere.
        if (parentFragment is InstitutionEvents) {
            listener = parentFragment as InstitutionEvents
        }

        if (parentFragment is BottomSheetEvents) {
            bottomSheetEvents = parentFragment as BottomSheetEvents
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_subjects_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only registers a layout listener here. The actual expansion happens after the next
        // layout pass.
        expandBottomSheet()
        setUpSubjectSearch()
        // Must run after the view exists because setUpData looks up the ViewPager and TabLayout
        // through requireView.
        setUpData(subjects)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onSubjectClick(view: View?, adapterPos: Int, item: Subject) {
        listener?.onSubjectClick(view, adapterPos, item)
    }

    /**
     * School clicks are ignored here; only subject clicks are forwarded.
     */
    override fun onSchoolClick(view: View?, adapterPos: Int, itemPosition: Int) {}

    override fun onSchoolClick(view: View?, adapterPos: Int, item: School) {

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or outside touch reports the hide the same way a swipe to
        // STATE_HIDDEN does in expandBottomSheet.
        bottomSheetEvents?.onBottomSheetHide()
    }

    private fun setUpSubjectSearch() {
        requireView().findViewById<SearchView>(R.id.openStaxSearchView)
            .setOnQueryTextListener(
                DebouncingQueryTextListener(lifecycle) { newText ->
                    newText?.let {
                        // A non-empty query keeps items whose name contains the query, ignoring
                        // case in the default locale. For example, "bio" keeps "Biology" and
                        // "Microbiology". The filter always starts from the full lists saved in
                        // createSubLists, not from the current filtered result.
                        if (it.isNotEmpty()) {
                            if (collegeSubjectsFragment != null) {
                                collegeSubjectsFragment!!.subjectAdapter?.updateData(
                                    searchableCollegeItems?.filter { item ->
                                        item.name!!.lowercase(Locale.getDefault())
                                            .contains(it.lowercase(Locale.getDefault()))
                                    }
                                )
                                // Jumps back to the top so the first match is visible after the
                                // list shrinks.
                                collegeSubjectsFragment!!.subjectsRecycler.scrollToPosition(0)
                            }

                            if (highSchoolSubjectsFragment != null) {
                                highSchoolSubjectsFragment!!.subjectAdapter?.updateData(
                                    searchableHighSchoolItems?.filter { item ->
                                        item.name!!.lowercase(Locale.getDefault())
                                            .contains(it.lowercase(Locale.getDefault()))
                                    }
                                )
                                highSchoolSubjectsFragment!!.subjectsRecycler.scrollToPosition(0)
                            }
                        } else {
                            // An empty query puts each page's full list back.
                            if (searchableCollegeItems != null) {
                                collegeSubjectsFragment?.subjectAdapter?.updateData(
                                    searchableCollegeItems
                                )
                                collegeSubjectsFragment?.subjectsRecycler?.scrollToPosition(0)
                            }

                            if (searchableHighSchoolItems != null) {
                                highSchoolSubjectsFragment?.subjectAdapter?.updateData(
                                    searchableHighSchoolItems
                                )
                                highSchoolSubjectsFragment?.subjectsRecycler?.scrollToPosition(0)
                            }
                        }
                    }
                }
            )
    }

    /**
     * A null list closes the sheet. Otherwise the pager gets one page per non-empty group, with
     * college first.
     */
    private fun setUpData(subjects: ArrayList<Subject>?) {
        if (subjects != null) {
            val viewPagerSubjects = createSubLists(subjects)
            val subjectPagerAdapter = SubjectListPagerAdapter(childFragmentManager, viewPagerSubjects)
            requireView().findViewById<ViewPager>(R.id.subjectsViewPager).visibility = View.VISIBLE
            requireView().findViewById<ViewPager>(R.id.subjectsViewPager).adapter = subjectPagerAdapter
            // Tabs are only shown when both groups have subjects. With a single page the tab strip
            // is hidden and the pager stays on that page.
            if (viewPagerSubjects.size > 1) {
                requireView().findViewById<TabLayout>(R.id.subjectTabs).setupWithViewPager(
                    requireView().findViewById(R.id.subjectsViewPager)
                )
                // College is added before high school, so with two pages index 1 is the high
                // school page. For example, isHighSchool true opens on high school, and false
                // opens on college.
                changeSubjectsViewPagerTap(requireView().findViewById(R.id.subjectsViewPager), if (isHighSchool) 1 else 0)
            } else {
                requireView().findViewById<TabLayout>(R.id.subjectTabs).visibility = View.GONE
            }
        } else {
            dismiss()
        }
    }

    /**
     * Handles the switching of the viewPager tabs
     */
    private fun changeSubjectsViewPagerTap(
        subjectsViewPager: ViewPager,
        position: Int
    ) {
        // Passing false switches pages without the scroll animation, so the sheet opens directly
        // on the chosen tab.
        subjectsViewPager.setCurrentItem(position, false)
    }

    /**
     * Creates the sub lists for the viewPager
     */
    private fun createSubLists(theSubjects: ArrayList<Subject>): ArrayList<SubjectListFragment> {
        val theFrags = arrayListOf<SubjectListFragment>()
        val collegeCourses = arrayListOf<Subject>()
        val highSchoolCourses = arrayListOf<Subject>()

        // isHighSchool() values split three ways: null and 0 go to college, and any other value
        // goes to high school. For example, null, 0, 1 and 2 give college, college, high school,
        // high school.
        theSubjects.forEach { subject ->
            if (subject.isHighSchool() == null) collegeCourses.add(subject)
            else {
                if (subject.isHighSchool() == 0) {
                    collegeCourses.add(subject)
                } else highSchoolCourses.add(subject)
            }
        }

        // These unfiltered lists are what the search listener filters and restores, so they must
        // be set before any query arrives.
        searchableCollegeItems = collegeCourses
        searchableHighSchoolItems = highSchoolCourses
        addCollegeToFrag(collegeCourses, theFrags)
        addHSToFrag(highSchoolCourses, theFrags)
        return theFrags
    }

    /**
     * Handles adding the high school courses to the fragments
     */
    private fun addHSToFrag(highSchoolCourses: ArrayList<Subject>, theFrags: ArrayList<SubjectListFragment>) {
        // An empty group gets no fragment, and highSchoolSubjectsFragment stays null, so the
        // search listener skips it.
        if (highSchoolCourses.isNotEmpty()) {
            highSchoolSubjectsFragment = SubjectListFragment.newInstance(highSchoolCourses)
            theFrags.add(highSchoolSubjectsFragment!!)
        }
    }

    /**
     * Handles adding the college courses to the fragments
     */
    private fun addCollegeToFrag(collegeCourses: ArrayList<Subject>, theFrags: ArrayList<SubjectListFragment>) {
        // Called before addHSToFrag, which places the college page at index 0 whenever it exists.
        if (collegeCourses.isNotEmpty()) {
            collegeSubjectsFragment = SubjectListFragment.newInstance(collegeCourses)
            theFrags.add(collegeSubjectsFragment!!)
        }
    }

    private fun expandBottomSheet() {
        // The listener waits for layout so the dialog's bottom sheet view exists. It removes
        // itself after the first pass, so the sheet is expanded and the callback set only once.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast matches the
                // dialog it builds.
                val dialog = dialog as BottomSheetDialog
                val sheetBehavior =
                    BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet)!!)

                val callback = object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Only the hidden state is reported. Other states such as collapsed or
                        // dragging are ignored.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) bottomSheetEvents?.onBottomSheetHide()
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                }

                // Opens the sheet at full height instead of stopping at the peek height.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                sheetBehavior.setBottomSheetCallback(callback)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(data: ArrayList<Subject>, isHighSchool: Boolean?) = SubjectsContainerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SUBJECTS_KEY, data)
                // The flag is stored only when it is non-null, so its absence reads back as false
                // in onCreate.
                if (isHighSchool != null) putBoolean("usIsHighSchool", isHighSchool)
            }
        }
    }
}
