/*
 * Lists School rows in a RecyclerView and routes a tap on a row to one of two listeners. When a
 * non-null SchoolItemClick was given to the constructor, it receives the context and school.
 * Otherwise the OnItemClick set through setCustomClickListener gets the row view, its position and
 * the school. updateData swaps the whole list and redraws every row.
 */
package com.ixvobex.studyedge.view.adapter.studyedge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.databinding.ListItemSchoolBinding;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.view.adapter.studyedge.base.OnItemClick;
import com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolFragmentAdapter extends RecyclerView.Adapter<SchoolFragmentAdapter.SchoolHolder> {

    /**
     * Typed as SchoolItemClick but filled from a LoginActivityViewModel, so that view model
     * implements this interface; if it is null, clicks use customClickListener.
     */
    private SchoolItemClick mClickListner;
    private List<School> mSchools;
    /**
     * Only used when mClickListner is null, so it must be set before the first tap in that case.
     */
    private OnItemClick<School> customClickListener;
    private Context mContext;

    public SchoolFragmentAdapter(Context mContext, List<School> schools, LoginActivityViewModel clickListner) {
        // Copies the incoming list, so later edits to the caller's list don't change the rows
        // until updateData is called.
        this.mSchools = new ArrayList<>(schools);
        this.mContext = mContext;
        this.mClickListner = clickListner;
    }

    public void setCustomClickListener(OnItemClick<School> customClickListener) {
        this.customClickListener = customClickListener;
    }

    @NonNull
    @Override
    public SchoolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListItemSchoolBinding binding = ListItemSchoolBinding.inflate(inflater, parent, false);
        return new SchoolHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolHolder holder, int position) {
        holder.bind(mSchools.get(position));
    }

    @Override
    public int getItemCount() {
        return mSchools.size();
    }

    /**
     * Extends Serializable so an implementation can be stored in a Bundle or Intent extra.
     */
    public interface SchoolItemClick extends Serializable {
        void onSchoolItemClick(Context context, School school);
    }

    class SchoolHolder extends RecyclerView.ViewHolder {
        private ListItemSchoolBinding mBinding;

        SchoolHolder(ListItemSchoolBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(final School school) {
            mBinding.setMSchool(school);
            // Without a school listener, clicks go to the custom listener
            mBinding.setMClickListener(view -> {
                // getAdapterPosition is read at tap time, not at bind time, so the position stays
                // correct after earlier rows move.
                if (mClickListner == null)
                    customClickListener.onItemClick(itemView, getAdapterPosition(), school);
                else
                    mClickListner.onSchoolItemClick(mContext, school);
            });
            mBinding.executePendingBindings();
        }
    }

    /**
     * Unlike the constructor, this keeps the caller's list itself, so later outside edits show up
     * on the next bind.
     */
    public void updateData(List<School> newSchools) {
        this.mSchools = newSchools;
        notifyDataSetChanged();
    }

}
