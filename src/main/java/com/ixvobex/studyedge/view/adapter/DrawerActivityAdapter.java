/*
 * Fills the navigation drawer list from a subject list. Each entry becomes a subject row, except
 * an entry with id 100, which becomes a teacher row bound to the single Teacher given to the
 * constructor. getItemViewType picks the type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts the holder by the same type. Both kinds of row receive the view model
 * as their handler. The list is kept by reference and exposed to callers, who also use getItem and
 * resetActiveState to track the active subject.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.databinding.ListItemDrawerBinding;
import com.ixvobex.studyedge.databinding.ListItemTeacherDrawerBinding;
import com.ixvobex.studyedge.model.subject.Teacher;
import com.ixvobex.studyedge.model.videos.VideosSubject;
import com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel;

import java.util.List;

public class DrawerActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on when holders are created and
     * bound.
     */
    private static final int SUBJECT = 0;
    private static final int TEACHER = 1;

    private DrawerActivityViewModel mViewModel;
    private List<VideosSubject> subjectList;
    private final Context mContext;
    private final Teacher mTeacher;

    public DrawerActivityAdapter(DrawerActivityViewModel mViewModel, List<VideosSubject> subjectList, Teacher mTeacher, Context mContext) {
        this.mViewModel = mViewModel;
        this.subjectList = subjectList;
        this.mContext = mContext;
        this.mTeacher = mTeacher;
    }

    public List<VideosSubject> getSubjectList() {
        return subjectList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only returns SUBJECT or TEACHER, so one of these cases always sets the
        // holder.
        switch (viewType) {
            case SUBJECT:
                viewHolder = getSubjectViewHolder(parent, inflater);
                break;
            case TEACHER:
                viewHolder = getTeacherViewHolder(parent, inflater);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case SUBJECT:
                SubjectViewHolder subjectViewHolder = (SubjectViewHolder) holder;
                subjectViewHolder.bind(subjectList.get(position));
                break;
            case TEACHER:
                TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
                // The teacher row ignores its list entry and shows the constructor's teacher
                // instead.
                teacherViewHolder.bind();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    // A subject with id 100 stands for the teacher entry
    @Override
    public int getItemViewType(int position) {
        // The teacher entry still counts in getItemCount, so it keeps its own position in the
        // list.
        return subjectList.get(position).getId() == 100 ? TEACHER
                : SUBJECT;
    }

    private RecyclerView.ViewHolder getSubjectViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder holder;
        ListItemDrawerBinding binding = ListItemDrawerBinding.inflate(inflater, parent, false);
        holder = new SubjectViewHolder(binding);
        return holder;
    }

    private RecyclerView.ViewHolder getTeacherViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder holder;
        ListItemTeacherDrawerBinding binding = ListItemTeacherDrawerBinding.inflate(inflater, parent, false);
        holder = new TeacherViewHolder(binding);
        return holder;
    }

    /**
     * Prints the stack trace and returns null instead of throwing when the position is outside the
     * list, such as position 5 on a five-item list.
     */
    public VideosSubject getItem(int position) {
        VideosSubject item = null;
        try {
            item = subjectList.get(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Clears the active flag on every subject but makes no notify call, so the caller must refresh
     * the list to redraw it.
     */
    public void resetActiveState() {
        for (VideosSubject videoSubject : subjectList) {
            videoSubject.setActive(false);
        }
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {

        private final ListItemTeacherDrawerBinding mBinding;

        TeacherViewHolder(ListItemTeacherDrawerBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        void bind() {
            // executePendingBindings applies the variables at once, so a recycled row is correct
            // before it is drawn.
            mBinding.setMHandler(mViewModel);
            mBinding.setMTeacher(mTeacher);
            mBinding.executePendingBindings();
        }
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {

        private final ListItemDrawerBinding mBinding;

        SubjectViewHolder(ListItemDrawerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(VideosSubject subject) {
            mBinding.setMSubjects(subject);
            mBinding.setMHandler(mViewModel);
            mBinding.executePendingBindings();
        }
    }
}
