/*
 * Shows a list of video Child items in a RecyclerView, inflating one data-bound row per item. Each
 * row gets the Child, the hosting VideosChildFragment as its event handler, and two display flags.
 * Rows read straight from the list passed in, so whoever changes that list must also notify the
 * adapter.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.ListItemVideoChildBinding;
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

import java.util.List;

/**
 * RecyclerView adapter for videos
 */

public class VideosChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row events through the binding's handler variable.
     */
    private final VideosChildFragment mFragment;
    /**
     * Held by reference, not copied; getChildren hands back this same list.
     */
    private final List<Child> mChildren;
    private final Context mContext;

    public VideosChildAdapter(Context appContext, VideosChildFragment fragment, List<Child> children) {
        this.mFragment = fragment;
        this.mChildren = children;
        // Used only to read the app_code string resources in bind.
        mContext = appContext;
    }

    public List<Child> getChildren() {
        return mChildren;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemVideoChildBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_video_child, parent, false);
        return new ChildVideosViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes positions within 0..getItemCount()-1, so no bounds check is done
        // here.
        final Child child = mChildren.get(position);
        ((ChildVideosViewHolder) holder).bind(child);
    }

    @Override
    public int getItemCount() {
        return mChildren.size();
    }

    /**
     * Unlike onBindViewHolder, this tolerates a bad position: an index outside 0..size-1 prints
     * the stack trace and yields null, so callers must null-check.
     */
    public Child getItem(int position) {
        try {
            return mChildren.get(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    class ChildVideosViewHolder extends RecyclerView.ViewHolder {

        private final ListItemVideoChildBinding mBinding;

        ChildVideosViewHolder(ListItemVideoChildBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bind(Child child) {
            // The isSe binding flag becomes true when app_code matches either app_code_se or
            // app_code_ox, ignoring case.
            boolean isSe = mContext.getString(R.string.app_code).equalsIgnoreCase(mContext.getString(R.string.app_code_se));
            boolean isOx = mContext.getString(R.string.app_code).equalsIgnoreCase(mContext.getString(R.string.app_code_ox));
            mBinding.setIsSe(isSe || isOx);
            mBinding.setMChild(child);
            mBinding.setMHandler(mFragment);
            //-- isGoneOption
            boolean isGoneOption = ((child.getPdfUrl() == null || child.getPdfUrl().trim().isEmpty()) && child.getDesmosLink() == null && child.getIsSatTestYourself() == null);
            // The options menu shows when at least one of these is present: a PDF URL that is not
            // blank after trimming, a Desmos link, or an SAT test-yourself value. For example, a
            // whitespace-only PDF URL with both other values null hides it.
            mBinding.setShowOptionsMenu(!isGoneOption);
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // draws with the previous item's data.
            mBinding.executePendingBindings();
        }
    }
}
