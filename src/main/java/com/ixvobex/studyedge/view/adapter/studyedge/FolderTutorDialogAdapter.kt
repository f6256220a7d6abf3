/*
 * Lists tutors inside the tutors dialog using data binding instead of manual view lookups. Each
 * row's binding receives the dialog fragment as its handler, the shared videos view model and the
 * row's tutor. Click handling and selected state therefore live in the layout's expressions. The
 * adapter keeps the list, the view model and the fragment for its whole life.
 */
package com.ixvobex.studyedge.view.adapter.studyedge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.databinding.ListItemDialogFolderTutorBinding
import com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor
import com.ixvobex.studyedge.view.dialog.TutorsDialogFragment
import com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel

class FolderTutorDialogAdapter(
    private val dataSet: List<FolderTutor>,
    private val viewModel: VideosChildFragmentViewModel,
    private val fragment: TutorsDialogFragment
) :
    RecyclerView.Adapter<FolderTutorDialogAdapter.FolderTutorDialogViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderTutorDialogViewHolder {
        val binding: ListItemDialogFolderTutorBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_dialog_folder_tutor,
            parent,
            false
        )
        return FolderTutorDialogViewHolder(binding)
    }

    override fun getItemCount(): Int = dataSet.size
    override fun onBindViewHolder(holder: FolderTutorDialogViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    inner class FolderTutorDialogViewHolder(private val binding: ListItemDialogFolderTutorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FolderTutor) {

            binding.mHandler = fragment
            binding.mViewModel = viewModel
            binding.mTutor = item
            // Applies the new variables immediately, so a recycled row does not briefly show the
            // previous tutor before the next scheduled binding pass.
            binding.executePendingBindings()
        }
    }
}
