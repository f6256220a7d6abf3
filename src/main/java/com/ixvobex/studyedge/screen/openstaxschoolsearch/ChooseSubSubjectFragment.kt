/*
 * Dialog that lists sub-subjects passed in through its arguments, reports the tapped one to its
 * host and then closes. show packs the list into the arguments bundle, and onCreate reads it back.
 * onViewCreated dismisses the dialog when the list is missing, and otherwise binds it to a
 * RecyclerView. onAttach and onDetach hold the host listener for the click callback only while the
 * dialog is attached.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.InstitutionEvents
import com.ixvobex.studyedge.view.adapter.studyedge.SubjectAdapter
import com.ixvobex.studyedge.view.adapter.studyedge.base.OnItemClick

class ChooseSubSubjectFragment : DialogFragment() {

    private var subSubjectLList: ArrayList<Subject>? = null
    private var listener: InstitutionEvents? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            // The parent fragment wins over the activity; if neither implements InstitutionEvents,
            // a tap only dismisses the dialog.
            parentFragment is InstitutionEvents -> listener = (parentFragment as InstitutionEvents)
            activity is InstitutionEvents -> listener = (activity as InstitutionEvents)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // as? yields null for a missing or non-list value; because of type erasure it cannot
            // check the element type.
            subSubjectLList = arguments?.getSerializable(SUB_SUBJECT_LIST) as? ArrayList<Subject>
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the dialog spans the full
        // width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_sub_subject, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (subSubjectLList == null) {
            dismiss()
        } else {
            requireView().findViewById<RecyclerView>(R.id.subSubjects).apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                // The explicit cast is needed because a mutable property cannot be smart-cast
                // after the null check above.
                adapter = SubjectAdapter(subSubjectLList as ArrayList<Subject>).apply {
                    clickListener = (object : OnItemClick<Subject> {
                        override fun onItemClick(itemView: View?, position: Int, item: Subject) {
                            listener?.onSubjectClick(itemView, position, item)
                            dismiss()
                        }
                    })
                }
            }
            requireView().findViewById<RecyclerView>(R.id.subSubjects).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so that a detached dialog does not keep it.
        listener = null
    }

    companion object {
        const val DIALOG_FRAGMENT_TAG = "chooseSubSubjectTag"

        /**
         * Show the dialog with the given sub-subjects
         */
        @JvmStatic
        fun show(fm: FragmentManager, tag: String?, subSubjects: ArrayList<Subject>) {
            val fragment = ChooseSubSubjectFragment()
            val bundle = Bundle()
            bundle.putSerializable(SUB_SUBJECT_LIST, subSubjects)
            fragment.arguments = bundle
            fragment.show(fm, tag)
        }
    }
}
