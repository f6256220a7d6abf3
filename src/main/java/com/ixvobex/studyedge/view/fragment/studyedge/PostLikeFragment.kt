/*
 * Shows a list of likes in a bottom sheet. newInstance stores the list in the fragment arguments
 * as a Serializable, onCreate reads it back into likes, and onViewCreated binds it to the
 * RecyclerView through LikeDetailAdapter. The list must be in place before the view is set up,
 * which the lifecycle order of onCreate and then onViewCreated ensures.
 */
package com.ixvobex.studyedge.view.fragment.studyedge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.model.wall.Like
import com.ixvobex.studyedge.view.adapter.studyedge.LikeDetailAdapter
import com.ixvobex.studyedge.view.adapter.studyedge.base.MarginItemDecoration

private const val LIKES_LIST = "likes"

class PostLikeFragment : BottomSheetDialogFragment() {

	/**
	 * Starts empty, so a fragment created without arguments shows an empty sheet instead of
	 * failing.
	 */
	private var likes: ArrayList<Like> = arrayListOf()

	companion object {
		@JvmStatic
		fun newInstance(likes: ArrayList<Like>) =
			PostLikeFragment().apply {
				arguments = Bundle().apply {
					putSerializable(LIKES_LIST, likes)
				}
			}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			@Suppress("UNCHECKED_CAST")
			likes = it.getSerializable(LIKES_LIST) as ArrayList<Like>
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_post_likes, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setUpLikesList()
	}

	private fun setUpLikesList() {
		// requireView is valid here because this runs only from onViewCreated, after onCreateView
		// has returned the inflated layout.
		requireView().findViewById<RecyclerView>(R.id.likesList).apply {
			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(context)
			addItemDecoration(MarginItemDecoration(R.dimen.size_medium))
			val userAdapter = LikeDetailAdapter(likes)
			adapter = userAdapter
		}
	}

}
