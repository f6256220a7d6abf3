/*
 * Lists VideoTutor items in a RecyclerView, one data-bound row each, with VideosChildFragment set
 * as every row's event handler. The list is held by reference, so changes to it need a matching
 * notify call on this adapter.
 */
package com.ixvobex.studyedge.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.ListItemTutorBinding;
import com.ixvobex.studyedge.model.videos.VideoTutor;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

import java.util.List;

/**
 * RecyclerView adapter for videos
 */

public class VideosTutorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VideosChildFragment mFragment;
    /**
     * Shared with the caller; getVideoTutors returns this same list instance.
     */
    private final List<VideoTutor> mVideoTutors;
    public boolean isEnable;

    public VideosTutorsAdapter(VideosChildFragment fragment, List<VideoTutor> children) {
        this.mFragment = fragment;
        this.mVideoTutors = children;
    }

    /**
     * Returns the backing list itself, so edits through it change what the adapter shows once
     * notified.
     */
    public List<VideoTutor> getVideoTutors() {
        return mVideoTutors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemTutorBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_tutor, parent, false);
        return new TutorsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes positions within 0..getItemCount()-1, so the list lookup needs no
        // bounds check.
        VideoTutor videoTutor = mVideoTutors.get(position);
        ((TutorsViewHolder) holder).bind(videoTutor);
    }

    @Override
    public int getItemCount() {
        return mVideoTutors.size();
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, which rebinds every row because no single
     * position is affected.
     */
    public void setEnabled(boolean enabled) {
        isEnable = enabled;
        notifyDataSetChanged();
    }

    class TutorsViewHolder extends RecyclerView.ViewHolder {

        private final ListItemTutorBinding mBinding;

        public TutorsViewHolder(ListItemTutorBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bind(VideoTutor videoTutor) {
            // Binds the tutor and handler, then executes pending bindings immediately so a
            // recycled row shows the new tutor in the same layout pass.
            mBinding.setMTutor(videoTutor);
            mBinding.setMHandler(mFragment);
            mBinding.executePendingBindings();
        }
    }
}
