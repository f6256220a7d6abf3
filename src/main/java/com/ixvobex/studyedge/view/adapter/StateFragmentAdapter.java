/*
 * Lists states in a RecyclerView, one data-bound row per state. Each row's layout receives its
 * state and the LoginActivityViewModel as its handler variable. The list is kept as passed in, so
 * later edits to it appear only after the owner calls a notify method.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.databinding.ListItemStateBinding;
import com.ixvobex.studyedge.model.login.State;
import com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel;

import java.util.List;

public class StateFragmentAdapter extends RecyclerView.Adapter<StateFragmentAdapter.StatesHolder> {

    private final Context mContext;
    private final LoginActivityViewModel mViewModel;
    /**
     * The caller's list, held by reference without copying.
     */
    private final List<State> mStates;

    public StateFragmentAdapter(List<State> states, Context context, LoginActivityViewModel viewModel) {
        mStates = states;
        mContext = context;
        mViewModel = viewModel;
    }

    @NonNull
    @Override
    public StatesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemStateBinding itemBinding = ListItemStateBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StatesHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull StatesHolder holder, int position) {
        holder.bind(mStates.get(position));
    }

    @Override
    public int getItemCount() {
        return mStates.size();
    }

    class StatesHolder extends RecyclerView.ViewHolder {
        private final ListItemStateBinding mBinding;

        StatesHolder(@NonNull ListItemStateBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        /**
         * Both variables are set on every bind because a recycled holder may still carry an
         * earlier state. executePendingBindings applies them before the row is drawn.
         */
        void bind(State state) {
            mBinding.setMState(state);
            mBinding.setMHandler(mViewModel);
            mBinding.executePendingBindings();
        }
    }
}
