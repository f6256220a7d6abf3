/*
 * Shows video folders in a RecyclerView, one data-bound row per folder, with VideosFragment set as
 * each row's handler variable. The folder list is kept by reference, so the adapter sees later
 * edits to it only when the owner notifies it.
 */
package com.ixvobex.studyedge.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.ListItemVideoBinding;
import com.ixvobex.studyedge.model.videos.Folder;
import com.ixvobex.studyedge.view.fragment.VideosFragment;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private VideosFragment mFragment;
    private List<Folder> mFolders;

    public VideosAdapter(VideosFragment fragment, List<Folder> folders) {
        this.mFragment = fragment;
        this.mFolders = folders;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate with the layout id yields the generated ListItemVideoBinding.
        // The row is not attached to the parent here because RecyclerView attaches it itself.
        ListItemVideoBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_video, parent, false);
        return new VideosViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideosViewHolder) holder).bind(mFolders.get(position));
    }

    @Override
    public int getItemCount() {
        return mFolders.size();
    }

    class VideosViewHolder extends RecyclerView.ViewHolder {

        private final ListItemVideoBinding mBinding;

        VideosViewHolder(@NonNull ListItemVideoBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        /**
         * Folder and handler are set on each bind because a recycled holder may have shown another
         * folder; executePendingBindings applies them immediately.
         */
        void bind(Folder folder) {
            mBinding.setMFolder(folder);
            mBinding.setMHandler(mFragment);
            mBinding.executePendingBindings();
        }

    }

}
