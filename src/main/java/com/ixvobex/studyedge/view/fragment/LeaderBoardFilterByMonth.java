/*
 * Shows the signed-in user's monthly leaderboard for one subject as a paged RecyclerView, with the
 * user's own name, picture, rank and points in a header above it. loadPage asks for page 1, and
 * onGetMonthlyFirstSuccess fills the list through onLoadItems. Scrolling near the end triggers the
 * pagination listener, which waits one second and then calls loadNext for currentPage + 1;
 * onGetNextSuccess advances currentPage and appends the rows. The flags isLoading, isLastPage and
 * isLoadingNext are shared by the scroll listener and the response callbacks. Swipe-to-refresh and
 * subject-change events call refreshThePage before loadPage, which clears the list, any pending
 * delayed request and the paging state.
 */
package com.ixvobex.studyedge.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.LeaderBoardRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.FragmentLeaderBoardByMonthBinding;
import com.ixvobex.studyedge.listener.OnProfilePictureChanged;
import com.ixvobex.studyedge.listener.OnSubjectChanged;
import com.ixvobex.studyedge.listener.ShowLoading;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.leaderBoard.LeaderBoardData;
import com.ixvobex.studyedge.util.PaginationScrollListener;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.adapter.LeaderBoardAdapter;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaderBoardFilterByMonth extends BaseFragment implements LeaderBoardRequestServices.GetMonthlyFirstLeaderboard, LeaderBoardRequestServices.GetNextLeaderboard, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the last response's data; onCreate restores it from saved state under
     * "leaderboardAdapterMonthly", so onCreateView can refill the adapter without a request.
     */
    private LeaderBoardData mLeaderBoardData;
    private int subjectId;
    /**
     * Set by the scroll listener when more rows are wanted and cleared by the response callbacks,
     * errors or the offline path; the listener reads it through isLoading() so it does not ask for
     * the same page twice.
     */
    private boolean isLoading = false;
    /**
     * Set by onLoadItems when a page has fewer than 10 entries, and cleared by resetValues.
     */
    private boolean isLastPage = false;
    /**
     * Returned by getTotalPageCount; it is not changed anywhere in this class.
     */
    private int TOTAL_PAGES = 100;
    /**
     * Number of the last page loaded. After the first page it is 1, so loadNext requests page 2,
     * and only a successful onGetNextSuccess raises it to 2.
     */
    private int currentPage = 1;
    private LeaderBoardAdapter mAdapter;
    /**
     * True from loadNext until a next-page response arrives; refreshThePage cancels in-flight
     * requests only while it is set.
     */
    private boolean isLoadingNext = false;
    /**
     * Runs the delayed next-page load on the main thread; refreshThePage removes every pending
     * task so a reset list does not receive a stale page.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static LeaderBoardFilterByMonth newInstance(int subjectID) {
        LeaderBoardFilterByMonth fragment = new LeaderBoardFilterByMonth();
        Bundle args = new Bundle();
        // onCreate reads the subject id back from this "subjectID" argument.
        args.putInt("subjectID", subjectID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTitle() {
        return null;
    }

    @Override
    protected BaseFragmentViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initializeDataBindingAndViewModel() {

    }

    @Override
    protected FragmentLeaderBoardByMonthBinding getBinding() {
        return (FragmentLeaderBoardByMonthBinding) mBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectID");
        }

        if (savedInstanceState != null) {
            mLeaderBoardData = (LeaderBoardData) savedInstanceState.getSerializable("leaderboardAdapterMonthly");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentLeaderBoardByMonthBinding.inflate(inflater, container, false);
        setHasOptionsMenu(true);
        initializeLeaderBoardList();
        // With no restored data, page 1 is fetched; with restored data, the adapter is refilled
        // from it without a request, and nothing is shown if its leaderboard is null.
        if (mLeaderBoardData == null)
            loadPage();
        else if (mLeaderBoardData.getLeaderboard() != null)
            mAdapter.addAll(mLeaderBoardData.getLeaderboard());

        getBinding().srlMain.setOnRefreshListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The @Subscribe handlers receive events only between this registration and the matching
        // unregister in onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onGetMonthlyFirstSuccess(Basic<LeaderBoardData> response) {
        // On success the refresh spinner and the loading indicator stop. A non-empty or null list
        // goes on to onLoadItems, while an empty list only shows the empty message and returns, so
        // the header is not updated.
        if (response.getErrors() == null) {
            mLeaderBoardData = response.getData();
            getBinding().srlMain.setRefreshing(false);
            isLoading = false;
            toggleLoading(false);
            if (mLeaderBoardData.getLeaderboard() != null && mLeaderBoardData.getLeaderboard().isEmpty()) {
                getBinding().txtvEmpty.setVisibility(View.VISIBLE);
                return;
            }
            onLoadItems(response);

        } else {
            getBinding().srlMain.setRefreshing(false);
            isLoading = false;
            toggleLoading(false);
            // Only the first reported error is shown
            Map.Entry<String, String> entry = response.getErrors().entrySet().iterator().next();
            showAlert("Leaderboard error: " + entry.getKey(), entry.getValue());
        }
    }

    /**
     * Both first-page failure callbacks lead to the same error handling in onGetError.
     */
    @Override
    public void onGetFirstFailure(Context context) {
        onGetError();
    }

    @Override
    public void onGetFirstFailureAndRetry(Context context) {
        onGetError();
    }

    @Override
    public void onGetNextSuccess(Basic<LeaderBoardData> response) {
        if (response.getErrors() == null) {
            mLeaderBoardData = response.getData();
            getBinding().srlMain.setRefreshing(false);
            // The footer is removed before the new rows are appended; onLoadItems adds it back at
            // the end only if this page was full.
            mAdapter.removeLoadingFooter();

            isLoading = false;
            isLoadingNext = false;
            // currentPage advances only here. On an error it stays the same, so the next scroll
            // asks for the same page again.
            currentPage += 1;
            onLoadItems(response);
        } else {
            isLoading = false;
            isLoadingNext = false;
            mAdapter.removeLoadingFooter();
            // Only the first reported error is shown
            Map.Entry<String, String> entry = response.getErrors().entrySet().iterator().next();
            showAlert("Leaderboard error: " + entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onGetNextFailure(Context context) {
        onGetError();
    }

    @Override
    public void onGetNextFailureAndRetry(Context context) {
        onGetError();
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner stops and the no-connection text appears, but the current list
        // is left as it is.
        if (Util.isNetworkAvailable(getActivity())) {
            refreshThePage();
            loadPage();
        } else {
            getBinding().srlMain.setRefreshing(false);
            isLoading = false;
            getBinding().includeLeaderBoard.txtvNoConnection.setVisibility(View.VISIBLE);
            showNoConnectionDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChanged(OnSubjectChanged changes) {
        // Only a different subject reloads, so a repeated event for the same subject does nothing.
        // The progress bar stays visible until the first-page callbacks or onGetError hide it.
        if (subjectId != changes.getSubjectId()) {
            subjectId = changes.getSubjectId();
            refreshThePage();
            toggleLoading(true);
            loadPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfilePictureChange(OnProfilePictureChanged changed){
        refreshProfilePicture();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoading(ShowLoading show) {
        // Only shows the progress bar; a first-page callback or onGetError hides it again.
        toggleLoading(true);
    }

    private void initializeLeaderBoardList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new LeaderBoardAdapter(getContext(), true);
        getBinding().includeLeaderBoard.leaderBoardList.setLayoutManager(linearLayoutManager);
        getBinding().includeLeaderBoard.leaderBoardList.setAdapter(mAdapter);

        // Fills the header from the session before any leaderboard response arrives.
        loadUserData();

        getBinding().includeLeaderBoard.leaderBoardList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, 10) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the delay so the listener won't request again meanwhile.
                // currentPage is advanced only once the next page arrives.
                isLoading = true;

                int DELAY_MILLIS = 1000;
                // The request runs 1000 ms later on the main thread.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Util.isNetworkAvailable(getActivity())) {
                            loadNext();
                        } else {
                            // When offline, the flag and the footer are cleared so a later scroll
                            // can try again.
                            isLoading = false;
                            mAdapter.removeLoadingFooter();
                            showNoConnectionDialog();
                        }
                    }
                }, DELAY_MILLIS);
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    private void loadUserData() {
        refreshProfilePicture();

        // Joins the session user's first and last names with a single space.
        String userName = SessionManager.getInstance().getUserSession().getUserInfo().getFirstName() + " " + SessionManager.getInstance().getUserSession().getUserInfo().getLastName();
        getBinding().includeLeaderBoard.leaderHeader.txtvUserName.setText(userName);
        getBinding().includeLeaderBoard.leaderHeader.txtvUserName.setTextColor(Color.WHITE);

        // The city and the comma are hidden, even though the city text is still set below.
        getBinding().includeLeaderBoard.leaderHeader.txtvUserCity.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.leaderHeader.txtvComma.setVisibility(View.GONE);

        getBinding().includeLeaderBoard.leaderHeader.txtvUserCity.setText(PreferencesManager.getInstance().getString("city_name"));
        getBinding().includeLeaderBoard.leaderHeader.txtvUserState.setText(SessionManager.getInstance().getUserSession().getUserInfo().getStateName());
        getBinding().includeLeaderBoard.leaderHeader.txtvLabelKarmaPoints.setTextColor(Color.WHITE);
        getBinding().includeLeaderBoard.leaderHeader.txtvUserPoints.setTextColor(Color.WHITE);
        getBinding().includeLeaderBoard.leaderHeader.llMainContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        getBinding().includeLeaderBoard.leaderHeader.llContentUserData.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        getBinding().includeLeaderBoard.leaderHeader.txtvLabelKarmaPoints.setText(getString(R.string.text_kp_monthly));
    }

    public void loadPage() {
        // Builds the request timestamp from the current time with Locale.US, so the digits do not
        // depend on the device language.
        String timestamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.US).format(new Date());
        // The list stays INVISIBLE until onLoadItems makes it visible.
        getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.INVISIBLE);
        LeaderBoardRequestServices.getInstance().getMonthlyFirstLeaderboard(1, timestamp, subjectId, getActivity(), this);
    }

    public void loadNext() {
        isLoadingNext = true;
        String timestamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.US).format(new Date());
        // Asks for the page after the last one loaded; currentPage changes only when the response
        // succeeds.
        LeaderBoardRequestServices.getInstance().getMonthlyNextLeaderboard(currentPage + 1, timestamp, subjectId, getActivity(), this);
    }

    public void onLoadItems(Basic<LeaderBoardData> response) {
        if (response.getErrors() == null) {
            getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.VISIBLE);
            getBinding().includeLeaderBoard.leaderBoardList.setVisibility(View.VISIBLE);

            // hideOwnPoints hides the whole header block. Otherwise the points are always shown,
            // while the rank is shown only when it is 1 or more, so a rank of 0 hides the position
            // but keeps the points.
            if (response.getData().hideOwnPoints) {
                getBinding().includeLeaderBoard.leaderHeader.llMainContent.setVisibility(View.GONE);
            } else {
                getBinding().includeLeaderBoard.leaderHeader.llMainContent.setVisibility(View.VISIBLE);
                if (response.getData().getUserRank() < 1)
                    getBinding().includeLeaderBoard.leaderHeader.txtvPosition.setVisibility(View.GONE);
                else {
                    getBinding().includeLeaderBoard.leaderHeader.txtvPosition.setVisibility(View.VISIBLE);
                    getBinding().includeLeaderBoard.leaderHeader.txtvPosition.setText(String.valueOf(response.getData().getUserRank()));
                }
                getBinding().includeLeaderBoard.leaderHeader.txtvUserPoints.setVisibility(View.VISIBLE);
                getBinding().includeLeaderBoard.leaderHeader.txtvUserPoints.setText(String.valueOf(response.getData().getKarmaPoints()));
            }

            if (response.getData().getLeaderboard() != null) {
                mAdapter.addAll(response.getData().getLeaderboard());
                // A page of 10 or more entries adds a loading footer because more may follow;
                // fewer entries, for example 7, set isLastPage so the listener stops asking.
                if (response.getData().getLeaderboard().size() >= 10)
                    mAdapter.addLoadingFooter();
                else
                    isLastPage = true;
            }
        } else {
            onGetError();
        }
    }

    /**
     * Resets the loading state and stops both spinners. The list stays visible if it already has
     * rows; otherwise the empty text is shown. A generic failure alert is shown in both cases.
     */
    public void onGetError() {
        isLoading = false;
        mAdapter.removeLoadingFooter();
        getBinding().srlMain.setRefreshing(false);
        toggleLoading(false);
        if (mAdapter.getItemCount() > 0)
            getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.VISIBLE);
        else
            getBinding().txtvEmpty.setVisibility(View.VISIBLE);
        showAlert(getString(R.string.msg_err_failed), getString(R.string.msg_err_unexpected));
    }

    /**
     * Clears everything before a reload. Pending delayed loads are removed before the adapter is
     * cleared and the paging is reset, so a queued loadNext cannot fetch a page for the old state;
     * every content view is then hidden until the next response.
     */
    private void refreshThePage() {
        String localProfilePicture = PreferencesManager.getInstance().getString("profilePic");
        try {
            // The profile picture saved in preferences is used first, and the session's picture
            // only when the saved string is blank; a NullPointerException in this lookup is only
            // logged, so the header keeps its previous image.
            ImageLoader.getInstance().displayImage(localProfilePicture.trim().isEmpty()
                            ? SessionManager.getInstance().getUserSession().getUserInfo().getProfilePic()
                            : localProfilePicture
                    , getBinding().includeLeaderBoard.leaderHeader.imgvPosterImage, App.getDisplayImageOptions());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        mHandler.removeCallbacksAndMessages(null);
        mAdapter.clear();
        resetValues();

        if (isLoadingNext)
            LeaderBoardRequestServices.getInstance().cancelRequests();

        getBinding().txtvEmpty.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.txtvNoConnection.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.leaderBoardList.setVisibility(View.GONE);
    }

    private void toggleLoading(boolean isLoading) {
        // true shows both the progress bar and the list container; false hides the progress bar
        // and makes the container INVISIBLE, so it keeps its layout space.
        getBinding().pbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    private void resetValues() {
        // The page number and the last-page flag are reset here.
        currentPage = 1;
        isLastPage = false;
    }

    /**
     * Uses the same picture lookup as refreshThePage. loadUserData calls it, and so does each
     * profile-picture change event.
     */
    public void refreshProfilePicture() {
        String localProfilePicture = PreferencesManager.getInstance().getString("profilePic");

        try {
            ImageLoader.getInstance().displayImage(localProfilePicture.trim().isEmpty()
                            ? SessionManager.getInstance().getUserSession().getUserInfo().getProfilePic()
                            : localProfilePicture
                    , getBinding().includeLeaderBoard.leaderHeader.imgvPosterImage, App.getDisplayImageOptions());
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
