/*
 * Shows a bottom sheet that lists either schools or subjects passed in through its arguments,
 * filters that list as the user types, and forwards item clicks to the parent fragment. Each
 * factory stores its list under one bundle key, and onCreate reads both keys back, so only the
 * list that was stored stays non-null. onViewCreated builds an adapter for each non-null list, and
 * the query listener filters those same lists, calling the adapters that onViewCreated set up.
 * Clicks reach the parent only while it implements InstitutionEvents and the fragment is attached.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.InstitutionEvents
import com.ixvobex.studyedge.screen.openstaxschoolsearch.adapter.SchoolSearchAdapter
import com.ixvobex.studyedge.util.DebouncingQueryTextListener
import com.ixvobex.studyedge.view.adapter.studyedge.SubjectAdapter
import com.ixvobex.studyedge.view.adapter.studyedge.base.OnItemClick
import java.io.Serializable
import java.util.Locale

private const val SCHOOL_LIST = "schoolList"
private const val SUBJECT_LIST = "subjectList"
/**
 * Looks the view up by id on every access; nothing is cached.
 */
private val View.openStaxList: RecyclerView get() = findViewById(R.id.openStaxList)
private val View.openStaxSearchView: SearchView get() = findViewById(R.id.openStaxSearchView)

/**
 * Bottom sheet with a search view that lists either schools or subjects.
 */
class OpenStaxSearchFragment: BottomSheetDialogFragment() {

    // Starts empty but is overwritten in onCreate whenever arguments exist, becoming null when the
    // subject factory was used; null is what marks which mode the sheet runs in.
    private var schoolList: ArrayList<School>? = arrayListOf()
    private var subjectList: ArrayList<Subject>? = arrayListOf()
    private lateinit var schoolAdapter: SchoolSearchAdapter
    private lateinit var subjectAdapter: SubjectAdapter
    private var listener: InstitutionEvents? = null

    companion object {
        @JvmStatic
        fun newInstanceForSchools(schoolList: List<School>): OpenStaxSearchFragment {
            return OpenStaxSearchFragment().apply {
                // The list is copied into an ArrayList, which is Serializable.
                arguments = Bundle().apply { putSerializable(SCHOOL_LIST, ArrayList(schoolList) as Serializable) }
            }
        }
        @JvmStatic
        fun newInstanceForSubjects(subjectList: List<Subject>): OpenStaxSearchFragment {
            return OpenStaxSearchFragment().apply {
                arguments = Bundle().apply { putSerializable(SUBJECT_LIST, ArrayList(subjectList) as Serializable) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields null, and the safe cast keeps it null instead of throwing, so
            // the list from the other factory ends up null.
            schoolList = it.getSerializable(SCHOOL_LIST) as? ArrayList<School>
            subjectList = it.getSerializable(SUBJECT_LIST) as? ArrayList<Subject>
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked; if it does not implement InstitutionEvents, the
        // listener stays null and the safe calls below drop every click.
        if (parentFragment is InstitutionEvents) {
            listener = parentFragment as InstitutionEvents
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so clicks arriving after detach are not passed to a parent the fragment no
        // longer belongs to.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_open_stax_school_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSearchTextListener()
        requireView().openStaxList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        schoolList?.let {
            schoolAdapter = SchoolSearchAdapter(it)
            requireView().openStaxList.adapter = schoolAdapter
            schoolAdapter.clickListener = (object : OnItemClick<School> {
                override fun onItemClick(itemView: View?, position: Int, item: School) {
                    listener?.onSchoolClick(itemView, position, item)
                }
            })
        }
        // If both lists are non-null, which happens when no arguments were set, the subject
        // adapter is assigned second and replaces the school adapter on the list.
        subjectList?.let {
            requireView().openStaxSearchView.queryHint = getString(R.string.search_through_subjects)
            subjectAdapter = SubjectAdapter(it)
            subjectAdapter.clickListener = (object : OnItemClick<Subject> {
                override fun onItemClick(itemView: View?, position: Int, item: Subject) {
                    listener?.onSubjectClick(itemView, position, item)
                }
            })
            requireView().openStaxList.adapter = subjectAdapter
        }
        // The divider is added each time a view is created for this fragment.
        requireView().openStaxList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    private fun initSearchTextListener() {
        // The query text arrives through DebouncingQueryTextListener, which is given the
        // fragment's lifecycle; a null text skips filtering but still scrolls to the top.
        requireView().openStaxSearchView.setOnQueryTextListener(DebouncingQueryTextListener(
            this.lifecycle
        ) { newText ->
            newText?.let {
                // Both the query and each name are lowercased with the default locale, so matching
                // ignores case: "Bio" matches "Biology" and "Microbiology".
                val newTextLowerCase = it.toLowerCase(Locale.getDefault())
                schoolList?.let { list ->
                    if (newTextLowerCase.isNotEmpty()) {
                        val filteredList = arrayListOf<School>()
                        list.forEach {
                            if (it.displayName.toLowerCase(Locale.getDefault()).contains(newTextLowerCase)) {
                                filteredList.add(it)
                            }
                        }
                        schoolAdapter.updateData(filteredList)
                    } else {
                        // An empty query restores the full list given at creation. Filtering
                        // always starts from that list, never from the last result, so deleting
                        // characters widens the results again.
                        schoolAdapter.updateData(list)
                    }
                }
                subjectList?.let { subjectList ->
                    if (newTextLowerCase.isNotEmpty()) {
                        // The filtered subjects are collected and handed to the adapter.
                        val filteredList = arrayListOf<Subject>()
                        subjectList.forEach {
                            // Subjects match on name, while schools match on displayName; each is
                            // a substring test, so a match can start anywhere in the name.
                            if (it.name.toLowerCase(Locale.getDefault())
                                    .contains(newTextLowerCase.toLowerCase(Locale.getDefault()))) {
                                filteredList.add(it)
                            }
                        }
                        subjectAdapter.updateData(filteredList)
                    } else {
                        subjectAdapter.updateData(subjectList)
                    }
                }
            }
            // Resets to the first row after every query so the top match is visible even if the
            // user had scrolled down.
            requireView().openStaxList.scrollToPosition(0)
        })
    }

}
