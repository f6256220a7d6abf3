/*
 * Shows a fixed list of tutors in a RecyclerView, with one inflated row per item. Each bind loads
 * the tutor's thumbnail as a circle with Glide. When isSelected equals 1 it shows the active
 * marker with dark name text; otherwise it hides the marker and uses a muted color. Row clicks go
 * to the optional listener with the current adapter position, unless enabled is false.
 */
package com.ixvobex.studyedge.view.adapter.studyedge

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor

class FolderTutorAdapter(private val dataSet: List<FolderTutor>) :
    RecyclerView.Adapter<FolderTutorAdapter.FolderTutorViewHolder>() {
    var onCellClickListener: OnClickListener? = null
    /**
     * When false, row clicks are ignored; handlers read it at click time, so toggling it needs no
     * rebind.
     */
    var enabled = true

    interface OnClickListener {
        fun onItemClick(view: View, position: Int, item: FolderTutor?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderTutorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_folder_tutor, parent, false)

        return FolderTutorViewHolder(view)
    }

    override fun getItemCount(): Int = dataSet.size
    override fun onBindViewHolder(holder: FolderTutorViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    inner class FolderTutorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: FolderTutor) {

            //image_profile
            val imageView = itemView.findViewById<ImageView>(R.id.imgv_tutor_photo)
            Glide.with(itemView.context)
                .load(item.thumbNail1)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)

            //image_active
            val imgvActive = itemView.findViewById<ImageView>(R.id.imgv_state_tutor_active)

            //txtv_teacher_name
            val txtvName = itemView.findViewById<TextView>(R.id.txtv_teacher_name)

            // Both branches set visibility and color, because a recycled row would otherwise keep
            // the previous tutor's marker and text color.
            if (1 == item.isSelected) {
                imgvActive.visibility = View.VISIBLE
                txtvName.setTextColor(Color.parseColor("#ff000000"))
            } else {
                imgvActive.visibility = View.GONE
                txtvName.setTextColor(Color.parseColor("#5d869b"))
            }

            txtvName.text = item.firstName

            // The listener is replaced on every bind; adapterPosition is read at click time, so it
            // reflects moves since binding and can be NO_POSITION while the row is being removed.
            itemView.setOnClickListener {
                if (!enabled) return@setOnClickListener
                onCellClickListener?.onItemClick(itemView, adapterPosition, item)
            }
        }

    }
}
