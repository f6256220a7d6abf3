/*
 * Lists video tutors inside TutorsDialogFragment, binding each row to its tutor, to the dialog
 * fragment as handler and to VideosChildFragmentViewModel. It also declares two static
 * data-binding adapters. Layouts that use these attribute names call them to set a Guideline's
 * percent position and an ImageView's horizontal offset from a float.
 */
package com.ixvobex.studyedge.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.ListItemDialogTutorsBinding;
import com.ixvobex.studyedge.model.videos.VideoTutor;
import com.ixvobex.studyedge.view.dialog.TutorsDialogFragment;
import com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel;

import java.util.ArrayList;

public class TutorsDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TutorsDialogFragment mFragment;
    private final VideosChildFragmentViewModel mViewModel;
    /**
     * The caller's list, stored without copying.
     */
    private final ArrayList<VideoTutor> videoTutors;

    public TutorsDialogAdapter(VideosChildFragmentViewModel viewModel, TutorsDialogFragment fragment,
                               ArrayList<VideoTutor> videoTutors) {
        this.mViewModel = viewModel;
        this.videoTutors = videoTutors;
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil with the layout id, which returns the generated binding
        // for list_item_dialog_tutors.
        ListItemDialogTutorsBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_dialog_tutors, parent, false);
        return new DialogTutorsViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DialogTutorsViewHolder) holder).bind(videoTutors.get(position));
    }

    @Override
    public int getItemCount() {
        return videoTutors.size();
    }

    @BindingAdapter("android:layout_constraintGuide_percent")
    public static void setLayoutConstraintGuidePercent(Guideline guideline, float percent) {
        // The cast needs the guideline's layout params to be ConstraintLayout params. Setting the
        // params back makes the changed percent apply on the next layout pass.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        layoutParams.guidePercent = percent;
        guideline.setLayoutParams(layoutParams);
    }

    // Only small percentages are shifted; larger values keep the current translation.
    @BindingAdapter("android:translationX")
    public static void setTranslationX(ImageView view, float percent) {
        // Worked values in pixels: a percent of 0 gives 13, 0.025 gives 6.5 and 0.05 gives 0. A
        // negative percent shifts further, for example -0.05 gives 26.
        if (percent <= 0.05)
            view.setTranslationX(13 - (percent * 260));
    }

    class DialogTutorsViewHolder extends RecyclerView.ViewHolder {

        private final ListItemDialogTutorsBinding mBinding;

        public DialogTutorsViewHolder(@NonNull ListItemDialogTutorsBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        /**
         * All three variables are rebound on each bind because holders are recycled, then applied
         * at once.
         */
        void bind(VideoTutor tutor) {
            mBinding.setMTutor(tutor);
            mBinding.setMHandler(mFragment);
            mBinding.setMViewModel(mViewModel);
            mBinding.executePendingBindings();
        }
    }
}
