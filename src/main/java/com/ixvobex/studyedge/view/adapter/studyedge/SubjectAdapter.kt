/*
 * Shows Subject items in a RecyclerView, each row with a name, a dot and an info button, and
 * passes row and info-button taps to optional OnItemClick listeners. The adapter keeps its own
 * list. updateData replaces that list with one full refresh, while animateTo edits it in place
 * with per-item notifications so the RecyclerView can animate removals, insertions and moves. Both
 * listeners are read when a row is bound and when it is tapped, so setting infoClickListener after
 * binding only changes the info button on rows bound later.
 */
package com.ixvobex.studyedge.view.adapter.studyedge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.view.adapter.studyedge.base.OnItemClick

import de.hdodenhof.circleimageview.CircleImageView

class SubjectAdapter(items: ArrayList<Subject>) : RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>() {

    /**
     * The constructor list is copied, so later changes to the caller's list don't reach the
     * adapter.
     */
    private var dataSet: ArrayList<Subject> = ArrayList(items)
    var clickListener: OnItemClick<Subject>? = null
    var infoClickListener: OnItemClick<Subject>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_subject, parent, false)
        return SubjectViewHolder(view)
    }

    override fun getItemCount(): Int = dataSet.size

    inner class SubjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var subjectName: TextView? = null
        private var greenDot: CircleImageView? = null
        private var buttonInfo: ImageView? = null

        init {
            subjectName = itemView.findViewById(R.id.subjectName)
            greenDot = itemView.findViewById(R.id.greenDot)
            buttonInfo = itemView.findViewById(R.id.buttonInfo)
        }

        fun bind(item: Subject) {
            subjectName?.text = item.name

            // Without an info listener the button is hidden here, but the dot check below shows it
            // again when hasGreenDot is non-zero.
            if (infoClickListener == null) {
                buttonInfo?.visibility = View.GONE
            } else {
                buttonInfo?.setOnClickListener {
                    infoClickListener?.onItemClick(itemView, adapterPosition, item)
                }
            }

            // A null value hides only the dot and leaves the button as set above, 0 hides both,
            // and any other value shows both.
            if (item.hasGreenDot != null) {
                if (item.hasGreenDot == 0) {
                    greenDot?.visibility = View.GONE
                    buttonInfo?.visibility = View.GONE


                } else {
                    greenDot?.visibility = View.VISIBLE
                    buttonInfo?.visibility = View.VISIBLE

                }
            } else {
                greenDot?.visibility = View.GONE
            }


            itemView.setOnClickListener {
                // adapterPosition is read at tap time, not bind time, so it reflects moves made
                // after the row was bound.
                clickListener?.onItemClick(itemView, adapterPosition, item)
            }
        }
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    fun updateData(newData: List<Subject>?) {
        // Unlike the constructor, this keeps the caller's list itself when it is an ArrayList;
        // any other list is copied, and null gives an empty list.
        dataSet = (newData as? ArrayList<Subject>) ?: ArrayList(newData.orEmpty())
        notifyDataSetChanged()
    }

    private fun addItem(position: Int, model: Subject) {
        dataSet.add(position, model)
        notifyItemInserted(position)
    }

    private fun moveItem(fromPosition: Int, toPosition: Int) {
        val model = dataSet.removeAt(fromPosition)
        dataSet.add(toPosition, model)
        notifyItemMoved(fromPosition, toPosition)
    }

    private fun removeItem(position: Int): Subject {
        val model = dataSet.removeAt(position)
        notifyItemRemoved(position)
        return model
    }

    /**
     * The order of the steps matters. Removals go first and leave only items that are also in
     * subjects, so additions can insert each new item at its target index, and moves then only
     * reorder. Items are matched by Subject equality. Example: going from [A,B,C] to [C,A,D]
     * removes B to give [A,C], adds D at 2 to give [A,C,D], then moves A from 0 to 1 to give
     * [C,A,D].
     */
    fun animateTo(subjects: ArrayList<Subject>) {
        applyAndAnimateRemovals(subjects)
        applyAndAnimateAdditions(subjects)
        applyAndAnimateMovedItems(subjects)
    }

    private fun applyAndAnimateRemovals(newSubjects: ArrayList<Subject>) {
        // It walks backwards so that removing index i doesn't shift the items still to be checked.
        var i = dataSet.size - 1
        while (i >= 0) {
            val model = dataSet[i]
            if (!newSubjects.contains(model)) {
                removeItem(i)
            }
            i--
        }
    }

    private fun applyAndAnimateAdditions(newSubjects: ArrayList<Subject>) {
        var i = 0
        val count = newSubjects.size

        while (i < count) {
            val model = newSubjects[i]
            if (!dataSet.contains(model)) {
                addItem(i, model)
            }
            i++
        }
    }

    private fun applyAndAnimateMovedItems(newSubjects: ArrayList<Subject>) {
        // It works from the end, so positions above toPosition already match subjects and a move
        // only rearranges the items in front of them.
        var toPosition = newSubjects.size - 1
        while (toPosition >= 0) {
            val model = newSubjects[toPosition]
            val fromPosition = dataSet.indexOf(model)
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition)
            }
            toPosition--
        }
    }
}
