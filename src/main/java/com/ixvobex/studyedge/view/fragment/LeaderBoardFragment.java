/*
 * Hosts two leaderboard tabs, "this month" and "all time", in a ViewPager, and creates both for
 * the subject id passed to newInstance. onCreateView builds the pager and links the tabs first,
 * then adds the two child fragments and sets their tab titles. The options menu offers a help
 * video, which opens only when the network is available.
 */
package com.ixvobex.studyedge.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.FragmentLeaderBoardBinding;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.adapter.LeaderBoardPagerAdapter;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;

import java.util.Objects;

public class LeaderBoardFragment extends BaseFragment {

    private int subjectId;
    private TabLayout mTabs;
    private LeaderBoardPagerAdapter mAdapter;

    public static LeaderBoardFragment newInstance(int subjectID) {
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        Bundle args = new Bundle();
        args.putInt("subjectID", subjectID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTitle() {
        // The title depends on the host activity's student mode, so the host must be a
        // DrawerActivity or the cast fails.
        return getString(((DrawerActivity) getActivity()).getViewModel().isStudentMode() ? R.string.title_karma_points : R.string.title_reports);
    }

    @Override
    protected BaseFragmentViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initializeDataBindingAndViewModel() {

    }

    @Override
    protected FragmentLeaderBoardBinding getBinding() {
        return (FragmentLeaderBoardBinding) mBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentLeaderBoardBinding.inflate(inflater, container, false);
        setHasOptionsMenu(true);
        // This must run before initializeFragments, which uses mAdapter and mTabs that are set
        // here.
        initializeViewPager();
        initializeFragments();
        return mBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((DrawerActivity) getActivity()).showAvailableTokens(false);
        inflater.inflate(R.menu.help_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help)
            onHelpVideoClicked();
        // Returns false for every item, including the help item.
        return false;
    }

    // Initialize viewPager
    private void initializeViewPager() {
        ViewPager viewPager = getBinding().vpLeaderboard;
        mTabs = getBinding().tlFilters;
        // Uses the child fragment manager, so the tab fragments belong to this fragment.
        viewPager.setAdapter(mAdapter = new LeaderBoardPagerAdapter(getChildFragmentManager()));
        mTabs.setupWithViewPager(viewPager);
    }

    // load initial fragments
    private void initializeFragments() {
        // The order of adding sets the tab positions: the monthly list at 0 and the all-time list
        // at 1, which match the titles set below. requireNonNull throws if either tab is missing.
        mAdapter.addFragment(LeaderBoardFilterByMonth.newInstance(subjectId));
        mAdapter.addFragment(LeaderBoardFilterByAll.newInstance(subjectId));

        Objects.requireNonNull(mTabs.getTabAt(0)).setText(R.string.text_this_month);
        Objects.requireNonNull(mTabs.getTabAt(1)).setText(R.string.text_all_time);
    }

    public void onHelpVideoClicked() {
        // When offline, a no-connection dialog is shown instead of the video.
        if (Util.isNetworkAvailable(getContext())){
            String videoUrl = "http://media.example/app-videos/karma_points.mp4";
            ((DrawerActivity)getActivity()).openVideo(getString(R.string.text_what_are_karma_points), videoUrl);
        } else {
            showNoConnectionDialog();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
