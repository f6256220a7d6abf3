/*
 * RecyclerView adapter for the detail list: each row inflates ListItemDetailOpenStaxBinding and
 * gets its ItemVo plus the detail view model, which the layout calls on clicks; unlike the book
 * list, no host is passed.
 */
package com.ixvobex.studyedge.screen.openstax.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvobex.studyedge.databinding.ListItemDetailOpenStaxBinding
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailContract
import com.ixvobex.studyedge.viewobject.ItemVo

class OpenStaxDetailAdapter(private val dataSet: List<ItemVo>,
                            private val handler: OpenStaxDetailContract.ViewModel) : RecyclerView.Adapter<OpenStaxDetailAdapter.OpenStaxViewHolder>() {

    override fun onBindViewHolder(holder: OpenStaxViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, which is the size of
        // dataSet.
        val item = dataSet[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenStaxViewHolder {
        val binding = ListItemDetailOpenStaxBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return OpenStaxViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class OpenStaxViewHolder(val binding: ListItemDetailOpenStaxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemVo) {
            binding.data = item
            binding.handler = handler
            // Forces the binding to apply at once, so rebound rows show the new item immediately.
            binding.executePendingBindings()
        }
    }


}
