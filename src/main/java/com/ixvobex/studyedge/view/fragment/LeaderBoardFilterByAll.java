/*
 * Shows an all-time leaderboard for one subject as a paged list, with a header card for the
 * signed-in user above it. A request for page 1 fills the list first. After that, a scroll
 * listener asks for each following page after a one-second delay, and each success appends rows.
 * Pull-to-refresh and a subject-change event both clear the list and the paging counters, then
 * request page 1 again. The scroll listener reads isLoading and isLastPage to decide whether to
 * fetch, so the success and failure callbacks clear isLoading.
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
import com.ixvobex.studyedge.databinding.FragmentLeaderBoardByAllBinding;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LeaderBoardFilterByAll#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LeaderBoardFilterByAll extends BaseFragment
        implements LeaderBoardRequestServices.GetAllFirstLeaderboard,
        LeaderBoardRequestServices.GetNextLeaderboard,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initializeLeaderBoardList, which onCreateView runs before any request, so the
     * callbacks always have an adapter to append to.
     */
    private LeaderBoardAdapter mAdapter;
    /**
     * Holds the latest response body. Each page overwrites it, so after paging it holds only the
     * last page received, and a restore in onCreateView re-adds only that page's rows.
     */
    private LeaderBoardData mLeaderBoardData;
    /**
     * Returned by the scroll listener's isLoading(), so while it is true, further scrolling does
     * not start another fetch.
     */
    private boolean isLoading = false;
    /**
     * Set by onLoadItems when a page brings fewer than 10 rows; resetValues clears it.
     */
    private boolean isLastPage = false;
    /**
     * Read only through the pagination listener's getTotalPageCount.
     */
    private int TOTAL_PAGES = 100;
    /**
     * Starts at 1 because loadPage always requests page 1. loadNext asks for the page after it,
     * and it advances once that page arrives.
     */
    private int currentPage = 1;
    /**
     * Set by loadNext and cleared when a next-page response arrives. refreshThePage checks it to
     * decide whether to cancel pending requests.
     */
    private boolean isLoadingNext = false;
    /**
     * Main-looper handler that runs the delayed next-page fetch. refreshThePage removes all its
     * callbacks so a queued fetch cannot run after a reset.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private int subjectId;

    private static final String ARG_SUBJECT_ID = "subjectID";

    public LeaderBoardFilterByAll() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param subjectId Parameter 1.
     * @return A new instance of fragment LeaderBoardFilterByAll.
     */
    public static LeaderBoardFilterByAll newInstance(int subjectId) {
        LeaderBoardFilterByAll fragment = new LeaderBoardFilterByAll();
        Bundle args = new Bundle();
        // The subject id goes into the arguments bundle so it survives fragment recreation;
        // onCreate reads it back.
        args.putInt(ARG_SUBJECT_ID, subjectId);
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
    public Fragment getFragment() {
        return null;
    }

    @Override
    protected void initializeDataBindingAndViewModel() {

    }

    @Override
    protected FragmentLeaderBoardByAllBinding getBinding() {
        // Casts the base-class binding field assigned in onCreateView. Every view access in this
        // class goes through this cast.
        return (FragmentLeaderBoardByAllBinding) mBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subjectId = getArguments().getInt(ARG_SUBJECT_ID);
        }
        // Restored data makes onCreateView skip the network request and show the saved rows
        // instead.
        if (savedInstanceState != null) {
            mLeaderBoardData = (LeaderBoardData) savedInstanceState.getSerializable("leaderboardAdapterAll");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initializeLeaderBoardList runs, because that method and
        // loadUserData reach views through getBinding.
        mBinding = FragmentLeaderBoardByAllBinding.inflate(inflater, container, false);
        setHasOptionsMenu(true);

        initializeLeaderBoardList();

        // With nothing restored, page 1 is requested. Otherwise the container is made visible and
        // the saved rows are added directly, without a loading footer.
        if (mLeaderBoardData == null) {
            loadPage();
        } else {
            getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.VISIBLE);
            getBinding().includeLeaderBoard.leaderBoardList.setVisibility(View.VISIBLE);
            if (mLeaderBoardData.getLeaderboard() != null) {
                mAdapter.addAll(mLeaderBoardData.getLeaderboard());
            }
        }

        getBinding().srlMain.setOnRefreshListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration on attach and removal on detach mean the subscriber methods below receive
        // events only while the fragment is attached, and they run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    // Leaderboard request callbacks
    @Override
    public void onGetAllFirstSuccess(Basic<LeaderBoardData> leaderBoardData) {
        // A null errors map means success. Otherwise only the first error entry is shown, its key
        // in the title and its value as the message.
        if (leaderBoardData.getErrors() == null) {
            mLeaderBoardData = leaderBoardData.getData();

            getBinding().srlMain.setRefreshing(false);
            isLoading = false;

            toggleLoading(false);

            // An empty list only shows the empty text and skips onLoadItems, so the header card
            // keeps its earlier values. A null list goes to onLoadItems, which shows the list but
            // adds no rows.
            if (mLeaderBoardData.getLeaderboard() != null && mLeaderBoardData.getLeaderboard().isEmpty()) {
                getBinding().txtvEmpty.setVisibility(View.VISIBLE);
            } else {
                onLoadItems(leaderBoardData);
            }

        } else {
            getBinding().srlMain.setRefreshing(false);
            isLoading = false;
            toggleLoading(false);
            showAlert(
                    "Leaderboard error: " + leaderBoardData.getErrors().entrySet().iterator().next().getKey(),
                    leaderBoardData.getErrors().entrySet().iterator().next().getValue()
            );
        }
    }

    @Override
    public void onGetFirstFailure(Context context) {
        // Both first-page failure variants are handled the same way as the next-page failures.
        onGetError();
    }

    @Override
    public void onGetFirstFailureAndRetry(Context context) {
        onGetError();
    }

    @Override
    public void onGetNextSuccess(Basic<LeaderBoardData> leaderBoardData) {
        if (leaderBoardData.getErrors() == null) {
            mLeaderBoardData = leaderBoardData.getData();

            getBinding().srlMain.setRefreshing(false);
            // The footer is removed before the new rows are appended so they follow the existing
            // rows; onLoadItems adds it back if this page is full.
            mAdapter.removeLoadingFooter();
            isLoading = false;
            isLoadingNext = false;
            // The page counter advances only on success, so after a failure the same page number
            // is requested again. For example, after page 1, loadNext asks for 2; success sets
            // currentPage to 2 and the next request is for 3.
            currentPage += 1;

            onLoadItems(leaderBoardData);
        } else {
            // On an error response the counter is left unchanged and no rows are added.
            mAdapter.removeLoadingFooter();
            isLoading = false;
            isLoadingNext = false;
            showAlert(
                    "Leaderboard error: " + leaderBoardData.getErrors().entrySet().iterator().next().getKey(),
                    leaderBoardData.getErrors().entrySet().iterator().next().getValue()
            );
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
        // Online, the list is cleared and page 1 is requested. Offline, refreshThePage is not
        // called, so rows already shown stay on screen under the no-connection text.
        if (Util.isNetworkAvailable(getActivity())) {
            refreshThePage();
            loadPage();
        } else {
            getBinding().srlMain.setRefreshing(false);
            this.isLoading = false;

            getBinding().includeLeaderBoard.txtvNoConnection.setVisibility(View.VISIBLE);
            showNoConnectionDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChanged(OnSubjectChanged onSubjectChanged) {
        // An event for the subject already shown is ignored, so repeated events do not reload. The
        // progress bar shown here stays until a first-page callback or onGetError hides it.
        if (subjectId != onSubjectChanged.getSubjectId()) {
            subjectId = onSubjectChanged.getSubjectId();
            refreshThePage();
            toggleLoading(true);
            loadPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfilePictureChange(OnProfilePictureChanged onProfilePictureChanged) {
        refreshProfilePicture();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoading(ShowLoading showLoading) {
        // Only shows the progress bar; a first-page callback or onGetError hides it again.
        toggleLoading(true);
    }

    // Own methods
    private void initializeLeaderBoardList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mAdapter = new LeaderBoardAdapter(getContext(), false);

        getBinding().includeLeaderBoard.leaderBoardList.setLayoutManager(layoutManager);
        getBinding().includeLeaderBoard.leaderBoardList.setAdapter(mAdapter);

        loadUserData();

        // isLoading is set at once, so scroll events during the one-second delay see a load
        // already pending.
        getBinding().includeLeaderBoard.leaderBoardList.addOnScrollListener(new PaginationScrollListener(layoutManager, 10) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Connectivity is checked when the delayed task runs, not when the scroll
                        // happened. The offline branch removes the footer and clears isLoading so
                        // a later scroll can try again.
                        if (Util.isNetworkAvailable(getActivity())) {
                            loadNext();
                        } else {
                            mAdapter.removeLoadingFooter();
                            isLoading = false;
                            showNoConnectionDialog();
                        }
                    }
                }, 1000);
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

    /**
     * Fills the header card from the session user and stored preferences, and restyles it with
     * white text on the accent colour.
     */
    private void loadUserData() {
        refreshProfilePicture();

        // Java string concatenation turns a null first or last name into the text "null".
        String userName = SessionManager.getInstance().getUserSession().getUserInfo().getFirstName() +
                " " + SessionManager.getInstance().getUserSession().getUserInfo().getLastName();

        getBinding().includeLeaderBoard.leaderHeader.txtvUserName.setText(userName);
        getBinding().includeLeaderBoard.leaderHeader.txtvUserName.setTextColor(Color.WHITE);

        // City and comma are hidden, yet the city text is still set below.
        getBinding().includeLeaderBoard.leaderHeader.txtvUserCity.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.leaderHeader.txtvComma.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.leaderHeader.txtvUserCity.setText(PreferencesManager.getInstance().getString("city_name"));
        getBinding().includeLeaderBoard.leaderHeader.txtvUserState.setText(SessionManager.getInstance().getUserSession().getUserInfo().getStateName());
        getBinding().includeLeaderBoard.leaderHeader.txtvLabelKarmaPoints.setTextColor(Color.WHITE);
        getBinding().includeLeaderBoard.leaderHeader.txtvUserPoints.setTextColor(Color.WHITE);
        getBinding().includeLeaderBoard.leaderHeader.llMainContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        getBinding().includeLeaderBoard.leaderHeader.llContentUserData.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));

        getBinding().includeLeaderBoard.leaderHeader.txtvLabelKarmaPoints.setText(getString(R.string.text_kp_all));
    }

    /**
     * Always requests page 1. The timestamp is the current local time formatted with the US
     * locale. The container stays invisible until a callback shows it.
     */
    public void loadPage() {
        String timestamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.US)
                .format(new Date());

        getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.INVISIBLE);
        LeaderBoardRequestServices.getInstance()
                .getAllTimeFirstLeaderboard(1, timestamp, subjectId, getActivity(), this);
    }

    /**
     * Asks for the page after currentPage; currentPage itself advances only in onGetNextSuccess.
     */
    public void loadNext() {
        isLoadingNext = true;
        String timestamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.US)
                .format(new Date());

        LeaderBoardRequestServices.getInstance()
                .getAllTimeNextLeaderboard(currentPage + 1, timestamp, subjectId, getActivity(), this);
    }

    public void onLoadItems(Basic<LeaderBoardData> leaderBoardBasic) {
        if (leaderBoardBasic.getErrors() == null) {
            getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.VISIBLE);
            getBinding().includeLeaderBoard.leaderBoardList.setVisibility(View.VISIBLE);

            // When hideOwnPoints is true, the whole user card is hidden, and the rank and points
            // are not updated.
            if (leaderBoardBasic.getData().hideOwnPoints) {
                getBinding().includeLeaderBoard.leaderHeader.llMainContent.setVisibility(View.GONE);
            } else {
                getBinding().includeLeaderBoard.leaderHeader.llMainContent.setVisibility(View.VISIBLE);

                // A rank below 1, such as 0, hides the position text rather than showing it.
                if (leaderBoardBasic.getData().getUserRank() < 1) {
                    getBinding().includeLeaderBoard.leaderHeader.txtvPosition.setVisibility(View.GONE);
                } else {
                    getBinding().includeLeaderBoard.leaderHeader.txtvPosition.setVisibility(View.VISIBLE);
                    getBinding().includeLeaderBoard.leaderHeader.txtvPosition.setText(String.valueOf(leaderBoardBasic.getData().getUserRank()));
                }
                getBinding().includeLeaderBoard.leaderHeader.txtvUserPoints.setVisibility(View.VISIBLE);
                getBinding().includeLeaderBoard.leaderHeader.txtvUserPoints.setText(String.valueOf(leaderBoardBasic.getData().getKarmaPoints()));
            }


            if (leaderBoardBasic.getData().getLeaderboard() != null) {
                mAdapter.addAll(leaderBoardBasic.getData().getLeaderboard());
                // Ten or more rows count as a full page and get a loading footer. For example, 10
                // rows add the footer, while 7 rows set isLastPage, which stops further scroll
                // fetches until resetValues.
                if (leaderBoardBasic.getData().getLeaderboard().size() >= 10) {
                    mAdapter.addLoadingFooter();
                } else {
                    isLastPage = true;
                }
            }
        } else {
            onGetError();
        }
    }

    public void onGetError() {
        // Shared by every failure path. It clears isLoading and removes the footer so scrolling
        // can retry, and stops both spinners.
        isLoading = false;
        mAdapter.removeLoadingFooter();
        getBinding().srlMain.setRefreshing(false);

        toggleLoading(false);
        // Show empty view when error, unless rows are already shown
        if (mAdapter.getItemCount() > 0)
            getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.VISIBLE);
        else
            getBinding().txtvEmpty.setVisibility(View.VISIBLE);
        // Always ends with a generic alert, whether or not rows remain visible.
        showAlert(getString(R.string.msg_err_failed), getString(R.string.msg_err_unexpected));
    }

    /**
     * Resets everything before a fresh page-1 load: it reloads the profile picture, drops any
     * queued delayed fetch, empties the adapter, resets paging and hides the list views. Callers
     * follow it with loadPage.
     */
    private void refreshThePage() {
        String imageUrl = PreferencesManager.getInstance().getString("profilePic");
        try {
            // A blank stored picture address falls back to the session user's profile picture.
            ImageLoader.getInstance().displayImage(
                    imageUrl.trim().isEmpty() ? SessionManager.getInstance().getUserSession().getUserInfo().getProfilePic() : imageUrl,
                    getBinding().includeLeaderBoard.leaderHeader.imgvPosterImage,
                    App.getDisplayImageOptions());
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }

        mHandler.removeCallbacksAndMessages(null);
        mAdapter.clear();
        resetValues();
        // Pending requests are cancelled only when a next-page load has started.
        if (isLoadingNext) {
            LeaderBoardRequestServices.getInstance().cancelRequests();
        }

        getBinding().txtvEmpty.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.txtvNoConnection.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(View.GONE);
        getBinding().includeLeaderBoard.leaderBoardList.setVisibility(View.GONE);
    }

    /**
     * While loading, the progress bar and the container are visible. Otherwise the container
     * becomes INVISIBLE, keeping its space, until onLoadItems or onGetError shows it.
     */
    private void toggleLoading(boolean isLoading) {
        getBinding().pbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        getBinding().includeLeaderBoard.llMainLeaderboard.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    private void resetValues() {
        // Back to page 1, matching the page that loadPage requests next.
        currentPage = 1;
        isLastPage = false;
    }

    /**
     * Also called from loadUserData and on each picture-change event. It repeats the picture step
     * of refreshThePage without touching the list.
     */
    public void refreshProfilePicture() {
        String imageUrl = PreferencesManager.getInstance().getString("profilePic");
        try {
            ImageLoader.getInstance().displayImage(
                    imageUrl.trim().isEmpty() ? SessionManager.getInstance().getUserSession().getUserInfo().getProfilePic() : imageUrl,
                    getBinding().includeLeaderBoard.leaderHeader.imgvPosterImage,
                    App.getDisplayImageOptions());
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
    }
}
