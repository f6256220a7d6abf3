/*
 * Shows a list of subjects and sends a tap on a subject to whichever host can handle it.
 * newInstance puts the list in the arguments, onCreate reads it into subjectList, and
 * onViewCreated builds a SubjectAdapter with two click listeners and attaches it to the
 * RecyclerView. A subject tap goes to the hosting activity when it is a DrawerActivity or
 * LoginActivity; otherwise it goes to the parent fragment when that implements InstitutionEvents.
 * A tap on a row's info control opens a fixed explanatory dialog, and starting to drag the list
 * hides the keyboard.
 */
package com.ixvobex.studyedge.view.fragment.studyedge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.util.KeyboardUtil
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.InstitutionEvents
import com.ixvobex.studyedge.view.activity.DrawerActivity
import com.ixvobex.studyedge.view.activity.studyedge.LoginActivity
import com.ixvobex.studyedge.view.adapter.studyedge.SubjectAdapter
import com.ixvobex.studyedge.view.adapter.studyedge.base.OnItemClick

import java.io.Serializable

private const val SUBJECT_LIST_KEY = "param1"

class SubjectListFragment : Fragment(), Serializable {

	/**
	 * Null until onViewCreated creates it, so callers outside this fragment must handle null.
	 */
	var subjectAdapter: SubjectAdapter? = null
	/**
	 * The fragment must be created through newInstance: without arguments this property stays
	 * unset, and reading it in onViewCreated throws UninitializedPropertyAccessException.
	 */
	private lateinit var subjectList: ArrayList<Subject>
	/**
	 * Public and lateinit, so reading it before onViewCreated has run throws.
	 */
	lateinit var subjectsRecycler: RecyclerView

	companion object {
		@JvmStatic
		fun newInstance(subjectList: ArrayList<Subject>) =
				SubjectListFragment().apply {
					arguments = Bundle().apply {
						putSerializable(SUBJECT_LIST_KEY, subjectList)
					}
				}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
            @Suppress("UNCHECKED_CAST")
            subjectList = (it.getSerializable(SUBJECT_LIST_KEY) as ArrayList<Subject>)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_subject_list,
				container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		subjectAdapter = SubjectAdapter(subjectList)
		subjectAdapter?.clickListener = (object : OnItemClick<Subject> {
			override fun onItemClick(view: View?, position: Int, item: Subject) {
				// The activity types are checked first, so the parent fragment is used only when
				// the host activity is neither of them. If no host matches, the tap is silently
				// ignored.
				when (val currentActivity = activity) {
					is DrawerActivity<*, *> -> currentActivity.onSubjectClick(view, position, item)
					is LoginActivity -> currentActivity.onSubjectClick(view, position, item)
					else -> {
						val returnFragment = parentFragment
						if (returnFragment is InstitutionEvents) {
							returnFragment.onSubjectClick(view, position, item)
						}
					}
				}
			}
		})
		subjectAdapter?.infoClickListener = (object : OnItemClick<Subject> {
			override fun onItemClick(view: View?, position: Int, item: Subject) {
				showInfoDialog()
			}
		})
		subjectsRecycler = requireView().findViewById(R.id.subjects)
		requireView().findViewById<RecyclerView>(R.id.subjects).apply {
			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(context)
			addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
			adapter = subjectAdapter
			// Hide the keyboard as soon as the user starts dragging the list
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					super.onScrollStateChanged(recyclerView, newState)
					// Reacts only when the state changes to dragging, so the keyboard is hidden
					// once per drag and not again during a fling or while the list settles.
					if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
						KeyboardUtil.hideKeyboard(recyclerView)
					}
				}
			})
		}
	}

	private fun showInfoDialog() {
		// context is null once the fragment is detached, and in that case no dialog is shown.
		context?.let {
			val builder = AlertDialog.Builder(it)
			builder.setTitle(R.string.aligned_free_course)
			builder.setMessage(R.string.subject_info_dialog_message)
			// The only button just closes the dialog and triggers no other action.
			builder.setPositiveButton(R.string.ok_got_it) { di, _ -> di.dismiss() }
			builder.show()
		}
	}
}
