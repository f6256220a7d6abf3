/*
 * Shows the tutor list in a dialog and lets the user pick a default tutor. It handles VideoTutor
 * entries from VideosFragmentViewModel or, in the SE app when that list is null, FolderTutor
 * entries. Tapping a row marks it and caches its id, name and position in the view model. Select
 * sends the request through VideosChildFragmentViewModel, choosing it by whether videoTutors is
 * null, with the buttons locked and a progress bar shown. The reply arrives as an
 * OnPostDefaultTutor event; success commits the cached values and closes the dialog. An
 * activity-level dim view is raised while the list is shown and cleared when the view is
 * destroyed.
 */
package com.ixvobex.studyedge.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.DialogFragmentTutorsBinding;
import com.ixvobex.studyedge.listener.OnPostDefaultTutor;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor;
import com.ixvobex.studyedge.model.tutor.Tutors;
import com.ixvobex.studyedge.model.tutor.VideoBioUrl;
import com.ixvobex.studyedge.model.videos.VideoTutor;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.adapter.TutorsDialogAdapter;
import com.ixvobex.studyedge.view.adapter.studyedge.FolderTutorDialogAdapter;
import com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel;
import com.ixvobex.studyedge.viewmodel.fragment.VideosFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TutorsDialogFragment extends DialogFragment {

    protected VideosChildFragmentViewModel mHandler;
    protected DialogFragmentTutorsBinding mBinding;
    protected boolean isSe;
    private TutorsDialogAdapter mTutorsAdapter;
    private FolderTutorDialogAdapter seTutorsAdapter;
    private List<FolderTutor> seTutors;
    private ArrayList<VideoTutor> videoTutors;
    private VideosFragmentViewModel mVideosViewModel;
    private FrameLayout mDim;

    public static TutorsDialogFragment newInstance() {
        return new TutorsDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeDataBindingAndViewModel();
        // Registers this dialog with the child view model.
        getViewModel().setTutorsDialogFragment(this);
        // Read once at creation. Null means the folder-tutor list is used, and the row-tap marks
        // for video tutors are made on this reference.
        videoTutors = mVideosViewModel.getVideoTutors();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog window full screen width, with its height following the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogFragmentTutorsBinding.inflate(inflater, container, false);
        // The dim overlay lives in the activity layout, so the host activity must contain a view
        // with this id.
        mDim = getActivity().findViewById(R.id.dim);
        // SE mode is detected by comparing two app-code string resources, ignoring case.
        isSe = getString(R.string.app_code).equalsIgnoreCase(getString(R.string.app_code_se));
        // Runs after isSe and mDim are set, since showTutors uses both.
        showTutors();
        getBinding().setMHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clears the dim raised by showTutors, whichever way the dialog is closed.
        mDim.setAlpha(0f);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach. EventBus rejects registering the same subscriber
        // twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDefaultTutor(OnPostDefaultTutor postDefaultTutor) {
        if (!postDefaultTutor.isError()) {
            onPostDefaultTutorLoaded(postDefaultTutor.getTheTutors());
        } else {
            if (postDefaultTutor.isRetry()) {
                toggleButtonsEnable(true);
                toggleProgressBar(false);
                showRetryOption();
            } else {
                toggleButtonsEnable(true);
                toggleProgressBar(false);
            }
        }
    }

    protected void initializeDataBindingAndViewModel() {
        mHandler = ViewModelProviders.of(getActivity()).get(VideosChildFragmentViewModel.class);
        mVideosViewModel = ViewModelProviders.of(getActivity()).get(VideosFragmentViewModel.class);
    }

    private DialogFragmentTutorsBinding getBinding() {
        return mBinding;
    }

    private VideosChildFragmentViewModel getViewModel() {
        return mHandler;
    }

    /**
     * Marks only the tapped tutor as default in the local list and caches its values; the
     * committed values are written by Select and after a successful reply. Example: tapping the
     * third row gives position 2, flags of 0 on all other entries and 1 on it, and a cached
     * position of 2.
     */
    public void onTutorClicked(VideoTutor tutor) {
        int position = getAdapterPosition(tutor);
        resetTutorDefault(videoTutors);
        videoTutors.get(position).setIsDefault(1);
        mVideosViewModel.setCachedTutorId(tutor.getVideotutorId());
        mVideosViewModel.setCachedTutorName(tutor.getDisplayName());
        mVideosViewModel.setCachedTutorPosition(position);
        updateAdapter();
    }

    /**
     * Same flow as the VideoTutor case, but it uses the selected flag, takes the first name as the
     * tutor name, and narrows the tutor id with an int cast.
     */
    public void onTutorClicked(FolderTutor tutor) {
        int position = getSeAdapterPosition(tutor);
        resetSeTutorDefault(seTutors);
        seTutors.get(position).setSelected(1);
        int tutorId = (int) tutor.getTutorId();
        mVideosViewModel.setCachedTutorId(tutorId);
        mVideosViewModel.setCachedTutorName(tutor.getFirstName());
        mVideosViewModel.setCachedTutorPosition(position);
        updateSeAdapter();
    }

    public void onCancelTutorClicked(View v) {
        hideDialog();
    }

    public void onSelectTutorClicked(View view) {
        // When offline, no request is made and the activity's no-connection dialog is shown.
        if (Util.isNetworkAvailable(getContext())) {
            if (videoTutors == null) {
                // The index counts every entry, null ones included, so it stays equal to the list
                // position. If several entries are marked, the last one's values remain.
                int index = 0;
                boolean selected = false;
                for (FolderTutor fTutor : seTutors != null ? seTutors : new ArrayList<FolderTutor>()) {
                    if (fTutor != null) {
                        if (fTutor.isSelected() > 0) {
                            int tutorId = (int) fTutor.getTutorId();
                            mVideosViewModel.setTutorId(tutorId);
                            mVideosViewModel.setFolderId(fTutor.getFolderId());
                            mVideosViewModel.setTutorName(fTutor.getFirstName());
                            mVideosViewModel.setPositionDefaultTutor(index);
                            selected = true;
                        }
                    }
                    index++;
                }

                if (selected) {
                    // Progress stays on and both buttons stay locked until the OnPostDefaultTutor
                    // event unlocks them or closes the dialog.
                    getViewModel().setFolderTutor(getActivity(), mVideosViewModel.getTutorId(), mVideosViewModel.getFolderId());
                    toggleProgressBar(true);
                    toggleButtonsEnable(false);
                } else {
                    showAlert(getString(R.string.title_heads_up), "Please select a tutor");
                }
            } else {
                int index = 0;
                boolean selected = false;
                for (VideoTutor tutor : videoTutors) {
                    if (tutor.getIsDefault() > 0) {
                        mVideosViewModel.setTutorId(tutor.getVideotutorId());
                        mVideosViewModel.setTutorName(tutor.getDisplayName());
                        mVideosViewModel.setPositionDefaultTutor(index);
                        selected = true;
                    }
                    index++;
                }
                if (selected) {
                    // VideoTutor requests carry the section id instead of a folder id.
                    getViewModel().postDefaultTutor(getActivity(), mVideosViewModel.getTutorId(), mVideosViewModel.getSectionId());
                    toggleProgressBar(true);
                    toggleButtonsEnable(false);
                } else {
                    showAlert(getString(R.string.title_heads_up), "Please select a tutor");
                }
            }
        } else {
            ((DrawerActivity) getActivity()).showNoConnectionDialog();
        }
    }

    public void onVideoBioClicked(VideoTutor tutor) {
        if (Util.isNetworkAvailable(getContext())) {
            // Observed with this fragment as lifecycle owner, so results stop arriving once it is
            // destroyed. The tutor's name is passed on as the video title.
            getViewModel().getVideoBioTutor(getActivity(), tutor.getVideotutorId()).observe(TutorsDialogFragment.this, basic -> {
                onGetVideoTutorLoaded(basic, tutor.getDisplayName());
            });
        } else {
            ((DrawerActivity) getActivity()).showNoConnectionDialog();
        }
    }

    public void onVideoBioClicked(FolderTutor tutor) {
        if (Util.isNetworkAvailable(getContext())) {
            getViewModel().getVideoBioTutor(getActivity(), (int) tutor.getTutorId()).observe(TutorsDialogFragment.this, basic -> {
                onGetVideoTutorLoaded(basic, tutor.getFirstName());
            });
        } else {
            ((DrawerActivity) getActivity()).showNoConnectionDialog();
        }
    }

    /**
     * The progress bar is hidden in both outcomes, and on success the buttons stay locked because
     * the dialog closes. The cached selection becomes the committed id, name and position, and
     * that position is marked in whichever list the view model holds. On error only the first map
     * entry is shown, with its key as title and its value as message.
     */
    public void onPostDefaultTutorLoaded(Basic<Tutors> response) {
        toggleProgressBar(false);
        if (response.getErrors() == null) {
            mVideosViewModel.setTutorId(mVideosViewModel.getCachedTutorId());
            mVideosViewModel.setTutorName(mVideosViewModel.getCachedTutorName());
            mVideosViewModel.setPositionDefaultTutor(mVideosViewModel.getCachedTutorPosition());
            if (mVideosViewModel.getVideoTutors() == null) {
                mVideosViewModel.getSeVideoTutors().get(mVideosViewModel.getPositionDefaultTutor()).setSelected(1);
            } else {
                mVideosViewModel.getVideoTutors().get(mVideosViewModel.getPositionDefaultTutor()).setIsDefault(1);
            }
            try {
                // The reply can arrive after the activity saved its state, when committing the
                // dismiss throws IllegalStateException. It is caught so the event handler does not
                // crash.
                hideDialog();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            showAlert(response.getErrors().entrySet().iterator().next().getKey(),
                    response.getErrors().entrySet().iterator().next().getValue());
        }
    }

    private void showTutors() {
        mDim.setAlpha(1f);
        RecyclerView rvList = getBinding().rvListTutors;
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setHasFixedSize(true);
        // The VideoTutor adapter is used for non-SE builds and for SE builds that have video
        // tutors. Otherwise the folder list is used, and if that is null too, no adapter is set
        // and the list stays empty.
        if (!isSe || videoTutors != null) {
            mTutorsAdapter = new TutorsDialogAdapter(getViewModel(), this, videoTutors);
            rvList.setAdapter(mTutorsAdapter);
        } else {
            seTutors = mVideosViewModel.getSeVideoTutors();
            if (seTutors != null) {
                seTutorsAdapter = new FolderTutorDialogAdapter(seTutors, getViewModel(), this);
                rvList.setAdapter(seTutorsAdapter);
            }
        }
    }

    private void onGetVideoTutorLoaded(Basic<VideoBioUrl> response, String videoName) {
        if (response.getErrors() == null) {
            VideoBioUrl bio = response.getData();
            if (bio == null) {
                showAlert(getString(R.string.title_heads_up), getString(R.string.msg_try_again));
            } else {
                String videoUrl = bio.getVideoUrl();
                // The second URL is used only when the first is null; an empty first URL is still
                // passed on.
                if (videoUrl == null) {
                    videoUrl = bio.getSecondVideoUrl();
                }
                ((DrawerActivity) getActivity()).openVideo(videoName, videoUrl);
            }
        } else {
            showAlert(response.getErrors().entrySet().iterator().next().getKey(),
                    response.getErrors().entrySet().iterator().next().getValue());
        }
    }

    public void toggleProgressBar(boolean visibility) {
        getBinding().pbSelect.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Select and Cancel are locked together while a request is pending.
     */
    public void toggleButtonsEnable(boolean enable) {
        getBinding().btnSelect.setEnabled(enable);
        getBinding().btnCancel.setEnabled(enable);
    }

    public void updateAdapter() {
        mTutorsAdapter.notifyDataSetChanged();
    }

    public void updateSeAdapter() {
        seTutorsAdapter.notifyDataSetChanged();
    }

    public int getAdapterPosition(VideoTutor tutor) {
        return videoTutors.indexOf(tutor);
    }

    public int getSeAdapterPosition(FolderTutor tutor) {
        // Returns -1 when there is no folder list.
        if (seTutors != null) {
            return seTutors.indexOf(tutor);
        }
        return -1;
    }

    /**
     * The OK button re-enables Select and Cancel, which is how the dialog becomes usable again
     * after an error reply.
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder dialog = DialogAlertUtil.create(title, message, getActivity());
        dialog.setNegativeButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                toggleButtonsEnable(true);
                dialogInterface.dismiss();
            }
        });
        DialogAlertUtil.show(dialog);
    }

    public void hideDialog() throws IllegalStateException {
        dismiss();
    }

    /**
     * Clears the flag on every tutor, so that once the tapped one is set, exactly one entry is
     * marked.
     */
    public void resetTutorDefault(List<VideoTutor> tutors) {
        for (VideoTutor tutor : tutors) {
            tutor.setIsDefault(0);
        }
    }

    public void resetSeTutorDefault(List<FolderTutor> tutors) {
        for (FolderTutor tutor : tutors) {
            tutor.setSelected(0);
        }
    }

    /**
     * Retries the request that Select sent, chosen as there by whether videoTutors is null:
     * setFolderTutor with the tutor and folder ids, else postDefaultTutor with the tutor and section
     * ids. When offline, it shows a toast and re-posts the snackbar, which repeats until a
     * connection exists or the user ignores it.
     */
    private void showRetryOption() {
        // The retry reuses the tutor id stored by Select, not the cached one, and its reply comes
        // back through onPostDefaultTutor again.
        Snackbar.make(getBinding().rootView, getString(R.string.text_unable_to_connect), Snackbar.LENGTH_LONG).setAction(getString(R.string.text_retry_up), view -> {
            if (Util.isNetworkAvailable(getContext())) {
                if (videoTutors == null) {
                    getViewModel().setFolderTutor(getActivity(), mVideosViewModel.getTutorId(), mVideosViewModel.getFolderId());
                } else {
                    getViewModel().postDefaultTutor(getActivity(), mVideosViewModel.getTutorId(), mVideosViewModel.getSectionId());
                }
                toggleProgressBar(true);
                toggleButtonsEnable(false);
            } else {
                Toast.makeText(getContext(), getString(R.string.text_no_connection), Toast.LENGTH_LONG).show();
                showRetryOption();
            }
        }).setActionTextColor(Color.WHITE).show();
    }
}
