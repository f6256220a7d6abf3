/*
 * Adapts a mutable list of School objects to RecyclerView rows that are inflated and bound through
 * data binding. Each row receives its School and a click handler that forwards the row view, its
 * position and the School to the adapter's clickListener. updateData replaces the whole list and
 * redraws every row.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvobex.studyedge.databinding.ListItemSchoolBinding
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.view.adapter.studyedge.base.OnItemClick

class SchoolSearchAdapter(
        private var dataSet: ArrayList<School>
) : RecyclerView.Adapter<SchoolSearchAdapter.SchoolSearchAdapterVH>() {

    /**
     * Read when a row is bound, so setting or changing it only affects rows bound afterwards.
     */
    var clickListener: OnItemClick<School>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolSearchAdapterVH = SchoolSearchAdapterVH(
            ListItemSchoolBinding.inflate(LayoutInflater.from(parent.context), parent,
                    false)
    )

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: SchoolSearchAdapterVH, position: Int) {
        dataSet[position].apply {
            holder.bind(this, clickListener)
        }
    }

    internal fun updateData(data: List<School>) {
        // The cast needs the list to be an ArrayList at runtime. The adapter keeps that same list
        // rather than copying it.
        dataSet = data as ArrayList<School>
        // Every row is rebound, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    inner class SchoolSearchAdapterVH(
            val binding: ListItemSchoolBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: School, clickListener: OnItemClick<School>?) {
            binding.mSchool = item
            // adapterPosition is read at click time, so the position reported reflects any shifts
            // since binding.
            binding.mClickListener = View.OnClickListener { clickListener?.onItemClick(itemView, adapterPosition, item) }
            // Forces the binding to apply now, so a recycled row does not briefly show the
            // previous School.
            binding.executePendingBindings()
        }
    }
}
