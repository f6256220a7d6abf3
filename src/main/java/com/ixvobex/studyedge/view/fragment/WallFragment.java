/*
 * Shows a subject's wall of posts inside a DrawerActivity as a paged, searchable and filterable
 * list, and keeps it in step with likes, comments, deletions, pins and single-post lookups. The
 * first page is requested through loadWallPosts and later pages through loadNextWallPosts, both
 * via WallFragmentViewModel; the replies reach onFirstPostsLoaded and onNextPostsLoaded, which
 * pass them to loadItemsToRecycler to fill the WallAdapter. Paging state (mCurrentPage,
 * mIsLoading, mIsLastPage, mIsSwipeLoading) is shared by the scroll listener, those callbacks and
 * clearAndRefreshWall, which resets it and reloads from page 0 on swipe, search, filter and
 * EventBus events. The host must be both a WallListener and a DrawerActivity, checked in onAttach,
 * and onCreate needs the mActivity set there. The adapter contents, page, last-page flag and query
 * are saved in onSaveInstanceState and rebuilt in onCreate so a restored wall is not fetched
 * again.
 */
package com.ixvobex.studyedge.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.WallRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.FragmentWallBinding;
import com.ixvobex.studyedge.listener.OnInternetLost;
import com.ixvobex.studyedge.listener.OnInternetReconnected;
import com.ixvobex.studyedge.listener.OnOpenPost;
import com.ixvobex.studyedge.listener.OnProfilePictureChanged;
import com.ixvobex.studyedge.listener.OnSubjectChanged;
import com.ixvobex.studyedge.listener.ShowLoading;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.model.wall.Like;
import com.ixvobex.studyedge.model.wall.Options;
import com.ixvobex.studyedge.model.wall.PinPostResponse;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.model.wall.User;
import com.ixvobex.studyedge.model.wall.WallData;
import com.ixvobex.studyedge.model.wall.WallTime;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.HashTagUtil;
import com.ixvobex.studyedge.util.PaginationScrollListener;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.NewPostActivity;
import com.ixvobex.studyedge.view.adapter.WallAdapter;
import com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel;
import com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;
import org.threeten.bp.LocalTime;

public class WallFragment extends BaseFragment implements HashTagUtil.PostIdClicked, WallRequestServices.GetSinglePost {

    /**
     * Puts the subject id in the arguments bundle, from which onCreate reads it back into
     * subjectId, including when the system recreates the fragment.
     */
    public static WallFragment newInstance(int subjectId) {
        Bundle args = new Bundle();
        args.putInt(SUBJECT_ID, subjectId);
        WallFragment instance = new WallFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Bundle key written by newInstance and read by onCreate.
     */
    private static String SUBJECT_ID = "subjectId";
    /**
     * Host callback, set in onAttach; onCreateView calls onWallIsReady on it after the list is set
     * up and the first load has started.
     */
    private WallListener mListener;
    private DrawerActivity mActivity;
    /**
     * Last reply without errors; a non-null value after a restore makes onCreateView skip the
     * first network load.
     */
    private WallData mData;

    /**
     * Zero-based page index: raised by one before a next-page request, lowered again if there is
     * no network, and reset to 0 by clearAndRefreshWall.
     */
    private int mCurrentPage = 0;
    /**
     * Upper bound handed to the scroll listener through getTotalPageCount.
     */
    private static final int TOTAL_PAGES = 100;

    /**
     * True from the moment a next page is scheduled until onNextPostsLoaded runs; the scroll
     * listener reads it through isLoading so it does not ask for another page meanwhile.
     */
    private boolean mIsLoading = false;
    /**
     * Set when a reply brings fewer than 5 posts; the scroll listener reads it through isLastPage
     * and stops paging.
     */
    private boolean mIsLastPage = false;

    /**
     * Activity-scoped view model shared with DrawerActivity; user data is copied into it as well
     * as into this fragment's own view model.
     */
    private DrawerActivityViewModel mViewModel;
    private int subjectId;
    /**
     * Filter sent with every load: 0 for all posts, 1 for unanswered, set in
     * onOptionsItemSelected.
     */
    private int mFilter = 0;
    /**
     * Search text; only a non-blank value is sent with loads, otherwise an empty string is sent.
     */
    private String mSavedQuery;
    /**
     * True while a full reload runs; loadMoreItems returns early while it holds, so paging cannot
     * overlap a reload from page 0.
     */
    private boolean mIsSwipeLoading;

    /**
     * Only written in onFirstPostsLoaded, the first time a user who can give karma is seen.
     */
    private boolean mIsMenuInflated;

    /**
     * Progress dialog for single-post lookups; dismissed in the lookup callbacks and in
     * onChildPostDeleted.
     */
    private ProgressDialog mProgressDialog;

    /**
     * True when the app code equals the SE app code, ignoring case; it enables notification post
     * lookups, skips the wall-hours check and adds the subject list to the new-post screen.
     */
    private boolean isSE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View models come first; the activity-scoped one is looked up on mActivity, which
        // onAttach has already set because attach precedes create.
        initializeDataBindingAndViewModel();
        isSE = getString(R.string.app_code).equalsIgnoreCase(getString(R.string.app_code_se)) ;

        if (getArguments() != null) {
            subjectId = getArguments().getInt(SUBJECT_ID);
        }

        // A saved state rebuilds the wall here, so onCreateView shows it without a network call.
        if (savedInstanceState != null) {
            mSavedQuery = savedInstanceState.getString("queryText");
            mData = (WallData) savedInstanceState.getSerializable("wallAdapter");
            mCurrentPage = savedInstanceState.getInt("wallPage");
            mIsLastPage = savedInstanceState.getBoolean("wallLastPage");

            // The adapter is built before any view exists so the saved posts can be put back;
            // onCreateView keeps it because it is no longer null.
            mWallAdapter = new WallAdapter(getActivity(), getViewModel(), this, getViewModel());

            if (mData != null) {
                // The posts of every page shown; the loading footer is the one without an id.
                List<Post> posts = (List<Post>) savedInstanceState.getSerializable("wallPosts");

                if (posts != null) {
                    for (Post post : posts) {
                        // Saved order is kept: for a saved list of post 12, post 15 and the
                        // footer, two posts are added and then addLoadingFooter puts the footer
                        // back at the end.
                        if (post.getId() > 0) mWallAdapter.add(post);
                        else mWallAdapter.addLoadingFooter();
                    }
                }

                // The saved user restores the user data and the pin permission in both view
                // models.
                User userData = mData.getData().getUser();

                if (userData != null) {
                    mWallAdapter.setUserData(userData);

                    mViewModel.setUserData(userData);
                    getViewModel().setCanUserPinPost(userData.isCanPinPost());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mBinding is kept in the base class field and read back through the cast in getBinding.
        mBinding = FragmentWallBinding.inflate(inflater, container, false);
        getBinding().setMFragment(this);
        getBinding().setMHandler(getViewModel());

        // Needed for onCreateOptionsMenu to be called and add the filter menu.
        setHasOptionsMenu(true);

        loadProfilePicture();
        initializeWallList();

        // This flag matches the app code against the literal "se", ignoring case, unlike isSE in
        // onCreate, which compares with a string resource.
        getViewModel().setSE(getString(R.string.app_code).compareToIgnoreCase("se") == 0);

        // Only reached on a start without saved state; when the fragment's view is rebuilt from
        // the back stack the existing adapter and its posts are reused.
        if (mWallAdapter == null) {
            mWallAdapter = new WallAdapter(getActivity(), getViewModel(), this, getViewModel());

            if (mData != null && mData.getData() != null) {
                mWallAdapter.setUserData(mData.getData().getUser());
                getViewModel().setUserData(mData.getData().getUser());
                mViewModel.setUserData(mData.getData().getUser());
            }
        }

        // The same adapter instance is reattached, so a rebuilt view shows the posts already
        // loaded.
        getBinding().listWall.setAdapter(mWallAdapter);

        // Restored data is shown as it is; otherwise the first page is loaded.
        if (mData == null) {
            // No data yet, so page 0 is requested; any restored query is already in mSavedQuery
            // and goes with it.
            loadWallPosts();
        } else if (mSavedQuery != null && !mSavedQuery.trim().isEmpty()) {
            // The restored query is only put back into the field; passing false does not submit
            // it, so no reload is triggered.
            getBinding().svSearchWall.setQuery(mSavedQuery, false);
        }

        // mListener is never null here, since onAttach throws for a host that is not a
        // WallListener.
        mListener.onWallIsReady();

        return mBinding.getRoot();
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        // mHandler is scoped to this fragment, while mViewModel is scoped to the activity and so
        // shared with it.
        mHandler = ViewModelProviders.of(this).get(WallFragmentViewModel.class);
        mViewModel = ViewModelProviders.of(mActivity).get(DrawerActivityViewModel.class);
    }

    @Override
    public FragmentWallBinding getBinding() {
        return (FragmentWallBinding) mBinding;
    }

    @Override
    protected WallFragmentViewModel getViewModel() {
        return (WallFragmentViewModel) mHandler;
    }

    @Override
    protected String getFragmentTitle() {
        // In student mode the title is the subject name followed by the wall title, or only the
        // wall title when no subject name is set; otherwise the teacher wall title is used.
        if (mActivity.getViewModel().isStudentMode()) {

            return mActivity.getViewModel().getSubjectName() != null ? mActivity.getViewModel().getSubjectName()
                    + " " + getString(R.string.title_wall) : getString(R.string.title_wall);
        } else
            return getString(R.string.title_teacher_wall);
    }

    /**
     * Delivered on the main thread because it changes views: hides the list, shows the
     * no-connection text and stops the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetLoss(OnInternetLost event) {

        getBinding().txtvNoConnection.setVisibility(View.VISIBLE);
        getBinding().srlMain.setVisibility(View.GONE);
        getBinding().srlMain.setRefreshing(false);
    }

    /**
     * Shows the list again and reloads it from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetReconnected(OnInternetReconnected event) {

        getBinding().txtvNoConnection.setVisibility(View.GONE);
        getBinding().srlMain.setVisibility(View.VISIBLE);
        clearAndRefreshWall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChanged(OnSubjectChanged onSubjectChanged) {

        // An event for the current subject is ignored, so it causes no reload.
        if (subjectId != onSubjectChanged.getSubjectId()) {
            subjectId = onSubjectChanged.getSubjectId();

            // Navigation goes back to the root fragment before the wall reloads for the new
            // subject.
            goToRootFragment();
            clearAndRefreshWall();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPost(OnOpenPost onOpenPost) {
        // The wall is reloaded and the notified post is then looked up; openSinglePost does the
        // lookup only when isSE is set.
        clearAndRefreshWall();
        openSinglePost(onOpenPost.getNotificationItemId());
    }

    /**
     * Shows loading.
     *
     * @param showLoading {@link ShowLoading}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoading(ShowLoading showLoading) {
        // Setting mIsSwipeLoading also blocks paging until a load callback clears it.
        getBinding().srlMain.setRefreshing(true);
        mIsSwipeLoading = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfilePictureChange(OnProfilePictureChanged onProfilePictureChanged) {
        // The profile picture is redrawn and the wall reloaded from page 0.
        loadProfilePicture();
        clearAndRefreshWall();
    }

    /**
     * Loads the profile picture, preferring the stored custom one.
     */
    private void loadProfilePicture() {
        // A blank stored picture falls back to the session user's picture; a NullPointerException
        // from a missing stored value or session is caught and only logged, leaving the image as
        // it was.
        String customPic = PreferencesManager.getInstance().getString("profilePic");
        try {
            ImageLoader.getInstance().displayImage(customPic.trim().isEmpty() ?
                            SessionManager.getInstance().getUserSession().getUserInfo().getProfilePic() :
                            customPic,
                    getBinding().imgvProfilePhoto, App.getDisplayImageOptions());
        } catch (NullPointerException nullException) {
            nullException.printStackTrace();
        }
    }

    /**
     * Resets paging and empties the adapter before requesting page 0, so the new first page is not
     * appended to old posts; without network the current list stays, the spinner stops and a
     * dialog is shown.
     */
    private void clearAndRefreshWall() {
        if (Util.isNetworkAvailable(mActivity)) {
            mCurrentPage = 0;
            mIsLastPage = false;
            // Clearing mIsLoading lets the scroll listener page again after the reload.
            mIsLoading = false;
            mWallAdapter.clear();
            getBinding().emptyView.setVisibility(View.GONE);
            loadWallPosts();
        } else {
            getBinding().srlMain.setRefreshing(false);
            mIsSwipeLoading = false;
            getViewModel().showNoConnectionDialog(mActivity);
        }
    }

    /**
     * Puts a new post at the top of the adapter's list and scrolls to it; the full refresh after
     * the insert notice redraws every row.
     */
    public void updateDataSet(Post post) {
        mWallAdapter.getDataSet().add(0, post);
        mWallAdapter.notifyItemInserted(0);
        getBinding().listWall.scrollToPosition(0);
        mWallAdapter.notifyDataSetChanged();
    }

    /**
     * Init search view settings.
     */
    private void initializePostsSearch() {
        ImageView closeIcon = (ImageView) getBinding().svSearchWall.findViewById(R.id.search_close_btn);
        getBinding().svSearchWall.setQueryHint(getString(R.string.msg_search));
        // Keeps the field expanded, and clearFocus then stops it from opening the keyboard.
        getBinding().svSearchWall.setIconified(false);
        getBinding().svSearchWall.clearFocus();
        getBinding().svSearchWall.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting stores the query and reloads from page 0 with it; returning false
                // from onQueryTextChange means typing alone does not search.
                mSavedQuery = query;
                clearAndRefreshWall();

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // The close button clears the text, collapses the field and drops the query before
        // reloading, so the reload fetches posts without a search.
        closeIcon.setOnClickListener(v -> {
            EditText searchText = (EditText) getBinding().svSearchWall.findViewById(R.id.search_src_text);
            searchText.setText("");
            getBinding().svSearchWall.setQuery("", false);
            getBinding().svSearchWall.onActionViewCollapsed();

            mSavedQuery = null;

            clearAndRefreshWall();

            mSavedQuery = null;
        });
    }

    private void initializeWallList() {
        getBinding().srlMain.setOnRefreshListener(() -> {
            // The flag is set before the reload so the scroll listener cannot page while it runs.
            mIsSwipeLoading = true;
            clearAndRefreshWall();
        });

        initializePostsSearch();

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        getBinding().listWall.setLayoutManager(mLayoutManager);

        // Any touch on the list hides the keyboard; returning false leaves the touch to the list,
        // so scrolling still works.
        getBinding().listWall.setOnTouchListener((v, event) -> {

            hideSoftKeyboard(v);

            return false;
        });

        // The listener calls loadMoreItems when it wants more, after consulting isLastPage and
        // isLoading below.
        getBinding().listWall.addOnScrollListener(new PaginationScrollListener(mLayoutManager, 5) {
            @Override
            protected void loadMoreItems() {
                // During a full reload the page is about to be reset, so no next page is
                // requested.
                if (mIsSwipeLoading) {
                    return;
                }
                // Both updates happen before the delay so further scroll events during the wait
                // see isLoading and add no page.
                mIsLoading = true;
                mCurrentPage += 1;

                // After 1000 ms the network is checked; offline, the increment is undone (page 2
                // went to 3 and back to 2) and the footer removed, so a later scroll can try
                // again.
                new Handler().postDelayed(() -> {
                    if (Util.isNetworkAvailable(getActivity())) {
                        loadNextWallPosts();
                    } else {
                        mWallAdapter.removeLoadingFooter();
                        mIsLoading = false;
                        mCurrentPage -= 1;

                        if (mActivity != null)
                            mActivity.showNoConnectionDialog();
                    }
                }, 1000);
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return mIsLastPage;
            }

            @Override
            public boolean isLoading() {
                return mIsLoading;
            }
        });
    }

    /**
     * Calls if it is first posts load.
     */
    private void loadWallPosts() {
        // Shows the spinner and sets mIsSwipeLoading; both stay set until onFirstPostsLoaded
        // clears them.
        if (Util.isNetworkAvailable(getActivity())) {
            getBinding().srlMain.setRefreshing(true);
            mIsSwipeLoading = true;

            // A blank query such as "   " is sent as an empty string; page 0 is implied.
            getViewModel().loadFirstWallPosts(this, subjectId,
                    (mSavedQuery != null) && (!mSavedQuery.trim().isEmpty())
                            ? mSavedQuery : "", mFilter);
        } else {
            getViewModel().showNoConnectionDialog(getActivity());
        }
    }

    /**
     * Calls if it is a further load (so not the first load).
     */
    private void loadNextWallPosts() {
        if (Util.isNetworkAvailable(getActivity())) {
            // Clears the reload flag and asks for the page in mCurrentPage, which loadMoreItems
            // has already raised.
            mIsSwipeLoading = false;
            getViewModel().loadNextWallPosts(this, subjectId,
                    (mSavedQuery != null) && (!mSavedQuery.trim().isEmpty())
                            ? mSavedQuery : "", mCurrentPage, mFilter);
        } else {
            getViewModel().showNoConnectionDialog(getActivity());
        }
    }

    /**
     * Loads the posts to the adapter.
     *
     * @param data {@link WallData}.
     */
    private void loadItemsToRecycler(WallData data) {
        // Only an error-free reply replaces mData; its posts are appended after those already in
        // the adapter.
        if (data.getErrors() == null) {
            mData = data;

            if (mWallAdapter != null && data.getData() != null) {
                mWallAdapter.setUserData(mData.getData().getUser());

                mViewModel.setUserData(mData.getData().getUser());
            }

            if (mWallAdapter != null && mData.getData().getPosts() != null) {
                mWallAdapter.addAll(mData.getData().getPosts());

                // Reads the user from the reply; the pin permission is refreshed on every page
                // that has posts.
                getViewModel().setCanUserPinPost(mData.getData().getUser().isCanPinPost());

                // A reply of 5 or more posts gets a loading footer, which onNextPostsLoaded
                // removes; for example 3 posts mark the last page, so the scroll listener stops
                // asking.
                if (mData.getData().getPosts().size() >= 5)
                    mWallAdapter.addLoadingFooter();
                else
                    mIsLastPage = true;
            }

        } else {
            // The error list is serialized with Gson and parsed again by getError; only the first
            // error is shown.
            Gson gson = new Gson();
            Error getErrorItem = (Error) getError(gson.toJson(data.getErrors())).get(0);

            showAlert(getErrorItem.getMobileTitle(), getErrorItem.getDesc(),
                    getString(R.string.text_ok));

        }
    }

    /**
     * Indicates if the posts were loaded.
     *
     * @param data {@link WallData}. Data of the first posts.
     */
    public void onFirstPostsLoaded(WallData data) {
        // Clears the spinner and reload flag first, so paging can resume whatever the reply holds.
        getBinding().srlMain.setRefreshing(false);
        mIsSwipeLoading = false;
        // A reply with errors carries no data; loadItemsToRecycler shows its first error.
        if (data.getErrors() != null) {
            loadItemsToRecycler(data);
            return;
        }
        // The options are kept for the wall-hours check in whatsYourQuestionClick.
        getViewModel().setWallOptions(data.getData().getOptions());

        //-- check empty view
        if (data.getData().getPosts().isEmpty()) {
            // An empty first page shows the empty view and leaves the adapter untouched.
            getBinding().emptyView.setVisibility(View.VISIBLE);
        } else {
            loadItemsToRecycler(data);

            getViewModel().setUserData(data.getData().getUser());
            // mData here is the reply just stored by loadItemsToRecycler.
            mViewModel.setUserData(mData.getData().getUser());
        }

        // Only a user who can give karma sets the flag, and only once.
        if (data.getData().getUser() != null && data.getData().getUser().isCanGiveKarma()
                && !mIsMenuInflated) {
            mIsMenuInflated = true;
        }
    }

    /**
     * Indicates if the next posts were loaded.
     *
     * @param data {@link WallData}.
     */
    public void onNextPostsLoaded(WallData data) {
        getBinding().srlMain.setRefreshing(false);
        // The old footer is removed before the new posts are added, so a footer added by
        // loadItemsToRecycler ends up after them.
        mWallAdapter.removeLoadingFooter();

        mIsSwipeLoading = false;
        // Cleared even for an error reply, so scrolling can ask for a page again.
        mIsLoading = false;

        loadItemsToRecycler(data);
    }

    public void onPostPinned(PinPostResponse pinPostResponse) {
        getBinding().srlMain.setRefreshing(false);

        // A reply with neither data nor errors counts as success and reloads the wall from page 0.
        if (pinPostResponse.getData() == null && pinPostResponse.getErrors() == null)
            clearAndRefreshWall();
        else {
            String json = new Gson().toJson(pinPostResponse.getErrors());

            Error error = null;
            Object json1 = null;

            try {
                // The errors are parsed again to tell a JSON array from any other shape; an array
                // goes through getError and its first entry is shown, while anything else, or JSON
                // that fails to parse and leaves json1 null, gets the fixed already-pinned
                // message.
                json1 = new JSONTokener(json).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (json1 instanceof JSONArray) {
                error = (Error) getError(new Gson().toJson(pinPostResponse.getErrors())).get(0);
            } else
                error = new Error("", "No more than 1 post can be pinned at the same time.\n" +
                        "Please unpin to continue.", "Already pinned", "");

            AlertDialog.Builder builder = DialogAlertUtil.create(error.getMobileTitle(), error.getDesc(), getActivity());
            builder.setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());
            DialogAlertUtil.show(builder);
        }
    }

    /**
     * Opens the new post screen, unless the wall is currently closed.
     */
    public void whatsYourQuestionClick(View view, Context context) {

        // Wall hours are checked only when neither isSE nor isOx is set; with no options loaded
        // yet, the click does nothing.
        if (!isSE && !isOx) {
            Options options = getViewModel().getWallOptions();

            if (options == null) return;

            WallTime wallTime = options.getWallTime();

            LocalTime localTime = LocalTime.now();

            LocalTime openingTime = wallTime.getWallOpeningTime();
            LocalTime closingTime = wallTime.getWallClosingTime();

            // With either time missing there is no limit. Both comparisons are strict, so with
            // hours 08:00 to 20:00 a click at exactly 20:00 passes and one at 20:01 shows the
            // dialog.
            if (openingTime != null && closingTime != null) {
                if (localTime.isBefore(openingTime) || localTime.isAfter(closingTime)) {
                    showWallDisabledDialog(options);

                    return;
                }
            }
        }

        Intent intent = new Intent(context, NewPostActivity.class);

        // The view model's user data goes along with the post screen under the permissions key.
        intent.putExtra("user_permissions", getViewModel().getUserData());

        // For SE the subject list comes from the activity view model's video data.
        if (isSE)
            intent.putExtra("subject_list",
                    (Serializable) mViewModel.getVideosSeData().getVideosSubjects());

        // Started from the activity with request code 94, so the result comes back to the activity
        // rather than this fragment.
        mActivity.startActivityForResult(intent, 94);
    }

    /**
     * Indicate that you cannot create a post because wall is disabled - show a dialog that says so.
     */
    private void showWallDisabledDialog(Options options) {
        // The closed text and the hours text are separated by two HTML line breaks.
        String dialogMessage = options.getWallClosedText().concat("<br></br><br></br>").
                concat(options.getWallHoursText());

        // Up to Android N the one-argument fromHtml is used; newer versions pass the compact mode
        // flag.
        Spanned dialogBody = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N ? Html.fromHtml(dialogMessage)
                : Html.fromHtml(dialogMessage, Html.FROM_HTML_MODE_COMPACT);

        new AlertDialog.Builder(this.getContext())
                .setTitle(R.string.title_heads_up)
                .setMessage(dialogBody)
                .setPositiveButton(R.string.ok_got_it, null)
                .show();
    }

    /**
     * Indicates if the post were deleted.
     *
     * @param post    {@link Post}.
     * @param deleted Indicates if the post
     *                were deleted well.
     */
    public void onPostDeleted(Post post, boolean deleted) {
        // The post is removed from the adapter only when deletion succeeded; a toast reports
        // either outcome.
        getBinding().srlMain.setRefreshing(false);

        if (deleted) {
            mWallAdapter.remove(post);
            Toast.makeText(getActivity(), R.string.msg_post_del_succ, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getActivity(), R.string.msg_err_not_deleted, Toast.LENGTH_SHORT).show();
    }

    /**
     * Indicates if the child post were delete.
     *
     * @param childPosts {@link ArrayList<ChildPost>}.
     * @param deleted    Indicates if the post
     *                   were deleted well.
     */
    public void onChildPostDeleted(ChildPost removedPost, List<ChildPost> childPosts, boolean deleted) {
        // The dialog is dismissed first, so it closes whatever the outcome.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();

        if (deleted) {
            // The child list is changed in place and the whole adapter redrawn; a reply not found
            // in the list changes nothing, though the success toast is still shown.
            int removedPostIndex = childPosts.indexOf(removedPost);

            if (-1 != removedPostIndex && removedPost != null) {
                getBinding().srlMain.setRefreshing(false);
                childPosts.remove(removedPost);
                mWallAdapter.notifyDataSetChanged();
            }

            Toast.makeText(getActivity(), R.string.msg_post_del_succ, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getActivity(), R.string.msg_err_not_deleted, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens post detail.
     *
     * @param post {@link Post}.
     */
    public void openPostDetail(Post post) {
        // Passes whether the current user liked the post, as worked out by the view model.
        changeToFragment(PostDetailFragment.newInstance(post,
                        getViewModel().didUserLikePost(post)),
                "PostCommentFragment");
    }

    /**
     * Indicates if the like of the post were either
     * given or taken in parent post.
     *
     * @param post      {@link Post}.
     * @param likeGiven Indicates the type of
     *                  the action - whether
     *                  like was given or taken.
     */
    public void likeGivenOrTaken(Post post, boolean likeGiven) {
        // Updates the post's like list locally for the session user.
        List<Like> likes = post.getLikes();

        Like like = new Like(
                SessionManager.getInstance()
                        .getUserSession().getUserInfo()
                        .getUseraccountId(),
                SessionManager.getInstance()
                        .getUserSession()
                        .getUserInfo().getFirstName(),
                SessionManager.getInstance().
                        getUserSession().
                        getUserInfo().getLastName(),
                SessionManager.getInstance()
                        .getUserSession().getUserInfo()
                        .getPermissions());

        // The like carries the stored custom picture, which the child-post version does not set.
        like.setProfilePicture(PreferencesManager.getInstance().getString("profilePic"));

        // Taking a like removes the first entry with the session user's account id and stops; with
        // no such entry nothing changes, not even the like flag. Giving one appends the new like
        // and sets the flag.
        if (!likeGiven) {
            for (int i = 0; i < likes.size(); i++) {
                if (likes.get(i).getUseraccountId() ==
                        SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId()) {
                    likes.remove(i);
                    post.setLike(false);
                    break;
                }
            }
        } else {
            likes.add(like);
            post.setLike(true);
        }

        mWallAdapter.notifyDataSetChanged();
    }

    /**
     * Indicates if the like of the child post were either
     * given or taken.
     *
     * @param childPost {@link ChildPost}.
     * @param likeGiven Indicates that the like was taken or given.
     */
    public void likeGivenOrTaken(ChildPost childPost, boolean likeGiven) {
        // Same as the parent-post version, but the new like gets no profile picture.
        List<Like> likes = childPost.getLikes();

        Like like = new Like(SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                SessionManager.getInstance().getUserSession().getUserInfo().getFirstName(),
                SessionManager.getInstance().getUserSession().getUserInfo().getLastName(),
                SessionManager.getInstance().getUserSession().getUserInfo().getPermissions());

        if (!likeGiven) {
            for (int i = 0; i < likes.size(); i++) {
                if (likes.get(i).getUseraccountId() == SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId()) {
                    likes.remove(i);
                    childPost.setLike(false);
                    break;
                }
            }
        } else {
            likes.add(like);
            childPost.setLike(true);
        }

        mWallAdapter.notifyDataSetChanged();
    }

    private void openSinglePost(int notificationItemId) {
        // The lookup runs only for SE; its reply comes back through onGetSinglePostSuccess or
        // onGetSinglePostFailed because this fragment is passed as the GetSinglePost callback.
        if (isSE) {
            mProgressDialog = getViewModel()
                    .createProgressDialog(getActivity(), getString(R.string.msg_looking_4_post),
                            getString(R.string.msg_pls_wait));
            mProgressDialog.show();
            WallRequestServices.getInstance().getSinglePost(getActivity(), this, notificationItemId);
        }
    }

    public void notifyLikeGivenOrTaken() {
        // Redraws every row after a like changed outside this fragment.
        mWallAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a WallListener and a DrawerActivity; either check failing throws a
        // RuntimeException naming the missing type.
        if (context instanceof WallListener)
            mListener = (WallListener) context;
        else {
            throw new RuntimeException(context.toString()
                    + " must implement " + WallListener.class.getSimpleName());
        }

        if (context instanceof DrawerActivity)
            mActivity = (DrawerActivity) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement " + DrawerActivity.class.getSimpleName());

        // Registered on attach and unregistered in onDetach, so the subscriber methods only
        // receive events while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves mData, a copy of the adapter list including the footer placeholder, the page, the
        // last-page flag and the query.
        outState.putSerializable("wallAdapter", mData);
        outState.putSerializable("wallPosts", new ArrayList<>(mWallAdapter.getDataSet()));
        // A page still on its way is asked for again after the restore.
        outState.putInt("wallPage", mIsLoading ? mCurrentPage - 1 : mCurrentPage);
        outState.putBoolean("wallLastPage", mIsLastPage);

        // The query is saved even when empty; onCreateView only restores a non-blank one.
        outState.putString("queryText", getBinding().svSearchWall.getQuery().toString());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The activity hides its token display before the filter menu is inflated.
        mActivity.showAvailableTokens(false);

        inflater.inflate(R.menu.filter_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each filter checks its item, sets mFilter and reloads from page 0; returning false lets
        // the menu event continue to other handlers.
        switch (item.getItemId()) {
            case R.id.filter_all: {
                item.setChecked(true);

                mFilter = 0;

                clearAndRefreshWall();

                break;
            }
            case R.id.filter_unanswered: {
                item.setChecked(true);

                mFilter = 1;

                clearAndRefreshWall();

                break;
            }
            default:
                break;
        }

        return false;
    }

    /**
     * Package-private access to the adapter.
     */
    WallAdapter getWallAdapter() {
        return mWallAdapter;
    }

    /**
     * Owned by this fragment: created in onCreate on restore or in onCreateView, and kept while
     * the view is rebuilt.
     */
    private WallAdapter mWallAdapter;

    @Override
    public void onPostIdClick(int counter) {
        // A tapped post reference is first matched by counter among loaded posts, the first match
        // winning.
        Post targetPost = null;

        for (Post post : mWallAdapter.getDataSet()) {
            if (counter == post.getCounter()) {
                targetPost = post;
                break;
            }
        }

        // Not loaded yet: a progress dialog shows while the post is fetched by counter within the
        // current subject; otherwise the detail screen opens at once.
        if (targetPost == null) {
            mProgressDialog = getViewModel()
                    .createProgressDialog(getActivity(), getString(R.string.msg_looking_4_post),
                            getString(R.string.msg_pls_wait));
            mProgressDialog.show();
            WallRequestServices.getInstance().getSinglePostByCounter(getActivity(), this, counter, subjectId);
        } else
            changeToFragment(PostDetailFragment.newInstance(targetPost, getViewModel().didUserLikePost(targetPost)),
                    "PostCommentFragment");
    }

    @Override
    public void onGetSinglePostSuccess(WallData response, int notificationItemId) {

        // The dialog closes first; a null response then ends without any message.
        if (mProgressDialog != null) mProgressDialog.dismiss();

        if (response == null) return;

        if (response.getErrors() == null) {
            // No posts means the id was not found, and the dialog text ends with the id that was
            // asked for.
            if (response.getData().getPosts().size() == 0) {
                DialogAlertUtil.create(getString(R.string.msg_not_found),
                        getString(R.string.msg_err_nopost_id) + notificationItemId,
                        getActivity())
                        .setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                // Only the first post of the reply is opened.
                Post post = response.getData().getPosts().get(0);

                changeToFragment(PostDetailFragment.newInstance(post, getViewModel().didUserLikePost(post)),
                        "PostCommentFragment");
            }
        } else {
            String json = new Gson().toJson(response.getErrors());

            Error error = null;
            Object json1 = null;

            try {
                json1 = new JSONTokener(json).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An array of errors shows its first element as the text with empty title; any other
            // shape shows a fixed not-found message; if reading the first element throws, error
            // stays null and nothing is shown.
            if (json1 instanceof JSONArray) {

                try {
                    error = new Error("", ((JSONArray) json1).get(0).toString(), "", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                error = new Error("", "No post found.", "Not found", "");

            if (error != null) {
                AlertDialog.Builder builder = DialogAlertUtil.create(error.getMobileTitle(), error.getDesc(), getActivity());
                builder.setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());
                DialogAlertUtil.show(builder);
            }
        }
    }

    @Override
    public void onGetSinglePostFailed(Context context) {
        // Closes the lookup dialog and asks the user to try again.
        mProgressDialog.dismiss();
        showAlert(getString(R.string.title_heads_up), getString(R.string.msg_try_again));
    }

    /**
     * When comment is added or deleted from within the PostDetailFragment,
     * notify the ListPost to update the Child Post list
     *
     * @param post Parent Post
     */
    public void notifyCommentAddedOrDeleted(Post post) {
        // Finds the first loaded post equal to the given one by equals and copies its child posts
        // over; the list is redrawn even without a match.
        List<Post> dataSet = mWallAdapter.getDataSet();

        Post postFromList;
        for (int i = 0; i < dataSet.size(); i++) {
            postFromList = dataSet.get(i);

            if (postFromList.equals(post)) {
                postFromList.setChildPosts(post.getChildPosts());
                break;
            }
        }

        mWallAdapter.notifyDataSetChanged();
    }

    /**
     * Get current position in the {@link #mWallAdapter}.
     *
     * @param post {@link Post}.
     * @return int position.
     */
    public int getWallAdapterPosition(Post post) {
        // Uses Post.equals; returns -1 when the post is not loaded.
        return mWallAdapter.getDataSet().indexOf(post);
    }

    /**
     * Toggles like of the {@link #mWallAdapter} from within
     * the {@link PostDetailFragment}.
     *
     * @param liked    boolean value
     * @param position int position
     */
    public void toggleLike(boolean liked, int position) {
        // Only the like flag changes, not the like list, and only that row is redrawn; position
        // must be a valid adapter index, such as one from getWallAdapterPosition.
        mWallAdapter.getItem(position).setLike(liked);
        mWallAdapter.notifyItemChanged(position);
    }

    /**
     * {@link Activity} must implement
     * this listener in order to notify that
     * {@link WallFragment}is ready.
     */
    public interface WallListener {

        /**
         * Called by onCreateView each time the fragment's view is created.
         */
        void onWallIsReady();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
