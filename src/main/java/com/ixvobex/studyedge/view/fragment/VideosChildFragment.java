/*
 * Shows one level of a content folder tree as a list of items, with an optional horizontal row of
 * tutors above it. The fragment reads its items and tutors from the activity-scoped
 * VideosFragmentViewModel. Opening a subfolder writes that folder's children into the same view
 * model and pushes a new instance of this fragment, which reads them back when its view is built.
 * Item taps are routed by resource type to folders, PDFs, web links, tests, announcements or
 * videos; some routes first request permission or content and finish in LiveData observer
 * callbacks. Downloads keep a status on each Child, a queue in the shared view model, a row in the
 * videos database and a download service fed from the head of the queue, while EventBus events
 * received between onStart and onStop update those statuses and commit tutor changes.
 */
package com.ixvobex.studyedge.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.data.VideosDatabase;
import com.ixvobex.studyedge.data.dao.VideosDAO;
import com.ixvobex.studyedge.databinding.FragmentChildVideosBinding;
import com.ixvobex.studyedge.listener.CancelDownloads;
import com.ixvobex.studyedge.listener.OnDefaultTutorIdChanged;
import com.ixvobex.studyedge.listener.OnDownloadCanceled;
import com.ixvobex.studyedge.listener.OnDownloadFailed;
import com.ixvobex.studyedge.listener.OnPostDefaultTutor;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.studyedge.model.video.Basic;
import com.ixvobex.studyedge.model.studyedge.model.video.Document;
import com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor;
import com.ixvobex.studyedge.model.studyedge.model.video.GetResourcePermissionResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.GetVideoResponse;
import com.ixvobex.studyedge.model.studyedge.model.video.VideoResponse;
import com.ixvobex.studyedge.model.tutor.Tutors;
import com.ixvobex.studyedge.model.video.Data;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.model.videos.ResumeVideoData;
import com.ixvobex.studyedge.model.videos.VideoTutor;
import com.ixvobex.studyedge.util.DeleteUtil;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.InsertUtil;
import com.ixvobex.studyedge.util.StringUtility;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.BaseActivity;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.adapter.VideosChildAdapter;
import com.ixvobex.studyedge.view.adapter.VideosTutorsAdapter;
import com.ixvobex.studyedge.view.adapter.studyedge.FolderTutorAdapter;
import com.ixvobex.studyedge.view.dialog.MessagePermissionDialog;
import com.ixvobex.studyedge.view.dialog.TutorsDialogFragment;
import com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel;
import com.ixvobex.studyedge.viewmodel.fragment.VideosFragmentViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideosChildFragment extends BaseFragment {

    private static final String TAG = VideosChildFragment.class.getSimpleName();

    /**
     * Set in onAttach, which always runs before onCreate. initializeDataBindingAndViewModel needs
     * it to scope both view models to the host activity, so this field must be assigned before any
     * other lifecycle step uses it.
     */
    private DrawerActivity mActivity;
    /**
     * Built in loadChildItems only when the child list is non-empty. It wraps the same list object
     * the shared view model holds, so an adapter position and a view model list index name the
     * same Child.
     */
    private VideosChildAdapter mChildAdapter;
    private VideosTutorsAdapter mTutorsAdapter;
    /**
     * Built only on the isSe path at hierarchy level 1, and only when the subject has a non-null
     * folder tutor list.
     */
    private FolderTutorAdapter seTutorsAdapter;
    /**
     * Activity-scoped, so every VideosChildFragment in the back stack shares one instance. It
     * holds the current child list, the tutor lists, the download queue and the cached tutor
     * choice that is waiting for a server reply.
     */
    private VideosFragmentViewModel mVideosViewModel;
    private VideosDAO videosDAO;
    private ProgressDialog mProgressDialog;
    /**
     * Latest emission of the saved-videos observer. It stays null until the first emission, and
     * checkVideoAndSaved then reports that nothing is saved.
     */
    private List<DownloadData> mSavedVideoList;
    private AnalyticsManager analyticsManager;

    /**
     * Becomes 0 when the opened folder had no section id. onTutorClicked only posts a tutor change
     * when this value is non-zero.
     */
    private int sectionId;
    private String folderName;
    private long subjectId;
    /**
     * Set to -1 by onCreate when the short factory was used. Only the value 1 makes loadChildItems
     * build the folder tutor row on the isSe path.
     */
    private int hierarchyLvl;
    /**
     * Read once in onCreateView and then cleared, so only the first view creation resets the
     * shared view model.
     */
    private boolean isSubjectChange;
    /**
     * Kept in a field so updateSavedVideoData can attach the same callback again after a tutor
     * change or a completed download.
     */
    private Observer<List<DownloadData>> observerSavedVideos;

    /**
     * Factory that leaves out subjectID and hierarchyLvl, so onCreate falls back to -1 for both.
     * openFolder uses it outside the isSe path.
     */
    public static VideosChildFragment newInstance(int sectionId, String folderName,
                                                  boolean isSubjectChange) {
        Bundle args = new Bundle();
        VideosChildFragment fragment = new VideosChildFragment();
        args.putInt("sectionId", sectionId);
        args.putString("folder_name", folderName);
        args.putBoolean("subject_change", isSubjectChange);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory used by openFolder on the isSe path. It passes the child id as the subject id and
     * the child's hierarchy level.
     */
    public static VideosChildFragment newInstance(int sectionId, String folderName,
                                                  boolean isSubjectChange, long subjectId, int hierarchyLvl) {
        Bundle args = new Bundle();
        VideosChildFragment fragment = new VideosChildFragment();
        args.putInt("sectionId", sectionId);
        args.putString("folder_name", folderName);
        args.putBoolean("subject_change", isSubjectChange);
        args.putInt("hierarchyLvl", hierarchyLvl);
        args.putLong("subjectID", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items the host already placed in the menu, so this screen shows an empty
        // options menu. setHasOptionsMenu(true) in onCreate is what makes this callback run.
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics wrapper is created once here and later logs folder, PDF, link, video, test
        // and subscribe events.
        analyticsManager = new AnalyticsManager(FirebaseAnalytics.getInstance(getContext()));
        setHasOptionsMenu(true);
        // Must run after onAttach has set mActivity, because both view models are obtained from
        // the activity's store.
        initializeDataBindingAndViewModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            sectionId = bundle.getInt("sectionId");
            folderName = bundle.getString("folder_name");
            isSubjectChange=bundle.getBoolean("subject_change");
            // The defaults matter for the short factory: with no level stored, hierarchyLvl is -1
            // and subjectId is -1, so loadChildItems hides the tutor row.
            hierarchyLvl = bundle.getInt("hierarchyLvl", -1);
            subjectId = bundle.getLong("subjectID", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentChildVideosBinding.inflate(inflater, container, false);
        getBinding().setMHandler(this);
        getViewModel().setFragment(this);
        // The title is pushed onto the inherited title stack every time the view is created,
        // including when the user returns from a deeper folder.
        secondSectionTitles.add(getFragmentTitle());
        onChangeToolbarTitle(getFragmentTitle());

        // Host toolbar setup for a child list: search, subject content and menu label are hidden,
        // and a back button is shown.
        mActivity.showSearch(false);
        mActivity.showBackButton(true);
        mActivity.changeToolbarColor();
        mActivity.showSubjectContent(false);
        mActivity.showMenuLabel(false);
        mActivity.showSearch(false);

        // Resetting here clears shared state from the previous subject. Clearing the flag keeps a
        // later view recreation from wiping it again, and it also makes openFolder pass false to
        // the subfolders it opens.
        if(isSubjectChange){
            mVideosViewModel.resetViewModel();
            isSubjectChange = false;
        }

        // Runs before the saved-videos observer is attached, so mChildAdapter already exists when
        // that observer calls notifyDataSetChanged on a non-empty list.
        loadChildItems();

        // Outside the isSe path, saved-video data is reset and then observed again, so each new
        // view recomputes download states from the database.
        if(!isSe){
            mVideosViewModel.resetSavedVideosData();
            initializeObservables();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DrawerActivity) {
            mActivity = (DrawerActivity) context;
        } else {
            // Any host that is not a DrawerActivity fails at attach time instead of later inside a
            // cast.
            throw new RuntimeException(context.toString() + " must implement DrawerActivity");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the started state, so only a started fragment handles events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Mirrors the registration in onStart, so the fragment never stays subscribed while
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the loading state that checkVideo turns on before a remote video request, for
        // example after the user comes back from the player.
        toggleProgressBar(false);
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        // Both view models come from the activity's store, so they outlive this fragment and are
        // shared with the other fragments in the same activity.
        mHandler = ViewModelProviders.of(mActivity).get(VideosChildFragmentViewModel.class);
        mVideosViewModel = ViewModelProviders.of(mActivity).get(VideosFragmentViewModel.class);
    }

    @Override
    protected FragmentChildVideosBinding getBinding() {
        return (FragmentChildVideosBinding) mBinding;
    }

    @Override
    protected VideosChildFragmentViewModel getViewModel() {
        return (VideosChildFragmentViewModel) mHandler;
    }

    @Override
    protected String getFragmentTitle() {
        return folderName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelDownloads(CancelDownloads event) {
        // Only status 1, the queued state set by setQueueDownload, is rolled back to 0 with its
        // path and saved tutor cleared. Items in status 2 (in progress) or status 3 (complete) are
        // left unchanged.
        for (Child child : mVideosViewModel.getChildList()) {
            if (child.getDownloadStatus() == 1) {
                child.setDownloadStatus(0);
                child.setVideoPath(null);
                child.setSavedTutorId(0);
            }
        }
        mChildAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFailed(OnDownloadFailed event){
        // Error type 1 shows the out-of-space message; every other value shows the generic
        // unexpected-error message.
        if(event.getErrorType() == 1){
            showAlert(getString(R.string.title_not_available_space), getString(R.string.text_not_available_space));
        }else{
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_err_unexpected));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDefaultTutor(OnPostDefaultTutor event){
        // On success the cached tutor choice is committed and saved-video states are refreshed for
        // the new tutor. On failure the spinner stops and an indefinite retry snackbar appears.
        if (!event.isError()) {
            onPostDefaultTutorLoaded(event.getTheTutors());
            updateSavedVideoData();
        } else {
            toggleLoadingTutor(false);
            showRetryOption();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadCanceled(OnDownloadCanceled event){
        // The event's index is used both as a list index and as an adapter position, which works
        // because the adapter wraps the same list object.
        Child downloadingVideo = mVideosViewModel.getChildList().get(event.getSavedVideoIndex());
        if(downloadingVideo!=null){
            downloadingVideo.setDownloadStatus(0);
            mChildAdapter.notifyItemChanged(event.getSavedVideoIndex());
        }
        // The out-of-space alert is shown for every cancel event, whether or not the item was
        // found.
        showAlert(getString(R.string.title_not_available_space), getString(R.string.text_not_available_space));
    }

    /** Model Implementation **/

    private void initializeObservables() {
        // The DAO is kept in a field because updateSavedVideoData queries it again later.
        videosDAO = VideosDatabase.getInstance(mActivity).videos();
        // Each emission stores the list for checkVideoAndSaved, hands it to the view model to
        // merge into the children, and then redraws every row.
        observerSavedVideos = savedVideos -> {
            mSavedVideoList = savedVideos;
            mVideosViewModel.updateSavedVideosData(savedVideos);
            mChildAdapter.notifyDataSetChanged();
        };
        // Bound to the view lifecycle owner, so the observation ends when this view is destroyed
        // even if the fragment instance stays on the back stack.
        mVideosViewModel.getSavedVideosList(videosDAO)
                .observe(getViewLifecycleOwner(), observerSavedVideos);
    }

    /** General **/

    private void loadChildItems() {
        // This is the same list object that removeIf filters further down, so the empty-state
        // checks here run before nameless entries are removed.
        List<Child> childList = mVideosViewModel.getChildList();
        if (isSe) {
            if(1 == hierarchyLvl){
                // Folder tutors are looked up in the loaded content by this fragment's subjectId.
                // A null result is stored as well, and onItemClicked then takes the
                // permission-request route instead of openSeResource.
                VideoResponse videosDataSe = mVideosViewModel.getVideosDataSe().getValue();
                if(videosDataSe != null){
                    List<FolderTutor> folderTutors = videosDataSe.getFolderTutors().get(subjectId);
                    mVideosViewModel.saveSeVideoTutors(folderTutors);
                    if(folderTutors == null){
                        getBinding().llContentTutors.setVisibility(View.GONE);
                    }else{
                        seTutorsAdapter = new FolderTutorAdapter(folderTutors);
                        // The clicked position is later stored as the cached tutor position and
                        // used to index the folder tutor list in onPostDefaultTutorLoaded.
                        seTutorsAdapter.setOnCellClickListener((view, position, item) -> onTutorClicked(item, position));
                        RecyclerView rvListTutors = getBinding().rvListTutors;
                        rvListTutors.setHasFixedSize(true);
                        rvListTutors.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        rvListTutors.setAdapter(seTutorsAdapter);
                        getBinding().llContentTutors.setVisibility(View.VISIBLE);
                    }
                    // Restores the active tutor from whichever folder tutor is flagged as
                    // selected; when none is flagged, tutor id 0 and an empty name are stored.
                    updateSeDefaultVideoTutorData();
                }
            }else{
                // On every level other than 1, the isSe path shows no tutor row.
                getBinding().llContentTutors.setVisibility(View.GONE);
            }

            if (childList == null) {
                getBinding().rlContentEmpty.setVisibility(View.VISIBLE);
                getBinding().rvListChildVideos.setVisibility(View.GONE);
            } else {
                getBinding().rlContentEmpty.setVisibility(childList.isEmpty() ? View.VISIBLE : View.GONE);
                getBinding().rvListChildVideos.setVisibility(childList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        } else {
            // Copied into the view model because postDefaultTutor and the retry snackbar read the
            // section id from there.
            mVideosViewModel.setSectionId(sectionId);
            // Must run before the visibility checks below, because it sets the tutor id that
            // checkVideo and startDownload rely on.
            updateDefaultVideoTutorData();

            if (childList == null) {
                getBinding().rlContentEmpty.setVisibility(View.VISIBLE);
                getBinding().llContentTutors.setVisibility(View.GONE);
            } else {
                getBinding().rlContentEmpty.setVisibility(childList.isEmpty() ? View.VISIBLE : View.GONE);
                // isSe is always false in this branch, so the tutor row visibility depends only on
                // whether the view model holds a tutor list.
                getBinding().llContentTutors.setVisibility((mVideosViewModel.getVideoTutors() == null ||
                        isSe) ? View.GONE : View.VISIBLE);
            }
            // Validar que exista tutores que mostrar
            ArrayList<VideoTutor> tutors = mVideosViewModel.getVideoTutors();
            if (tutors != null) {
                getBinding().rvListTutors.setHasFixedSize(true);
                getBinding().rvListTutors.setLayoutManager(new LinearLayoutManager(mActivity,
                        LinearLayoutManager.HORIZONTAL, false));
                mTutorsAdapter = new VideosTutorsAdapter(this, tutors);
                getBinding().rvListTutors.setAdapter(mTutorsAdapter);
            }
        }

        // The adapter is created only for a non-empty list. For an empty or null list,
        // mChildAdapter keeps whatever value it already had.
        if (mVideosViewModel.getChildList() != null && mVideosViewModel.getChildList().size() > 0) {
            RecyclerView rvListChildVideos = getBinding().rvListChildVideos;
            if (rvListChildVideos != null) {
                // Filtering in place also removes nameless entries from the shared view model
                // list, which keeps adapter positions and view model indices equal.
                removeIf(mVideosViewModel.getChildList());

                mChildAdapter = new VideosChildAdapter(getContext(), this, mVideosViewModel.getChildList());
                rvListChildVideos.setLayoutManager(new LinearLayoutManager(mActivity));
                rvListChildVideos.setAdapter(mChildAdapter);
                rvListChildVideos.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
            }
        }
    }

    /**
     * Uses the iterator's own remove, because removing inside a for-each loop would throw
     * ConcurrentModificationException. For example, a list of A, "", B becomes A, B.
     */
    private void removeIf(List<Child> childList) {
        Iterator<Child> iterator = childList.iterator();
        while (iterator.hasNext()) {
            Child itemCart = iterator.next();
            if (StringUtility.isNullOrEmpty(itemCart.displayName)) {
                iterator.remove();
            }
        }
    }

    /** VideosChildAdapter Implementation **/

    /**
     * Metodo para navegar a una carpeta y/o a un recurso
     *
     * @param child hijo del recurso
     */
    public void onItemClicked(Child child) {
        // On the isSe path, type 1 opens a folder. Other types need a permission request when no
        // folder tutor list is stored, and otherwise go through openSeResource.
        if (isSe) {
            if (child.getResourceTypeId() == 1) {
                openFolder(child);
            } else {
                if (mVideosViewModel.getSeVideoTutors() == null) {
                    if (Util.isNetworkAvailable(mActivity)) {
                        Observer<Basic<GetResourcePermissionResponse>> observer =
                                response -> onGetResource(response, child);
                        // The observer passes the tapped child on to onGetResource, which
                        // dismisses the progress dialog shown on the next line.
                        getViewModel().getResourcePermission(mActivity, child.getId())
                                .observe(this, observer);
                        showProgressDialog(child.getResourcesName(mActivity));
                    } else {
                        mActivity.showNoConnectionDialog();
                    }
                } else {
                    openSeResource(child);
                }
            }
        } else {
            // A null restriction value counts as unrestricted; only the value 1 blocks the item
            // with an alert.
            if (child.isRestricted() != null && child.isRestricted() == 1) {
                AlertDialog.Builder alertDialog = DialogAlertUtil.create(
                        getString(R.string.not_available), getString(R.string.txt_restricted), mActivity);
                alertDialog.setNegativeButton(R.string.text_ok, (dialog, which) ->
                        dialog.dismiss());
                DialogAlertUtil.show(alertDialog);
            } else {
                openResource(child);
            }
        }
    }

    /**
     * Metodo para verificar si existe un pdf
     *
     * @param child hijo del recursos
     */
    public void onPdfClick(Child child) {
        // Same restriction rule as onItemClicked. A null or empty PDF URL makes the tap do
        // nothing.
        if (child.isRestricted() != null && child.isRestricted() == 1) {
            AlertDialog.Builder alertDialog = DialogAlertUtil.create(
                    getString(R.string.not_available), getString(R.string.txt_restricted), mActivity);
            alertDialog.setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());
            DialogAlertUtil.show(alertDialog);
        } else {
            String pdf = child.getPdfUrl();
            if (pdf != null && !pdf.isEmpty()) {
                // The PDF URL is written into the child's url field because openPDF(Child) reads
                // getUrl. The change stays on the shared Child object.
                child.setUrl(pdf);
                openPDF(child);
            }
        }
    }

    /**
     * The View argument is unused; the signature fits a click handler bound through data binding.
     */
    public void onHelpMeChooseClicked(View view) {
        openDialogFragment();
    }

    /** VideosTutorsAdapter Implementation **/

    public void onTutorClicked(VideoTutor tutor) {
        if (Util.isNetworkAvailable(getContext())) {

            // The position comes from indexOf on the adapter's tutor list and is -1 when the tutor
            // is not in that list.
            int position = getTutorAdapterPosition(tutor);
            toggleLoadingTutor(true);
            setTutorListEnabled(false);

            // These are staged values only. onPostDefaultTutorLoaded copies them into the live
            // tutor id, name and position after a successful reply, so until then the previous
            // tutor stays active.
            mVideosViewModel.setCachedTutorId(tutor.getVideotutorId());
            mVideosViewModel.setCachedTutorName(tutor.getDisplayName());
            mVideosViewModel.setCachedTutorPosition(position);

            // Example: a tutor id of 0, or a section id of 0 from a folder without a section,
            // skips the request and immediately undoes the loading state.
            if (tutor.getVideotutorId() > 0
                    && sectionId != 0) {
                // Every tutor's default flag is cleared before the request. The chosen tutor's
                // flag is set again only after a successful response.
                resetTutorDefault(mVideosViewModel.getVideoTutors());
                getViewModel().postDefaultTutor(mActivity, tutor.getVideotutorId(), mVideosViewModel.getSectionId());
            } else {
                toggleLoadingTutor(false);
                setTutorListEnabled(true);
            }
        } else {
            mActivity.showNoConnectionDialog();
        }
    }

    /**
     * Folder tutor ids are longs cast to int. Unlike the VideoTutor path, this path writes the
     * tutor id and folder id into the view model before the request is sent.
     */
    private void onTutorClicked(FolderTutor item, int position) {
        if (Util.isNetworkAvailable(getContext())) {
            toggleLoadingTutor(true);
            setSeTutorListEnabled(false);
            // Redraws the row so the disabled state set just above becomes visible.
            seTutorsAdapter.notifyDataSetChanged();

            mVideosViewModel.setCachedTutorId((int) item.getTutorId());
            mVideosViewModel.setCachedTutorName(item.getFirstName());
            mVideosViewModel.setCachedTutorPosition(position);

            mVideosViewModel.setTutorId((int) item.getTutorId());
            mVideosViewModel.setFolderId(item.getFolderId());

            // Every selected flag is cleared before the request; onPostDefaultTutorLoaded sets the
            // flag again at the cached position.
            resetSeTutorDefault(mVideosViewModel.getSeVideoTutors());

            getViewModel().setFolderTutor(mActivity, mVideosViewModel.getTutorId(),
                    mVideosViewModel.getFolderId());
        } else {
            mActivity.showNoConnectionDialog();
        }
    }

    /** Common Implementation **/

    public void onTYClicked(Child child) {
        // Passes isFromVideo as true, so openTestYourself sends the test id under the VideoId key.
        if (child.isRestricted() != null && child.isRestricted() == 1) {
            AlertDialog.Builder alertDialog = DialogAlertUtil.create(
                    getString(R.string.not_available), getString(R.string.txt_restricted), mActivity);
            alertDialog.setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());
            DialogAlertUtil.show(alertDialog);
        } else {
            openTestYourself(child, true);
        }
    }

    public void onDesmosLinkClicked(Child child) {
        // The link is checked first: a null or blank link shows the generic error before the
        // restriction and network checks run.
        String link =  child.getDesmosLink();
        if (link != null && !link.trim().isEmpty()) {
            if (child.isRestricted() != null && child.isRestricted() == 1) {
                AlertDialog.Builder alertDialog = DialogAlertUtil.create(
                        getString(R.string.not_available), getString(R.string.txt_restricted), mActivity);
                alertDialog.setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());
                DialogAlertUtil.show(alertDialog);
            } else if (Util.isNetworkAvailable(getContext())) {
                Intent i = new Intent(mActivity, WebViewActivity.class);
                i.putExtra("key_url", child.getDesmosLink());
                i.putExtra("is_desmos", true);
                mActivity.startActivity(i);
            } else {
                mActivity.showNoConnectionDialog();
            }
        } else {
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_err_unexpected));
        }
    }

    public void onOpenVideoOptionsClick(Child child) {
        // PDF needs a non-blank URL, but the function button only needs a non-null link, so a
        // blank link still shows the button and onDesmosLinkClicked then reports the error. The
        // test button only needs a non-null flag value.
        boolean pdfVisible = child.getPdfUrl() != null && !child.getPdfUrl().trim().isEmpty();
        boolean functionVisible = child.getDesmosLink() != null;
        boolean testYourselfVisible = child.getIsSatTestYourself() != null;

        // Inflated with no parent because the bottom sheet supplies the container through
        // setContentView.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_actions, null);

        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        dialog.setContentView(dialogView);

        // Buttons are wired when the sheet is shown. Each visible action calls the same handler as
        // the matching row control and then closes the sheet, while hidden buttons get no
        // listener.
        dialog.setOnShowListener(dialogInterface -> {
            TextView btnWatchVideo = dialogView.findViewById(R.id.buttonWatchVideo);
            btnWatchVideo.setOnClickListener(view -> {
                onItemClicked(child);
                dialogInterface.dismiss();
            });

            TextView btnOpenPdf = dialogView.findViewById(R.id.buttonOpenPdf);
            if(pdfVisible){
                btnOpenPdf.setOnClickListener(view -> {
                    onPdfClick(child);
                    dialogInterface.dismiss();
                });
            }else{
                btnOpenPdf.setVisibility(View.GONE);
            }

            TextView btnOpenFunction = dialogView.findViewById(R.id.buttonOpenFunction);
            if(functionVisible){
                btnOpenFunction.setOnClickListener(view -> {
                    onDesmosLinkClicked(child);
                    dialogInterface.dismiss();
                });
            }else{
                btnOpenFunction.setVisibility(View.GONE);
            }

            TextView btnOpenTestYourself = dialogView.findViewById(R.id.buttonOpenTestYourself);
            if(testYourselfVisible){
                btnOpenTestYourself.setOnClickListener(view -> {
                    onTYClicked(child);
                    dialogInterface.dismiss();
                });
            }else{
                btnOpenTestYourself.setVisibility(View.GONE);
            }

            TextView btnCancel = dialogView.findViewById(R.id.buttonCancel);
            btnCancel.setOnClickListener(view -> {
                dialogInterface.dismiss();
            });
        });

        dialog.show();
    }

    /** Download Implementation **/

    public void onDownloadClicked(Child child) {
        // The limit comes from the host activity when it is a DrawerActivity and falls back to 10
        // otherwise.
        int DOWNLOAD_LIMIT = getActivity() instanceof DrawerActivity ? mActivity.getDownloadLimit() : 10;
        int position = getChildAdapterPosition(child);
        // The position is stored before any check because checkVideoAndSaved and
        // createNewDownloadData copy it into the download record.
        mVideosViewModel.setPositionVideo(position);

        // Status 3, a completed download, ignores the tap.
        if (child.getDownloadStatus() != 3) {
            if (!Util.isNetworkAvailable(mActivity)) {
                mActivity.showNoConnectionDialog();
            } else if(Integer.parseInt(Util.getAvailableInternalMemorySize()) <= 500){
                showAlert(getString(R.string.title_not_available_space), getString(R.string.text_not_available_space));
            } else if (PreferencesManager.getInstance().getInt("download_limit") >= DOWNLOAD_LIMIT) {
                showAlert(getString(R.string.title_video_limit), getString(R.string.text_video_limit, DOWNLOAD_LIMIT));
            } else {
                if (child.isRestricted() != null && child.isRestricted() == 1) {
                    AlertDialog.Builder alertDialog = DialogAlertUtil.create(
                            getString(R.string.not_available),
                            getString(R.string.txt_restricted),
                            mActivity);
                    alertDialog.setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());
                    DialogAlertUtil.show(alertDialog);
                } else {
                    startDownload(child, position);
                }
            }
        }
    }

    public void onCancelClicked(Child child) {
        // Only status 2, set by setDownloadInProgress, needs confirmation. Queued items are
        // removed from the list right away.
        if (child.getDownloadStatus() == 2) {
            //show dialog to confirm cancel download
            new AlertDialog.Builder(mActivity)
                    .setTitle(getString(R.string.title_cancel_download))
                    .setMessage(getString(R.string.text_cancel_download))
                    .setPositiveButton((getString(R.string.msg_ok)), (dialog, which) -> {
                        // The position is read when the user confirms, not when the dialog opens.
                        int savedVideoIndex = getChildAdapterPosition(child);
                        //stop download thread and stop service
                        Intent broadcast = new Intent();
                        // A broadcast with this action asks whichever receiver listens for it to
                        // stop the running download.
                        broadcast.setAction("com.studyEdge.stopDownloads");
                        mActivity.sendBroadcast(broadcast);
                        //change status
                        cancelDownload(child);
                        //delete video on db
                        deleteVideoOnDB(child, mVideosViewModel.getTutorId());
                        // The running download is treated as the head of the queue: it is removed,
                        // and if another entry remains, that entry becomes the new DOWNLOAD_DATA
                        // and the service is started again.
                        if (mVideosViewModel.getDownloadList().size() > 0) {
                            mVideosViewModel.getDownloadList().remove(0);
                        }
                        if (mVideosViewModel.getDownloadList().size() > 0) {
                            mActivity.mDownloadServiceIntent.putExtra("DOWNLOAD_DATA", (Serializable) mVideosViewModel.getDownloadList().get(0));
                            mActivity.mDownloadServiceIntent.putExtra("tutor_id", mVideosViewModel.getTutorId());
                            mActivity.mDownloadServiceIntent.putExtra("SAVED_VIDEO_INDEX", savedVideoIndex);
                            mActivity.startService(mActivity.mDownloadServiceIntent);
                        }
                    })
                    .setNegativeButton((getString(R.string.text_cancel)), null)
                    .show();
        } else {
            // Every queued entry with the child's id is removed, and for each one the row status
            // is reset and the database row is deleted.
            for (int i = 0; i < mVideosViewModel.getDownloadList().size(); i++) {
                if (mVideosViewModel.getDownloadList().get(i).getId() == child.getId()) {
                    mVideosViewModel.getDownloadList().remove(i);
                    //change status
                    cancelDownload(child);
                    //delete video on db
                    deleteVideoOnDB(child, mVideosViewModel.getTutorId());
                }
            }
            Log.d(TAG, "onCancelClicked: " + child.getDownloadStatus());
        }
    }

    /**
     * Inserts whatever getDownloadData holds, so checkVideoAndSaved or createNewDownloadData must
     * have set it just before. Exceptions are printed and the logged count stays 0.
     */
    private void insertVideoOnDB() {
        long newVideoInserted = 0;
        try {
            newVideoInserted = new InsertUtil(mActivity, mVideosViewModel.getDownloadData()).execute().get();
        } catch (IllegalArgumentException | InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Rows inserted: " + newVideoInserted);
    }

    /**
     * Deletes the row keyed by the signed-in account, the child's id and the given tutor id, then
     * logs the count the helper returns; exceptions leave that count at 0.
     */
    private void deleteVideoOnDB(Child child, int tutorId) {
        int rowsDeleted = 0;
        try {
            rowsDeleted = new DeleteUtil(mActivity).execute(0,
                    SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                    child.getId(), tutorId).get();
        } catch (IllegalArgumentException | InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Rows deleted: " + rowsDeleted);
    }

    /** Observers Implementation **/

    private void onGetVideoLoaded(com.ixvobex.studyedge.model.Basic<Data> response) {
        // A reply that arrives after the fragment is no longer visible is dropped, so the player
        // is not opened over another screen.
        if(!isVisible()){
            return;
        }

        if (response.getErrors() == null) {
            // Resume data is saved to preferences before the video is chosen, even when the video
            // later turns out to be invalid.
            if(response.getData().getResumeVideoData() != null)
                updateResumeVideoDataInMemory(response.getData().getResumeVideoData());

            getVideoNameAndSource(response.getData());
            // getVideoNameAndSource fills the view model first, and isValidVideo then checks the
            // name and source it just stored.
            if (isValidVideo()) {
                mActivity.openVideo(mVideosViewModel.getVideoId(),
                        mVideosViewModel.getVideoName(),
                        mVideosViewModel.getVideoSource(),
                        mVideosViewModel.getSubs());
            } else {
                toggleProgressBar(false);
                showAlert(getString(R.string.not_available), getString(R.string.msg_err_failed_reproduce_video));
            }
        } else {
            // Only the first error entry is used. matches with a pattern that has no regex
            // metacharacters is a whole-string comparison, so only the key access_denied exactly
            // triggers logout.
            if (response.getErrors().entrySet().iterator().next().getKey().matches("access_denied")) {
                SessionManager.getInstance().logOut(mActivity);
            } else {
                toggleProgressBar(false);
                showAlert(response.getErrors().entrySet().iterator().next().getKey(),
                        response.getErrors().entrySet().iterator().next().getValue());
            }
        }
    }

    private void onPostDefaultTutorLoaded(com.ixvobex.studyedge.model.Basic<Tutors> response) {
        // The spinner always stops. The tutor list is re-enabled only when the regular tutor
        // adapter exists.
        toggleLoadingTutor(false);
        if (mTutorsAdapter != null) {
            setTutorListEnabled(true);
        }
        if (response.getErrors() == null) {
            // A successful reply turns the staged tutor choice into the active one.
            mVideosViewModel.setTutorId(mVideosViewModel.getCachedTutorId());
            mVideosViewModel.setTutorName(mVideosViewModel.getCachedTutorName());
            mVideosViewModel.setPositionDefaultTutor(mVideosViewModel.getCachedTutorPosition());

            // Other subscribers learn the new tutor id through EventBus.
            EventBus.getDefault().post(new OnDefaultTutorIdChanged(mVideosViewModel.getCachedTutorId()));

            List<VideoTutor> videoTutors = mVideosViewModel.getVideoTutors();
            // A null regular tutor list means the folder tutor list is in use, so the selected
            // flag is set on that list at the cached position.
            if (videoTutors == null) {
                mVideosViewModel.getSeVideoTutors().get(mVideosViewModel.getCachedTutorPosition())
                        .setSelected(1);
                seTutorsAdapter.setEnabled(true);
                seTutorsAdapter.notifyDataSetChanged();
                updateSeTutorsAdapter();
            } else {
                videoTutors.get(mVideosViewModel.getCachedTutorPosition()).setIsDefault(1);
                updateTutorsAdapter();
            }

        } else {
            // On failure the first error entry becomes the alert's title and message, and the
            // staged tutor values are not committed.
            showAlert(response.getErrors().entrySet().iterator().next().getKey(),
                    response.getErrors().entrySet().iterator().next().getValue());
        }
    }

    private void onGetResource(Basic<GetResourcePermissionResponse> response, Child child) {
        dismissProgressDialog();
        if (response.getErrors() == null) {
            GetResourcePermissionResponse permission = response.getData();
            // Missing data is treated the same as a refusal.
            if (permission == null) {
                showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
            } else {
                if (permission.hasPermission()) {
                    loadResource(child);
                } else {
                    showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
                }
            }
        } else {
            // On an error reply, document resources are still requested directly when the
            // remember_token preference is set; every other error shows the permission dialog.
            if (child.isADocumentFile(child.getResourceTypeId())
                    && PreferencesManager.getInstance().getBoolean("remember_token")) {
                Observer<Basic<Document>> observer = document -> onGetDocument(document, child);
                getViewModel().getSeDocument(mActivity, child.getId()).observe(this, observer);
            } else {
                // The dialog's three callbacks: OK loads the resource anyway, login opens the
                // host's login dialog, and purchase opens the web view with the session token and
                // request code 99.
                MessagePermissionDialog.newInstance(mActivity, response.getErrors(), new MessagePermissionDialog.GetDialogButton() {
                    @Override
                    public void onPositiveButton() {
                        // user click ok
                        loadResource(child);
                    }

                    @Override
                    public void onLoginClicked() {
                        if (mActivity != null) {
                            mActivity.openLoginDialog();
                        }
                    }

                    @Override
                    public void onPurchaseClick() {
                        Intent i = new Intent(getContext(), WebViewActivity.class);
                        i.putExtra("isToPurchase", true);
                        i.putExtra("token", SessionManager.getInstance().getUserSession().getSlt());
                        startActivityForResult(i, 99);
                    }
                }).show(mActivity.getSupportFragmentManager(), "message_permission_dialog_tag");
                //Register event
                analyticsManager.logEvent("m_subscribe_videos", null);
            }
        }
    }

    private void onGetVideo(Basic<GetVideoResponse> response, Child child) {
        dismissProgressDialog();
        // A null reply shows the no-access alert instead of failing.
        if (response == null) {
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
        } else if (response.getErrors() == null) {
            // The available token count is refreshed before the video opens.
            getViewModel().getAvailableTokens(mActivity);

            //Register event
            String subjectName = (getActivity() instanceof DrawerActivity) ? ((DrawerActivity)getActivity()).getSubjectName(): "";
            Map<String, String> params = new LinkedHashMap<>();
            params.put("subjectName", subjectName);
            params.put("title", child.getDisplayName());
            analyticsManager.logEvent("open_video", params);

            openVideo(child.getDisplayName(), response.getData().getSrc(), child.getId(), subjectName);
        } else {
            MessagePermissionDialog.newInstance(mActivity, response.getErrors())
                    .show(mActivity.getSupportFragmentManager(), "message_permission_dialog_tag");
        }
    }

    /**
     * The announcement opens from the child's own fields; the reply only marks that the request
     * has finished.
     */
    private void onGetAnnouncement(Child child) {
        dismissProgressDialog();
        if (child != null) {
            getViewModel().getAvailableTokens(mActivity);
            openAnnouncement(child);
        } else {
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
        }
    }

    private void onGetDocument(Basic<Document> response, Child child) {
        dismissProgressDialog();
        if (response == null) {
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_no_access));
        } else if (response.getErrors() == null) {
            // A null child dismisses the progress dialog and does nothing else.
            if (child != null) {
                getViewModel().getAvailableTokens(mActivity);
                openPDF(response.getData().getSource(), child);
            }
        } else {
            MessagePermissionDialog.newInstance(mActivity, response.getErrors())
                    .show(mActivity.getSupportFragmentManager(), "message_permission_dialog_tag");
        }
    }

    private void loadResource(Child child) {
        // Used after permission is granted. Types 3, 4 and 6 make another request, while 5 and 8
        // open directly. Any other type, including folder type 1, does nothing.
        switch (child.getResourceTypeId()) {
            case 3:
                Observer<Basic<Document>> documentObserver = response -> onGetDocument(response, child);
                getViewModel().getSeDocument(mActivity, child.getId()).observe(this, documentObserver);
                break;
            case 4:
                Observer<Basic<GetVideoResponse>> videoObserver =
                        response -> onGetVideo(response, child);
                getViewModel().getSeVideo(mActivity, child.getId()).observe(this, videoObserver);
                break;
            case 5:
                openTestYourself(child, false);
                break;
            case 6:
                Observer<Basic<GetResourcePermissionResponse>> annObserver = response -> onGetAnnouncement(child);
                getViewModel().getSeAnnouncement(mActivity, child.getId()).observe(this, annObserver);
                break;
            case 8:
                openLink(child);
                break;
        }
    }

    /** Open Implementation **/

    private void openResource(Child child) {
        // Type 3 opens the child's own URL with no document request, and type 4 goes through
        // checkVideo. Types not listed here are ignored.
        switch (child.getResourceTypeId()) {
            case 1:
                openFolder(child);
                break;
            case 3:
                openPDF(child);
                break;
            case 4:
                checkVideo(child);
                break;
            case 5:
                openTestYourself(child, false);
                break;
            case 6:
                openAnnouncement(child);
                break;
            case 8:
                openLink(child);
                break;
        }
    }

    private void openSeResource(Child child) {
        // On the isSe path only videos take a different route; every other type uses openResource.
        if (child.getResourceTypeId() == 4) {
            checkSeVideo(child);
        } else {
            openResource(child);
        }
    }

    private void openFolder(Child child) {
        // Folders with no children are ignored. The children and tutors are written to the shared
        // view model before the new fragment is created, because its loadChildItems reads them
        // from there.
        if (child.getChildren() != null && child.getChildren().size() > 0) {
            String mComputedFolderName = child.getDisplayName();
            // A null section id becomes 0, which later blocks tutor changes in the child fragment.
            int mComputedSectionId = child.getSectionId() != null ? child.getSectionId() : 0;

            mVideosViewModel.setChildList(child.getChildren());
            mVideosViewModel.setVideoTutors(child.getVideoTutors());

            if (isSe) {
                //Register event
                Map<String, String> params = new LinkedHashMap<>();
                params.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
                params.put("title", mComputedFolderName);
                analyticsManager.logEvent("open_folder", params);
                // On the isSe path the child's id becomes the new subjectId and its hierarchy
                // level is passed on; only this path logs the open_folder event.
                changeToFragment(VideosChildFragment.newInstance(mComputedSectionId,
                        mComputedFolderName, isSubjectChange, child.getId(), child.getHierarchyLvl()), "VideosChildListFragment");
            } else {
                changeToFragment(VideosChildFragment.newInstance(mComputedSectionId, mComputedFolderName, isSubjectChange),
                        "VideosChildListFragment");
            }
        }
    }

    private void openAnnouncement(Child child) {
        // Hands the announcement text, title, URL and original filename to AnnouncementFragment.
        changeToFragment(AnnouncementFragment.newInstance(child.getAnnouncementText(),
                child.getDisplayName(), child.getUrl(), child.getOriginalFilename()),
                "AnnouncementFragment");
    }

    private void openTestYourself(Child child, boolean isFromVideo) {
        if (Util.isNetworkAvailable(mActivity)) {
            String token = SessionManager.getInstance().getUserSession().getSlt();
            // A null or empty session token shows the membership alert instead of opening the
            // test.
            if (token == null || token.isEmpty()) {
                showAlert(getString(R.string.msg_sorry), getString(R.string.you_must_have_membership));
            } else {
                Intent mIntent = new Intent(mActivity, WebViewActivity.class);
                int testId = child.getTestId();
                // From a video, the test id goes under VideoId with the by-video flag; from a
                // folder it goes under folder_id with is_on_ramp set to false.
                if (isFromVideo) {
                    mIntent.putExtra("is_testyourself_by_video", true);
                    mIntent.putExtra("VideoId", testId);
                } else {
                    mIntent.putExtra("is_on_ramp", false);
                    mIntent.putExtra("folder_id", testId);
                }
                // A case-sensitive substring check on the display name picks the Test Yourself
                // flag and event; any other name gets the isCyu flag and the open_cyu event.
                if (child.getDisplayName().contains("Test Yourself")) {
                    mIntent.putExtra("isTestYourself", true);
                    analyticsManager.logEvent("open_ty", null);
                } else {
                    mIntent.putExtra("isCyu", true);
                    analyticsManager.logEvent("open_cyu", null);
                }
                mIntent.putExtra("token", token);
                mIntent.putExtra("hide_toolbar", true);
                mIntent.putExtra("is_token_url", true);
                mActivity.startActivity(mIntent);
            }
        } else {
            mActivity.showNoConnectionDialog();
        }
    }

    private void openPDF(Child child) {
        // A null or blank URL shows the generic error before the network check runs.
        if (child.getUrl() != null && !child.getUrl().trim().isEmpty()) {
            if (Util.isNetworkAvailable(mActivity)) {
                Intent intentPDF = new Intent(mActivity, WebViewActivity.class);
                intentPDF.putExtra("pdf_id", child.getId());
                intentPDF.putExtra("titlePdf", child.getDisplayName());
                intentPDF.putExtra("pdf_url", String.valueOf(child.getUrl()));
                intentPDF.putExtra("isPDF", true);
                //Register event
                Map<String, String> params = new LinkedHashMap<>();
                params.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
                params.put("title", child.getDisplayName());
                analyticsManager.logEvent("open_pdf", params);
                mActivity.startActivity(intentPDF);
            } else {
                mActivity.showNoConnectionDialog();
            }
        } else {
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_err_unexpected));
        }
    }

    /**
     * This overload takes the source from a document reply and checks only that it is non-blank;
     * it does no network check.
     */
    private void openPDF(String source, Child child) {
        if (source != null && !source.trim().isEmpty()) {
            Intent intentPDF = new Intent(mActivity, WebViewActivity.class);
            intentPDF.putExtra("pdf_id", child.getId());
            intentPDF.putExtra("titlePdf", child.getDisplayName());
            intentPDF.putExtra("pdf_url", source);
            intentPDF.putExtra("isPDF", true);
            //Register event
            Map<String, String> params = new LinkedHashMap<>();
            params.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
            params.put("title", child.getDisplayName());
            analyticsManager.logEvent("open_pdf", params);
            mActivity.startActivity(intentPDF);
        } else {
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_err_unexpected));
        }
    }

    private void openLink(Child child) {
        // Opens the URL in the web view under key_url with the web-link flag, after the same blank
        // and network checks as openPDF.
        if (child.getUrl() != null && !child.getUrl().trim().isEmpty()) {
            if (Util.isNetworkAvailable(mActivity)) {
                Intent intentPDF = new Intent(mActivity, WebViewActivity.class);
                intentPDF.putExtra("titlePdf", child.getDisplayName());
                intentPDF.putExtra("key_url", child.getUrl());
                intentPDF.putExtra("isWebLink", true);
                //Register event
                Map<String, String> params = new LinkedHashMap<>();
                params.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
                params.put("title", child.getDisplayName());
                analyticsManager.logEvent("open_weblink", params);
                mActivity.startActivity(intentPDF);
            }
        } else {
            showAlert(getString(R.string.title_heads_up), getString(R.string.msg_err_unexpected));
        }
    }

    private void checkVideo(Child child) {
        // Status 3 plays the stored local path with no network request.
        if (isCachedVideo(child)) {
            //Register event
            Map<String, String> params = new LinkedHashMap<>();
            params.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName());
            params.put("title", child.getDisplayName());
            analyticsManager.logEvent("open_video", params);
            mActivity.openVideo(child.getDisplayName(), child.getVideoPath());
        } else if (Util.isNetworkAvailable(mActivity)) {
            // && binds tighter than ||. Example: in a tutor folder with tutor id 0 the result is
            // false and the tutor picker opens; outside a tutor folder the result is always true.
            boolean mOpenVideo = mVideosViewModel.isTutorFolder()
                    && mVideosViewModel.getTutorId() > 0 || !mVideosViewModel.isTutorFolder();
            if (!mOpenVideo) {
                openDialogFragment();
            }
            if (mOpenVideo) {
                // The loading state stays on until onGetVideoLoaded hits an error path or onResume
                // runs.
                toggleProgressBar(true);
                Observer<com.ixvobex.studyedge.model.Basic<Data>> observer = this::onGetVideoLoaded;
                getViewModel().getTutorsVideos(mActivity, sectionId, child.getId())
                        .observe(this, observer);
            }
        } else {
            mActivity.showNoConnectionDialog();
        }
    }

    private void checkSeVideo(Child child) {
        // A completed download plays locally and logs no analytics event.
        if (isCachedVideo(child)) {
            mActivity.openVideo(child.getDisplayName(), child.getVideoPath());
        } else if (Util.isNetworkAvailable(mActivity)) {
            // A chosen tutor is required; without one, the tutor picker opens instead of a
            // permission request.
            if (mVideosViewModel.getTutorId() > 0) {
                Observer<Basic<GetResourcePermissionResponse>> observer =
                        response -> onGetResource(response, child);
                getViewModel().getResourcePermission(mActivity, child.getId()).observe(this, observer);
                showProgressDialog(child.getResourcesName(mActivity));
            } else {
                openDialogFragment();
            }
        } else {
            mActivity.showNoConnectionDialog();
        }
    }

    /** Custom Implementation **/

    private void getVideoNameAndSource(Data data) {
        // Get videoName and videoSource
        // from videos list and have the defaultVideotutorId

        if (data.getVideos() != null && data.getVideos().size() == 1) {
            // With exactly one video, that video is used no matter what the default tutor is, and
            // the view model's tutor id is left unchanged.
            mVideosViewModel.setTutorName(data.getVideos().get(0).getVideoData().getTutorNames());
            mVideosViewModel.setVideoId(data.getVideos().get(0).getVideoData().getVideoID());
            mVideosViewModel.setVideoName(data.getVideos().get(0).getVideoData().getVideoName());
            mVideosViewModel.setVideoSource(data.getVideos().get(0).getVideoData().getVideoSource());
            mVideosViewModel.setSubs(data.getVideos().get(0).getSubtitles());
        } else if (data.getDefaultVideotutorId() != null && data.getDefaultVideotutorId() > 0) {
            // With several videos and a default tutor, the loop keeps the entry whose tutor id
            // matches, and since it does not stop, the last match wins. Example: default 7 with
            // entries for tutors 3, 7 and 9 picks the second entry, and its alias id is preferred
            // over its video id.
            for (int i = 0; i < data.getVideos().size(); i++) {
                // Iterar Videos
                if (Objects.equals(data.getDefaultVideotutorId(), data.getVideos().get(i).getVideoData().getVideotutorId())) {
                    // Get Video Match with DefaultVideotutorId
                    mVideosViewModel.setVideoId(data.getVideos().get(i).getVideoData().getVideoAliasID() == null
                            ? data.getVideos().get(i).getVideoData().getVideoID() : data.getVideos().get(i).getVideoData().getVideoAliasID());
                    mVideosViewModel.setTutorName(data.getVideos().get(i).getVideoData().getTutorNames());
                    mVideosViewModel.setVideoName(data.getVideos().get(i).getVideoData().getVideoName());
                    mVideosViewModel.setVideoSource(data.getVideos().get(i).getVideoData().getVideoSource());
                    mVideosViewModel.setTutorId(data.getDefaultVideotutorId() != null ? data.getDefaultVideotutorId() : 0);
                    mVideosViewModel.setSubs(data.getVideos().get(i).getSubtitles());
                }
            }
        } else if (data.getVideos() == null || data.getVideos().isEmpty()) {
            // Reached only when no positive default tutor id exists. Clearing the name and source
            // makes isValidVideo false, so onGetVideoLoaded shows the not-available alert.
            mVideosViewModel.setVideoName(null);
            mVideosViewModel.setVideoSource(null);
        } else {
            // Several videos with no default tutor: the first one is used.
            mVideosViewModel.setTutorName(data.getVideos().get(0).getVideoData().getTutorNames());
            mVideosViewModel.setVideoId(data.getVideos().get(0).getVideoData().getVideoID());
            mVideosViewModel.setVideoName(data.getVideos().get(0).getVideoData().getVideoName());
            mVideosViewModel.setVideoSource(data.getVideos().get(0).getVideoData().getVideoSource());
            mVideosViewModel.setSubs(data.getVideos().get(0).getSubtitles());
        }
    }

    public void toggleProgressBar(boolean isVisible) {
        // Does nothing on the isSe path. Otherwise the list, the tutor row and the spinner switch
        // together, and the tutor row stays hidden whenever no tutor list exists.
        if (!isSe) {
            ArrayList<VideoTutor> tutors = mVideosViewModel.getVideoTutors();
            if (tutors == null) {
                getBinding().llContentTutors.setVisibility(View.GONE);
            } else {
                getBinding().llContentTutors.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            }
            getBinding().rvListChildVideos.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            getBinding().rvListTutors.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            getBinding().pbLoading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void openDialogFragment() {
        // Opens the tutor picker only when online.
        if (Util.isNetworkAvailable(mActivity))
            showDialogFragment();
        else {
            mActivity.showNoConnectionDialog();
        }
    }

    private void startDownload(Child child, int position) {
        //set status ON QUEUE
        setQueueDownload(position);

        // Assumes the host extends BaseActivity; without write permission the download is dropped
        // and the permission is requested.
        boolean downloadVideo = ((BaseActivity) getActivity()).checkWriteExternalPermission();

        if (!downloadVideo) {
            cancelDownload(child);
            mActivity.requestWriteExternalPermission();
        } else {
            // Same tutor rule as checkVideo: a tutor folder needs a chosen tutor before a download
            // can start.
            downloadVideo = mVideosViewModel.isTutorFolder()
                    && mVideosViewModel.getTutorId() > 0 || !mVideosViewModel.isTutorFolder();
            if (!downloadVideo) {
                cancelDownload(child);
                toggleProgressBar(false);
                openDialogFragment();
            }
        }

        if (downloadVideo) {
            // A video already saved for the current tutor is marked complete with its stored path,
            // and a completed row is inserted with no service run.
            if (checkVideoAndSaved(child.getId())) {
                setCompleteDownload(position, mVideosViewModel.getDownloadData().getVideoPath());
                insertVideoOnDB();
            } else {
                //setup DOWNLOAD DATA
                createNewDownloadData(child);
                //add video to downloads list
                if (mVideosViewModel.getDownloadList().size() == 1) {
                    startDownloadService(mVideosViewModel.getDownloadList().get(0));
                }
                // The row is inserted with status 1, progress 0 and no path.
                insertVideoOnDB();
                mChildAdapter.notifyItemChanged(position);
            }
        }
    }

    private void startDownloadService(DownloadData downloadData) {
        // The activity's single service intent is reused, so these extras overwrite the ones from
        // any earlier call.
        mActivity.mDownloadServiceIntent.putExtra("DOWNLOAD_DATA", downloadData);
        mActivity.mDownloadServiceIntent.putExtra("tutor_id", mVideosViewModel.getTutorId());
        mActivity.startService(mActivity.mDownloadServiceIntent);
    }

    private void setQueueDownload(int position) {
        // Status 1 means queued; it redraws only this row.
        Child childSelected = mChildAdapter.getItem(position);
        childSelected.setDownloadStatus(1);
        mChildAdapter.notifyItemChanged(position);
    }

    private void cancelDownload(Child child) {
        child.setDownloadStatus(0);
        // Sets status 0 and redraws the whole list rather than one row.
        mChildAdapter.notifyDataSetChanged();
    }

    public void setDownloadInProgress(int position, int progress) {
        // Public entry point that sets status 2 together with the progress value, and redraws only
        // that row.
        Child childSelected = mChildAdapter.getItem(position);
        childSelected.setDownloadStatus(2);
        childSelected.setProgress(progress);
        mChildAdapter.notifyItemChanged(position);
    }

    private void setCompleteDownload(int position, String videoPath) {
        // Status 3 plus the local path make isCachedVideo true, and the saved-videos query then
        // runs again.
        Child childSelected = mChildAdapter.getItem(position);
        childSelected.setDownloadStatus(3);
        childSelected.setVideoPath(videoPath);
        updateSavedVideoData();
        mChildAdapter.notifyItemChanged(position);
    }

    private int getChildAdapterPosition(Child child) {
        // Uses equals-based indexOf, so the result is -1 when the child is not in the adapter's
        // list.
        return mChildAdapter.getChildren().indexOf(child);
    }

    private int getTutorAdapterPosition(VideoTutor child) {
        return mTutorsAdapter.getVideoTutors().indexOf(child);
    }

    private void toggleLoadingTutor(boolean isVisible) {
        getBinding().pbLoadingTutor.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setTutorListEnabled(boolean isEnabled) {
        mTutorsAdapter.setEnabled(isEnabled);
    }

    private void setSeTutorListEnabled(boolean isEnabled) {
        seTutorsAdapter.setEnabled(isEnabled);
    }

    private void updateTutorsAdapter() {
        mTutorsAdapter.notifyDataSetChanged();
    }

    private void updateSeTutorsAdapter() {
        seTutorsAdapter.notifyDataSetChanged();
    }

    private boolean isCachedVideo(Child child) {
        // Only the status is checked; the stored path is not.
        return child.getDownloadStatus() == 3;
    }

    private void updateDefaultVideoTutorData() {
        // Runs only for tutor folders. The tutor is reset to 0 and empty, and then the first tutor
        // with a positive default flag is taken.
        if (mVideosViewModel.isTutorFolder()) {
            mVideosViewModel.setTutorId(0);
            mVideosViewModel.setTutorName("");
            for (VideoTutor t : mVideosViewModel.getVideoTutors()) {
                if (t.getIsDefault() > 0) {
                    mVideosViewModel.setTutorId(t.getVideotutorId());
                    mVideosViewModel.setTutorName(t.getDisplayName());
                    break;
                }
            }
        }
    }

    private void updateSeDefaultVideoTutorData() {
        // Always resets first, so a null list or a list with nothing selected leaves tutor id 0
        // and an empty name.
        mVideosViewModel.setTutorId(0);
        mVideosViewModel.setTutorName("");

        List<FolderTutor> tutors = mVideosViewModel.getSeVideoTutors();
        if (tutors != null) {
            for (FolderTutor t : tutors) {
                if (1 == t.isSelected()) {
                    mVideosViewModel.setTutorId((int) t.getTutorId());
                    mVideosViewModel.setTutorName(t.getFirstName());
                    break;
                }
            }
        }
    }

    private boolean checkVideoAndSaved(int id) {
        // Example: saved id 42 with tutor 7 matches only while the current tutor is 7. The record
        // copy gets status 3 and progress 100 so the insert stores a finished download; with tutor
        // 9 this returns false and a new download starts.
        if (mSavedVideoList != null) {
            for (DownloadData d : mSavedVideoList) {
                if (d.getId() == id) {
                    if (d.getVideoTutorId() == mVideosViewModel.getTutorId()) {
                        //create DOWNLOAD DATA for INSERT into DB
                        DownloadData videoSave = new DownloadData(SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                                d.getId(), d.getName(), d.getVideoSource(),
                                3, 100,
                                d.getVideoPath(), d.getVideoTutorId(), d.getTutorName(),
                                mVideosViewModel.getPositionVideo(), d.getDuration(), sectionId, folderName,
                                getViewModel().getSubjectId(), mActivity.getSubjectName());
                        mVideosViewModel.setDownloadData(videoSave);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void createNewDownloadData(Child child) {
        // The new record has status 1, progress 0 and no path. It is appended to the tail of the
        // queue and also stored as the current record for insertVideoOnDB.
        DownloadData videoFromDownload = new DownloadData(SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                child.getId(), child.getDisplayName(), child.getVideoSource(),
                1, 0, null, mVideosViewModel.getTutorId(),
                mVideosViewModel.getTutorName(), mVideosViewModel.getPositionVideo(),
                null, sectionId, folderName, getViewModel().getSubjectId(), mActivity.getSubjectName());
        mVideosViewModel.getDownloadList().add(videoFromDownload);
        mVideosViewModel.setDownloadData(videoFromDownload);
    }

    private void updateResumeVideoDataInMemory(ResumeVideoData resumeVideoData) {
        // Keys carry the subject id as a suffix; for subject 12 they are resume_video_id_12 and
        // resume_video_position_12.
        PreferencesManager.getInstance().putInt("resume_video_id_" + getSubjectId(), resumeVideoData.getVideoID());
        PreferencesManager.getInstance().putInt("resume_video_position_" + getSubjectId(), resumeVideoData.getVideoPosition());
    }

    private void showProgressDialog(String resourceName) {
        mProgressDialog = new ProgressDialog(mActivity);
        // Neither back nor an outside tap dismisses it, so it stays open until a result handler
        // calls dismissProgressDialog.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle(getString(R.string.msg_loading) + " " + resourceName);
        mProgressDialog.setMessage(getString(R.string.msg_pls_wait));
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // Safe to call when no dialog is showing. The reference is cleared so the next
        // showProgressDialog starts fresh.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    private void showDialogFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        TutorsDialogFragment dialogTutorsFragment = TutorsDialogFragment.newInstance();
        // Shows the tutor picker dialog under a fixed tag in the activity's fragment manager.
        dialogTutorsFragment.show(fm, "DialogTutorsListFragment");
    }

    private boolean isValidVideo() {
        // Both the name and the source must be non-null and non-empty; equalsIgnoreCase with an
        // empty string is the same as an emptiness test.
        return mVideosViewModel.getVideoName() != null
                && !mVideosViewModel.getVideoName().equalsIgnoreCase("")
                && mVideosViewModel.getVideoSource() != null
                && !mVideosViewModel.getVideoSource().equalsIgnoreCase("");
    }

    private void resetTutorDefault(List<VideoTutor> tutors) {
        // A null list is skipped; otherwise every default flag is set to 0.
        if (tutors == null){
            return;
        }
        for (VideoTutor t : tutors) {
            t.setIsDefault(0);
        }
    }

    private void resetSeTutorDefault(List<FolderTutor> tutors) {
        for (FolderTutor t : tutors) {
            t.setSelected(0);
        }
    }

    private void updateSavedVideoData() {
        // Does nothing on the isSe path. Otherwise the saved data is reset and the stored observer
        // is attached again, this time with the fragment as lifecycle owner.
        if (isSe) {
            return;
        }
        mVideosViewModel.resetSavedVideosData();
        mVideosViewModel.getSavedVideosList(videosDAO)
                .observe(this, observerSavedVideos);
    }

    private void showRetryOption() {
        // The snackbar stays until its action is tapped. Retrying posts the staged tutor id again;
        // while offline it shows a toast and brings the snackbar back.
        Snackbar.make(getBinding().fragmentMainLayout,
                getString(R.string.text_unable_to_connect), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.text_retry_up), view -> {
                    if (Util.isNetworkAvailable(getContext())) {
                        getViewModel().postDefaultTutor(mActivity, mVideosViewModel.getCachedTutorId(), mVideosViewModel.getSectionId());
                    } else {
                        Toast.makeText(getContext(), getString(R.string.text_no_connection), Toast.LENGTH_LONG).show();
                        showRetryOption();
                    }
                }).setActionTextColor(Color.WHITE).show();
    }

    @Override
    public void showAlert(String title, String message) {
        // Overrides the base alert with a single OK button that only closes the dialog.
        AlertDialog.Builder alertDialog = DialogAlertUtil.create(
                title, message, mActivity);
        alertDialog.setNegativeButton(getString(R.string.text_ok), (dialog, which) ->
                dialog.dismiss());
        DialogAlertUtil.show(alertDialog);
    }

    @Override
    public Fragment getFragment() {
        // Returns this instance for the base class's contract.
        return this;
    }
}
