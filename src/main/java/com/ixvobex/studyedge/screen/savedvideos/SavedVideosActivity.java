/*
 * Shows the signed-in user's saved videos, grouped by subject, and lets the user select and delete
 * them. onCreate sets up binding and view model, then subscribes to LiveData that the view model
 * builds from the videos DAO; each non-empty delivery is regrouped and pushed into the adapter.
 * Long clicks build mSelectedItems and drive an action mode whose menu deletes the selection or
 * selects everything; deleting goes through the view model, trims the adapter and subscribes
 * again. A connectivity receiver registered between onStart and onStop turns the toolbar back
 * arrow on and off.
 */
package com.ixvobex.studyedge.screen.savedvideos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.data.VideosDatabase;
import com.ixvobex.studyedge.data.dao.VideosDAO;
import com.ixvobex.studyedge.databinding.ActivitySavedVideosBinding;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.receiver.NetworkChangeReceiver;
import com.ixvobex.studyedge.screen.savedvideos.adapter.SavedVideosAdapter;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.BaseActivity;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that displays list of saved videos along with delete option
 */

public class SavedVideosActivity extends BaseActivity
        implements SavedVideosAdapter.SavedVideoClick, NetworkChangeReceiver.NetworkChangesListener {

    /*list of subjects and videos in view*/
    private ArrayList<DownloadData> mSubjectLists;
    private ActionBar mActionBar;
    private SavedVideosAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Null until the first long click; emptied but kept when the action mode ends, and cleared and
     * set to null on back press or destroy.
     */
    private ArrayList<DownloadData> mSelectedItems;
    /**
     * Taken from the launching intent; when true, the home arrow finishes with a result instead of
     * opening DrawerActivity.
     */
    private boolean isActivityVisible;
    private ActionMode mActionMode;
    /**
     * Kept so initializeObservers can detach the previous LiveData's observers before subscribing
     * again, which avoids duplicate callbacks after a delete.
     */
    private LiveData<List<DownloadData>> mSavedVideosLiveData;
    /**
     * Created on the first onStart and reused on later starts; registered only while the activity
     * is started.
     */
    protected NetworkChangeReceiver mInternetReceiver;

    public SavedVideosActivity() {
        // Starts empty so setRecyclerViewStyles can give the adapter a non-null list before any
        // data arrives.
        mSubjectLists = new ArrayList<>();
    }

    //toggle back button
    private void toggleBackButton(boolean shouldEnableBackButton) {
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(shouldEnableBackButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActivityVisible = getIntent().getBooleanExtra("is_activity_visible", false);
        // Must run before any getBinding or getViewModel call, since those cast the mBinding and
        // mHandler fields set here.
        initializeDataBindingAndViewModel();
        Toolbar mToolbar = getBinding().toolbar;
        mToolbar.setTitle(getString(R.string.title_saved_videos));
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        // The back arrow starts enabled only if the network is up; later changes come from
        // onInternetLoss and onInternetReconnected.
        toggleBackButton(Util.isNetworkAvailable(getApplicationContext()));
        // LiveData delivers only once the activity is at least started, so the adapter created on
        // the next line exists by the time onGetSavedVideosList first runs.
        initializeObservers();
        setRecyclerViewStyles();
    }

    //method that calls view model to get saved video lists from local database
    private void initializeObservers() {
        VideosDAO videosDAO = VideosDatabase.getInstance(this).videos();
        //noinspection unchecked
        Observer<List<DownloadData>> mObserver = list -> onGetSavedVideosList(list);
        if (mSavedVideosLiveData != null) {
            mSavedVideosLiveData.removeObservers(this);
        }
        // Replaces the previous LiveData on every call, queried by the session user's account id.
        mSavedVideosLiveData = getViewModel().getSavedVideosList(videosDAO,
                SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(), 3);
        mSavedVideosLiveData.observe(this, mObserver);
    }

    //get live data from view model
    private void onGetSavedVideosList(List<DownloadData> localVideosList) {
        // Closes any deletion progress dialog still showing once fresh data arrives.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // A null or empty list shows the no-videos text and clears the adapter; otherwise the list
        // is regrouped by the view model and handed to the adapter.
        if (localVideosList != null && localVideosList.size() != 0) {
            mSubjectLists = getViewModel().getSubjectSubLists(localVideosList);
            initializeHeadersAndLists();
            return;
        }
        getBinding().txtvNoSavedVideos.setVisibility(View.VISIBLE);
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // Drops any pending selection before leaving the screen.
        if (mSelectedItems != null) {
            mSelectedItems.clear();
            mSelectedItems = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mInternetReceiver == null) {
            mInternetReceiver = new NetworkChangeReceiver();
        }
        // Listens for connectivity broadcasts; paired with unregisterReceiver in onStop so the
        // receiver is never left registered while stopped.
        registerReceiver(mInternetReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mInternetReceiver != null) {
            unregisterReceiver(mInternetReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the view model held in mHandler.
        if (mHandler != null) {
            mHandler.onDestroy();
        }
        if (mSelectedItems != null) {
            mSelectedItems.clear();
            mSelectedItems = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // When opened with the visibility flag, returns RESULT_OK with key_reset_loader=true
            // to the caller and finishes; otherwise starts DrawerActivity without finishing this
            // activity.
            if (isActivityVisible) {
                Intent data = new Intent();
                data.putExtra("key_reset_loader", true);
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                startActivity(new Intent(this, DrawerActivity.class));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInternetLoss() {
        toggleBackButton(false);
    }

    @Override
    public void onInternetReconnected() {
        toggleBackButton(true);
    }

    // initialize data binding and view model
    @Override
    protected void initializeDataBindingAndViewModel() {
        // mBinding and mHandler are BaseActivity fields; the getters below cast them to this
        // screen's binding and view model types.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_saved_videos); // set content view
        mHandler = new ViewModelProvider(this).get(SavedVideosActivityViewModel.class); // set view model
    }

    @Override
    protected ActivitySavedVideosBinding getBinding() {
        return (ActivitySavedVideosBinding) mBinding;
    }

    //get view model
    @Override
    protected SavedVideosActivityViewModel getViewModel() {
        return (SavedVideosActivityViewModel) mHandler;
    }

    //click listener when user clicks a saved video
    @Override
    public void onVideoItemClick(int position, String subject, String url) {
        getViewModel().openVideo(this, subject, url);
    }

    //long click listener when user selects a saved video to delete
    @Override
    public void onVideoItemLongClick(Context context, DownloadData item) {
        // The item's current isSelected flag decides the direction: true adds it to the selection,
        // false removes it.
        if (mSelectedItems == null) {
            mSelectedItems = new ArrayList<>();
        }
        if (item.isSelected()) {
            mSelectedItems.add(item);
        } else {
            mSelectedItems.remove(item);
        }
        // toggleSelection ignores the index and reads only the selection size; after a removal
        // indexOf returns -1.
        enableActionMode(mSelectedItems.indexOf(item));
    }

    //set recycler styles
    private void setRecyclerViewStyles() {
        RecyclerView recyclerView = getBinding().rvSavedVideosList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip relayout of the list itself when item contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SavedVideosAdapter(mSubjectLists, this, this);
        recyclerView.setAdapter(mAdapter);
    }

    //method called after retrieving data from view model through live data
    private void initializeHeadersAndLists() {
        if (mSubjectLists != null && !mSubjectLists.isEmpty()) {
            getBinding().txtvNoSavedVideos.setVisibility(View.GONE);
            if (mAdapter != null) {
                mAdapter.addAll(mSubjectLists);
            }
        }
    }

    private void enableActionMode(int position) {
        // The first selection starts the action mode and hides the toolbar; onDestroyActionMode
        // shows the toolbar again.
        if (mActionMode == null) {
            mActionMode = startActionMode(mCallback);
            getBinding().toolbar.setVisibility(View.GONE);
        }
        toggleSelection(position);
    }

    private void toggleSelection(int position) {
        int count = mSelectedItems.size();
        // Example: selecting then deselecting one item leaves count 0, so the mode is finished and
        // the toolbar restored; with two items selected the title reads "2".
        if (count == 0) {
            mActionMode.finish();
            mActionMode = null;
            return;
        }
        mActionMode.setTitle(String.valueOf(count));
        mActionMode.invalidate();
    }

    //long click to delete triggers action mode and it's action bar items click
    @SuppressLint("NonConstantResourceId")
    private ActionMode.Callback mCallback = new ActionMode.Callback() {

        // Callbacks for the contextual bar: delete and select-all menu items, and a reset of all
        // selections when the bar closes.
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.saved_videos_delete_menu, menu);
            return true;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed when invalidate() is
            // called.
            return false;
        }

        public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {

            switch (item.getItemId()) {
                case R.id.action_delete:
                    // The dialog is shown before deleteRows, which runs on this thread and
                    // dismisses it on both success and failure.
                    mProgressDialog = createProgressDialog(getString(R.string.msg_deleting_vids),
                            getString(R.string.msg_pls_wait));
                    mProgressDialog.show();
                    deleteRows();
                    // Finishing after deleteRows means onDestroyActionMode only clears flags on
                    // what remains of the selection.
                    actionMode.finish();
                    return true;
                case R.id.action_select_all:
                    selectAll();
                    return true;
                default:
                    return false;
            }
        }

        public void onDestroyActionMode(ActionMode actionMode) {
            getBinding().toolbar.setVisibility(View.VISIBLE);
            // Clears each item's selected flag so the adapter redraws rows as unselected, then
            // empties the shared list.
            if (mSelectedItems != null) {
                for (int i = 0; i < mSelectedItems.size(); i++) {
                    mSelectedItems.get(i).setSelected(false);
                }
                mAdapter.notifyDataSetChanged();
                mSelectedItems.clear();
            }
            mActionMode = null;
        }
    };

    private void selectAll() {
        // Rebuilds the selection from the adapter's whole data set after marking every item
        // selected; an empty data set gives count 0 and ends the mode.
        mSelectedItems.clear();
        mAdapter.selectAll();
        mSelectedItems.addAll(mAdapter.getDataSet());
        mAdapter.notifyDataSetChanged();

        int count = mSelectedItems.size();
        if (count == 0) {
            mActionMode.finish();
            mActionMode = null;
        } else {
            if (mActionMode != null) {
                mActionMode.setTitle(String.valueOf(count));
                mActionMode.invalidate();
            }
        }
    }

    private void deleteRows() {

        // On success, each deleted item is removed from the adapter's list, and
        // initializeObservers subscribes again so the grouping reflects the database; if nothing
        // is left, the no-videos text is shown.
        if (getViewModel().deleteFromDatabase(mSelectedItems, this)) {
            for (int i = 0; i < mSelectedItems.size(); i++) {
                DownloadData item = mSelectedItems.get(i);
                mAdapter.getDataSet().remove(item);
            }
            mAdapter.notifyDataSetChanged();
            // Cleared here because the caller finishes this action mode right after deleteRows
            // returns.
            mActionMode = null;
            initializeObservers();
            if (mAdapter.getItemCount() == 0) {
                getBinding().txtvNoSavedVideos.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(this, R.string.msg_err_deleting_vids, Toast.LENGTH_SHORT).show();
        }
        // Only reached from the delete action, which created and showed the dialog first.
        mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    public Fragment getFragment() {
        // This activity hosts no fragment.
        return null;
    }
}
