/*
 * Lists notification options in a RecyclerView, one data-bound row per entry. The list is stored
 * as passed in, so edits to it appear only after the owner notifies the adapter. Each row's layout
 * receives its entry and MyAccountActivity as its handler variable.
 */
package com.ixvobex.studyedge.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.databinding.ListItemNotificationBinding;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final MyAccountActivity mActivity;
    /**
     * The same list object the caller passed; the adapter does not copy or modify it.
     */
    private final List<NotificationOptions> mNotificationList;

    public NotificationAdapter(MyAccountActivity activity,
                               List<NotificationOptions> notificationList) {
        this.mActivity = activity;
        this.mNotificationList = notificationList;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListItemNotificationBinding binding = ListItemNotificationBinding
                .inflate(inflater, parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.bind(mNotificationList.get(position));
    }

    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final ListItemNotificationBinding mBinding;

        NotificationViewHolder(ListItemNotificationBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        /**
         * Both variables are set on every bind because a recycled holder may have shown another
         * entry. executePendingBindings writes the values into the views immediately rather than
         * on the next frame.
         */
        void bind(NotificationOptions item) {
            mBinding.setMHandler(mActivity);
            mBinding.setMNotificationOptions(item);
            mBinding.executePendingBindings();
        }
    }


}
