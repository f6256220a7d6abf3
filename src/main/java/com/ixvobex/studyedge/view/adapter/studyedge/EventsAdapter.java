/*
 * Feeds a RecyclerView with one session row per Event. onCreateViewHolder inflates a
 * ListItemSessionBinding row, and onBindViewHolder passes the Event at that position to the
 * holder. The holder puts the event and the shared ScheduleFragmentViewModel into the binding. The
 * list is kept by reference, so the caller must notify the adapter after changing it.
 */
package com.ixvobex.studyedge.view.adapter.studyedge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.databinding.ListItemSessionBinding;
import com.ixvobex.studyedge.model.schedule.Event;
import com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventsViewHolder> {

    private List<Event> mDataSet;
    /**
     * The same view model is given to every row's binding as its handler, so every row reports to
     * this one object.
     */
    private ScheduleFragmentViewModel mViewModel;

    public EventsAdapter(List<Event> dataset, ScheduleFragmentViewModel viewModel) {
        this.mDataSet = dataset;
        this.mViewModel = viewModel;
    }

    @Override
    public EventsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row to the parent itself.
        ListItemSessionBinding binding = ListItemSessionBinding.inflate(inflater, parent, false);
        return new EventsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EventsViewHolder customsViewHolder, int i) {
        customsViewHolder.bind(mDataSet.get(i));
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class EventsViewHolder extends RecyclerView.ViewHolder {
        private final ListItemSessionBinding mBinding;

        EventsViewHolder(ListItemSessionBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bind(Event event) {
            mBinding.setMEvent(event);
            mBinding.setMHandler(mViewModel);
            // Applies the variables now rather than on the next frame, so a recycled row never
            // shows the previous event while it is measured.
            mBinding.executePendingBindings();
        }
    }
}
