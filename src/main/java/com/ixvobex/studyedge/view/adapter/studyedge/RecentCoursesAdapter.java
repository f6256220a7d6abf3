/*
 * Shows plain course-name strings as RecyclerView rows: each row is a ListItemRecentCoursesBinding
 * whose only variable is the name at that position. The list is kept by reference, so any change
 * to it needs a notify call before the rows update.
 */
package com.ixvobex.studyedge.view.adapter.studyedge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.databinding.ListItemRecentCoursesBinding;

import java.util.List;

public class RecentCoursesAdapter extends RecyclerView.Adapter<RecentCoursesAdapter.RecentCoursesViewHolder> {

    /**
     * Row count and contents come straight from this list, so an empty list shows no rows.
     */
    private List<String> mDataSet;

    public RecentCoursesAdapter(List<String> dataset) {
        this.mDataSet = dataset;
    }

    @Override
    public RecentCoursesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater   = LayoutInflater.from(parent.getContext());
        ListItemRecentCoursesBinding binding     = ListItemRecentCoursesBinding.inflate(inflater, parent, false);
        return new RecentCoursesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecentCoursesViewHolder holder, int position) {
        holder.bind(mDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class RecentCoursesViewHolder extends RecyclerView.ViewHolder {
        private final ListItemRecentCoursesBinding mBinding;

        RecentCoursesViewHolder(ListItemRecentCoursesBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bind(String courseName) {
            // Only the name variable is set; whatever else the row shows comes from the layout
            // itself.
            mBinding.setMRecentCourseName(courseName);
            // Binds immediately so a reused row doesn't briefly keep the previous course name.
            mBinding.executePendingBindings();
        }
    }
}
