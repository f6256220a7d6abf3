/*
 * Shows searchable video items in a RecyclerView and changes from the current list to a new one
 * with per-item animations. animateTo applies removals, then additions, then moves. Each pass
 * edits mVideos one item at a time and sends the matching notification; a null list leaves the
 * adapter unchanged. Each row's binding receives its item and VideosFragment as its handler
 * variable.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.databinding.ListItemSearchableVideoBinding;
import com.ixvobex.studyedge.model.videos.SearchableItem;
import com.ixvobex.studyedge.view.fragment.VideosFragment;

import java.util.ArrayList;

public class SearchableVideosAdapter extends RecyclerView.Adapter<SearchableVideosAdapter.SearchableVideoHolder> {

    private Context mContext;
    private VideosFragment mFragment;
    private ArrayList<SearchableItem> mVideos;

    public SearchableVideosAdapter(Context context, ArrayList<SearchableItem> videoList, VideosFragment fragment){
        // The adapter's own copy, so animateTo edits this list and not the caller's.
        mVideos = new ArrayList<>(videoList);
        mContext = context;
        mFragment = fragment;
    }

    @NonNull
    @Override
    public SearchableVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemSearchableVideoBinding binding = ListItemSearchableVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchableVideoHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchableVideoHolder holder, int position) {
        holder.bind(mVideos.get(position));
    }

    @Override
    public int getItemCount() {
        return mVideos.size();
    }

    public void animateTo(ArrayList<SearchableItem> model) {
        if(model == null)
            return;
        // Example: going from [X, Y] to [Y, Z, X], the removals keep both items. The additions
        // insert Z at 1, giving [X, Z, Y]. The moves then take X from 0 to 2 and Z from 0 to 1,
        // ending at [Y, Z, X].
        applyAndAnimateRemovals(model);
        applyAndAnimateAdditions(model);
        applyAndAnimateMovedItems(model);
    }

    private SearchableItem removeItem(int position) {
        final SearchableItem model = mVideos.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    private void addItem(int position, SearchableItem model) {
        mVideos.add(position, model);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        final SearchableItem model = mVideos.remove(fromPosition);
        mVideos.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void applyAndAnimateRemovals(ArrayList<SearchableItem> newModels) {
        // Walks backward so each removal leaves the indexes still to be visited unchanged.
        for (int i = mVideos.size() - 1; i >= 0; i--) {
            final SearchableItem model = mVideos.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<SearchableItem> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final SearchableItem model = newModels.get(i);
            if (!mVideos.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<SearchableItem> newModels) {
        // Works from the last target index down to 0, moving an item only when its current index
        // differs from its index in the new list.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final SearchableItem model = newModels.get(toPosition);
            final int fromPosition = mVideos.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    class SearchableVideoHolder extends RecyclerView.ViewHolder {

        private ListItemSearchableVideoBinding mBinding;

        SearchableVideoHolder(@NonNull ListItemSearchableVideoBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Item and handler are reset on every bind because holders are recycled across items.
         */
        void bind(SearchableItem item) {
            mBinding.setMItem(item);
            mBinding.setMHandler(mFragment);
            mBinding.executePendingBindings();
        }

    }

}
