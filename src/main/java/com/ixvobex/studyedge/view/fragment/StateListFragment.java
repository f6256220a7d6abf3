/*
 * Shows the states a user picks from on the login screen, marking the one whose id was saved in
 * the "LOGIN" shared preferences. onCreate reads the state list from the arguments; onCreateView
 * inflates the binding, fetches a view model scoped to the host activity and then runs loadStates.
 * At 600dp or wider it fills a RecyclerView and flags the saved state active; on narrower screens
 * it shows the saved state's name on a button that opens the host's state dialog. The host is cast
 * to LoginActivity throughout, and changePreselectedState lets it update that button afterwards.
 */
package com.ixvobex.studyedge.view.fragment;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.FragmentStateListBinding;
import com.ixvobex.studyedge.model.login.State;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;
import com.ixvobex.studyedge.view.adapter.StateFragmentAdapter;
import com.ixvobex.studyedge.viewmodel.fragment.StateListFragmentViewModel;

import java.io.Serializable;
import java.util.List;

public class StateListFragment extends BaseFragment {

    private static final String TAG = StateListFragment.class.getSimpleName();
    private static final String STATES_LIST = "statesList";
    private List<State> mStatesList;

    /**
     * The list is cast to Serializable before it goes into the bundle, so a List implementation
     * that is not Serializable throws ClassCastException here rather than later.
     */
    public static StateListFragment newInstance(List<State> statesList) {
        Bundle args = new Bundle();
        args.putSerializable(STATES_LIST, (Serializable) statesList);
        StateListFragment fragment = new StateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mStatesList stays null, and loadStates then leaves the inflated layout
        // untouched.
        if (getArguments() != null)
            mStatesList = (List<State>) getArguments().getSerializable(STATES_LIST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected String getFragmentTitle() {
        return null;
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        // Scoping to requireActivity() means other fragments of the same activity that ask for
        // this view model class get the same instance.
        mHandler = new ViewModelProvider(requireActivity()).get(StateListFragmentViewModel.class);
    }

    @Override
    protected FragmentStateListBinding getBinding() {
        return (FragmentStateListBinding) mBinding;
    }

    @Override
    protected StateListFragmentViewModel getViewModel() {
        return (StateListFragmentViewModel) mHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_state_list, container, false);
        // The binding must be assigned before loadStates, which reads its views through
        // getBinding().
        initializeDataBindingAndViewModel();
        loadStates();
        return mBinding.getRoot();
    }

    private void loadStates() {
        if (mStatesList != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("LOGIN", 0);
            // -1 is the default when nothing was saved; only ids above zero count as a selection,
            // so 0 and negatives are treated as none.
            int savedStateId = pref.getInt("savedStateId", -1);

            Configuration configuration = getResources().getConfiguration();

            if (savedStateId > 0) {
                ((LoginActivity) getActivity()).onStateIdChanged(savedStateId);
            }
            // screenWidthDp picks the layout path, e.g. 720dp takes the list branch and 411dp
            // takes the button branch.
            if (configuration.screenWidthDp >= 600)
                initializeStatesOnTablet(savedStateId);
            else initializeStatesOnPhone(savedStateId);
        }
    }

    private void initializeStatesOnPhone(int savedStateId) {
        String saveStateName = getSaveStateName(savedStateId);
        MaterialButton preselectedState = getBinding().preselectedState;
        // The binding field is null when the inflated layout variant has no such button, in which
        // case the phone path does nothing.
        if (preselectedState != null) {
            preselectedState.setOnClickListener(v -> {
                AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                if (appCompatActivity instanceof LoginActivity)
                    ((LoginActivity) appCompatActivity).openStatesDialog();
            });
            // A saved id matching no state yields a null name, so the button keeps the text from
            // the layout.
            if (!TextUtils.isEmpty(saveStateName))
                preselectedState.setText(saveStateName);
        }
    }

    private void initializeStatesOnTablet(int savedStateId) {
        RecyclerView rvStates = getBinding().rvStates;
        // Same guard as the phone path: a layout without the list stops here.
        if (rvStates == null) return;
        StateFragmentAdapter stateAdapter = new StateFragmentAdapter(mStatesList, getActivity(),
                ((LoginActivity) getActivity()).getViewModel());
        rvStates.setVisibility(View.VISIBLE);
        rvStates.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStates.setAdapter(stateAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_divider_item, null));
        rvStates.addItemDecoration(divider);

        // Every flag is cleared first so that, after the loop below, at most the saved state is
        // active even if earlier flags were left on these shared State objects.
        resetStateActive();
        if (savedStateId > 0) {
            int idPosition = getSaveStatePosition(savedStateId);
            // -1 means the saved id is not in the list, so no row is marked.
            if (idPosition >= 0)
                mStatesList.get(idPosition).setActive(true);
        }
        // The adapter was attached before the flags changed, so it is told to rebind every row.
        stateAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan; with duplicate ids the first match wins.
     */
    private String getSaveStateName(int savedStateId) {
        for (State state : mStatesList) {
            if (state.getId() == savedStateId)
                return state.getName();
        }
        return null;
    }

    /**
     * Same scan as getSaveStateName but returns the index, or -1 when absent.
     */
    private int getSaveStatePosition(int savedStateId) {
        for (int i = 0; i < mStatesList.size(); i++) {
            if (mStatesList.get(i).getId() == savedStateId)
                return i;
        }
        return -1;
    }

    private void resetStateActive() {
        for (State state : mStatesList) {
            state.setActive(false);
        }
    }

    /**
     * Does nothing when the current layout has no preselected-state button.
     */
    public void changePreselectedState(String stateName) {
        MaterialButton button = getBinding().preselectedState;
        if (button != null)
            button.setText(stateName);
    }
}
