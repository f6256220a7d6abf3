/*
 * Shows one subject's folders of videos and other resources in a RecyclerView and sends taps to
 * PDFs, videos, announcements, web links or child folders. The inherited isSe and isOx flags
 * choose between two data shapes: plain mode observes a Videos object, while the other mode
 * observes a VideoResponse and asks the server for a resource permission before loading an item.
 * Both paths end in onGetVideos. It attaches the adapter, starts a background task whose
 * onPostEncoding callback stores a flat searchable list, and pushes subjects, config and resume
 * data into the activity-scoped DrawerActivityViewModel. EventBus events, registered in onAttach,
 * drive subject switches, deferred notification opening, connectivity changes and a one-at-a-time
 * download queue kept in the fragment's view model.
 */
package com.ixvobex.studyedge.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.databinding.FragmentVideosBinding;
import com.ixvobex.studyedge.listener.GoToSection;
import com.ixvobex.studyedge.listener.OnDownloadComplete;
import com.ixvobex.studyedge.listener.OnDownloadFailed;
import com.ixvobex.studyedge.listener.OnInternetLost;
import com.ixvobex.studyedge.listener.OnInternetReconnected;
import com.ixvobex.studyedge.listener.OnOpenNotificationItem;
import com.ixvobex.studyedge.listener.OnSubjectChanged;
import com.ixvobex.studyedge.listener.ShowLoading;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.session.Config;
import com.ixvobex.studyedge.model.studyedge.model.video.Basic;
import com.ixvobex.studyedge.model.studyedge.model.video.Document;
import com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.GetVideoResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.ResourcePermissionError;
import com.ixvobex.studyedge.model.studyedge.model.video.TextBooks;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.model.video.Data;
import com.ixvobex.studyedge.model.video.Video;
import com.ixvobex.studyedge.model.videos.Folder;
import com.ixvobex.studyedge.model.videos.SearchableItem;
import com.ixvobex.studyedge.model.videos.Videos;
import com.ixvobex.studyedge.model.videos.VideosSubject;
import com.ixvobex.studyedge.util.CreatePlainVideosObject;
import com.ixvobex.studyedge.util.CreatePlainVideosSEObject;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.StringUtility;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.adapter.VideosAdapter;
import com.ixvobex.studyedge.view.dialog.MessagePermissionDialog;
import com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel;
import com.ixvobex.studyedge.viewmodel.fragment.VideosFragmentViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the callback interfaces of both flattening tasks, so one onPreEncoding/onPostEncoding
 * pair receives the result of whichever task the current mode starts.
 */
public class VideosFragment extends BaseFragment implements CreatePlainVideosObject.CreatePlainVideosObjectEvents, CreatePlainVideosSEObject.CreatePlainVideosObjectEvents {

    //region Fields and Properties

    private static String SUBJECT_ID = "subjectId";
    /**
     * Plain-mode data, set by the observer in initializeObservables; toggleHeaderOrtan tests it
     * for null because it stays null until the first delivery.
     */
    private Videos videosData;
    /**
     * Data for the isSe/isOx mode, set by its observer; initializeAdapter and onGetVideos read it
     * in that mode.
     */
    private VideoResponse videosSeData;
    /**
     * View model scoped to the host activity, so its data outlives this fragment; onCreate seeds
     * this fragment's own view model from it.
     */
    private DrawerActivityViewModel mViewModel;
    /**
     * The host activity, cast in onAttach and cleared in onDetach, so calls through it are only
     * valid while attached.
     */
    private VideosListener mListener;
    /**
     * Looked up by the tag "CarouselFragment" in onCreate; it receives textbook data on each
     * isSe/isOx delivery.
     */
    private VideosListenerToParent mListenerToParent;
    /**
     * Typed reference to the host, set in onAttach and nulled in onDetach.
     */
    private DrawerActivity mActivity;
    /**
     * Becomes true once an OnSubjectChanged event carries a different id; it is passed to child
     * folder fragments and gates the config refresh in onGetVideos.
     */
    private boolean isSubjectChange = false;
    /**
     * Read from the session config in onCreate and updated after a subject change;
     * onCreateOptionsMenu uses it to decide whether the token counter shows.
     */
    private boolean isHideTokens = false;

    /**
     * Plain-mode subjects without the Teacher Area entries, plus the synthetic Teacher Area
     * subject when needed; handed to the activity view model.
     */
    private List<VideosSubject> subjectsFiltered;
    /**
     * Holds only the most recently created dialog, because showProgressDialog replaces the
     * reference on every call.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Comes from the fragment arguments, or stays 0 if there are none; onSubjectChanged replaces
     * it.
     */
    private int subjectId;


    /**
     * Set by onOpenNotificationItem; the item is only opened once onPostEncoding has a searchable
     * list to scan, and the flag is then cleared.
     */
    private boolean isANewNotification = false;
    /**
     * Flat list built by the background task; openNotificationItem scans it by id.
     */
    private ArrayList<SearchableItem> searchableItems;
    /**
     * Id of the item a pending notification asks to open, used together with isANewNotification.
     */
    private int mNotificationItemId;
    // Parent need to implement this interface to participate
    // in the operation to be done when the videos are available
    public interface VideosListener {

        /**
         * Called at the end of onGetVideos in both modes, after the activity view model has been
         * updated.
         */
        void onVideosAreReady();

        /**
         * Called only when isOx is set, after the isSe/isOx data has been processed.
         */
        void updateTheme();

        /**
         * Receives the config carried by the fetched data: in plain mode whenever it is non-null,
         * in the other mode only after a subject change.
         */
        void OnUpdateConfigurationFlags(Config config);
    }

    /**
     * Implemented by the fragment found under the tag "CarouselFragment", which gets the textbook
     * part of each isSe/isOx response.
     */
    public interface VideosListenerToParent {

        void onTextBooksDataReady(TextBooks textBooks);
    }

    /**
     * Filled from the first video in the response by setVideoData; a response with no videos
     * leaves the previous value in place.
     */
    private String videoUrl;
    private String videoName;

    /**
     * Wraps FirebaseAnalytics; each opened folder, link, PDF, video or announcement logs an event
     * with the session subject name and the item title.
     */
    private AnalyticsManager analyticsManager;

    //endregion

    public static VideosFragment newInstance(int subjectId) {

        // The subject id travels in the arguments Bundle so the framework can restore it when it
        // recreates the fragment; onCreate reads it back.
        Bundle args = new Bundle();
        args.putInt(SUBJECT_ID, subjectId);
        VideosFragment videosFragment = new VideosFragment();
        videosFragment.setArguments(args);
        return videosFragment;
    }

    /**
     * Runs after onAttach, so mActivity is already set when the carousel lookup and the view model
     * setup use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        analyticsManager = new AnalyticsManager(mFirebaseAnalytics);
        setHasOptionsMenu(true);

        mListenerToParent = (CarouselFragment) mActivity.getSupportFragmentManager().findFragmentByTag("CarouselFragment");

        // Without arguments, subjectId keeps its default of 0.
        if (getArguments() != null) {
            subjectId = getArguments().getInt(SUBJECT_ID);
        }

        // ViewModel needs to be initialized before calling the observable method(s)
        initializeDataBindingAndViewModel();

        // Seeds this fragment's view model with whatever data the activity view model already
        // caches for the current mode; in the isSe/isOx mode the hide-tokens flag is first taken
        // from the session config.
        if (!isSe && !isOx) {
            getViewModel().setVideosData(mViewModel.getVideosData());
        } else {

            isHideTokens = SessionManager.getInstance().getUserSession().getConfig().isHideTokens();
            getViewModel().setVideosDataSe(mViewModel.getVideosSeData());
        }

        // Gives the view model a back-reference to this fragment.
        getViewModel().setVideosFragment(this);
    }

    /**
     * Observation starts here rather than in onCreate because the observers are bound to
     * getViewLifecycleOwner, which exists only once a view is being created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding
        mBinding = FragmentVideosBinding.inflate(inflater, container, false);
        // The layout gets the view model, plus one mode flag that is true when either isSe or isOx
        // is set.
        getBinding().setMViewModel(getViewModel());
        getBinding().setIsSe(isSe || isOx);

        // The first load passes false for isEventSubscribed; onSubjectChanged passes true when it
        // reloads.
        initializeObservables(false);

        // The spinner stays visible until an observer delivers data and onGetVideos calls
        // showLoading(false).
        showLoading(true);

        mViewModel.setVideosFragment(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout manager and dividers are set here; the adapter is attached later, once data
        // arrives.
        super.onViewCreated(view, savedInstanceState);
        configureRecyclerView();
    }

    /**
     * The host must be both a VideosListener and a DrawerActivity, or a RuntimeException is thrown
     * before EventBus registration.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        if (context instanceof VideosListener) {
            mListener = (VideosListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement VideosListener");
        }

        if (context instanceof DrawerActivity) {
            mActivity = (DrawerActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement DrawerActivity");
        }

        // Registration here is paired with unregistration in onDetach, so subscriber methods only
        // run while mActivity and mListener are set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {

        EventBus.getDefault().unregister(this);

        mActivity = null;
        mListener = null;

        super.onDetach();
    }

    /**
     * The token counter shows only when isSe is set and tokens are not hidden. The search menu is
     * inflated unless isSe and isOx are both true.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mActivity.showAvailableTokens(isSe && !isHideTokens);

        if (!isSe || !isOx)
            inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search action shows the activity's searchable list, which is fed by the items stored
        // in onPostEncoding.
        if (id == R.id.search_m) {
            mActivity.showVideosList();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both view models come from the activity's ViewModelProvider, so other fragments of the same
     * activity share the same instances.
     */
    @Override
    protected void initializeDataBindingAndViewModel() {

        mHandler = ViewModelProviders.of(mActivity).get(VideosFragmentViewModel.class);
        mViewModel = ViewModelProviders.of(mActivity).get(DrawerActivityViewModel.class);
    }

    @Override
    protected FragmentVideosBinding getBinding() {
        return (FragmentVideosBinding) mBinding;
    }

    @Override
    protected VideosFragmentViewModel getViewModel() {
        return (VideosFragmentViewModel) mHandler;
    }

    /**
     * Students see the videos title and any other mode sees the teacher resources title.
     */
    @Override
    public String getFragmentTitle() {
        return getString(mViewModel.isStudentMode() ? R.string.title_videos_more : R.string.title_teacher_resources);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onPreEncoding(Context context) {

    }

    /**
     * A null result is ignored. Otherwise the items are kept for notification lookups and shared
     * with the activity for search. A notification that arrived earlier is opened now that the
     * list exists.
     */
    @Override
    public void onPostEncoding(Context context, ArrayList<SearchableItem> searchableItems) {
        if (searchableItems == null) return;
        this.searchableItems = searchableItems;

        mViewModel.setSearchableVideos(searchableItems);

        if (isANewNotification) {
            isANewNotification = false;
            openNotificationItem(mNotificationItemId);
        }
    }

    /**
     * Only an id different from the current one triggers work: the subject change is recorded, the
     * fragment returns to its root, shows the spinner and observes again with isEventSubscribed
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChanged(OnSubjectChanged event) {

        if (subjectId != event.getSubjectId()) {
            isSubjectChange = true;
            this.subjectId = event.getSubjectId();
            goToRootFragment();
            showLoading(true);
            initializeObservables(true);
        }

    }

    /**
     * Only records the request; opening waits for onPostEncoding, because it needs
     * searchableItems.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenNotificationItem(OnOpenNotificationItem event) {
        isANewNotification = true;
        event.getNotificationType();
        mNotificationItemId = event.getNotificationItemId();
    }

    /**
     * Any ShowLoading event puts the list back into its loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoading(ShowLoading event) {
        showLoading(true);
    }

    /**
     * Runs on a background thread. The head of the download list is the item that just finished,
     * so it is removed and the service is started for the next head. For example [A, B, C] becomes
     * [B, C] and B is sent with the tutor id; an empty list starts nothing.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDownloadComplete(OnDownloadComplete event) {

        if (getViewModel().getDownloadList().size() > 0)
            getViewModel().getDownloadList().remove(0);


        if (getViewModel().getDownloadList().size() > 0) {
            mActivity.mDownloadServiceIntent.putExtra("DOWNLOAD_DATA", (Serializable) getViewModel().getDownloadList().get(0));
            mActivity.mDownloadServiceIntent.putExtra("tutor_id", getViewModel().getTutorId());
            mActivity.startService(mActivity.mDownloadServiceIntent);
        }

    }

    /**
     * Handles the queue the same way as a completed download, so a failure does not stall the
     * remaining items; this path also passes the saved video position as SAVED_VIDEO_INDEX.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDownloadFailed(OnDownloadFailed event) {

        if (getViewModel().getDownloadList().size() > 0)
            getViewModel().getDownloadList().remove(0);


        if (getViewModel().getDownloadList().size() > 0) {
            mActivity.mDownloadServiceIntent.putExtra("DOWNLOAD_DATA", (Serializable) getViewModel().getDownloadList().get(0));
            mActivity.mDownloadServiceIntent.putExtra("tutor_id", getViewModel().getTutorId());
            mActivity.mDownloadServiceIntent.putExtra("SAVED_VIDEO_INDEX", getViewModel().getPositionVideo());
            mActivity.startService(mActivity.mDownloadServiceIntent);
        }

    }

    /**
     * Hides the spinner and the list container and shows the no-connection message in their place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetLoss(OnInternetLost event) {
        showLoading(false);
        getBinding().txtvNoConnection.setVisibility(View.VISIBLE);
        getBinding().llVideosContainer.setVisibility(View.GONE);
    }

    /**
     * Requests the current subject's data again for the active mode, restores the list container
     * and re-evaluates the banner header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetReconnected(OnInternetReconnected event) {
        if (!isSe && !isOx)
            getViewModel().getVideosData(getActivity(), false, getSubjectId());
        else
            getViewModel().getVideosDataSe(getActivity(), false, getSubjectId());
        getBinding().txtvNoConnection.setVisibility(View.GONE);
        getBinding().llVideosContainer.setVisibility(View.VISIBLE);
        toggleHeaderOrtan();
    }

    //region Private methods

    private void initializeObservables(boolean isEventSubscribed) {

        if (!isSe && !isOx) {

            Observer<Videos> videosObserver = videosData -> {
                this.videosData = videosData;
                mViewModel.setVideosData(videosData);

                onGetVideos();
            };

            getViewModel().getVideosData(getActivity(), isEventSubscribed, getSubjectId()).observe(getViewLifecycleOwner(), videosObserver);
        } else {

            // In the isSe/isOx mode the carousel gets the textbooks, and the activity gets its
            // subject list before onGetVideos runs.
            Observer<VideoResponse> videosObserver = videosSeData -> {
                this.videosSeData = videosSeData;
                mViewModel.setVideosSeData(videosSeData);

                mListenerToParent.onTextBooksDataReady(videosSeData.getTextBooks());
                mActivity.initSubjects(getCorrespondingSubjects(videosSeData));
                mActivity.onGetSubjects();

                onGetVideos();
            };

            getViewModel().getVideosDataSe(getActivity(), isEventSubscribed, getSubjectId()).observe(getViewLifecycleOwner(), videosObserver);
        }
    }

    /**
     * Called from onViewCreated, so the binding's RecyclerView already exists.
     */
    private void configureRecyclerView() {
        RecyclerView rvListVideos = getBinding().rvListVideos;
        rvListVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        rvListVideos.addItemDecoration(itemDecoration);
    }

    /**
     * A new adapter replaces any previous one on each load. It takes the folder list of the active
     * mode, so that mode's data must already be set.
     */
    private void initializeAdapter() {
        RecyclerView rvListVideos = getBinding().rvListVideos;
        if (rvListVideos != null)
            rvListVideos.setAdapter(new VideosAdapter(this, !isSe && !isOx ? videosData.getFolders() : videosSeData.getFolders()));
    }

    /**
     * Pager position 0 always yields textbook subjects. On other positions isSe still yields
     * textbook subjects, while isOx alone yields video subjects; for example pager 1 with only
     * isOx set returns getVideosSubjects(). The cast needs the lists to be ArrayList instances.
     */
    private ArrayList<Subject> getCorrespondingSubjects(VideoResponse videosSeData) {

        if (mViewModel.getPositionPager() == 0) {
            return (ArrayList<Subject>) videosSeData.getTextBookSubjects();
        } else {
            return isSe ? (ArrayList<Subject>) videosSeData.getTextBookSubjects() : (ArrayList<Subject>) videosSeData.getVideosSubjects();
        }
    }

    /**
     * Type 1 is a folder and opens only when it has children. In plain mode a restricted value of
     * 1 shows an info dialog, and anything else opens directly. In the other mode every non-folder
     * item first needs a server permission check.
     */
    public void onItemClicked(Folder folder) {

        if (!isSe && !isOx) {
            if (folder.getResourceTypeId() == 1) {
                if (folder.getChildren() != null && folder.getChildren().size() > 0) {
                    getViewModel().setChildList(folder.getChildren());
                    getViewModel().setVideoTutors(folder.getVideoTutors());
                    openFolder(folder);
                }
            } else if (folder.isRestricted() != null && folder.isRestricted() == 1) {

                // The restricted dialog only has an OK button, which dismisses it; nothing is
                // loaded.
                AlertDialog.Builder builder = DialogAlertUtil.create(getString(R.string.not_available), getString(R.string.txt_restricted), getActivity());
                builder.setNegativeButton(R.string.text_ok, (dialog, i) -> {
                    dialog.dismiss();
                });
                DialogAlertUtil.show(builder);

            } else
                openResource(folder);
        } else {

            // In this mode the child list is set but tutors are not, unlike the plain-mode branch.
            if (folder.getResourceTypeId() == 1) {
                if (folder.getChildren() != null && folder.getChildren().size() > 0) {
                    getViewModel().setChildList(folder.getChildren());
                    openFolder(folder);
                }

            } else {
                // The permission answer goes to onGetResource with this folder. The progress
                // dialog is shown right after the request starts and is closed by the result
                // handlers.
                Observer<Basic<GetResourcePermissionResponse>> obs = d -> onGetResource(d, folder);
                getViewModel().getResourcePermission(getActivity(), folder.getId()).observe(this, obs);
                showProgressDialog(folder.getResourcesName(getContext()));
            }
        }

    }

    /**
     * Items from the search list skip the permission check and go straight to the same type
     * mapping: 3 is a PDF, 4 a video (with a progress dialog), 6 an announcement and 8 a link;
     * other types are ignored. The search list is hidden in every case.
     */
    public void onItemClicked(SearchableItem item) {

        switch (item.getResourceTypeId()) {
            case 3:
                openPDF(item.getId(), item.getDisplayName(), item.getUrl());
                break;
            case 4:
                showProgressDialog(item.getDisplayName());
                Observer<com.ixvobex.studyedge.model.Basic> videoObserver = d -> onGetVideoLoaded(d);

                getViewModel().getTutorsVideos(getActivity(), item.getSectionId(), item.getId()).observe(this, videoObserver);
                break;
            case 6:
                openAnnouncement(item.getAnnouncementText(), item.getDisplayName());
                break;
            case 8:
                openLink(item.getUrl(), item.getDisplayName());
                break;
            default:
                break;
        }

        mActivity.hideVideosList();
    }

    /**
     * Plain-mode counterpart of the search item mapping; the video branch here shows no progress
     * dialog before requesting.
     */
    private void openResource(Folder folder) {

        switch (folder.getResourceTypeId()) {
            case 3:
                openPDF(folder.getId(), folder.getDisplayName(), folder.getUrl());
                break;
            case 4:
                Observer<com.ixvobex.studyedge.model.Basic> videoObserver = d -> onGetVideoLoaded(d);

                getViewModel().getTutorsVideos(getActivity(), folder.getSectionId(), folder.getId()).observe(this, videoObserver);
                break;
            case 6:
                openAnnouncement(folder.getAnnouncementText(), folder.getDisplayName());
                break;
            case 8:
                openLink(folder.getUrl(), folder.getDisplayName());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the banner's URL in a landscape web view with its toolbar hidden, or shows the
     * activity's no-connection dialog when offline.
     */
    private void onOnRampHeaderClick(String label, String url) {
        if (Util.isNetworkAvailable(getActivity())) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("titlePdf", label);
            intent.putExtra("key_url", url);
            intent.putExtra("isLandscape", true);
            intent.putExtra("hide_toolbar", true);
            startActivity(intent);
        } else {
            mActivity.showNoConnectionDialog();
        }
    }

    /**
     * With no errors, the resource loads only if permission is granted; otherwise the dialog
     * closes and a no-access alert shows. With errors, the dialog closes only for a document when
     * remember_token is set, and that combined flag decides in checkDontDisplayAlert between a
     * permission dialog and a document request.
     */
    private void onGetResource(Basic<GetResourcePermissionResponse> basic, Folder folder) {
        if (basic.getErrors() == null) {
            if (basic.getData().hasPermission())
                loadResource(folder.getResourceTypeId(), folder.getId(), folder.getDisplayName(), folder.getAnnouncementText());
            else {
                dismissProgressDialog();
                showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
            }
        } else {

            boolean isDocument = folder.isADocumentFile(folder.getResourceTypeId());
            boolean rememberToken = PreferencesManager.getInstance().getBoolean("remember_token");

            if (isDocument && rememberToken)
                dismissProgressDialog();

            checkDontDisplayAlert(isDocument && rememberToken, folder.getId(), folder.getDisplayName(), basic.getErrors());
        }
    }

    /**
     * Same decision as the folder version, for items reached through a notification; this variant
     * does not close the progress dialog itself on these paths.
     */
    private void onGetResource(Basic<GetResourcePermissionResponse> basic, SearchableItem item) {

        if (basic.getErrors() == null) {
            if (basic.getData().hasPermission())
                loadResource(item.getResourceTypeId(), item.getId(), item.getDisplayName(), item.getAnnouncementText());
            else
                showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
        } else {

            boolean isDocument = item.isADocumentFile(item.getResourceTypeId());
            boolean rememberToken = PreferencesManager.getInstance().getBoolean("remember_token");

            checkDontDisplayAlert(isDocument && rememberToken, item.getId(), item.getDisplayName(), basic.getErrors());
        }
    }

    /**
     * A null result shows a no-access alert. A result without errors refreshes the token count and
     * opens the video with its source, its resume video id and the activity's subject name, or an
     * empty name if the host is not a DrawerActivity. Errors go to MessagePermissionDialog. The
     * progress dialog is closed in all three cases.
     */
    private void onGetVideo(Basic<GetVideoResponse> basic, String displayName) {

        if (basic == null)
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
        else if (basic.getErrors() == null) {
            String subjectName = (getActivity() instanceof DrawerActivity) ? ((DrawerActivity) getActivity()).getSubjectName() : "";
            getViewModel().getAvailableTokens(getActivity());
            openVideo(displayName, basic.getData().getSrc(), basic.getData().getResumeVideoData().getVideoID(), subjectName);
        } else
            MessagePermissionDialog.newInstance((DrawerActivity) getActivity(), basic.getErrors())
                    .show(mActivity.getSupportFragmentManager(), "message_permission_dialog_tag");

        dismissProgressDialog();
    }

    /**
     * The fetched response is not read; the announcement text and name passed in from the item are
     * shown, and a null or empty value of either gives a no-access alert instead.
     */
    private void onGetAnnouncement(String announcement, String displayName) {

        if (StringUtility.isNullOrEmpty(announcement) || StringUtility.isNullOrEmpty(displayName))
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
        else {
            getViewModel().getAvailableTokens(getActivity());
            openAnnouncement(announcement, displayName);
        }

        dismissProgressDialog();
    }

    /**
     * A document opens only for a positive id with a non-empty name; otherwise nothing opens, but
     * the progress dialog is still closed.
     */
    private void onGetDocument(Basic<Document> basic, int id, String displayName) {

        if (basic == null)
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
        else if (basic.getErrors() == null) {

            if (id > 0 && !StringUtility.isNullOrEmpty(displayName)) {
                getViewModel().getAvailableTokens(getActivity());
                openPDF(id, displayName, basic.getData().getSource());
            }

        } else
            MessagePermissionDialog.newInstance((DrawerActivity) getActivity(), basic.getErrors())
                    .show(mActivity.getSupportFragmentManager(), "message_permission_dialog_tag");

        dismissProgressDialog();
    }

    /**
     * Types 3, 4 and 6 each fetch through their own view model call and hand off to the matching
     * handler; any other type does nothing. The observers use the fragment as owner rather than
     * its view lifecycle.
     */
    private void loadResource(int resourceType, int id, String displayName, String announcement) {

        switch (resourceType) {
            case 3:

                Observer<Basic> dObserver = b -> onGetDocument(b, id, displayName);

                getViewModel().getSeDocument(getActivity(), id).observe(this, dObserver);
                break;
            case 4:
                Observer<Basic> vObserver = b -> onGetVideo(b, displayName);

                getViewModel().getSeVideo(getActivity(), id).observe(this, vObserver);
                break;
            case 6:
                Observer<Basic> aObserver = b -> onGetAnnouncement(announcement, displayName);

                getViewModel().getSeAnnouncement(getActivity(), id).observe(this, aObserver);
                break;
        }
    }

    /**
     * A null section id becomes 0. The isSe/isOx branch also passes the folder id and hierarchy
     * level to the child fragment and logs an open_folder event.
     */
    private void openFolder(Folder folder) {
        String name = folder.getDisplayName();
        int sectionId = folder.getSectionId() != null ? folder.getSectionId() : 0;
        VideosChildFragment videosChildFragment;

        if (isSe | isOx) {
            videosChildFragment = VideosChildFragment.newInstance(sectionId, name, isSubjectChange, folder.getId(), folder.getHierarchyLvl());
            changeToFragment(videosChildFragment, "VideosChildListFragment");

            LinkedHashMap<String, String> eventExtras = new LinkedHashMap<>();
            eventExtras.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
            eventExtras.put("title", name);
            analyticsManager.logEvent("open_folder", eventExtras);

        } else {
            videosChildFragment = VideosChildFragment.newInstance(sectionId, name, isSubjectChange);
            changeToFragment(videosChildFragment, "VideosChildListFragment");
        }
    }

    /**
     * A null or blank link shows an unexpected-error alert; when offline, nothing happens.
     * Otherwise an open_weblink event is logged and the link opens in the web view.
     */
    private void openLink(String link, String displayName) {

        if (link == null || link.trim().isEmpty())
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_err_unexpected));
        else {

            if (Util.isNetworkAvailable(getActivity())) {

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("titlePdf", displayName);
                intent.putExtra("key_url", link);

                LinkedHashMap<String, String> eventExtras = new LinkedHashMap<>();
                eventExtras.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
                eventExtras.put("title", displayName);
                analyticsManager.logEvent("open_weblink", eventExtras);

                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Linear scan by id. Every item with a matching id starts its own permission request and
     * progress dialog, and no match does nothing. It is only called from onPostEncoding after
     * searchableItems has been assigned.
     */
    private void openNotificationItem(int notificationItemId) {

        for (SearchableItem item : searchableItems) {
            if (item.getId() == notificationItemId) {
                Observer<Basic<GetResourcePermissionResponse>> obs = d -> onGetResource(d, item);

                getViewModel().getResourcePermission(getActivity(), item.getId()).observe(this, obs);
                showProgressDialog(item.getResourcesName(getContext()));
            }
        }

    }

    /**
     * Returns at once if the fragment is no longer visible. With no errors, the first video's name
     * and URL are checked before the activity plays it. With errors, only the first map entry is
     * read: a key matching "access_denied" logs the user out, and any other key becomes the alert
     * title with its value as the message.
     */
    private void onGetVideoLoaded(com.ixvobex.studyedge.model.Basic<Data> basic) {

        if (!isVisible()) return;

        if (basic.getErrors() == null) {
            setVideoData((Data) basic.getData());

            if (isValidVideo(videoName, videoUrl)) {

                LinkedHashMap<String, String> eventExtras = new LinkedHashMap<>();
                eventExtras.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
                eventExtras.put("title", videoName);
                analyticsManager.logEvent("open_video", eventExtras);

                mActivity.openVideo(videoName, videoUrl);
                dismissProgressDialog();
            } else {
                dismissProgressDialog();
                showAlert(getString(R.string.msg_err_failed), getString(R.string.msg_err_failed_reproduce_video));
            }
        } else {
            Map.Entry<String, String> termsError = basic.getErrors().entrySet().iterator().next();

            // String.matches needs the whole key to match the pattern, and this pattern has no
            // regex symbols, so it acts as an exact comparison.
            if (termsError.getKey().matches("access_denied")) {

                SessionManager.getInstance().logOut(getActivity());

            } else {
                dismissProgressDialog();
                showAlert(basic.getErrors().entrySet().iterator().next().getKey(), basic.getErrors().entrySet().iterator().next().getValue());
            }
        }
    }

    /**
     * Only the first video of a non-empty list is used.
     */
    private void setVideoData(Data data) {

        if (data.getVideos() != null && data.getVideos().size() > 0) {
            videoName = ((Video) data.getVideos().get(0)).getVideoData().getVideoName();
            videoUrl = ((Video) data.getVideos().get(0)).getVideoData().getVideoSource();
        }
    }

    /**
     * Hides the spinner, attaches the adapter and updates the header before starting the
     * background flattening, so the list shows without waiting for search data. The listener's
     * onVideosAreReady runs last, after the activity view model is updated.
     */
    private void onGetVideos() {

        showLoading(false);
        initializeAdapter();
        toggleHeaderOrtan();

        if (!isSe && !isOx) {
            new CreatePlainVideosObject(getActivity(), this).execute(videosData);

            // The synthetic Teacher Area subject (id 100) is appended only when no subject with
            // that id is already present.
            subjectsFiltered = filterSubject(videosData);

            if (!isTeacherCreated())
                subjectsFiltered.add(createTeacherSubject());

            // Set the local model of the parent ViewModel of this fragment ie DrawerActivity
            mViewModel.initResumeVideoData(videosData.getResumeVideoData(), getActivity());
            mViewModel.setTabDisplayBit(videosData.getTabDisplayBit());
            mViewModel.setAvailableTeacher(videosData.isCanAccessTA());
            mViewModel.setSubjects(subjectsFiltered);

            // When the activity view model reports no available section, a GoToSection(1) event is
            // posted.
            if (!mViewModel.isAvailableSection())
                EventBus.getDefault().post(new GoToSection(1));

            if (videosData.getConfig() != null)
                mListener.OnUpdateConfigurationFlags(videosData.getConfig());

        } else {
            mViewModel.initResumeVideoData(videosSeData.getResumeVideoData(), getActivity());
            // The initial isSe/isOx config comes from the session in onCreate, so it is refreshed
            // from the response only after a subject change, and only when the response has one.
            if (isSubjectChange && videosSeData.getConfig() != null) {
                isHideTokens = videosSeData.getConfig().isHideTokens();
                mListener.OnUpdateConfigurationFlags(videosSeData.getConfig());
            }

            new CreatePlainVideosSEObject(getActivity(), this).execute(videosSeData);

            if (isOx)
                mListener.updateTheme();
        }

        mListener.onVideosAreReady();

    }

    /**
     * The id 100 checked here matches the one createTeacherSubject assigns.
     */
    private boolean isTeacherCreated() {
        for (VideosSubject s : subjectsFiltered) {
            if (s.getId() == 100)
                return true;
        }
        return false;
    }

    /**
     * Filter subjects -> excludes the Teacher Area subjects
     */
    private List<VideosSubject> filterSubject(Videos videosData) {

        // The pattern must match the whole name, so any name containing "Teacher Area" is dropped:
        // "Math Teacher Area" is excluded and "Math" is kept. A null or empty subject list yields
        // an empty list.
        List<VideosSubject> streamsList = new ArrayList<>();

        if (videosData.getSubjects() != null && videosData.getSubjects().size() > 0) {

            for (VideosSubject videosSubject : videosData.getSubjects()) {
                if (!videosSubject.getName().matches("(.*)(Teacher Area)(.*)"))
                    streamsList.add(videosSubject);
            }
        }

        return streamsList;
    }

    /**
     * The header is always hidden in the isSe/isOx mode. In plain mode it is left unchanged before
     * data arrives, and shown only when the banner has both a non-empty label and a non-empty URL;
     * a tap opens that URL.
     */
    private void toggleHeaderOrtan() {
        if (isSe || isOx) {
            getBinding().llHeaderOrtan.setVisibility(View.GONE);
            return;
        } else if (videosData == null) {
            return;
        } else if (videosData.getTabDisplayBit().getOnRampBanners() != null) {
            final String label = videosData.getTabDisplayBit().getOnRampBanners().getLabel();
            final String url = videosData.getTabDisplayBit().getOnRampBanners().getUrl();
            if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(url)) {
                LinearLayout headerLayout = getBinding().llHeaderOrtan;
                headerLayout.setVisibility(View.VISIBLE);
                headerLayout.setOnClickListener(v -> onOnRampHeaderClick(label, url));
                getBinding().tvOnRampHeader.setText(label);
            } else {
                getBinding().llHeaderOrtan.setVisibility(View.GONE);
            }
        } else {
            getBinding().llHeaderOrtan.setVisibility(View.GONE);
        }
    }

    /**
     * Logs an open_announcement event, then swaps in an AnnouncementFragment with the content and
     * name; its last two arguments are empty strings.
     */
    private void openAnnouncement(String content, String name) {
        LinkedHashMap<String, String> eventExtras = new LinkedHashMap<>();
        eventExtras.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
        eventExtras.put("title", name);
        analyticsManager.logEvent("open_announcement", eventExtras);

        changeToFragment(AnnouncementFragment.newInstance(content, name, "", ""), "AnnouncementFragment");
    }

    /**
     * A null or blank URL shows an unexpected-error alert, and offline shows the no-connection
     * dialog. Otherwise an open_pdf event is logged and the web view opens in PDF mode with the
     * id, title and URL.
     */
    private void openPDF(int id, String name, String pdfUrl) {
        if (pdfUrl == null || pdfUrl.trim().isEmpty())
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_err_unexpected));
        else {
            if (Util.isNetworkAvailable(getActivity())) {

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("pdf_id", id);
                intent.putExtra("titlePdf", name);
                intent.putExtra("pdf_url", pdfUrl);
                intent.putExtra("isPDF", true);

                LinkedHashMap<String, String> eventExtras = new LinkedHashMap<>();
                eventExtras.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
                eventExtras.put("title", name);
                analyticsManager.logEvent("open_pdf", eventExtras);

                getActivity().startActivity(intent);
            } else {
                mActivity.showNoConnectionDialog();
            }
        }
    }

    /**
     * Uses id 100, the value isTeacherCreated looks for, with the localized Teacher Area text as
     * both of its name arguments.
     */
    private VideosSubject createTeacherSubject() {
        return new VideosSubject(100, -1, getString(R.string.menu_teacher_area), getString(R.string.menu_teacher_area), null, 0, false);
    }

    /**
     * The spinner and the list are always shown alternately; the banner header is toggled too
     * unless isSe and isOx are both true.
     */
    private void showLoading(boolean isLoading) {
        if (!isSe || !isOx) {
            getBinding().llHeaderOrtan.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
        getBinding().pbVideos.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        getBinding().rvListVideos.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Both values must be non-null and non-empty; a string of spaces still counts as valid.
     */
    private boolean isValidVideo(String name, String url) {
        return ((name != null) && (!name.equalsIgnoreCase("")) && (url != null) && (!url.equalsIgnoreCase("")));
    }

    /**
     * A new dialog is created and shown on each call, and the user cannot cancel it by back press
     * or by touching outside it.
     */
    private void showProgressDialog(String name) {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle(getString(R.string.msg_loading) + " " + name);
        mProgressDialog.setMessage(getString(R.string.msg_pls_wait));
        mProgressDialog.show();
    }

    /**
     * A true flag shows the permission dialog with the server error. A false flag requests the
     * item as a document, and onGetDocument handles the result.
     */
    private void checkDontDisplayAlert(boolean isDocument, int id, String displayName, ResourcePermissionError error) {

        if (!isDocument) {
            Observer<Basic> dObserver = b -> onGetDocument(b, id, displayName);

            getViewModel().getSeDocument(getActivity(), id).observe(this, dObserver);
        } else
            MessagePermissionDialog.newInstance(mActivity, error)
                    .show(mActivity.getSupportFragmentManager(), "message_permission_dialog_tag");
    }

    /**
     * Does nothing before the first dialog is shown; it closes only the dialog the field currently
     * refers to.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    //endregion

}
