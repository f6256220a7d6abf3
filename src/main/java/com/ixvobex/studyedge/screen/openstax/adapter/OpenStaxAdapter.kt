/*
 * RecyclerView adapter for the book list: each row inflates ListItemOpenStaxBinding and gets its
 * ItemVo, the shared host prefix and the view model, which the layout uses for images and click
 * handling.
 */
package com.ixvobex.studyedge.screen.openstax.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvobex.studyedge.databinding.ListItemOpenStaxBinding
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxContract
import com.ixvobex.studyedge.viewobject.ItemVo

class OpenStaxAdapter(private val host: String,
                      private val dataSet: List<ItemVo>,
                      private val handler: OpenStaxContract.ViewModel) : RecyclerView.Adapter<OpenStaxAdapter.OpenStaxViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: OpenStaxViewHolder, position: Int) {
        val item = dataSet[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenStaxViewHolder {
        val binding = ListItemOpenStaxBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return OpenStaxViewHolder(binding)
    }

    /**
     * Inner so each holder reads the adapter's host and handler directly.
     */
    inner class OpenStaxViewHolder(val binding: ListItemOpenStaxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemVo) {
            binding.data = item
            binding.host = host
            binding.handler = handler
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings()
        }
    }
}
