/*
 * Shows saved videos in a RecyclerView, with section header rows and video rows drawn from one
 * dataSet list. getItemViewType picks each row's kind from its item, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder hands that position's DownloadData to the holder. A
 * tap forwards the item's id, name and path to the SavedVideoClick listener. A long press toggles
 * the item's selection, then reports the item to the listener. The caller's ArrayList is changed
 * in place by addAll and clear.
 */
package com.ixvobex.studyedge.screen.savedvideos.adapter

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvobex.studyedge.databinding.ListItemSavedVideosBinding
import com.ixvobex.studyedge.databinding.SavedVideosHeaderBinding
import com.ixvobex.studyedge.model.videodownload.DownloadData

import java.util.ArrayList

/**
 * getItemViewType returns these two view type values, and both create and bind switch on them.
 */
private const val TYPE_HEADER = 0

private const val TYPE_VIDEO = 1

class SavedVideosAdapter(
    val dataSet: ArrayList<DownloadData>,
    private val clickListener: SavedVideoClick,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_VIDEO -> SavedVideosViewHolder(
            ListItemSavedVideosBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        TYPE_HEADER -> SavedVideosHeaderViewHolder(
            SavedVideosHeaderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else -> onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows are items of the same list, so every position maps to one DownloadData
        // whatever its kind.
        val videoObject = dataSet[position]
        val viewType = holder.itemViewType
        when (viewType) {
            TYPE_VIDEO -> (holder as SavedVideosViewHolder).bind(videoObject)
            TYPE_HEADER -> (holder as SavedVideosHeaderViewHolder).bind(videoObject)
        }
    }

    // Items without a video path are shown as section headers
    override fun getItemViewType(position: Int) =
            if (!dataSet[position].videoPath.isNullOrEmpty()) TYPE_VIDEO else TYPE_HEADER

    inner class SavedVideosViewHolder(private val binding: ListItemSavedVideosBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(toBind: DownloadData) {
            // Restores the selected look from the data, because a recycled holder may still show
            // the previous item's state.
            binding.rlRootView.isSelected = toBind.isSelected
            binding.mSavedVideo = toBind
            binding.mClickListener = View.OnClickListener {
                clickListener.onVideoItemClick(toBind.id, toBind.name, toBind.videoPath)
            }
            binding.mLongClickListener = View.OnLongClickListener {
                // Flips selection on both the view and the item so that it survives rebinding; for
                // example, a selected row becomes unselected and toBind.isSelected becomes false.
                if (binding.rlRootView.isSelected){
                    binding.rlRootView.isSelected = false
                    toBind.isSelected = false
                }
                else{
                    binding.rlRootView.isSelected = true
                    toBind.isSelected = true
                }
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                // Rebinds this row from the updated item. Returning true consumes the long press,
                // so the plain click listener does not also fire.
                notifyItemChanged(adapterPosition)
                clickListener.onVideoItemLongClick(context, toBind)
                true
            }
            binding.executePendingBindings()
        }
    }

    inner class SavedVideosHeaderViewHolder(private val binding: SavedVideosHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DownloadData) {
            binding.mHeader = item
            binding.executePendingBindings()
        }
    }

    /**
     * Replaces the contents of the shared list rather than the list itself, so the caller's
     * reference stays in step with the adapter.
     */
    fun addAll(newItems: List<DownloadData>) {
        dataSet.clear()
        dataSet.addAll(newItems)
        notifyDataSetChanged()
    }

    interface SavedVideoClick {
        fun onVideoItemClick(videoId: Int, videoTitle: String, videoUrl: String)
        fun onVideoItemLongClick(relatedContext: Context, selectedVideo: DownloadData)
    }

    fun clear() {
        dataSet.clear()
        notifyDataSetChanged()
    }

    /**
     * Only changes the data: each item's isSelected becomes true, and rows show this when they are
     * next bound.
     */
    fun selectAll() {
        dataSet.forEach {
            it.isSelected = true
        }
    }
}
