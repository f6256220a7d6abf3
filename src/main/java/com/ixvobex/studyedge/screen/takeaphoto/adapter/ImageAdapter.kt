/*
 * Supplies a RecyclerView with one image row per PhotoImageVo, inflating list_item_image and
 * loading each item's bitmapValue into it through Glide. The row count and each row's content are
 * both read from dataSet, so the collection should stay in step with what the adapter last
 * reported.
 */
package com.ixvobex.studyedge.screen.takeaphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.viewobject.takeaphoto.PhotoImageVo

/**
 * Responsible for displaying a list of bitmaps.
 *
 * @property dataSet The photos to display.
 */
class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageAdapterViewHolder>() {

    /**
     * Any Collection is accepted because rows are reached with elementAt; for a non-List type this
     * walks the collection from the start on every bind.
     */
    var dataSet: Collection<PhotoImageVo> = arrayListOf()

    /**
     * inner class for View Holder
     */
    inner class ImageAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Nullable lookup: if the inflated layout has no R.id.image, bind quietly does nothing
        // instead of throwing.
        private var image: ImageView? = itemView.findViewById(R.id.image)

        fun bind(item: PhotoImageVo) {
            // The same gallery placeholder is shown while loading and if the load fails; fitCenter
            // scales the bitmap to fit inside the view.
            image?.let { imageView ->
                Glide
                    .with(itemView)
                    .load(item.bitmapValue)
                    .placeholder(R.drawable.placeholder_gallery)
                    .error(R.drawable.placeholder_gallery)
                    .fitCenter()
                    .into(imageView)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageAdapterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_image, parent, false)
        return ImageAdapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageAdapterViewHolder, position: Int) {
        // position is an index in the collection's iteration order.
        holder.bind(dataSet.elementAt(position))
    }
}
