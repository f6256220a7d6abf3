/*
 * Runs the app's main screen: a drawer with a toolbar, a carousel of section fragments, two
 * navigation views and two slide-up panels, one for searching videos and one for switching
 * subjects. onCreate reads the session config into the hide flags first, then builds the drawer,
 * carousel, navigation, sidebar, slide-ups and search views in a fixed order, because later steps
 * read fields that earlier ones set. After that, view-model callbacks, network responses, EventBus
 * events and fragment listeners drive the screen: section changes go out as GoToSection events and
 * come back through updateNavigationState. A notification that opened the activity is kept as a
 * type and item id until the matching section reports it is ready. Activity and permission results
 * are routed by request code to whichever dialog or wall fragment is present.
 */
package com.ixvobex.studyedge.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.mancj.slideup.SlideUp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.MiscRequestServices;
import com.ixvobex.studyedge.api.service.TrackingRequestServices;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.application.util.KeyboardUtil;
import com.ixvobex.studyedge.data.VideosDatabase;
import com.ixvobex.studyedge.databinding.ActivityDrawerBinding;
import com.ixvobex.studyedge.listener.CancelDownloads;
import com.ixvobex.studyedge.listener.GoToSection;
import com.ixvobex.studyedge.listener.OnChangeTitles;
import com.ixvobex.studyedge.listener.OnGetToken;
import com.ixvobex.studyedge.listener.OnInternetLost;
import com.ixvobex.studyedge.listener.OnInternetReconnected;
import com.ixvobex.studyedge.listener.OnOpenNotificationItem;
import com.ixvobex.studyedge.listener.OnOpenPost;
import com.ixvobex.studyedge.listener.OnProfilePictureChanged;
import com.ixvobex.studyedge.listener.OnSetNavigationBottomListener;
import com.ixvobex.studyedge.listener.ShowLoading;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.notification.MetaData;
import com.ixvobex.studyedge.model.notification.NotificationData;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.model.session.Config;
import com.ixvobex.studyedge.model.studyedge.model.QuickCheckInResponse;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.model.subject.Teacher;
import com.ixvobex.studyedge.model.token.Token;
import com.ixvobex.studyedge.model.videodownload.DownloadData;
import com.ixvobex.studyedge.model.videos.SearchableItem;
import com.ixvobex.studyedge.model.videos.VideosSubject;
import com.ixvobex.studyedge.model.wall.NewPostResponse;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.receiver.NetworkChangeReceiver;
import com.ixvobex.studyedge.screen.base.InstitutionEvents;
import com.ixvobex.studyedge.screen.openstaxschoolsearch.ChooseSubSubjectFragment;
import com.ixvobex.studyedge.screen.savedvideos.SavedVideosActivity;
import com.ixvobex.studyedge.screen.takeaphoto.TakePhotoActivity;
import com.ixvobex.studyedge.screen.usernamepasswordlogin.UsernamePasswordLoginFragment;
import com.ixvobex.studyedge.service.DownloadService;
import com.ixvobex.studyedge.util.DeleteUtil;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.EncodeImageUtil;
import com.ixvobex.studyedge.util.StringUtility;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity;
import com.ixvobex.studyedge.view.activity.studyedge.QuickCheckInActivity;
import com.ixvobex.studyedge.view.adapter.DrawerActivityAdapter;
import com.ixvobex.studyedge.view.adapter.SearchableVideosAdapter;
import com.ixvobex.studyedge.view.adapter.studyedge.SubjectAdapter;
import com.ixvobex.studyedge.view.adapter.studyedge.SubjectListPagerAdapter;
import com.ixvobex.studyedge.view.dialog.AvatarDialogFragment;
import com.ixvobex.studyedge.view.fragment.BaseFragment;
import com.ixvobex.studyedge.view.fragment.CarouselFragment;
import com.ixvobex.studyedge.view.fragment.PostDetailFragment;
import com.ixvobex.studyedge.view.fragment.SpecialCharsFragment;
import com.ixvobex.studyedge.view.fragment.VideosFragment;
import com.ixvobex.studyedge.view.fragment.WallFragment;
import com.ixvobex.studyedge.view.fragment.studyedge.ScheduleFragment;
import com.ixvobex.studyedge.view.fragment.studyedge.SubjectListFragment;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;
import com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * V is the data-binding type and T the view-model type, but getBinding and getViewModel cast them
 * to ActivityDrawerBinding and DrawerActivityViewModel. initializeDataBindingAndViewModel always
 * creates a DrawerActivityViewModel, so any subclass has to stay compatible with those two
 * concrete types.
 */
public class DrawerActivity<V extends ViewDataBinding, T extends BaseActivityViewModel>
        extends BaseActivity implements SpecialCharsFragment.SpecialCharactersInteractionListener,
        FacebookCallback<LoginResult>, NetworkChangeReceiver.NetworkChangesListener,
        EncodeImageUtil.EncodeImageUtilEvents, MiscRequestServices.GetCheckInData,
        VideosRequestServices.GetTokens, OnCompleteListener, WallFragment.WallListener,
        VideosFragment.VideosListener, ScheduleFragment.ScheduleListener, InstitutionEvents {

    private static final String TAG = DrawerActivity.class.getSimpleName();
    /**
     * Assigned in loadUserInfo during onCreate. refreshProfilePicture draws into it from onStart,
     * which runs after onCreate, so the view already exists by the time it is first refreshed.
     */
    public CircleImageView mProfilePicture;
    /**
     * Built in onCreate only while it is still null and isSe is off, so the same Intent object is
     * kept for the life of the activity.
     */
    public Intent mDownloadServiceIntent;
    protected V mBinding;
    protected T mHandler;
    protected NetworkChangeReceiver mInternetReceiver;
    protected DrawerLayout mDrawerLayout;
    protected MenuItem mNavItemSavedVideos;
    protected ActionBarDrawerToggle mToggle;

    /**
     * Captured in onPrepareOptionsPanel. It stays null until the options menu has been prepared,
     * which is why showSearch checks for null before it touches the item.
     */
    protected MenuItem mMISearch;

    /**
     * Shared by image encoding (onPreEncoding) and the check-in request (getCheckInData). Each of
     * those replaces the field, and each completion handler dismisses whichever dialog the field
     * holds at that moment.
     */
    protected ProgressDialog mProgressDialog;
    private String mFcmToken;
    /**
     * Only ever set to true, in onInternetLoss. After the first loss, every reconnect event
     * unlocks the drawer and posts OnInternetReconnected.
     */
    private boolean mInternetLost;
    private List<String> mFacebookPermissions;
    private DrawerActivityAdapter mDrawerAdapter;
    public UUID mUuid;
    private Toolbar mToolbar;
    private CallbackManager mCallbackManager;
    /**
     * Filled by the view model's subjects LiveData in initializeObservables. isSubjectTeacher,
     * setActiveSubject and initSubjectNavigation all read it, so those methods only give
     * meaningful answers after the first emission.
     */
    private List<VideosSubject> mSubjectList;
    private ArrayList<SearchableItem> mSearchableItems;
    private SearchableVideosAdapter mSearchableVideosAdapter;
    private SlideUp mSlideUp;
    private SlideUp subjectSwitcherSlideUp;
    /**
     * Holds the codes chosen by getNotificationType (6, 9, 3, 4 or 10, with -1 for none). The
     * ready callbacks for videos, wall and schedule compare against these codes to decide which
     * section consumes the pending notification.
     */
    private int mNotificationType;
    /**
     * Numeric id of the notified item, parsed from the same metadata field that chose
     * mNotificationType.
     */
    private int mNotificationItemId;
    private CarouselFragment carouselFragment;
    private BottomNavigationView mNavigationBottom;
    private NavigationView mNavigationTop;
    private Teacher mTeacher;
    /**
     * The hide flags mirror the latest Config seen by updateConfigurationFlags, and the navigation
     * builders read them. isANotification is set by checkNotification and cleared by whichever
     * ready callback consumes it, so the notification is acted on only once. isSubjectInit and
     * isVideoInit are set to true in onCreate.
     */
    private boolean hideVideo = false, hideWall = false, hideSchedule = false, hideCheckin = false,
            hideLeaderBoard, isHideTokens = false, isANotification = false, isSubjectInit,
            isVideoInit, hideNavBar, hideSyllabus, hideRewards;
    /**
     * Taken from the config's download limit. It keeps its Java default of 0 until a non-null
     * config has been read.
     */
    private int downloadLimit;
    private TextView sideBarTokens;
    private MetaData mMetaData;
    private Observer<List<DownloadData>> mObserverSavedVideos;
    private View headerLayout;
    private AnalyticsManager analyticsManager;
    /**
     * Null until the saved-videos observer first delivers a non-null list. checkExpiredVideos
     * iterates over it, so it is only called from onGetSavedVideosList, after the assignment.
     */
    private List<DownloadData> savedVideosList;
    private NavigationView navigationBottom;
    /**
     * Created by createSubLists, and only for a category that has at least one subject. Either one
     * can be null, and the subject search checks each before filtering it.
     */
    private SubjectListFragment collegeSubjectsFragment, highSchoolSubjectsFragment;
    /**
     * The unfiltered lists from the last createSubLists call. The subject search filters from
     * these lists every time, so clearing the query restores the full lists.
     */
    private ArrayList<Subject> searchableCollegeItems, searchableHighSchoolItems;

    /**
     * Returns the limit from the most recent config. It is 0 until a config with a limit has been
     * applied.
     */
    public int getDownloadLimit() {
        return downloadLimit;
    }

    @Override
    public void onSendBatchActionsSuccess() {
        super.onSendBatchActionsSuccess();
    }

    @Override
    public void onSendBatchActionsError(Throwable t) {
        super.onSendBatchActionsError(t);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated and bound before any getBinding call.
        // initializeDataBindingAndViewModel must run before the first getViewModel call, which
        // happens a few lines below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_drawer);
        initializeDataBindingAndViewModel();
        analyticsManager = new AnalyticsManager(FirebaseAnalytics.getInstance(this));
        // Records a subject_switch analytics event with the session's current subject name every
        // time the activity is created, including after restartActivity.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("subjectName", SessionManager.getInstance().getUserSession().getUserInfo()
                .getSubjectName());
        analyticsManager.logEvent("subject_switch", params);
        // Both flags start true, so initSubjects and onVideosAreReady take their first-load
        // branches.
        isSubjectInit = true;
        isVideoInit = true;
        ArrayList cachedActions = getCachedVideoActions();
        // Sends any video tracking actions cached earlier, then deletes the cache straight after
        // the list has been handed over. That way the next creation does not send the same actions
        // again.
        if (!cachedActions.isEmpty()) {
            TrackingRequestServices.sendActions(this, cachedActions);
            deleteCachedVideoActions();
        }
        // Read-permission names that openLoginDialog passes to the Facebook LoginManager.
        mFacebookPermissions = Arrays.asList(getResources().getStringArray(R.array
                .facebook_permissions));
        Intent intent = getIntent();
        boolean isRestart;
        if (null != intent) {
            // restartActivity puts restart_activity=true into the relaunch intent. When it is
            // present the view model reloads the session before any view is built.
            isRestart = intent.getBooleanExtra("restart_activity", false);
            // A launch from a notification carries NotificationData under key_notification_data.
            // Only its MetaData is kept, and it is resolved at the end of onCreate once the
            // navigation exists.
            if (null != intent.getParcelableExtra("key_notification_data")) {
                NotificationData data = (NotificationData) intent.getParcelableExtra
                        ("key_notification_data");
                mMetaData = data.getMetaData();
            }
            if (isRestart) {
                getViewModel().loadSession(this, this);
            }
        }
        // The drawer header at index 0 holds the profile photo, names, school name and token
        // count. loadUserInfo and setSchoolName look up views inside it.
        headerLayout = getBinding().navView.getHeaderView(0);
        mNavigationTop = getBinding().navigationTop;
        navigationBottom = getBinding().navigationBottom;
        if (isSe || isOx) {
            sideBarTokens = headerLayout.findViewById(R.id.sideBarTokens);
            // Requests the Firebase instance id. Task listeners are dispatched on the main thread
            // after onCreate returns, so mUuid, assigned on the next line, is already set when
            // onComplete uses it to authorize the device.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this);
            mUuid = getViewModel().getUuidDeviceFactory(this);
            // Registers this activity as the Facebook login callback. onActivityResult forwards
            // results to mCallbackManager so that onSuccess, onCancel or onError get called.
            mCallbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(mCallbackManager, DrawerActivity.this);
            SessionManager.getInstance().getUserSession();
            PreferencesManager.getInstance().getBoolean("isUs");
        }
        // Must run before initDrawerAndToolbar, setupNavigation and setupSidebar, because all
        // three read the hide flags. A null config falls back to the view model's user config.
        updateConfigurationFlags(SessionManager.getInstance().getUserSession().getConfig());
        if (null == SessionManager.getInstance().getUserSession()) SessionManager.getInstance()
                .logOut(this);
        // Exposes the view model to the layout's binding expressions.
        getBinding().setMHandler(getViewModel());
        // initDrawerAndToolbar has to come first, because it assigns mDrawerLayout and mToggle,
        // which toggleDrawerEnabled and changeToolbarColor use. setupNavigation then creates
        // mTeacher, which later handlers rely on.
        initDrawerAndToolbar();
        initCarousel();
        setupNavigation();
        getViewModel().saveVideosData(this, this, intent);
        loadUserInfo();
        setupSidebar();
        initSlideUp();
        initSubjectSwitcherSlide();
        initSearchView();
        initSubjectSwitcherSearchView();
        if (!isSe || !isOx) {
            initOfflineVideos(savedInstanceState);
            initializeObservables();
        }
        // The service Intent is only prepared here. Nothing in this class starts it.
        if (null == mDownloadServiceIntent && !isSe)
            mDownloadServiceIntent = new Intent(this, DownloadService.class);
        // Notification ids arrive as strings, and Integer.parseInt throws NumberFormatException if
        // the school or subject id is not numeric. The type and item id are stored first, so they
        // are in place when checkNotification sets isANotification.
        if ((isSe || isOx) && mMetaData != null) {
            mNotificationType = getNotificationType(mMetaData);
            mNotificationItemId = getNotificationItemId(mMetaData);
            checkNotification(Integer.parseInt(mMetaData.getSchoolId()),
                    Integer.parseInt(mMetaData.getSubjectId()));
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are consumed in a fixed order: the special-characters panel, then the
        // tutors dialog or the video search slide-up, then the subject switcher, then the open
        // drawer. The carousel only sees the press when none of these handled it.
        hideSoftKeyboard();
        if (areSpecialCharsVisible()) {
            hideSpecialChars();
            return;
        }
        android.app.Fragment f = getFragmentManager().findFragmentByTag
                ("DialogTutorsListFragment");
        // The tutors dialog is looked up in the framework fragment manager, not the support one.
        // When it is added, its back stack is popped, and the carousel still receives
        // onBackPressed afterwards.
        if (!(null != f && f.isAdded())) {
            if (null != mSlideUp && mSlideUp.isVisible()) {
                hideVideosList();
                return;
            } else if (null != subjectSwitcherSlideUp && subjectSwitcherSlideUp.isVisible()) {
                hideSubjectSwitcherSlide();
                return;
            } else if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer();
                return;
            }
        } else getFragmentManager().popBackStack();
        carouselFragment.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshProfilePicture();
        // Registration here is paired with unregister in onStop, so @Subscribe handlers only run
        // while the activity is started.
        EventBus.getDefault().register(this);
        if (null == mInternetReceiver) mInternetReceiver = new NetworkChangeReceiver();
        if (isSe) {
            // For isSe, the token count stored under "tokens" decides whether a fresh count is
            // requested. The response reaches the sidebar through onGetAvailableTokensSuccess and
            // then onGetToken.
            int tokensAmount = PreferencesManager.getInstance().getInt("tokens");
            if (-1 <= tokensAmount)
                getAvailableTokens();
            else if (tokensAmount < 0)
                sideBarTokens.setText(String.valueOf(0));
            else
                sideBarTokens.setText(String.valueOf(tokensAmount));
        }
        // The connectivity receiver is registered only between onStart and onStop. It is created
        // once and then reused across restarts.
        registerReceiver(mInternetReceiver, new IntentFilter(ConnectivityManager
                .CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (null != mInternetReceiver) unregisterReceiver(mInternetReceiver);
    }

    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        // The search item is visible only outside student mode. The reference is kept so that
        // showSearch can toggle it later. Returning true lets the panel be displayed.
        if (menu.findItem(R.id.search_m) != null) {
            mMISearch = menu.findItem(R.id.search_m);
            mMISearch.setVisible(!(getViewModel().isStudentMode()));
        }
        return true;
    }

    /**
     * 96 and 99 are the codes requested by showChangePhotoDialog. Only the first result is
     * checked, which for 99 is the camera grant. While the wall's PostCommentFragment exists the
     * grant is its reply's; otherwise BaseActivity acts on it for the profile photo.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The comment fragment lives in the wall fragment's child manager inside the carousel, so
        // carouselFragment must already have been created in onCreate.
        PostDetailFragment postCommentFragment = (PostDetailFragment) carouselFragment
                .getWallFragment().getChildFragmentManager().findFragmentByTag
                        ("PostCommentFragment");
        switch (requestCode) {
            case 96:
                if (grantResults.length > 0 && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED && null != postCommentFragment)
                    postCommentFragment.openPhotoChooser(this);
                break;
            case 99:
                if (grantResults.length > 0 && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED && null != postCommentFragment)
                    postCommentFragment.openCamera(this);
                break;
            default:
                break;
        }
        // When the comment fragment exists it owns codes 96 and 99, so the result is not passed
        // on. Every other result, and 96/99 without that fragment, goes to the superclass.
        if (null != postCommentFragment && (requestCode == 96 || requestCode == 99)) return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are examined. Cancelled or failed results fall straight through
        // to the superclass call at the end.
        if (Activity.RESULT_OK == resultCode) {
            // Every OK result is offered to the Facebook callback manager, which handles the login
            // request codes it recognizes.
            if (null != mCallbackManager)
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            if (null != data) {
                // Any OK result that carries a postErrors extra shows that error's mobile title
                // and description in an alert, before the request code is inspected.
                com.ixvobex.studyedge.model.wall.Error lastErr =
                        (com.ixvobex.studyedge.model.wall.Error) data.getSerializableExtra("postErrors");
                if (null != lastErr) {
                    AlertDialog.Builder alert = DialogAlertUtil.create(lastErr.getMobileTitle(),
                            lastErr.getDesc(), this);
                    alert.setNegativeButton(getString(R.string.text_ok), (dialog, which) ->
                            dialog.dismiss());
                    DialogAlertUtil.show(alert);
                }
            }
            switch (requestCode) {
                // Request 77 comes from the My Account menu item. A cancelled membership restarts
                // the whole activity; otherwise the returned notification options replace the view
                // model's copy.
                case 77:
                    if (null != data) {
                        if (data.getBooleanExtra("is_canceled_membership", false))
                            restartActivity();
                        else {
                            getViewModel().setNotificationOptions((List) data.getSerializableExtra
                                    ("key_notification_list"));
                        }
                    }
                    break;
                case 79:
                    // Request 79 comes from SavedVideosActivity. It re-attaches the saved-videos
                    // observer so the list is reloaded from the database and expired videos are
                    // checked again.
                    if (null != data) getViewModel().getSavedVideosList(VideosDatabase.getInstance
                            (this).videos()).observe(this, mObserverSavedVideos);
                    break;
                case 93:
                    if (null != data) {
                        // Request 93 returns a picked image as the result's data URI. It is
                        // encoded and uploaded through the EncodeImageUtil callbacks.
                        Uri emptyUri = data.getData();
                        handlePhotoResult(getApplicationContext(), emptyUri);
                    } else Toast.makeText(this, R.string.msg_err_unexpected, Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 97:
                    if (null == data) {
                        Toast.makeText(this, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
                    } else {
                        // Request 97 returns the photo under the takenPhoto extra instead of
                        // getData. A missing URI shows a no-image message instead of starting
                        // encoding.
                        Uri uri = data.getParcelableExtra("takenPhoto");
                        if (null == uri) Toast.makeText(this, R.string.msg_err_no_img_att, Toast
                                .LENGTH_SHORT).show();
                        else handlePhotoResult(getApplicationContext(), uri);
                    }
                    break;
                default:
                    break;
            }
            ScheduleFragment scheduleFragment = carouselFragment.getReviewScheduleFragment();
            if (null != scheduleFragment) {
                // Request 5000 belongs to the review schedule's calendar flow. It is only
                // forwarded when the carousel currently has a schedule fragment.
                if (requestCode == 5000)
                    scheduleFragment.addCalendarEvent();
            }
            try {
                // Only one receiver handles the remaining codes, chosen in this order: the avatar
                // dialog, then the comment fragment, then the wall fragment. An open avatar dialog
                // therefore takes precedence, even for codes it does not handle.
                AvatarDialogFragment avatarDialogFragment = (AvatarDialogFragment)
                        getSupportFragmentManager().findFragmentByTag("DialogAvatarsListFragment");
                PostDetailFragment postCommentFragment = (PostDetailFragment) carouselFragment
                        .getWallFragment().getChildFragmentManager().findFragmentByTag
                                ("PostCommentFragment");
                WallFragment wallFragment = carouselFragment.getWallFragment();
                if (null != avatarDialogFragment) {
                    switch (requestCode) {
                        case 88:
                            if (null == data) {
                                Toast.makeText(this, R.string.msg_err_unexpected, Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                avatarDialogFragment.handleChosenPhotoResult(this, data);
                            }
                            break;
                        case 89:
                            if (null == data) {
                                Toast.makeText(this, R.string.msg_err_unexpected, Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                avatarDialogFragment.handleTakePhotoResult(this, data);
                            }
                            break;
                    }
                } else if (null != postCommentFragment) {
                    switch (requestCode) {
                        case 82:
                            if (null == data) {
                                Toast.makeText(this, R.string.msg_err_unexpected, Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                postCommentFragment.handleDesmosResult(this, data);
                            }
                            break;
                        case 90:
                            if (null == data) {
                                Toast.makeText(this, R.string.msg_err_unexpected, Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                postCommentFragment.handleChosenPhotoResult(this, data);
                            }
                            break;
                        case 91:
                            if (null == data) {
                                Toast.makeText(this, R.string.msg_err_unexpected, Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                postCommentFragment.handleTakePhotoResult(this, data);
                            }
                            break;
                    }
                } else if (null != wallFragment) {
                    switch (requestCode) {
                        case 94:
                            if (null != data) {
                                // Request 94 comes from the new-post screen. The created post is
                                // the first entry of the response's post data. Serialising it to
                                // JSON and parsing it back as Post converts it into the type the
                                // wall's data set expects.
                                NewPostResponse postResponse = (NewPostResponse) data
                                        .getSerializableExtra("justCreatedPost");
                                if (null == postResponse) {
                                    Toast.makeText(this, R.string.msg_err_while_posting, Toast
                                            .LENGTH_SHORT).show();
                                } else {
                                    Gson gson = new Gson();
                                    wallFragment.updateDataSet(gson.fromJson(gson.toJson(postResponse
                                            .getPostData().get(0)), Post.class));
                                }

                            }
                            break;
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInternetLoss() {
        // The flag is set before the events go out. CancelDownloads stops running downloads, and
        // OnInternetLost lets subscribed screens react before the toast appears.
        mInternetLost = true;
        EventBus.getDefault().post(new CancelDownloads());
        EventBus.getDefault().post(new OnInternetLost());
        Toast.makeText(this, getString(R.string.text_no_connection), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInternetReconnected() {
        // Reconnect events that arrive before any loss has been recorded do nothing. After a loss,
        // the drawer is unlocked and subscribers are told.
        if (mInternetLost) {
            toggleDrawerEnabled(true);
            EventBus.getDefault().post(new OnInternetReconnected());
        }
    }

    @Override
    public void onPreEncoding(Context context) {
        // Paired with onPostEncoding, which dismisses this dialog whatever the outcome.
        mProgressDialog = createProgressDialog(getString(R.string.msg_encoding_img),
                getString(R.string.msg_pls_wait));
        mProgressDialog.show();
    }

    @Override
    public void onPostEncoding(Context context, StringBuilder base64Image) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if (base64Image == null) {
            Toast.makeText(context, R.string.msg_err_att_img, Toast.LENGTH_SHORT).show();
        } else {
            // The encoded image is copied into a new builder before it is stored, and
            // uploadPicture then sends the stored copy.
            getViewModel().setBase64Image(new StringBuilder(base64Image));
            Toast.makeText(context, R.string.msg_img_att_succ, Toast.LENGTH_SHORT).show();
            getViewModel().uploadPicture(context);
        }
    }

    @Override
    public void onGetAvailableTokensSuccess(Token availableTokens) {
        if (null != availableTokens) {
            // Routes the server's count through the same handler as an OnGetToken EventBus event,
            // so both paths update the sidebar the same way.
            OnGetToken token = new OnGetToken(availableTokens.getData().getUserAvailableTokens());
            onGetToken(token);
        }
    }

    @Override
    public void onCloseSpecialCharactersClick() {
        // Closing the panel first tells an open comment fragment to undo its special-characters
        // layout, then hides the panel. The panel is hidden even when no comment fragment exists.
        PostDetailFragment postCommentFragment = (PostDetailFragment) carouselFragment
                .getWallFragment().getChildFragmentManager().findFragmentByTag
                        ("PostCommentFragment");
        if (null != postCommentFragment) {
            postCommentFragment.performOpenSpecialCharsVisualChanges(false);
        }
        hideSpecialChars();
    }

    @Override
    public void onSpecialCharacterClick(char chosenChar) {
        // Characters are only delivered to an open comment fragment. Without one, clicks are
        // ignored.
        PostDetailFragment postCommentFragment = (PostDetailFragment) carouselFragment
                .getWallFragment().getChildFragmentManager().findFragmentByTag
                        ("PostCommentFragment");
        if (null != postCommentFragment) {
            postCommentFragment.appendChar(chosenChar);
        }
    }

    @Override
    public void onGetCheckInDataSuccess(Basic<QuickCheckInResponse> checkInResponseBasic) {
        // Dismisses the loading dialog that getCheckInData showed. A null response or one with
        // errors shows a generic alert; otherwise the check-in data is passed to
        // QuickCheckInActivity.
        if (null != mProgressDialog)
            mProgressDialog.dismiss();
        if (null == checkInResponseBasic || null != checkInResponseBasic.getErrors()) {
            AlertDialog.Builder alert = DialogAlertUtil.create(getString(R.string.title_heads_up),
                    getString(R.string.msg_err_unexpected), this);
            alert.show();
        } else {
            Intent intent = new Intent(this, QuickCheckInActivity.class);
            intent.putExtra("checkInData", checkInResponseBasic.getData());
            startActivity(intent);
        }
    }

    @Override
    public void onVideosAreReady() {
        // Codes 6, 3 and 4 (announcement, document, video) are opened once the videos section is
        // ready. Clearing isANotification makes sure the item is opened only once.
        if (isANotification && (mNotificationType == 6 || mNotificationType == 3
                || mNotificationType == 4)) {
            EventBus.getDefault().post(new OnOpenNotificationItem(mNotificationType,
                    mNotificationItemId));
            isANotification = false;
        }
        if (isVideoInit) {
            // In isOx or isSe mode, a section is only forced when the textbook list or the video
            // folder is empty. Example: textbooks present and video folder empty gives section 0
            // with the textbook item checked; no textbooks gives section 1. Other modes always
            // land on section 1.
            if ((isOx || isSe)) {
                if (getViewModel().isTextbookEmpty() || getViewModel().isVideoFolderEmpty(this)) {
                    if (!getViewModel().isTextbookEmpty()) {
                        EventBus.getDefault().post(new GoToSection(0));
                        mNavigationTop.getMenu().findItem(R.id.menu_openstax).setChecked(true);
                    } else {
                        EventBus.getDefault().post(new GoToSection(1));
                        mNavigationTop.getMenu().findItem(R.id.menuVideosAndMore).setChecked(true);

                    }
                }
            } else {
                EventBus.getDefault().post(new GoToSection(1));
                mNavigationTop.getMenu().findItem(R.id.menuVideosAndMore).setChecked(true);
            }
        } else {
            EventBus.getDefault().post(new GoToSection(1));
            mNavigationTop.getMenu().findItem(R.id.menuVideosAndMore).setChecked(true);
        }
        // Bottom titles depend on the subject name and mode, which can have changed with the newly
        // loaded videos.
        changeBottomNavTitles();
    }

    @Override
    public void updateTheme() {
        // The textbook colours are applied only when both background and text colour are present;
        // otherwise the toolbar falls back to white with the primary text colour. Color.parseColor
        // needs the "#" prefix and throws IllegalArgumentException on text it cannot parse.
        if (getViewModel().getVideosSeData().getTextBooks() != null &&
                !StringUtility.isNullOrEmpty(getViewModel().getVideosSeData()
                        .getTextBooks().getBackgroundColor())
                &&
                !StringUtility.isNullOrEmpty(getViewModel().getVideosSeData().getTextBooks()
                        .getTextColor())) {
            mBgToolbarColor =
                    Color.parseColor("#" + StringUtility.padLeftZeros(getViewModel()
                            .getVideosSeData().getTextBooks().getBackgroundColor(), 6));
            mTxtToolbarColor =
                    Color.parseColor("#" + StringUtility.padLeftZeros(getViewModel()
                            .getVideosSeData().getTextBooks().getTextColor(), 6));
        } else {
            mBgToolbarColor = Color.WHITE;
            mTxtToolbarColor = ContextCompat.getColor(this, R.color.colorPrimaryText);
        }
        changeToolbarColor();
    }

    @Override
    public void OnUpdateConfigurationFlags(Config config) {
        // A null config is ignored. Otherwise the flags are refreshed first, because
        // updateBottomNavigation and the carousel both read them.
        if (null != config) {
            updateConfigurationFlags(config);
            updateBottomNavigation();
            carouselFragment.updateConfig(config);
        }
    }

    @Override
    public void onWallIsReady() {
        // Code 9 is a wall post. The carousel is moved to section 2 before OnOpenPost is posted,
        // so the wall is showing when the post opens.
        if (isANotification && mNotificationType == 9) {
            EventBus.getDefault().post(new GoToSection(2));
            EventBus.getDefault().post(new OnOpenPost(mNotificationItemId));
            isANotification = false;
        }
    }

    @Override
    public void onScheduleIsReady() {
        // Code 10 opens the schedule section (3). No item-level event is posted for it.
        if (isANotification && mNotificationType == 10) {
            EventBus.getDefault().post(new GoToSection(3));
            isANotification = false;
        }
    }

    @Override
    public void onComplete(@NonNull Task task) {
        // On success, the Firebase instance token and the device UUID are sent to the view model
        // to authorize this device. A failed task is left without a retry or user message.
        if (task.isSuccessful()) {
            InstanceIdResult authResult = (InstanceIdResult) task.getResult();
            mFcmToken = authResult.getToken();
            Log.i(TAG, "authResult: " + authResult + "\nuuid: " + mUuid);
            getViewModel().authorizeDevice(this, mUuid.toString(), mFcmToken);
        } else {
            task.getException();
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The Facebook entry is hidden and the main loading overlay is shown while the access
        // token is exchanged through the view model. onCancel and onError reverse both changes.
        showFacebookButton(false);
        showMainLoading(true);
        getViewModel().loginWithFacebook(this, loginResult.getAccessToken());
    }

    @Override
    public void onCancel() {
        showFacebookButton(true);
        showMainLoading(false);
    }

    @Override
    public void onError(FacebookException e) {
        showFacebookButton(true);
        showMainLoading(false);
        Toast.makeText(getApplicationContext(),
                getString(R.string.msg_err_unexpected), Toast.LENGTH_LONG).show();
    }

    /**
     * Subjects feed onGetSubjects. The saved-videos observer is kept in a field so
     * onActivityResult can attach it again for request 79. Every searchable-videos emission
     * rebuilds the search adapter.
     */
    private void initializeObservables() {
        Observer<List<VideosSubject>> subjectsListObserver = subjects -> {
            mSubjectList = subjects;
            onGetSubjects();
        };
        getViewModel().getSubjects().observe(DrawerActivity.this, subjectsListObserver);
        mObserverSavedVideos = savedVideos -> onGetSavedVideosList(savedVideos);
        getViewModel().getSavedVideosList(VideosDatabase.getInstance(this).videos()).observe(this,
                mObserverSavedVideos);
        // Runs synchronously between the observer registrations, because deleteInProgressDownloads
        // waits for DeleteUtil with get().
        deleteInProgressDownloads();
        Observer<ArrayList<SearchableItem>> searchableVideosObserver = searchableItems -> {
            initSearchableVideosAdapter(searchableItems);
        };
        getViewModel().getSearchableVideos().observe(this, searchableVideosObserver);
    }

    private void onGetSavedVideosList(List<DownloadData> downloadDataList) {
        // Null emissions are skipped. savedVideosList must be assigned before checkExpiredVideos,
        // which iterates over it.
        if (null != downloadDataList) {
            savedVideosList = downloadDataList;
            getViewModel().setLimitSavedVideos(downloadDataList);
            checkExpiredVideos(this);
        }
    }

    private void initSlideUp() {
        SearchView theSearchView = getBinding().include.svVideos;
        // The panel starts hidden at the bottom. The shared dim overlay fades with the slide:
        // alpha is 1 - percent/100, so 25 percent gives 0.75 and 100 percent gives 0.
        mSlideUp = new SlideUp.Builder(getBinding().include.rrSlideUpView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {
                        getBinding().dim.setVisibility(View.VISIBLE);
                        getBinding().dim.setAlpha(1 - (percent / 100));
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                        // Hiding the panel also clears the dim and closes the keyboard. Any other
                        // visibility value opens the search view and shows the keyboard.
                        if (visibility == View.GONE) {
                            getBinding().dim.setVisibility(View.GONE);
                            getBinding().dim.setAlpha(0);
                            KeyboardUtil.hideKeyboard(theSearchView);
                        } else {
                            theSearchView.setFocusable(true);
                            theSearchView.setClickable(true);
                            theSearchView.setIconified(false);
                            KeyboardUtil.showKeyboard(theSearchView);
                        }
                    }
                })
                .withStartState(SlideUp.State.HIDDEN)
                .withLoggingEnabled(false)
                .withStartGravity(Gravity.BOTTOM)
                .build();
    }

    private void initSubjectSwitcherSlide() {
        FrameLayout dim = getBinding().dim;
        SearchView theSearchView = getBinding().subjectSwitcherInclude.subjectSearchView;
        // Same behaviour as the video slide-up, using the same dim view. Here only View.VISIBLE
        // opens the keyboard, so INVISIBLE changes nothing.
        subjectSwitcherSlideUp = new SlideUp.Builder(getBinding().subjectSwitcherInclude
                .rlSlideUpView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {
                        dim.setVisibility(View.VISIBLE);
                        dim.setAlpha(1 - (percent / 100));
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                        if (visibility == View.GONE) {
                            dim.setVisibility(View.GONE);
                            dim.setAlpha(0);
                            KeyboardUtil.hideKeyboard(theSearchView);
                        } else if (visibility == View.VISIBLE) {
                            theSearchView.setFocusable(true);
                            theSearchView.setClickable(true);
                            theSearchView.setIconified(false);
                            KeyboardUtil.showKeyboard(theSearchView);
                        }
                    }
                })
                .withStartState(SlideUp.State.HIDDEN)
                .withLoggingEnabled(false)
                .withStartGravity(Gravity.BOTTOM)
                .build();
    }

    public void changeSearchViewHint(String title) {
        getBinding().subjectSwitcherInclude.subjectSearchView.setQueryHint(title);
    }

    private void initOfflineVideos(Bundle savedInstanceState) {
        // Stores 0 under download_limit each time it runs, which is at every creation where this
        // branch is taken.
        PreferencesManager.getInstance().putInt("download_limit", 0);
    }

    /**
     * The list is kept as the unfiltered source for the search listener. A new adapter, bound to
     * the view model's videos fragment, replaces any previous one.
     */
    private void initSearchableVideosAdapter(ArrayList<SearchableItem> items) {
        mSearchableItems = items;
        getBinding().include.rvVideos.setLayoutManager(new LinearLayoutManager(this));
        mSearchableVideosAdapter = new SearchableVideosAdapter(this, items, getViewModel()
                .getVideosFragment());
        getBinding().include.rvVideos.setAdapter(mSearchableVideosAdapter);
    }

    public void setSubjectSwitcherList(ArrayList<Subject> items) {
        // The pager always gets college first, then high school. With both lists present there are
        // two pages, the tabs show, and the pager opens on page 1 for high school or page 0 for
        // college. A single list hides the tabs.
        ArrayList<SubjectListFragment> fragments = createSubLists(items);
        SubjectListPagerAdapter adapter =
                new SubjectListPagerAdapter(getSupportFragmentManager(), fragments);
        ViewPager viewPager = getBinding().subjectSwitcherInclude.subjectsViewPager;
        TabLayout tabLayout = getBinding().subjectSwitcherInclude.subjectTabs;
        viewPager.setAdapter(adapter);
        if (fragments.size() > 1) {
            tabLayout.setupWithViewPager(viewPager);
            changeSubjectsViewPagerTap(viewPager, (getViewModel().getIsHighSchool() ? 1 : 0));
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private void changeSubjectsViewPagerTap(ViewPager viewPager, int currentPos) {
        viewPager.setCurrentItem(currentPos, false);
    }

    @Override
    public void onSubjectClick(View itemView, int position, Subject item) {
        // Only leaf subjects switch the active subject; a subject with children opens the
        // sub-subject chooser instead. Both paths then hide the switcher and close the drawer.
        ArrayList<Subject> chapters = item.getChildren();
        if (!(null != chapters && !chapters.isEmpty())) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("subjectName", item.getName());
            analyticsManager.logEvent("subject_switch", params);
            // The clicked position is stored and the button relabelled even when the same subject
            // is clicked again. Only a different id triggers a guest login or a subject update.
            PreferencesManager.getInstance().putInt("subject_position", position);
            int currentSubjectId = getViewModel().getSubjectId();
            if (item.getId() != currentSubjectId) {
                if (SessionManager.getInstance().getUserSession().isGuest()) {
                    getViewModel().loginAsAGuest(this, item.getId());
                } else {
                    getViewModel().updateSubject(this, item.getId(), item.getName(),
                            isSe || isOx);
                }
                // In isOx mode the carousel jumps back to the view model's pager position, and the
                // matching top menu item is checked: 0 is textbooks, 1 is videos, 2 checks
                // nothing.
                if (isOx) {
                    EventBus.getDefault().post(new GoToSection(getViewModel().getPositionPager()));
                    switch (getViewModel().getPositionPager()) {
                        case 0:
                            mNavigationTop.getMenu().findItem(R.id.menu_openstax).setChecked(true);
                            break;
                        case 1:
                            mNavigationTop.getMenu().findItem(R.id.menuVideosAndMore)
                                    .setChecked(true);
                            break;
                        case 2:
                            break;
                    }
                }
            }
            getBinding().buttonSubjects.setText(item.getName());
        } else {
            ChooseSubSubjectFragment.show(getSupportFragmentManager(), "chooseSubSubjectTag",
                    chapters);
        }
        hideSubjectSwitcherSlide();
        closeDrawer();
    }

    private ArrayList<SubjectListFragment> createSubLists(ArrayList<Subject> items) {
        ArrayList<SubjectListFragment> listFragments = new ArrayList<>();
        ArrayList<Subject> collegeItems = new ArrayList<>();
        ArrayList<Subject> highSchoolItems = new ArrayList<>();
        // A null isHighSchool or 0 counts as college, and any other value as high school. Example:
        // values null, 0 and 1 give two college subjects and one high-school subject.
        for (Subject i : items) {
            Integer isHighSchool = i.isHighSchool();
            if (isHighSchool == null)
                collegeItems.add(i);
            else {
                if (isHighSchool == 0) collegeItems.add(i);
                else highSchoolItems.add(i);
            }
        }
        // These lists are kept unfiltered so that the subject search can rebuild each fragment's
        // list from them.
        searchableCollegeItems = collegeItems;
        searchableHighSchoolItems = highSchoolItems;
        addCollegeToFrag(collegeItems, listFragments);
        addHSToFrag(highSchoolItems, listFragments);
        return listFragments;
    }

    private void addHSToFrag(ArrayList<Subject> items, ArrayList<SubjectListFragment>
            listFragments) {
        // An empty list adds no fragment and leaves the field as it was, so the pager may contain
        // only one page.
        if (!items.isEmpty()) {
            highSchoolSubjectsFragment = SubjectListFragment.newInstance(items);
            listFragments.add(highSchoolSubjectsFragment);
        }
    }

    private void addCollegeToFrag(ArrayList<Subject> items, ArrayList<SubjectListFragment>
            listFragments) {
        if (!items.isEmpty()) {
            collegeSubjectsFragment = SubjectListFragment.newInstance(items);
            listFragments.add(collegeSubjectsFragment);
        }
    }

    public void initSearchView() {
        getBinding().include.svVideos.setQueryHint(getString(R.string.text_search));
        getBinding().include.svVideos.setQuery("", false);
        getBinding().include.svVideos.setOnQueryTextListener(new SearchView.OnQueryTextListener
                () {

            @Override
            public boolean onQueryTextChange(String text) {
                // An empty query restores the full list; otherwise each item's lower-cased display
                // name must contain the quoted pattern anywhere. The list scrolls to the top after
                // each change, so the first match is in view.
                String regexText = getRegString(text);
                ArrayList<SearchableItem> tmp = new ArrayList<>();
                if (regexText.isEmpty()) {
                    tmp = mSearchableItems;
                } else if (null != mSearchableItems) {
                    for (SearchableItem item : mSearchableItems) {
                        if (item.getDisplayName().toLowerCase().matches(".*" + regexText + ".*"))
                            tmp.add(item);
                    }
                }
                mSearchableVideosAdapter.animateTo(tmp);
                getBinding().include.rvVideos.scrollToPosition(0);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning false leaves the submit action to the SearchView's default handling.
                return false;
            }
        });
    }

    public void initSubjectSwitcherSearchView() {
        SearchView theSearchView = getBinding().subjectSwitcherInclude.subjectSearchView;
        if (null != theSearchView) {
            theSearchView.setQuery("", false);
            theSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener
                    () {

                @Override
                public boolean onQueryTextChange(String text) {
                    // The same query is applied to both category fragments separately, and a
                    // fragment that was not created is skipped. An empty query gives each adapter
                    // back its saved unfiltered list.
                    String regexText = getRegString(text);
                    ArrayList<Subject> theCollegeList = new ArrayList<>();
                    ArrayList<Subject> theHSList = new ArrayList<>();
                    if (regexText.isEmpty()) {
                        if (null != collegeSubjectsFragment) {
                            SubjectAdapter adapter = collegeSubjectsFragment.getSubjectAdapter();
                            if (null != adapter)
                                adapter.animateTo(searchableCollegeItems);
                            collegeSubjectsFragment.getSubjectsRecycler().scrollToPosition(0);
                        }
                        if (null != highSchoolSubjectsFragment) {
                            SubjectAdapter adapter = highSchoolSubjectsFragment.getSubjectAdapter();
                            if (null != adapter)
                                adapter.animateTo(searchableHighSchoolItems);
                            highSchoolSubjectsFragment.getSubjectsRecycler().scrollToPosition(0);
                        }
                    } else {
                        if (null != collegeSubjectsFragment) {
                            for (Subject item : searchableCollegeItems) {
                                if (item.getName().toLowerCase().matches(".*" + regexText + ".*"))
                                    theCollegeList.add(item);
                            }
                            SubjectAdapter theSubjectAdapter = collegeSubjectsFragment
                                    .getSubjectAdapter();
                            if (null != theSubjectAdapter)
                                theSubjectAdapter.animateTo(theCollegeList);
                            collegeSubjectsFragment.getSubjectsRecycler().scrollToPosition(0);
                        }
                        if (null != highSchoolSubjectsFragment) {
                            for (Subject item : searchableHighSchoolItems) {
                                if (item.getName().toLowerCase().matches(".*" + regexText + ".*"))
                                    theHSList.add(item);
                            }
                            SubjectAdapter theSubjectAdapter = highSchoolSubjectsFragment
                                    .getSubjectAdapter();
                            if (null != theSubjectAdapter)
                                theSubjectAdapter.animateTo(theHSList);
                            highSchoolSubjectsFragment.getSubjectsRecycler().scrollToPosition(0);
                        }
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String text) {
                    return false;
                }
            });
        }
    }

    public void onSubjectClicked(VideosSubject item) {
        String itemUrl = item.getUrl();
        // A subject without a URL switches the content in place. The menu, bottom navigation and
        // drawer stay locked until postSubjectSuccess unlocks them, and student mode is set before
        // titles and icons are rebuilt.
        if (TextUtils.isEmpty(itemUrl)) {
            EventBus.getDefault().post(new ShowLoading());
            mDrawerAdapter.resetActiveState();
            updateActiveSubject(getSubjectAdapterPosition(item));
            resetMenuItemsChecked();
            getViewModel().updateSubject(getApplicationContext(), item.getId(), item
                    .getAliasName(), isSe || isOx);
            getViewModel().setMenuEnabled(false);
            getViewModel().setBottomNavEnabled(false);
            toggleDrawerEnabled(false);
            showSearch(false);
            getViewModel().setStudentMode(true);
            resetTitles();
            resetIcons();
        } else {
            // A subject with a URL opens it in WebViewActivity instead. Subjects with a negative
            // id are shown in landscape.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("titlePdf", item.getAliasName());
            intent.putExtra("key_url", itemUrl);
            if (item.getId() < 0)
                intent.putExtra("isLandscape", true);
            startActivity(intent);
        }
    }

    public void onTeacherClicked() {
        EventBus.getDefault().post(new ShowLoading());
        resetMenuItemsChecked();
        mDrawerAdapter.resetActiveState();
        // The teacher row is marked active only after all subject rows have been reset, so at most
        // one drawer entry is highlighted.
        mTeacher.setActive(true);
        mDrawerAdapter.notifyDataSetChanged();
        // The teacher area is loaded as a subject, using the session's teacher area id. Teacher
        // mode turns student mode off and shows search.
        getViewModel().updateSubject(getApplicationContext(), SessionManager.getInstance()
                .getUserSession().getUserInfo().getTeacherAreaId(), "Teacher Area",
                isSe || isOx);
        getViewModel().setMenuEnabled(false);
        getViewModel().setBottomNavEnabled(false);
        toggleDrawerEnabled(false);
        showSearch(true);
        getViewModel().setStudentMode(false);
        // Position 2 is the wall. It is left for the videos section (1) when the teacher area
        // opens.
        if (getViewModel().getPositionPager() == 2) {
            EventBus.getDefault().post(new GoToSection(1));
        }
        resetTitles();
        resetIcons();
    }

    public void showSearch(boolean show) {
        if (null != mMISearch)
            mMISearch.setVisible(show);
    }

    private void initDrawerAndToolbar() {
        mToolbar = getBinding().toolbar;
        mToolbar.setTitle(R.string.title_videos_more);
        mDrawerLayout = getBinding().drawerLayout;

        setSupportActionBar(mToolbar);

        // The drawer starts locked closed. It only unlocks after subjects load (onGetSubjects) or
        // a subject switch succeeds (postSubjectSuccess).
        toggleDrawerEnabled(false);
        mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                if (null != getBinding().imgvDownArrow) {
                    Animation bounce = AnimationUtils.loadAnimation(DrawerActivity.this, R.anim
                            .bouncing);
                    getBinding().imgvDownArrow.startAnimation(bounce);
                }
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(mToggle);
        int subjectBackground;
        // isOx uses a white toolbar with nero text and a charcoal subject area; other modes use
        // the primary colour for the subject area.
        if (!isOx) //Setting up colors
            subjectBackground = ContextCompat.getColor(DrawerActivity.this, R.color.colorPrimary);
        else {
            int filterAndImageColor = ContextCompat.getColor(DrawerActivity.this, R.color.nero);
            changeToolbarColor(Color.parseColor("#ffffff"), filterAndImageColor);
            subjectBackground = ContextCompat.getColor(DrawerActivity.this, R.color.charcoal);
        }
        mToggle.setDrawerIndicatorEnabled(true);
        mToggle.syncState();
        showSubjectContent(isSe || isOx);
        changeSubjectsBackgroundColor(subjectBackground);

        // sideBarTokens is assigned in onCreate's isSe branch, so it already exists here. The
        // initial count comes from the session's membership info until a fresh count arrives.
        if (isSe && SessionManager.getInstance().getUserSession().getMembershipInfo() != null) {
            sideBarTokens.setText(String.valueOf(SessionManager.getInstance().getUserSession()
                    .getMembershipInfo().getAvailableTokens()));
        }
        NavigationView navigationTop = getBinding().navigationTop;
        if (null != navigationTop)
            navigationTop.getMenu().findItem(R.id.menuVideosAndMore).setChecked(true);
    }

    private void initCarousel() {
        // The transaction is committed asynchronously, so the fragment is not attached yet when
        // onCreate continues. Lookups through carouselFragment can therefore throw
        // IllegalStateException, which onActivityResult catches.
        carouselFragment = CarouselFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_container,
                carouselFragment, "CarouselFragment").commit();
    }

    public void initBottomNavigation(BottomNavigationView bottomNavigationView) {
        NavigationView navigationTop = getBinding().navigationTop;
        mNavigationBottom = bottomNavigationView;
        if (isSe) {
            mNavigationBottom.setVisibility(View.GONE);
        }
        // Outside isSe and isOx, the first (textbook) section is removed and the other sections
        // are dropped by config, unless hideNavBar is set. The fourth item serves both schedule
        // and leaderboard, so either flag removes it.
        if (!isSe && !isOx) {
            mNavigationBottom.getMenu().removeItem(R.id.first_section);
            if (null != mNavigationBottom.getMenu().findItem(R.id.second_section)) {
                mNavigationBottom.getMenu().findItem(R.id.second_section).setIcon(R.drawable
                        .icn_videos_on);
            }
            if (!hideNavBar) {
                if (hideVideo) {
                    mNavigationBottom.getMenu().removeItem(R.id.second_section);
                }
                if (hideWall) {
                    mNavigationBottom.getMenu().removeItem(R.id.third_section);
                }
                if (hideSchedule || hideLeaderBoard) {
                    mNavigationBottom.getMenu().removeItem(R.id.fourth_section);
                }
            }
            changeBottomNavTitles();
            // Tells the fragments that the bottom bar is ready to take their listeners.
            EventBus.getDefault().post(new OnSetNavigationBottomListener());
        } else {
            // In isSe and isOx modes only the first two bottom sections are kept. Wall, schedule,
            // check-in and rewards are pruned from the drawer menu instead.
            mNavigationBottom.getMenu().removeItem(R.id.third_section);
            mNavigationBottom.getMenu().removeItem(R.id.fourth_section);
            if (null != mNavigationBottom.getMenu().findItem(R.id.second_section)) {
                mNavigationBottom.getMenu().findItem(R.id.second_section).setIcon(R.drawable
                        .icn_videos_on);
            }
            if (null != navigationTop) {
                if (hideWall) {
                    navigationTop.getMenu().removeItem(R.id.menuClassWall);
                    navigationTop.getMenu().removeItem(R.id.menu_post);
                }
                if (hideSchedule) {
                    navigationTop.getMenu().removeItem(R.id.menuSchedule);
                }
                if (hideCheckin) {
                    navigationTop.getMenu().removeItem(R.id.menu_quick);
                }
                if (hideRewards) {
                    navigationTop.getMenu().removeItem(R.id.menu_rewards);
                }
                if (null != carouselFragment)
                    carouselFragment.toggleBanner(hideSyllabus);
            }
        }
    }

    public void resetTitles() {
        // The four title lists are static fields of BaseFragment that every fragment reads. They
        // are cleared and refilled for the current mode, and OnChangeTitles tells subscribers to
        // re-read them. Example: a non-isSe, non-isOx student in "Algebra" gets the third title
        // "Algebra " followed by the wall title.
        BaseFragment.firstSectionTitles.clear();
        BaseFragment.secondSectionTitles.clear();
        BaseFragment.thirdSectionTitles.clear();
        BaseFragment.fourthSectionTitles.clear();

        BaseFragment.secondSectionTitles.add(getString(getViewModel().isStudentMode() ?
                R.string.title_videos_more :
                R.string.title_teacher_resources));
        if (isSe) {
            BaseFragment.firstSectionTitles.add(getString(R.string.table_of_contents));
            BaseFragment.thirdSectionTitles.add(getString(R.string.title_class_wall));
            BaseFragment.fourthSectionTitles.add(getString(R.string.title_review_schedule));
        } else if (isOx) {
            BaseFragment.firstSectionTitles.add(getString(R.string.table_of_contents));
        } else {
            if (getViewModel().isStudentMode()) {
                BaseFragment.thirdSectionTitles.add(getViewModel().getSubjectName() != null ?
                        getViewModel().getSubjectName() + " " + getString(R.string.title_wall) :
                        getString(R.string.title_wall));
            } else {
                BaseFragment.thirdSectionTitles.add(getString(R.string.title_teacher_wall));
            }

            BaseFragment.fourthSectionTitles.add(getString(getViewModel().isStudentMode() ?
                    R.string.title_karma_points :
                    R.string.title_reports));
        }
        EventBus.getDefault().post(new OnChangeTitles());
    }

    private void setupNavigation() {
        // This item belongs to navigationBottom, the lower NavigationView in the drawer, not to
        // the BottomNavigationView set in initBottomNavigation.
        mNavItemSavedVideos = navigationBottom.getMenu().findItem(R.id.nav_saved_videos);
        mTeacher = new Teacher();
        if (isSe || isOx) {
            getBinding().navigationBottom.setVisibility(View.GONE);
            mNavItemSavedVideos.setVisible(false);
            mTeacher.setVisible(false);
            if (hideWall) {
                mNavigationTop.getMenu().removeItem(R.id.menu_post);
            }
            mNavigationTop.setVisibility(View.VISIBLE);
            mNavigationTop.setNavigationItemSelectedListener(item -> {
                // Drawer menu clicks do nothing at all when offline or logged out; the drawer even
                // stays open. The listener always returns false, so checked state is only what the
                // cases set explicitly.
                if (Util.isNetworkAvailable(DrawerActivity.this) && SessionManager.getInstance()
                        .isUserLoggedIn()) {
                    switch (item.getItemId()) {
                        case R.id.menuClassWall:
                            if (null != carouselFragment)
                                carouselFragment.goToSection(new GoToSection(2));
                            mNavigationTop.getMenu().findItem(item.getItemId()).setChecked(true);
                            if (isSe || isOx) {
                                toggleBottomNav(true);
                            }
                            break;
                        case R.id.menuSchedule:
                            if (null != carouselFragment)
                                carouselFragment.goToSection(new GoToSection(3));
                            mNavigationTop.getMenu().findItem(item.getItemId()).setChecked(true);
                            if (isSe || isOx) {
                                toggleBottomNav(true);
                            }
                            break;
                        case R.id.menu_rewards:
                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("key_url", getString(R.string.link_rewards));
                            startActivity(intent);
                            break;
                        case R.id.menu_openstax:
                            // With no textbooks, the subject switcher opens on the textbook
                            // subjects, and the method returns before closeDrawer so the drawer
                            // stays open behind the switcher.
                            if (getViewModel().isTextbookEmpty()) {
                                setSubjectSwitcherList(getViewModel().getTextbookSubjects());
                                showSubjectSwitcherSlide();
                                return false;
                            }
                            if (null != carouselFragment)
                                carouselFragment.goToSection(new GoToSection(0));
                            mNavigationTop.getMenu().findItem(item.getItemId()).setChecked(true);
                            if (isOx) {
                                toggleBottomNav(false);
                            }
                            analyticsManager.logEvent("sidebar_books", null);
                            break;
                        case R.id.menuVideosAndMore:
                            if (isOx) {
                                toggleBottomNav(false);
                            }
                            // An empty video folder opens the switcher on the video subjects
                            // instead, following the same early-return pattern as the textbook
                            // item.
                            if (getViewModel().isVideoFolderEmpty(DrawerActivity.this)) {
                                setSubjectSwitcherList(getViewModel().getVideosSubjects());
                                showSubjectSwitcherSlide();
                                return false;
                            }
                            if (null != carouselFragment)
                                carouselFragment.goToSection(new GoToSection(1));
                            mNavigationTop.getMenu().findItem(item.getItemId()).setChecked(true);
                            analyticsManager.logEvent("sidebar_videos", null);
                            break;
                        case R.id.menu_login_with_facebook:
                            openLoginDialog();
                            analyticsManager.logEvent("sidebar_login", null);
                            break;
                        case R.id.menu_account:
                            Intent toAccount = new Intent(this, MyAccountActivity.class);
                            toAccount.putExtra("is_hide_tokes", isHideTokens);
                            toAccount.putExtra("key_notification_list",
                                    (Serializable) getViewModel().getNotificationOptions());
                            // The result comes back as request 77 in onActivityResult, which
                            // applies the notification options or restarts the activity.
                            startActivityForResult(toAccount, 77);
                            analyticsManager.logEvent("sidebar_my_account", null);
                            break;
                        case R.id.menuLogOut:
                            SessionManager.getInstance().logOut(DrawerActivity.this);
                            analyticsManager.logEvent("sidebar_logout", null);
                            break;
                        case R.id.menu_quick:
                            mDrawerLayout.closeDrawer(GravityCompat.START);
                            getCheckInData();
                            break;
                        case R.id.menu_post:
                            Intent newPost = new Intent(this, NewPostActivity.class);
                            newPost.putExtra("instant_post", true);
                            newPost.putExtra("user_permissions", getViewModel().getUserData());
                            newPost.putExtra("subject_list", (Serializable) getViewModel()
                                    .getVideosSeData().getVideosSubjects());
                            // The created post returns as request 94 and is added to the wall's
                            // data set.
                            startActivityForResult(newPost, 94);
                            break;
                    }
                    closeDrawer();
                }
                return false;
            });
        } else {
            getBinding().rvDrawerList.setVisibility(View.VISIBLE);
            mNavigationTop.setVisibility(View.GONE);
        }
        String state = SessionManager.getInstance().getUserSession().getUserInfo().getState();
        // The take-photo item is removed when the user's state is known and is not FL, compared
        // without case. A null state keeps the item.
        if (null != state && 0 != state.compareToIgnoreCase("FL"))
            getBinding().navigationBottom.getMenu().removeItem(R.id.nav_take_photo);
        // The teacher entry shows when the teacher area id is non-null and non-zero, or when the
        // view model reports an available teacher. && binds tighter than ||, so either condition
        // alone is enough.
        mTeacher.setVisible(SessionManager.getInstance().getUserSession().getUserInfo()
                .getTeacherAreaId() != null && !(0 == SessionManager.getInstance().getUserSession()
                .getUserInfo().getTeacherAreaId()) || getViewModel().isAvailableTeacher());
        getBinding().navigationBottom.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_saved_videos:
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    Intent intent = new Intent(getApplicationContext(), SavedVideosActivity.class);
                    intent.putExtra("is_activity_visible", true);
                    startActivityForResult(intent, 79);
                    break;
                case R.id.nav_take_photo:
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    Intent toTakePhotoScreen = new Intent(this, TakePhotoActivity.class);
                    toTakePhotoScreen.putExtra("subjects", getViewModel().getVideosData());
                    startActivity(toTakePhotoScreen);
                    break;
                case R.id.nav_log_out:
                    SessionManager.getInstance().logOut(DrawerActivity.this);
                    break;
            }
            return false;
        });
    }

    public void openLoginDialog() {
        // isSe signs in with Facebook and shows the loading overlay until a Facebook callback
        // arrives. isOx shows the username/password dialog, and other modes do nothing.
        if (isSe) {
            LoginManager.getInstance().logInWithReadPermissions(DrawerActivity.this,
                    mFacebookPermissions);
            showMainLoading(true);
        } else if (isOx) {
            UsernamePasswordLoginFragment.display(getSupportFragmentManager());
        }
    }

    public void openSyllabus() {
        showSyllabusDialog();
    }

    private void showSyllabusDialog() {
        final SpannableString s =
                new SpannableString(getString(R.string.send_your_syllabus));
        // Every email address found in the message becomes a clickable span, so the user taps the
        // address itself to compose the email.
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(s);
        while (matcher.find()) {
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The school name falls back from user info, to the school_name preference, to
                    // the session's display name. Whatever is still null or empty, like a missing
                    // subject name, goes into the email subject as "".
                    String schoolName = SessionManager.getInstance().getUserSession().getUserInfo().getSchoolName();
                    if (null == schoolName || schoolName.isEmpty()) {
                        schoolName = PreferencesManager.getInstance().getString("school_name");
                        if (null == schoolName || schoolName.isEmpty())
                            schoolName = SessionManager.getInstance().getUserSession().getSchoolDisplayName();
                    }
                    String subjectName = SessionManager.getInstance().getUserSession().getUserInfo().getSubjectName();
                    String subject = getString(R.string.syllabus_school_course, (null == schoolName || schoolName
                            .isEmpty() ? "" :
                            schoolName), (null == subjectName || subjectName.isEmpty() ? "" :
                            subjectName));
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    if (isSe)
                        emailIntent.setData(Uri.parse("mailto:" + getString(R.string.materials_email)));
                    else
                        emailIntent.setData(Uri.parse("mailto:" + getString(R.string.syllabus_email)));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    // The email is only started when an app can handle it; otherwise a
                    // no-email-app toast is shown.
                    if (isIntentAvailable(emailIntent))
                        startActivity(emailIntent);
                    else showToast(R.string.no_email_app);
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        TextView dialogTitle = new TextView(this);
        dialogTitle.setPadding(dpToPx((int) getResources().getDimension(R.dimen.size_small_4)),
                dpToPx((int) getResources().getDimension(R.dimen.size_small_3)), dpToPx((int)
                        getResources().getDimension(R.dimen.size_small_4)), 0);
        dialogTitle.setText(s);
        // LinkMovementMethod is needed for the clickable spans to receive taps inside the dialog's
        // TextView.
        dialogTitle.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style
                .AppTheme_AlertDialog);
        builder.setTitle(R.string.improve_this_course);
        builder.setView(dialogTitle);
        builder.setPositiveButton(R.string.ok_got_it, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public void postSubjectSuccess(Basic<Subject> success) {
        // Undoes the locking done by onSubjectClicked and onTeacherClicked once the subject update
        // succeeds.
        getViewModel().setMenuEnabled(true);
        getViewModel().setBottomNavEnabled(true);
        toggleDrawerEnabled(true);
    }

    public void resetMenuItemsChecked() {
        // Clears the checked state of every item in the drawer's lower NavigationView and
        // deactivates the teacher row. Drawer subject rows are reset separately by the adapter.
        int size = getBinding().navigationBottom.getMenu().size();
        mTeacher.setActive(false);
        for (int i = 0; i < size; i++) {
            getBinding().navigationBottom.getMenu().getItem(i).setChecked(false);
        }
    }

    public void resetIcons() {
        // Sets every present bottom section to its "off" icon. The videos and fourth-section icons
        // depend on student mode and on isSe/isOx; updateNavigationState then turns one section
        // back on.
        if (!hideVideo && null != mNavigationBottom.getMenu().findItem(R.id.second_section)) {
            mNavigationBottom.getMenu().findItem(R.id.second_section).setIcon(getViewModel()
                    .isStudentMode() ?
                    R.drawable.icn_videos_off :
                    R.drawable.teacher_resources_off);
        }
        if (!hideWall && null != mNavigationBottom.getMenu().findItem(R.id.third_section)) {
            mNavigationBottom.getMenu().findItem(R.id.third_section).setIcon(R.drawable
                    .icn_wall_off);

        }
        if (!hideSchedule && null != mNavigationBottom.getMenu().findItem(R.id.fourth_section)) {
            MenuItem fourSectionItem = mNavigationBottom.getMenu().findItem(R.id.fourth_section);
            if (isSe || isOx) {
                fourSectionItem.setIcon(R.drawable.icn_calendar_off);
            } else {
                if (getViewModel().isStudentMode()) {
                    fourSectionItem.setIcon(R.drawable.icn_leaderboard_off);
                } else {
                    fourSectionItem.setIcon(R.drawable.icn_reports_off);
                }
            }
        }
        if (null != mNavigationBottom.getMenu().findItem(R.id.first_section)) {
            mNavigationBottom.getMenu().findItem(R.id.first_section).setIcon(R.drawable
                    .icn_openstax_off);
        }
    }

    public void updateNavigationState(int item) {
        if (null != carouselFragment) {
            // The "menu" label is shown only when the carousel has no titles.
            int titleSize = carouselFragment.getTitlesSize();
            showMenuLabel(0 == titleSize);
        }
        // item is the carousel section index (0 textbooks, 1 videos, 2 wall, 3 schedule or
        // leaderboard). Cases 0 to 2 first reset the fourth item to off. Example: item 2 unchecks
        // the fourth item and checks the wall with its "on" icon.
        switch (item) {
            case 0:
                if (null != mNavigationBottom.getMenu().findItem(R.id.fourth_section)) {
                    mNavigationBottom.getMenu().findItem(R.id.fourth_section).setIcon(isSe ||
                            isOx ? R.drawable
                            .icn_calendar_off : R.drawable.icn_leaderboard_off);
                    mNavigationBottom.getMenu().findItem(R.id.fourth_section).setChecked(false);
                }
                if (null != mNavigationBottom.getMenu().findItem(R.id.first_section)) {
                    mNavigationBottom.getMenu().findItem(R.id.first_section).setIcon(R.drawable
                            .icn_openstax_on);
                    mNavigationBottom.getMenu().findItem(R.id.first_section).setChecked(true);
                }
                if (isOx) {
                    if (null != mNavigationTop.getMenu().findItem(R.id.menu_openstax))
                        mNavigationTop.getMenu().findItem(R.id.menu_openstax).setChecked(true);
                }
                break;
            case 1:
                if (null != mNavigationBottom.getMenu().findItem(R.id.fourth_section)) {
                    mNavigationBottom.getMenu().findItem(R.id.fourth_section).setIcon(isSe ||
                            isOx ? R.drawable
                            .icn_calendar_off : R.drawable.icn_leaderboard_off);
                    mNavigationBottom.getMenu().findItem(R.id.fourth_section).setChecked(false);
                }
                if (null != mNavigationBottom.getMenu().findItem(R.id.second_section)) {
                    mNavigationBottom.getMenu().findItem(R.id.second_section).setIcon(getViewModel
                            ().isStudentMode() ? R.drawable
                            .icn_videos_on :
                            R.drawable.teacher_resources_on);
                    mNavigationBottom.getMenu().findItem(R.id.second_section).setChecked(true);
                }
                if (isOx) {
                    if (null != mNavigationTop.getMenu().findItem(R.id.menuVideosAndMore))
                        mNavigationTop.getMenu().findItem(R.id.menuVideosAndMore).setChecked(true);
                }
                break;
            case 2:
                if (null != mNavigationBottom.getMenu().findItem(R.id.fourth_section)) {
                    mNavigationBottom.getMenu().findItem(R.id.fourth_section).setIcon(isSe ||
                            isOx ? R.drawable
                            .icn_calendar_off : R.drawable.icn_leaderboard_off);
                    mNavigationBottom.getMenu().findItem(R.id.fourth_section).setChecked(false);
                }
                if (null != mNavigationBottom.getMenu().findItem(R.id.third_section)) {
                    mNavigationBottom.getMenu().findItem(R.id.third_section).setIcon(R.drawable
                            .icn_wall_on);
                    mNavigationBottom.getMenu().findItem(R.id.third_section).setChecked(true);
                }
                break;
            case 3:
                if (null != mNavigationBottom.getMenu().findItem(R.id.fourth_section)) {
                    mNavigationBottom.getMenu().findItem(R.id.fourth_section).setIcon(isSe ||
                            isOx ? R.drawable
                            .icn_calendar_on : R.drawable.icn_leaderboard_on);
                    mNavigationBottom.getMenu().findItem(R.id.fourth_section).setChecked(true);
                }
                break;
        }
    }

    public void updateBottomNavigation() {
        if (isSe || isOx) {
            NavigationView navigationView = getBinding().navigationTop;
            if (null != getBinding().navigationTop) {
                // For isSe, the drawer menu is re-inflated from scratch so that items removed by
                // an earlier config come back before the current flags prune them again.
                if (isSe) {
                    navigationView.getMenu().clear();
                    navigationView.inflateMenu(R.menu.activity_menu_se);
                }
                if (isSe) navigationView.getMenu().removeItem(R.id.menu_openstax);
                if (hideWall) {
                    navigationView.getMenu().removeItem(R.id.menuClassWall);
                    navigationView.getMenu().removeItem(R.id.menu_post);
                }
                if (hideSchedule) navigationView.getMenu().removeItem(R.id.menuSchedule);
                if (hideCheckin) navigationView.getMenu().removeItem(R.id.menu_quick);
                if (hideRewards) navigationView.getMenu().removeItem(R.id.menu_rewards);
                // Guests lose the account item and get the Facebook login entry.
                if (SessionManager.getInstance().getUserSession().isGuest()) {
                    navigationView.getMenu().findItem(R.id.menu_account).setVisible(false);
                    showFacebookButton(true);
                }
                if (null != carouselFragment)
                    carouselFragment.toggleBanner(hideSyllabus);
            }
        } else {
            if (hideNavBar) {
                mNavigationBottom.setVisibility(View.GONE);
            } else {
                if (null != mNavigationBottom) {
                    // With both wall and leaderboard hidden the whole bar is hidden. Otherwise
                    // each section is removed or re-added at a fixed order (1, 2, 3), so a section
                    // that is enabled again returns to its place.
                    if (hideWall && hideLeaderBoard) {
                        mNavigationBottom.setVisibility(View.GONE);
                    } else {
                        mNavigationBottom.setVisibility(View.VISIBLE);
                        if (hideVideo) {
                            mNavigationBottom.getMenu().removeItem(R.id.second_section);
                        } else {
                            if (null == mNavigationBottom.getMenu().findItem(R.id.second_section)) {
                                mNavigationBottom.getMenu().add(R.id.nav_bottom, R.id
                                        .second_section, 1, getString(R.string
                                        .text_nav_videos)).setIcon(R.drawable.icn_videos_on);
                            }
                        }
                        if (hideWall) {
                            mNavigationBottom.getMenu().removeItem(R.id.third_section);
                        } else {
                            if (null == mNavigationBottom.getMenu().findItem(R.id.third_section)) {
                                mNavigationBottom.getMenu().add(R.id.nav_bottom, R.id
                                        .third_section, 2, getString(R.string
                                        .text_class_wall)).setIcon(R.drawable.icn_wall_off);
                            }
                        }
                        // Schedule and leaderboard share the fourth item, and the leaderboard
                        // check runs last. Example: hideSchedule=false with hideLeaderBoard=true
                        // adds the item, then removes it. hideSchedule=true with
                        // hideLeaderBoard=false removes it, then re-adds it with the leaderboard
                        // title.
                        if (hideSchedule) {
                            mNavigationBottom.getMenu().removeItem(R.id.fourth_section);
                        } else {
                            if (null == mNavigationBottom.getMenu().findItem(R.id.fourth_section)) {
                                mNavigationBottom.getMenu().add(R.id.nav_bottom, R.id
                                        .fourth_section, 3, getString(R.string
                                        .text_review_schedule)).setIcon(R.drawable.icn_calendar_off);
                            }
                        }
                        if (hideLeaderBoard) {
                            mNavigationBottom.getMenu().removeItem(R.id.fourth_section);
                        } else {
                            if (null == mNavigationBottom.getMenu().findItem(R.id.fourth_section)) {
                                mNavigationBottom.getMenu().add(R.id.nav_bottom, R.id
                                        .fourth_section, 3, getString(R.string
                                        .text_nav_leaderboard)).setIcon(R.drawable.icn_leaderboard_off);
                            }
                        }
                    }
                }
            }
        }
    }

    private void changeBottomNavTitles() {
        // isSe keeps its bottom bar hidden, so its titles are never adjusted.
        if (isSe) return;
        if (getViewModel().isStudentMode()) {
            if (null != mNavigationBottom.getMenu().findItem(R.id.second_section)) {
            mNavigationBottom.getMenu().findItem(R.id.second_section).setIcon(getViewModel()
                    .getPositionPager() == 1 ? R.drawable.icn_videos_on : R.drawable.icn_videos_off);
            mNavigationBottom.getMenu().findItem(R.id.second_section).setTitle(R.string
                    .text_nav_videos);
            }
            // The wall title uses the upper-cased subject name up to its first "-". Example:
            // "Algebra-1 Honors" becomes "ALGEBRA " followed by the wall text.
            String subjectName = getViewModel().getSubjectName() != null ? getViewModel()
                    .getSubjectName().toUpperCase() : null;
            if (null != subjectName && subjectName.contains("-"))
                subjectName = subjectName.substring(0, subjectName.indexOf("-"));
            MenuItem wallSection = mNavigationBottom.getMenu().findItem(R.id.third_section);
            if (null != wallSection && null != subjectName)
                wallSection.setTitle(subjectName + " " + getString(R.string.text_wall));
            MenuItem leaderBoardSection = mNavigationBottom.getMenu().findItem(R.id
                    .fourth_section);
            if (null != leaderBoardSection)
                leaderBoardSection.setTitle(R.string.text_nav_leaderboard);
            getViewModel().setStudentMode(true);
        } else {
            if (null != mNavigationBottom.getMenu().findItem(R.id.second_section)) {
            mNavigationBottom.getMenu().findItem(R.id.second_section).setIcon(getViewModel()
                    .getPositionPager() == 1 ? R.drawable.teacher_resources_on : R.drawable
                    .teacher_resources_off);
            mNavigationBottom.getMenu().findItem(R.id.second_section).setTitle(R.string
                    .text_teacher_resources);
            }
            if (null != mNavigationBottom.getMenu().findItem(R.id.third_section))
            mNavigationBottom.getMenu().findItem(R.id.third_section).setTitle(R.string
                    .text_teacher_wall);
            if (null != mNavigationBottom.getMenu().findItem(R.id.fourth_section)) {
            // Inside the teacher branch, isStudentMode is still false at this point, so the
            // reports icon is chosen.
            mNavigationBottom.getMenu().findItem(R.id.fourth_section)
                    .setIcon(getViewModel().isStudentMode() ? R.drawable.icn_leaderboard_off :
                    R.drawable.icn_reports_off);
            mNavigationBottom.getMenu().findItem(R.id.fourth_section).setTitle(R.string
                    .text_reports);
            }
            getViewModel().setStudentMode(false);
        }
    }

    public void onGetSubjects() {
        // Subject emissions that arrive before initDrawerAndToolbar has set mDrawerLayout are
        // ignored.
        if (mDrawerLayout != null) {
            if (isSe || isOx) {
                mTeacher.setVisible(false);
                toggleDrawerEnabled(true);
                getViewModel().setMenuEnabled(true);
                getViewModel().setBottomNavEnabled(isOx);
                resetTitles();
            } else {
                mTeacher.setVisible(getViewModel().isAvailableTeacher());
                showSearch(isSubjectTeacher());
                // Outside isSe and isOx, the drawer list is rebuilt only while the menu is
                // disabled, that is on the first load or after a subject switch locked it. Later
                // emissions just refresh the teacher row and search visibility.
                if (!getViewModel().isMenuEnabled()) {
                    toggleDrawerEnabled(true);
                    getViewModel().setMenuEnabled(true);
                    getViewModel().setBottomNavEnabled(true);
                    resetTitles();
                    initSubjectNavigation();
                }
            }
        }
    }

    public int getSubjectAdapterPosition(VideosSubject subject) {
        // Looks the subject up with indexOf, so the match is by the item's equals. An item not in
        // the adapter gives -1.
        return mDrawerAdapter.getSubjectList().indexOf(subject);
    }

    public void updateActiveSubject(int adapterPosition) {
        mDrawerAdapter.getItem(adapterPosition).setActive(true);
        mDrawerAdapter.notifyDataSetChanged();
    }

    private void initSubjectNavigation() {
        //This if checks if the current subject id is a teacher subject by comparing it to the
        //subjectId of existing items
        if (isSubjectTeacher()) {
            mTeacher.setActive(true);
            getViewModel().setSubjectName(getString(R.string.menu_teacher_area));
            getViewModel().setStudentMode(false);
            resetTitles();
        } else {
            setActiveSubject();
        }
        // When no teacher is available, the last entry of mSubjectList is dropped before the
        // adapter is built.
        if (!getViewModel().isAvailableTeacher()) mSubjectList.remove(mSubjectList.size() - 1);
        getBinding().rvDrawerList.setLayoutManager(new LinearLayoutManager(this));
        mDrawerAdapter = new DrawerActivityAdapter(getViewModel(), mSubjectList, mTeacher, this);

        getBinding().rvDrawerList.setAdapter(mDrawerAdapter);
    }

    public boolean isSubjectTeacher() {
        // The current subject counts as the teacher area when no entry in mSubjectList has its id.
        // Example: current id 12 with list ids 3 and 7 gives true; an empty list also gives true.
        boolean isTeacher = true;
        for (VideosSubject subject : mSubjectList) {
            if (getViewModel().getSubjectId() == subject.getId()) isTeacher = false;
        }
        return isTeacher;
    }

    public void setActiveSubject() {
        // Marks every entry whose id equals the current subject id as active, so duplicate ids are
        // all highlighted.
        for (VideosSubject subject : mSubjectList) {
            if (getViewModel().getSubjectId() == subject.getId()) {
                subject.setActive(true);
            }
        }
    }

    public void changeToolbarTitle(String title) {
        getBinding().toolbar.setTitle(title);
        // Setting a title also makes the "menu" label visible, which updateNavigationState may
        // hide again later.
        getBinding().txtvMenu.setVisibility(View.VISIBLE);
    }

    public void changeToolbarColor(@ColorInt int bgColor, @ColorInt int txtColor) {
        getBinding().toolbar.setBackgroundColor(bgColor);
        getBinding().toolbar.setTitleTextColor(txtColor);
        getBinding().txtvMenu.setTextColor(txtColor);
        mToggle.getDrawerArrowDrawable().setColor(txtColor);
        if (null != mToolbar.getNavigationIcon())
            mToolbar.getNavigationIcon().setColorFilter(txtColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void changeToolbarColor() {
        // Applies the colours stored by updateTheme. The colours are skipped when either int is 0
        // (fully transparent black). Color.WHITE is -1, so it does count as set.
        if (mBgToolbarColor != 0 && mTxtToolbarColor != 0) {
            getBinding().toolbar.setBackgroundColor(mBgToolbarColor);
            getBinding().toolbar.setTitleTextColor(mTxtToolbarColor);
            getBinding().txtvMenu.setTextColor(mTxtToolbarColor);
            mToggle.getDrawerArrowDrawable().setColorFilter(mTxtToolbarColor, PorterDuff.Mode
                    .SRC_ATOP);
            if (null != mToolbar.getNavigationIcon())
                mToolbar.getNavigationIcon().setColorFilter(mTxtToolbarColor, PorterDuff.Mode
                        .SRC_ATOP);
        }
    }

    public void showBackButton(boolean isBackable) {
        ActionBar supportActionbar = getSupportActionBar();
        // With a back button, the drawer indicator is swapped for the up arrow, and taps on it go
        // through onBackPressed, so they follow the same ordered dismissal.
        if (isBackable) {
            mToggle.setDrawerIndicatorEnabled(false);
            if (null != supportActionbar)
                supportActionbar.setDisplayHomeAsUpEnabled(true);
            mToggle.setToolbarNavigationClickListener(v -> onBackPressed());
        } else {
            if (null != supportActionbar)
                supportActionbar.setDisplayHomeAsUpEnabled(false);
            mToggle.setDrawerIndicatorEnabled(true);
            mToggle.setToolbarNavigationClickListener(null);
        }
    }

    protected void loadUserInfo() {
        FrameLayout fl_change_photo = headerLayout.findViewById(R.id.fl_change_photo);
        ImageView imgv_camera = headerLayout.findViewById(R.id.imgv_camera);
        // The camera badge and the photo click both depend on the session's upload permission.
        // Clicks check the network first; isSe/isOx get the camera/file dialog and other modes the
        // avatar picker.
        imgv_camera.setVisibility(SessionManager.getInstance().getUserSession()
                .isCanUploadPicture() ? View.VISIBLE : View.GONE);
        fl_change_photo.setOnClickListener(v -> {
            if (Util.isNetworkAvailable(this)) {
                if (SessionManager.getInstance().getUserSession().isCanUploadPicture()) {
                    if (!isSe && !isOx) showAvatarDialogFragment();
                    else showChangePhotoDialog();
                }
            } else showNoConnectionDialog();
        });
        mProfilePicture = fl_change_photo.findViewById(R.id.profile_photo);
        // A non-blank profilePic preference wins over the session's picture. A null preference
        // makes trim throw NullPointerException, which is caught so that the rest of the header is
        // still filled.
        String pictureUrl = PreferencesManager.getInstance().getString("profilePic");
        try {
            ImageLoader.getInstance().displayImage(pictureUrl.trim().isEmpty() ?
                            SessionManager.getInstance().getUserSession()
                                    .getUserInfo().getProfilePic() :
                            pictureUrl,
                    mProfilePicture, App.getDisplayImageOptions());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        LinearLayout llContentFacebookId = headerLayout.findViewById(R.id.ll_content_fb_id);
        TextView txtvUsername = headerLayout.findViewById(R.id.txtv_username);
        TextView txtvFacebookId = headerLayout.findViewById(R.id.txtv_fb_id);
        // The displayed name is first name, a space, then last name.
        txtvUsername.setText(SessionManager.getInstance().getUserSession().getUserInfo()
                .getFirstName().concat(" ").concat(SessionManager.getInstance().getUserSession()
                .getUserInfo().getLastName()));
        if (null != SessionManager.getInstance().getUserSession().getUserInfo() &&
                null != SessionManager.getInstance().getUserSession().getUserInfo()
                        .getFacebookUid())
            txtvFacebookId.setText(SessionManager.getInstance().getUserSession().getUserInfo()
                    .getFacebookUid());
    }

    private void setupSidebar() {
        ImageView imageViewNavLogo = getBinding().imgvNavLogo;
        ImageView imageViewNavLogoSe = getBinding().imgvNavLogoSe;
        AppCompatImageView imgvNavLogoOx = getBinding().imgvNavLogoOx;
        setSchoolName();
        MenuItem toOpenStaxMenuItem = mNavigationTop.getMenu().findItem(R.id.menu_openstax);
        MenuItem toVideosMenuItem = mNavigationTop.getMenu().findItem(R.id.menuVideosAndMore);
        MenuItem toAccountMenuItem = mNavigationTop.getMenu().findItem(R.id.menu_account);
        // Guests see no account item and get the Facebook login entry instead. The lower logout
        // item is hidden. The drawer's logout is relabelled "change your school" in isOx and
        // "exit" otherwise.
        if (SessionManager.getInstance().getUserSession().isGuest()) {
            if (mNavigationTop != null) {
                toAccountMenuItem.setVisible(false);
                mNavigationTop.getMenu().findItem(R.id.menu_login_with_facebook).setVisible(true);
                navigationBottom.getMenu().findItem(R.id.nav_log_out).setVisible(false);
                if (isOx) {
                    mNavigationTop.getMenu().findItem(R.id.menuLogOut).setTitle(getString(R
                            .string.change_your_school));
                    toOpenStaxMenuItem.setVisible(true);
                    toOpenStaxMenuItem.setChecked(true);
                } else
                    mNavigationTop.getMenu().findItem(R.id.menuLogOut).setTitle(getString(R
                            .string.exit));
                if (isSe) {
                    mNavigationTop.getMenu().findItem(R.id.menu_openstax).setVisible(false);
                }
            }
        } else {
            if (null != toOpenStaxMenuItem && null != toVideosMenuItem && null != toAccountMenuItem) {
                if (isOx) {
                    toOpenStaxMenuItem.setVisible(true);
                    toOpenStaxMenuItem.setChecked(true);
                    toVideosMenuItem.setChecked(false);
                } else {
                    toOpenStaxMenuItem.setVisible(false);
                    toVideosMenuItem.setChecked(true);
                }
                toAccountMenuItem.setVisible(true);
            }
            navigationBottom.getMenu().findItem(R.id.nav_log_out).setTitle(R.string.msg_logout);
        }
        // hideCheckin hides both the check-in and the rewards items.
        if (hideCheckin) {
            getBinding().navigationTop.getMenu().findItem(R.id.menu_quick).setVisible(false);
            getBinding().navigationTop.getMenu().findItem(R.id.menu_rewards).setVisible(false);
        }
        if (isSe) {
            imageViewNavLogo.setVisibility(View.GONE);
            imgvNavLogoOx.setVisibility(View.GONE);
            imageViewNavLogoSe.setVisibility(View.VISIBLE);
        } else if (isOx) {
            imageViewNavLogoSe.setVisibility(View.GONE);
            imageViewNavLogo.setVisibility(View.GONE);
            imgvNavLogoOx.setVisibility(View.VISIBLE);
        } else {
            imageViewNavLogoSe.setVisibility(View.GONE);
            imgvNavLogoOx.setVisibility(View.GONE);
            imageViewNavLogo.setVisibility(View.VISIBLE);
        }
        NestedScrollView nestedScrollView = getBinding().nsvMenu;
        if (null != nestedScrollView) {
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // The down-arrow hint fades in on any upward scroll and fades out at the
                        // very bottom, where scrollY equals content height minus viewport height.
                        // Example: 1200 px of content in an 800 px view reaches the bottom at 400.
                        if (scrollY < oldScrollY) {
                            getBinding().imgvDownArrow.animate().alpha(1.0f).setDuration(300);
                        }
                        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v
                                .getMeasuredHeight()))
                            getBinding().imgvDownArrow.animate().alpha(0.0f).setDuration(300);
                    });
        }
    }

    public void showAvatarDialogFragment() {
        FragmentManager fm = getSupportFragmentManager();
        AvatarDialogFragment avatarDialogFragment = AvatarDialogFragment.newInstance();
        avatarDialogFragment.show(fm, "DialogAvatarsListFragment");
    }

    public void showChangePhotoDialog() {
        Dialog myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.dialog_change_photo);
        myDialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = myDialog.getWindow();
        if (null != window) {
            // The window's current attributes are copied first, so only the width and height
            // change: full width, height fitting its content.
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        MaterialButton btnOpenCamera = myDialog.findViewById(R.id.btn_open_camera);
        btnOpenCamera.setOnClickListener(v -> {
            // The camera needs both camera and external-storage write permission. When either is
            // missing, request 99 is raised and the dialog stays open while the user decides.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager
                    .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest
                    .permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                myDialog.dismiss();
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
            }
        });
        MaterialButton btnOpenFileChooser = myDialog.findViewById(R.id.btn_open_file_chooser);
        btnOpenFileChooser.setOnClickListener(v -> {
            // The file chooser only needs read permission. Request 96 is raised when it is
            // missing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                myDialog.dismiss();
                openPhotoChooser();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .READ_EXTERNAL_STORAGE}, 96);
            }
        });
        MaterialButton btnCancel = myDialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> myDialog.dismiss());
        myDialog.show();
    }

    public boolean areSpecialCharsVisible() {
        SpecialCharsFragment specialCharsFragment = (SpecialCharsFragment)
                getSupportFragmentManager().findFragmentByTag("SpecialCharsFragment");
        // hideSpecialChars only hides the fragment and does not remove it, so visibility, not
        // presence, tells whether the panel is showing.
        return null != specialCharsFragment && specialCharsFragment.isVisible();
    }

    public void openSpecialChars() {
        if (!isFinishing()) {
            FragmentManager fragMgr = getSupportFragmentManager();
            FragmentTransaction fragTrans = fragMgr.beginTransaction();
            // Each call replaces the container with a new instance. The isFinishing guard avoids
            // committing a transaction while the activity is being torn down.
            fragTrans.replace(R.id.special_chars_container, SpecialCharsFragment.newInstance(),
                    "SpecialCharsFragment");
            fragTrans.commit();
        }
    }

    public void hideSpecialChars() {
        if (!isFinishing()) {
            SpecialCharsFragment specialCharsFragment = (SpecialCharsFragment)
                    getSupportFragmentManager().findFragmentByTag("SpecialCharsFragment");
            if (null != specialCharsFragment) {
                getSupportFragmentManager().beginTransaction().hide(specialCharsFragment).commit();
            }
        }
    }

    public void handlePhotoResult(Context context, Uri data) {
        // Encoding runs through EncodeImageUtil with this activity as its listener, so
        // onPreEncoding and onPostEncoding bracket the work.
        EncodeImageUtil encodeImageUtil = new EncodeImageUtil(this, this);
        encodeImageUtil.execute(data);
    }

    public void showAlert(String title, String text) {
        AlertDialog.Builder alert = DialogAlertUtil.create(title, text, this);
        alert.setNegativeButton(getString(R.string.text_ok), (dialog, which) -> dialog.dismiss());
        DialogAlertUtil.show(alert);
    }

    public void showNoConnectionDialog() {
        AlertDialog.Builder alert = DialogAlertUtil.create(getString(R.string.title_no_connection),
                getString(R.string.text_no_connection), this);
        alert.setNegativeButton(getString(R.string.text_ok), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        DialogAlertUtil.show(alert);
    }

    /**
     * Runs once per activity because isSubjectInit is cleared at the end. A position below 0 is
     * clamped to the first subject. A null isHighSchool() counts as college.
     */
    public void initSubjects(ArrayList<Subject> subjectsList) {
        if (isSubjectInit) {
            AppCompatButton button = getBinding().buttonSubjects;
            if (null != subjectsList && !subjectsList.isEmpty()) {
                // A position below 0 falls back to the first subject. The chosen subject becomes
                // the selected one, and the high-school preference is saved as true only for an
                // isHighSchool value above 0.
                int position = Math.max(getViewModel().getSubjectPosition(subjectsList), 0);
                button.setText(subjectsList.get(position).getName());
                getViewModel().setSubjectSelected(subjectsList.get(position));
                getViewModel().setToPreferencesIsHighSchool(null != subjectsList.get(position)
                        .isHighSchool() && subjectsList.get(position).isHighSchool() > 0);
                // The switcher is shown before its pager is filled: textbook subjects for isSe,
                // and the view model's corresponding subjects otherwise.
                button.setOnClickListener(v -> {
                    showSubjectSwitcherSlide();
                    if (isSe) setSubjectSwitcherList(getViewModel().getTextbookSubjects());
                    else setSubjectSwitcherList(getViewModel().getCorrespondingSubject());
                });
            }
            if (isSe || isOx) {
                setSubjectSwitcherList(subjectsList);
            }
            isSubjectInit = false;
        }
    }

    private void updateConfigurationFlags(Config configuration) {
        // Falls back to the view model's user config. When both configs are null, every flag and
        // downloadLimit keeps its previous value, which is false and 0 on first use.
        if (null == configuration)
            configuration = getViewModel().getUserConfig();
        if (configuration != null) {
            hideVideo = configuration.isHideVideo();
            hideWall = configuration.isHideWall();
            hideLeaderBoard = configuration.getHideLeaderBoard();
            hideSchedule = configuration.isHideSchedule();
            hideCheckin = configuration.isHideCheckin();
            isHideTokens = configuration.isHideTokens();
            hideNavBar = configuration.hideNavBar();
            hideRewards = configuration.isHideRewards();
            hideSyllabus = configuration.hideSyllabus();
            downloadLimit = configuration.getDownloadLimit();
        }
    }

    private void setSchoolName() {
        TextView schoolName = headerLayout.findViewById(R.id.txtv_school_name);
        // User info wins whenever it exists, even if its school name is null. Only without user
        // info does it fall back to the school_name preference, then the session display name,
        // then "".
        schoolName.setText((null != getViewModel().getUserInfo() ? getViewModel().getUserInfo
                ().getSchoolName() : (!TextUtils.isEmpty(PreferencesManager.getInstance()
                .getString("school_name")) ? PreferencesManager.getInstance().getString
                ("school_name") : (null != getViewModel().getUserSession() ? getViewModel()
                .getUserSession().getSchoolDisplayName() : ""))));
    }

    public void toggleDrawerEnabled(boolean isEnabled) {
        // LOCK_MODE_LOCKED_CLOSED closes the drawer and blocks swipe opening. Unlocking restores
        // normal swiping.
        mDrawerLayout.setDrawerLockMode(!isEnabled ?
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED :
                DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void showSubjectContent(boolean show) {
        getBinding().llContentSubjects.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void changeSubjectsBackgroundColor(int bgColor) {
        getBinding().llContentSubjects.setBackgroundColor(bgColor);
        getBinding().buttonSubjects.setBackgroundColor(bgColor);
    }

    public void showMenuLabel(boolean isVisible) {
        getBinding().txtvMenu.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public String getSubjectName() {
        return getViewModel().getSubjectName();
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    public void showAvailableTokens(boolean isVisible) {
        headerLayout.findViewById(R.id.sideBarTokensContainer).setVisibility(isVisible ? View
                .VISIBLE : View.GONE);
    }

    public void showMainLoading(boolean isVisible) {
        FrameLayout dim = getBinding().dim;
        // Uses the same dim view as both slide-ups, at full opacity, together with the central
        // progress bar.
        dim.setAlpha(isVisible ? 1f : 0f);
        dim.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        getBinding().pbMainProgress.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
    }

    public void showFacebookButton(boolean isVisible) {
        getBinding().navigationTop.getMenu().findItem(R.id.menu_login_with_facebook)
                .setVisible(isVisible);
    }

    public synchronized void getAvailableTokens() {
        // The count is requested for the session's school. The result arrives in
        // onGetAvailableTokensSuccess.
        VideosRequestServices.getInstance().availableTokens(DrawerActivity.this, SessionManager
                .getInstance().getUserSession().getUserInfo().getSchoolId(), DrawerActivity.this);
    }

    public void checkExpiredVideos(final Context context) {
        if (savedVideosList.size() > 0) {
            for (DownloadData downloadData : savedVideosList) {
                // Each saved video may have an expiry key holding a millisecond timestamp, and 0
                // means none is set. The video is deleted once today's day count since the epoch
                // is at least 30 above the stored day count. Example: stored on day 19000, checked
                // on day 19030, so it is deleted and the key reset to 0 so it is not checked
                // again.
                if (0 != PreferencesManager.getInstance().getLong("key_expire_videos_" +
                        downloadData.getId())) {
                    Date start = new Date(System.currentTimeMillis());
                    long end = PreferencesManager.getInstance().getLong("key_expire_videos_" +
                            downloadData.getId());
                    if (end > 0) {
                        long diff = start.getTime();
                        if (TimeUnit.MILLISECONDS.toDays(diff) - TimeUnit.MILLISECONDS.toDays(end) >= 30) {
                            deleteVideoFromDB(downloadData.getId(), downloadData
                                    .getVideoTutorId());
                            PreferencesManager.getInstance().putLong("key_expire_videos_" +
                                    downloadData.getId(), 0);
                        }
                    }

                }

            }
        }
    }

    private void deleteVideoFromDB(int videoId, int videoTutorId) {
        int rowsDeleted = 0;
        try {
            DeleteUtil deleteUtil = new DeleteUtil(this);
            // get() blocks until DeleteUtil finishes. When the task fails or is interrupted,
            // rowsDeleted stays 0 for the log line.
            rowsDeleted = deleteUtil.execute(0, SessionManager.getInstance()
                    .getUserSession().getUserInfo().getUseraccountId(), videoId, videoTutorId).get();
        } catch (IllegalArgumentException | InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Rows deleted: " + rowsDeleted);
    }

    private void deleteInProgressDownloads() {
        int rowsDeleted = 0;
        try {
            DeleteUtil deleteUtil = new DeleteUtil(this);
            // Same blocking pattern as deleteVideoFromDB, scoped to the user's account only.
            rowsDeleted = deleteUtil.execute(1, SessionManager.getInstance().getUserSession()
                    .getUserInfo().getUseraccountId()).get();
        } catch (IllegalArgumentException | InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Rows deleted: " + rowsDeleted);
    }

    public void refreshProfilePicture() {
        String pictureUrl = PreferencesManager.getInstance().getString("profilePic");
        try {
            // Same source choice as loadUserInfo: a non-blank profilePic preference wins over the
            // session picture. OnProfilePictureChanged events and every onStart call this.
            ImageLoader.getInstance().displayImage(pictureUrl.trim().isEmpty() ?
                            SessionManager.getInstance().getUserSession()
                                    .getUserInfo().getProfilePic() :
                            pictureUrl,
                    mProfilePicture, App.getDisplayImageOptions());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void checkNotification(int schoolId, int subjectId) {
        // Notifications for another school are ignored. For this school, isANotification is set so
        // the ready callbacks act on it, and a different subject makes the view model resolve that
        // subject's position.
        if (isTheSameSchool(schoolId)) {
            isANotification = true;
            if (isChangeToSubject(subjectId))
                getViewModel().getSubjectPositionById(SessionManager.getInstance()
                        .getUserSession().getSubjects(), subjectId);
        }
    }

    private int getNotificationType(MetaData metaData) {
        // The first non-empty id wins, in this order: announcement 6, post 9, document 3, video 4,
        // schedule 10. Example: metadata with both a postId and a videoId gives 9. With none, -1
        // is returned, which no ready callback matches.
        if (!StringUtility.isNullOrEmpty(metaData.getAnnouncementId()))
            return 6;
        else if (!StringUtility.isNullOrEmpty(metaData.getPostId())) return 9;
        else if (!StringUtility.isNullOrEmpty(metaData.getDocumentId())) return 3;
        else if (!StringUtility.isNullOrEmpty(metaData.getVideoId())) return 4;
        else if (!StringUtility.isNullOrEmpty(metaData.getScheduleId())) return 10;
        return -1;

    }

    private int getNotificationItemId(MetaData metaData) {
        // Uses the same precedence as getNotificationType, so the returned id always belongs to
        // the chosen type. Non-numeric ids make parseInt throw.
        if (!StringUtility.isNullOrEmpty(metaData.getAnnouncementId()))
            return Integer.parseInt(metaData.getAnnouncementId());
        else if (!StringUtility.isNullOrEmpty(metaData.getPostId()))
            return Integer.parseInt(metaData.getPostId());
        else if (!StringUtility.isNullOrEmpty(metaData.getDocumentId()))
            return Integer.parseInt(metaData.getDocumentId());
        else if (!StringUtility.isNullOrEmpty(metaData.getVideoId()))
            return Integer.parseInt(metaData.getVideoId());
        else if (!StringUtility.isNullOrEmpty(metaData.getScheduleId()))
            return Integer.parseInt(metaData.getScheduleId());
        return -1;
    }

    private boolean isTheSameSchool(int schoolId) {
        return SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId() ==
                schoolId;
    }

    private boolean isChangeToSubject(int subjectId) {
        return getSubjectId() != subjectId;
    }

    /**
     * Quotes the text so every character matches literally, and turns each space into ".*". For
     * example, "alg 1" matches "algebra 1". An empty text gives an empty string.
     */
    private String getRegString(String text) {

        String lowerText = text.toLowerCase();
        return lowerText.isEmpty() ? "" : Pattern.quote(lowerText).replace(" ", "\\E.*\\Q");
    }

    private void toggleBottomNav(boolean isVisible) {
        if (null != mNavigationBottom)
            mNavigationBottom.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    public void showVideosList() {
        if (null != mSlideUp)
            mSlideUp.show();
    }

    public void showSubjectSwitcherSlide() {
        // Showing the switcher also logs the m_subject_selector screen to analytics.
        if (null != subjectSwitcherSlideUp) {
            subjectSwitcherSlideUp.show();
            analyticsManager.logScreen(this, "m_subject_selector");
        }
    }

    public void hideVideosList() {
        if (null != mSlideUp) {
            // The keyboard is hidden before the panel slides away, so it does not stay over the
            // content.
            hideSoftKeyboard();
            mSlideUp.hide();
        }
    }

    public void hideSubjectSwitcherSlide() {
        if (null != subjectSwitcherSlideUp) {
            hideSoftKeyboard();
            subjectSwitcherSlideUp.hide();
        }
    }

    public void restartActivity() {
        Intent intent = getIntent();
        // The current launch intent is reused with restart_activity=true, which makes onCreate
        // reload the session. The transition override and the no-animation flag make the relaunch
        // look seamless.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("restart_activity", true);
        finish();
        startActivity(intent);
    }

    public void navigateToVideos() {
        if (null != carouselFragment) {
            // Does nothing before the carousel exists. Otherwise it moves to section 1, clears the
            // lower drawer menu and checks the videos item.
            carouselFragment.goToSection(new GoToSection(1));
            resetMenuItemsChecked();
            mNavigationTop.getMenu().findItem(R.id.menuVideosAndMore).setChecked(true);
        }
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onSchoolClick(View itemView, int position, int schoolId) {

    }

    @Override
    public void onSchoolClick(View itemView, int position, School item) {

    }

    private void getCheckInData() {
        // The request is issued before the dialog is created. onGetCheckInDataSuccess checks
        // mProgressDialog for null before dismissing it.
        MiscRequestServices.getInstance().getQuickCheckInBadge(this, this);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(getString(R.string.msg_loading_check_in));
        mProgressDialog.setMessage(getString(R.string.msg_pls_wait));
        mProgressDialog.show();
    }

    @Override
    public ActivityDrawerBinding getBinding() {
        return (ActivityDrawerBinding) mBinding;
    }

    @NonNull
    @Override
    public DrawerActivityViewModel getViewModel() {
        return (DrawerActivityViewModel) mHandler;
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        // ViewModelProvider returns the same DrawerActivityViewModel instance across configuration
        // changes. The unchecked cast needs T to accept that type.
        mHandler = (T) new ViewModelProvider(this).get(DrawerActivityViewModel.class);
    }

    /**
     * MAIN thread mode is needed because the handler updates a view. sideBarTokens is only
     * assigned for isSe or isOx.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetToken(OnGetToken event) {
        sideBarTokens.setText(String.valueOf(event.getAvailableTokens()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfilePictureChange(OnProfilePictureChanged event) {
        refreshProfilePicture();
    }

    public static void setFont(TextView textView, String path) {
        // Loads the font from the file path on every call, with no caching.
        textView.setTypeface(Typeface.createFromFile(path));
    }

    public static void setSrc(ImageView imageView, int file) {
        imageView.setBackgroundResource(file);
    }

    public static void setTypeface(TextView textView, String style) {
        // "bold" selects bold and any other value normal. A null style throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (style) {
            case "bold":
                textView.setTypeface(null, Typeface.BOLD);
                break;
            default:
                textView.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }

}
