/*
 * Dialog for choosing or uploading a profile avatar, driven by an AvatarFragmentViewModel scoped
 * to the host activity. onCreate obtains the view model, and onCreateView registers the dialog
 * with it. The view model then calls back into the public methods here (showAvatars,
 * hideAvatarsLoading, updateAdapter, toggleButtonsEnable, updateAvatarViewer and the others) as
 * loading and selection progress. Because the avatar list lives in that shared view model,
 * reopening the dialog reuses it instead of fetching again. While the view exists it reads a dim
 * overlay from the activity and resets it on close.
 */
package com.ixvobex.studyedge.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.DialogFragmentAvatarBinding;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.adapter.AvatarAdapter;
import com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel;

public class AvatarDialogFragment extends DialogFragment {

    protected DialogFragmentAvatarBinding mBinding;
    protected AvatarFragmentViewModel     mHandler;
    /**
     * Number of grid columns used when the avatar list is shown.
     */
    private int                           mColumnCount       = 4;
    private AvatarAdapter                 mAvatarAdapter;
    /**
     * Overlay view owned by the host activity, not this dialog; its alpha is reset to 0 when the
     * dialog's view goes away.
     */
    private FrameLayout                   mDim;
    public static AvatarDialogFragment newInstance() {
        return new AvatarDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here because onCreateView, which comes later, already reads mHandler through
        // getViewModel.
        initializeDataBindingAndViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog's window exists by then; it widens the dialog to
        // full width, with height fitting its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogFragmentAvatarBinding.inflate(inflater, container, false);
        mDim = getActivity().findViewById(R.id.dim);
        getBinding().setMHandler(getViewModel());
        // Gives the view model a reference to this dialog so it can call the show/hide methods
        // below when its work finishes.
        getViewModel().setAvatarFragment(this);
        refreshProfilePicture();
        // Both the tap target and the upload section follow the session's upload permission, so
        // users who can't upload neither see nor trigger it.
        getBinding().imgvAvatarImageSelected.setEnabled(SessionManager.getInstance().getUserSession().isCanUploadPicture());
        getBinding().llContentUploadImage.setVisibility(SessionManager.getInstance().getUserSession().isCanUploadPicture() ? View.VISIBLE : View.GONE);
        // A null list means nothing was loaded yet; a list already in the activity-scoped view
        // model is shown at once.
        if (getViewModel().getAvatarList() == null){
            loadAvatars();
        } else {
            showAvatars();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        mDim.setAlpha(0.0f);
        super.onDestroyView();
    }

    protected void initializeDataBindingAndViewModel() {
        // Activity scope lets the view model and its avatar list outlive this dialog, so they are
        // shared with the activity and kept across reopenings.
        mHandler = ViewModelProviders.of(getActivity()).get(AvatarFragmentViewModel.class);
    }

    private DialogFragmentAvatarBinding getBinding() {
        return mBinding;
    }

    private AvatarFragmentViewModel getViewModel() {
        return mHandler;
    }

    private void loadAvatars() {
        // Without a network connection no load is started and the spinner stays hidden; the view
        // model shows its no-connection dialog instead.
        if (Util.isNetworkAvailable(getActivity())) {
            getBinding().pbLoading.setVisibility(View.VISIBLE);
            getViewModel().loadAvatars(getContext());
        } else {
            getViewModel().showNoConnectionDialog(getActivity());
        }
    }

    public void handleTakePhotoResult(Context context, Intent data) {
        getViewModel().handleTakePhotoResult(context, data);
    }

    public void handleChosenPhotoResult(Context context, Intent data) {
        getViewModel().handleChosenPhotoResult(context, data);
    }

    public void showAvatars() {
        // Does nothing until a list exists, so an early callback leaves the loading spinner in
        // place.
        if (getViewModel().getAvatarList() != null) {
            getBinding().pbLoading.setVisibility(View.GONE);
            getBinding().rvListAvatars.setVisibility(View.VISIBLE);
            getBinding().rvListAvatars.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
            // Each call builds a fresh adapter and layout manager from the view model's current
            // list.
            mAvatarAdapter = new AvatarAdapter(getViewModel().getAvatarList(), getViewModel(), getContext());
            getBinding().rvListAvatars.setAdapter(mAvatarAdapter);
        }
    }

    public void showAlert(String title, String message, String negative){
        // The alert has only a negative button, which just dismisses it.
        AlertDialog.Builder builder = DialogAlertUtil.create(title, message, getActivity());
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void hideDialog(){
        dismiss();
    }

    public void hideAvatarsLoading(){
        getBinding().pbLoading.setVisibility(View.GONE);
    }

    public void showToolbarLoading(boolean loading){
        getBinding().pbSelect.setVisibility(loading?View.VISIBLE:View.GONE);
    }

    public void toggleButtonsEnable(boolean enable){
        getBinding().btnSelect.setEnabled(enable);
        getBinding().btnCancel.setEnabled(enable);
    }

    /**
     * Relies on showAvatars having created mAvatarAdapter first.
     */
    public void updateAdapter(){
        mAvatarAdapter.notifyDataSetChanged();
    }

    // Falls back to the session's profile picture when no stored one is set
    public void refreshProfilePicture() {
        // A blank stored value, for example " ", uses the session picture; a null value, or a
        // missing session or user info, ends in the caught exception and leaves the image
        // unchanged.
        String newAvatarUrlImage = PreferencesManager.getInstance().getString("profilePic");
        try {
            ImageLoader.getInstance().displayImage(newAvatarUrlImage.trim().isEmpty() ? SessionManager.getInstance().getUserSession().getUserInfo().getProfilePic():newAvatarUrlImage, getBinding().imgvAvatarImageSelected, App.getDisplayImageOptions());
        } catch (NullPointerException ex){ex.printStackTrace();}
    }


    public void updateAvatarViewer(){
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the dialog
        // goes away.
        try { Glide.with(this).load(getViewModel().getAvatarSelectedImage()).into(getBinding().imgvAvatarImageSelected); }
        catch (NullPointerException ex){ex.printStackTrace();}

    }



}
