/*
 * Shows a leaderboard as a RecyclerView list that grows page by page, with an optional loading row
 * at the end. Callers append entries through add or addAll, and while a page is being fetched they
 * call addLoadingFooter, which appends an empty placeholder entry. getItemViewType turns that last
 * position into a loading row, and removeLoadingFooter drops it again. Each entry row is filled by
 * LeaderBoardVH, which shows the rank from the adapter position and picks the points label from
 * the monthly or all-time mode fixed at construction.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.ListItemLeaderBoardBinding;
import com.ixvobex.studyedge.model.leaderBoard.LeaderBoard;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while the last element of mValues is the loading placeholder rather than a real entry;
     * the placeholder is recognised only while it stays last.
     */
    private boolean isLoadingAdded = false;
    private final Context mContext;
    private final boolean mIsByMonth;
    /**
     * Holds the leaderboard entries plus, when isLoadingAdded is set, one trailing placeholder, so
     * getItemCount includes the footer.
     */
    private final List<LeaderBoard> mValues = new ArrayList<>();

    public LeaderBoardAdapter(Context context, boolean isByMonth) {
        this.mIsByMonth = isByMonth;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View view = inflater.inflate(R.layout.load_more,parent,false);
                viewHolder = new LoadingVH(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has nothing to show, so only ITEM positions are bound.
        if (getItemViewType(position) == ITEM) {
            ((LeaderBoardVH) holder).bind(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 20 entries plus the footer give size 21, so position 20 is LOADING and
        // positions 0 to 19 are ITEM.
        return (position == mValues.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        ListItemLeaderBoardBinding binding = ListItemLeaderBoardBinding
                .inflate(inflater, parent, false);
        viewHolder = new LeaderBoardVH(binding);
        return viewHolder;
    }

    public void add(LeaderBoard entry) {
        mValues.add(entry);
        // Notifies one insertion at the new last index, so addAll with ten entries sends ten
        // single insertions.
        notifyItemInserted(mValues.size() - 1);
    }

    public void addAll(List<LeaderBoard> entries) {
        for (LeaderBoard entry : entries) {
            add(entry);
        }
    }

    public void remove(LeaderBoard entry) {
        // Finds the entry with equals; an entry not in the list leaves everything unchanged.
        int position = mValues.indexOf(entry);
        if (position > -1) {
            mValues.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Clears the footer flag, then removes rows from the front one at a time, sending one
        // removal notification per row.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag is set before adding so the inserted placeholder is already reported as LOADING
        // when the list asks for its view type.
        isLoadingAdded = true;
        add(new LeaderBoard());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever entry is last, which is the placeholder only if nothing was appended
        // after addLoadingFooter; on an empty list nothing is removed.
        int position = mValues.size() - 1;
        if (position >= 0 && position < mValues.size()) {
            if (getItem(position) != null) {
                mValues.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public LeaderBoard getItem(int position) {
        try {
            return mValues.get(position);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }

    class LeaderBoardVH extends RecyclerView.ViewHolder {
        private final ListItemLeaderBoardBinding mBinding;

        LeaderBoardVH(@NonNull ListItemLeaderBoardBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bind(LeaderBoard leaderBoard) {
            // The poster image is loaded asynchronously by ImageLoader using the app's shared
            // display options.
            ImageLoader.getInstance()
                    .displayImage(leaderBoard.getProfilePic(), mBinding.imgvPosterImage, App.getDisplayImageOptions());
            // The rank is one-based: the row at adapter position 0 shows 1.
            mBinding.txtvPosition.setText(String.valueOf(getAdapterPosition() + 1));
            mBinding.txtvUserName.setText(leaderBoard.getDisplayName());
            mBinding.txtvUserPoints.setText(leaderBoard.getKarma());
            mBinding.txtvUserCity.setText(leaderBoard.getCity());
            mBinding.txtvUserState.setText(leaderBoard.getState());
            if (mIsByMonth) {
                mBinding.txtvLabelKarmaPoints.setText(mContext.getString(R.string.text_kp_monthly));
            } else {
                mBinding.txtvLabelKarmaPoints.setText(mContext.getString(R.string.text_kp_all));
            }

            // Pushes the new values into the views at once, before the recycled row is laid out.
            mBinding.executePendingBindings();
        }
    }
}
