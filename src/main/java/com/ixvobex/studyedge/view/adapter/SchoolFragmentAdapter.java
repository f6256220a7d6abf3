/*
 * Shows a list of schools in a RecyclerView and changes it into a new list with per-item
 * animations. animateTo runs three passes in order: removals, then additions, then moves. Each
 * pass edits mSchools one step at a time and sends the matching notify call, so the RecyclerView
 * animates each change. A tap on a row calls onSchoolItemClick on the view model passed to the
 * constructor, with that row's school.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.databinding.ListItemSchoolBinding;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragmentAdapter extends RecyclerView.Adapter<SchoolFragmentAdapter.SchoolHolder> {

    private Context mContext;
    private SchoolItemClick mClickListner;

    private List<School> mSchools;


    public SchoolFragmentAdapter(Context context, List<School> schoolList, LoginActivityViewModel viewModel) {
        // Copied so that animateTo edits its own list and not the one the caller passed in.
        mSchools = new ArrayList<>(schoolList);
        mContext = context;
        mClickListner = viewModel;
    }


    @NonNull
    @Override
    public SchoolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemSchoolBinding binding = ListItemSchoolBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SchoolHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolHolder holder, int position) {
        School school = mSchools.get(position);
        holder.bind(school);

    }

    @Override
    public int getItemCount() {
        return mSchools.size();
    }

    public void animateTo(List<School> schools) {
        // The order matters. After the removals, only schools that are also in the new list
        // remain. The additions then fill gaps at their target indexes, and the moves fix the
        // remaining order. Example: going from [A, B, C] to [C, A] removes B, giving [A, C];
        // nothing is added; the moves then take A from 0 to 1, giving [C, A].
        applyAndAnimateRemovals(schools);
        applyAndAnimateAdditions(schools);
        applyAndAnimateMovedItems(schools);
    }

    private School removeItem(int position) {
        final School model = mSchools.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    private void addItem(int position, School model) {
        mSchools.add(position, model);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        final School model = mSchools.remove(fromPosition);
        mSchools.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void applyAndAnimateRemovals(List<School> newModels) {
        // Walks backward so that removing index i does not shift the entries still to be checked
        // below it.
        for (int i = mSchools.size() - 1; i >= 0; i--) {
            final School model = mSchools.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<School> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final School model = newModels.get(i);
            if (!mSchools.contains(model)) {
                // Inserts at the new list's index; for example, going from [A, C] to [A, B, C]
                // inserts B at 1.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<School> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final School model = newModels.get(toPosition);
            // Matching here and in the other passes relies on School.equals through contains and
            // indexOf.
            final int fromPosition = mSchools.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public interface SchoolItemClick {
        void onSchoolItemClick(School school);
    }

    class SchoolHolder extends RecyclerView.ViewHolder {

        private ListItemSchoolBinding mBinding;

        SchoolHolder(@NonNull ListItemSchoolBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(School school) {
            mBinding.setMSchool(school);
            // The lambda captures this row's school, so a click reports the school bound at that
            // moment.
            mBinding.setMClickListener(view -> mClickListner.onSchoolItemClick(school));
            mBinding.executePendingBindings();
        }

    }

}
