/*
 * Shows the school list screen, whose layout is bound to SchoolListFragmentViewModel, and lets
 * callers show, relabel or hide the choose-school button and pick which login controls appear. The
 * view model comes from the activity's provider, so it is shared with the host activity and
 * outlives this fragment's view. toggleSchoolButton and updateButton check that the binding exists
 * and can be called at any time, but hideButtons and showButtonLogin need the view to be created
 * first.
 */
package com.ixvobex.studyedge.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.FragmentSchoolListBinding;
import com.ixvobex.studyedge.viewmodel.fragment.SchoolListFragmentViewModel;

@SuppressWarnings("CanBeFinal")
public class SchoolListFragment extends BaseFragment {

    private static final String CLICKED_STATE = "clickedState";

    public SchoolListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeDataBindingAndViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_school_list, container, false);
        getBinding().setMHandler(getViewModel());
        // The choose-school button and its separator start hidden until a caller shows them.
        toggleSchoolButton(false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        // Scoped to the activity, so each fragment using the same provider gets this same
        // instance.
        mHandler = new ViewModelProvider(requireActivity()).get(SchoolListFragmentViewModel.class);
    }

    @Override
    protected FragmentSchoolListBinding getBinding() {
        return (FragmentSchoolListBinding) mBinding;
    }

    @Override
    protected SchoolListFragmentViewModel getViewModel() {
        return (SchoolListFragmentViewModel) mHandler;
    }

    public void toggleSchoolButton(boolean btnShowing) {
        if ( getBinding() != null ) {
            getBinding().btnChooseSchool.setVisibility(btnShowing ? View.VISIBLE : View.GONE);
            getBinding().separator.setVisibility(btnShowing ? View.VISIBLE : View.GONE);
        }
    }

    public void updateButton(String subjectName) {
        if ( getBinding() != null ) {
            getBinding().btnChooseSchool.setTextColor(Color.WHITE);
            getBinding().btnChooseSchool.setText(subjectName);
        }
    }

    @Override
    protected String getFragmentTitle() {
        // This screen supplies no title.
        return null;
    }

    public void hideButtons() {
        getBinding().btnContinue.setVisibility(View.GONE);
        getBinding().llContentGuest.setVisibility(View.GONE);
        getBinding().llContentClever.setVisibility(View.GONE);
    }

    /**
     * The checks run in priority order. Any clever count above zero shows only the clever block.
     * Otherwise a guest count or isCleverGiven shows the guest block, where cleverOnly or
     * multipleLogins above zero hides the student login; for example, guest 2 with cleverOnly 1
     * shows the block without that button. If none apply, only the continue button appears.
     */
    public void showButtonLogin(int counterClever, int counterGuest, boolean isCleverGiven, int cleverOnly, int multipleLogins) {
        hideButtons();

        if ( counterClever > 0 ) {
            getBinding().llContentClever.setVisibility(View.VISIBLE);
        } else if ( counterGuest > 0 || isCleverGiven) {
            getBinding().llContentGuest.setVisibility(View.VISIBLE);
            getBinding().btnLoginStudent.setVisibility(View.VISIBLE);
            if ( cleverOnly > 0 )
                getBinding().btnLoginStudent.setVisibility(View.GONE);
            if ( multipleLogins > 0 )
                getBinding().btnLoginStudent.setVisibility(View.GONE);
        } else {
            getBinding().btnContinue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
