/*
 * Shows a fixed list of strings as buttons, one row each, and passes taps on either the row or its
 * button to the optional listener together with the row's position and its string. If the listener
 * is null, taps are ignored.
 */
package com.ixvobex.studyedge.screen.takeaphoto.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.view.adapter.studyedge.base.OnItemClick

/**
 * Adapter for displaying a list of strings as clickable buttons.
 */
class StringAdapter(
   private val dataSet: List<String>,
   val clickListener: OnItemClick<String>?
) : RecyclerView.Adapter<StringAdapter.StringViewHolder>() {

   /**
    * View holder for [StringAdapter] class.
    */
    inner class StringViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: MaterialButton = itemView.findViewById(R.id.btnStateItem)

        fun bind(data: String) {
            // The colour is set again on every bind, so recycled views always get the same text
            // colour.
            text.setTextColor(Color.parseColor("#051b22"))
            text.text = data
            // Both the row and the button get a listener because the button handles its own
            // touches, so taps on it would not reach the row.
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so it reflects moves since binding, and
                // it can be NO_POSITION (-1) if the row was removed.
                clickListener?.onItemClick(itemView, adapterPosition, data)
            }
            text.setOnClickListener {
                clickListener?.onItemClick(itemView, adapterPosition, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val inflater =
            LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_state, parent, false)
        return StringViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
