/*
 * Hosts a four-page ViewPager with swiping turned off, driven by a bottom navigation bar. The page
 * set depends on the app flavor (OX, SE or other), which is read from the app_code string. A
 * bottom-bar tap goes through onNavigationItemSelected, which checks login, flavor, a
 * tab-availability bitmask and whether data is present before it switches pages. Each page change
 * is pushed into the activity-scoped view models, the toolbar title and analytics. Per-section
 * title stacks drive the toolbar title, the back arrow and back handling. EventBus events,
 * received from attach to detach, let other components switch sections, refresh titles, toggle the
 * bar and show or dismiss a retry snackbar.
 */
package com.ixvobex.studyedge.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.databinding.FragmentCarouselBinding;
import com.ixvobex.studyedge.listener.GoToSection;
import com.ixvobex.studyedge.listener.OnChangeTitles;
import com.ixvobex.studyedge.listener.OnInternetLost;
import com.ixvobex.studyedge.listener.OnInternetReconnected;
import com.ixvobex.studyedge.listener.OnSetNavigationBottomListener;
import com.ixvobex.studyedge.listener.OnSubjectChanged;
import com.ixvobex.studyedge.listener.OnToggleBottomNav;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.session.Config;
import com.ixvobex.studyedge.model.studyedge.model.video.TextBooks;
import com.ixvobex.studyedge.model.videos.TabDisplayBit;
import com.ixvobex.studyedge.screen.openstax.OpenStaxFragment;
import com.ixvobex.studyedge.util.LockableViewPager;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.BaseActivity;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.adapter.CarouselPagerAdapter;
import com.ixvobex.studyedge.view.fragment.studyedge.ScheduleFragment;
import com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel;
import com.ixvobex.studyedge.viewmodel.fragment.CarouselFragmentViewModel;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the item listener for its own bottom bar and receives textbook data from
 * VideosFragment through VideosListenerToParent.
 */
public class CarouselFragment extends BaseFragment implements
        BottomNavigationView.OnNavigationItemSelectedListener, VideosFragment.VideosListenerToParent {
    /**
     * Swiping is disabled in initializeViewPager, so pages change only through the setCurrentItem
     * calls in this class.
     */
    private LockableViewPager mPager;
    private CarouselPagerAdapter mAdapter;
    /**
     * Kept so textbook data from VideosFragment can be forwarded to the book page. The wall and
     * schedule pages are kept for the public getters below.
     */
    private OpenStaxFragment mOpenStaxFragment;
    private WallFragment mWallFragment;
    private ScheduleFragment mReviewScheduleFragment;

    private DrawerActivity mActivity;
    /**
     * Activity-scoped view model shared with DrawerActivity. It holds the pager position, the
     * current OX tab, textbook and video data and the tab display bitmask, so these survive a
     * rebuild of this fragment's view.
     */
    private DrawerActivityViewModel mViewModel;

    /**
     * Set in onResume and released in onPause, so each registration is paired with exactly one
     * unregister.
     */
    private Unregistrar unregistrar;
    private BottomNavigationView bottomNavigationView;

    // Se Variables
    private boolean hideVideo = false;
    private boolean hideWall = false;
    private boolean hideSchedule = false;
    /**
     * Written only in onCreate (SE with a session config) and in updateConfig. hideNavBar is read
     * in initializeFragments.
     */
    private boolean hideLeaderBoard;
    private boolean hideNavBar;
    private boolean hideSyllabus;
    /**
     * Snackbar currently shown for lost connectivity, kept so a reconnect event can dismiss it.
     */
    private Snackbar mRetrySnackbar;

    // GA
    private AnalyticsManager analyticsManager;

    /**
     * Attached to the pager in initializeViewPager; only page selection does any work.
     */
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener(){
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int currentTabOX) {
            // Keep the view models updated with the current pager position.
            mViewModel.currentTabOX = currentTabOX;
            mViewModel.setPositionPager(currentTabOX);
            mActivity.getViewModel().setPositionPager(currentTabOX);

            // getTitlesSize is positive only after the section has drilled past its first title.
            // For example, a stack of [Videos, Algebra] gives 1, so the back arrow shows.
            mActivity.showBackButton(getTitlesSize() > 0);
            onChangeToolbarTitle(getTitle());

            // Non-SE flavors refresh the bottom bar icons to mark the newly selected tab.
            if(!isSe) {
                mActivity.resetIcons();
                mActivity.updateNavigationState(currentTabOX);
            }

            if(isSe || isOx) {
                mActivity.showSubjectContent(getTitlesSize() == 0);
            }


            // Looks up the page by index only to log a screen name. Book index and video pages are
            // logged, and any other page logs nothing here.
            Fragment currentFragment = mAdapter.getItem(currentTabOX);
            if(currentFragment instanceof OpenStaxFragment) {

                analyticsManager.logScreen(getActivity(), "s_book_index");
            } else if (currentFragment instanceof  VideosFragment) {
                analyticsManager.logScreen(getActivity(), "s_videos");

            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Arguments are empty; the subject id is taken from the host activity when the pages are
     * built.
     */
    public static CarouselFragment newInstance() {
        Bundle args = new Bundle();

        CarouselFragment fragment = new CarouselFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analyticsManager = new AnalyticsManager(FirebaseAnalytics.getInstance(getContext()));

        // OX is set when app_code equals "ox" ignoring case, and SE when app_code matches
        // app_code_se. The two flags are computed independently, and initializeFragments tests OX
        // before SE.
        isOx = getString(R.string.app_code).compareToIgnoreCase("ox") == 0;
        isSe = getString(R.string.app_code).equalsIgnoreCase(getString(R.string.app_code_se));

        // Only SE reads hide flags from the session config. Other flavors, and SE without a
        // config, keep hideVideo, hideWall and hideSchedule false and the other flags at their
        // defaults.
        if(isSe && SessionManager.getInstance().getUserSession().getConfig() != null) {

            hideVideo = SessionManager.getInstance().getUserSession().getConfig().isHideVideo();
            hideWall = SessionManager.getInstance().getUserSession().getConfig().isHideWall();
            hideSchedule = SessionManager.getInstance().getUserSession().getConfig().isHideSchedule();
            hideLeaderBoard = SessionManager.getInstance().getUserSession().getConfig().getHideLeaderBoard();

            hideNavBar = SessionManager.getInstance().getUserSession().getConfig().hideNavBar();
            hideSyllabus = SessionManager.getInstance().getUserSession().getConfig().hideSyllabus();


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view models must exist before inflation, because the binding handler and
        // initializeViewPager read them right after.
        initializeDataBindingAndViewModel();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_carousel, container, false);

        if((AppCompatActivity)getActivity() != null) {
            // Hands this fragment's bottom bar to the activity.
            mActivity.initBottomNavigation(getBinding().bottomNavigation);
        }

        getBinding().setMHandler(getViewModel());
        getViewModel().setFragment(this);
        // Pager setup needs the binding for vpPages and the shared view model for the saved
        // position. The item listener is attached to the same bar afterwards.
        initializeViewPager();
        setNavigationBottomListener();

        return mBinding.getRoot();
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof DrawerActivity) {
            mActivity = (DrawerActivity) context;
            // Ties the @Subscribe methods below to the attach-to-detach window. onDetach
            // unregisters before it clears mActivity.
            EventBus.getDefault().register(this);
        } else {
            // Only a DrawerActivity host is accepted, because many steps call its methods through
            // mActivity.
            throw new RuntimeException(context.toString() + " must implement DrawerActivity");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        mActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        unregistrar.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bottom bar while the soft keyboard is up. For SE the bar stays hidden whatever
        // the keyboard state. This listener is also where bottomNavigationView gets assigned from
        // the binding.
        unregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(mActivity, isKeyboardShown -> {
            if((bottomNavigationView = getBinding().bottomNavigation) != null) {
                if(isSe) {
                    bottomNavigationView.setVisibility(View.GONE);
                }
                else if (isKeyboardShown) {
                    bottomNavigationView.setVisibility(View.GONE);
                } else {
                    bottomNavigationView.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        // Both view models come from the activity's store, so other fragments of the same activity
        // receive the same instances.
        mHandler = new ViewModelProvider(mActivity).get(CarouselFragmentViewModel.class);
        mViewModel = new ViewModelProvider(mActivity).get(DrawerActivityViewModel.class);
    }

    @Override
    protected FragmentCarouselBinding getBinding() {
        return (FragmentCarouselBinding) mBinding;
    }

    @Override
    protected CarouselFragmentViewModel getViewModel() {
        return (CarouselFragmentViewModel) mHandler;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Proceeds when both flavor flags are true or the activity view model reports the bottom
        // bar as enabled. Otherwise it returns false, which leaves the tapped item unselected. If
        // the user is logged out, nothing switches and the method still ends by returning true.
        if (isSe && isOx || mActivity.getViewModel().isBottomNavEnabled()) {
            mActivity.changeToolbarColor();
            if (SessionManager.getInstance().isUserLoggedIn()) {
                // Each case maps a menu item to pager index 0 to 3. Tapping the tab already shown
                // calls goToRootFragment instead of switching, and a false return keeps the
                // previous item highlighted.
                switch (menuItem.getItemId()) {
                    case R.id.first_section:
                        if (isOx) {
                            mActivity.changeSearchViewHint(getString(R.string.type_your_book_here_select_below));

                            // On OX with no textbooks loaded, the subject switcher opens instead
                            // of the book page.
                            if (mViewModel.isTextbookEmpty()) {
                                mActivity.setSubjectSwitcherList(mViewModel.getTextbookSubjects());
                                mActivity.showSubjectSwitcherSlide();
                                return false;
                            }
                        }

                        if (mPager.getCurrentItem() == 0) {
                            goToRootFragment();
                        } else {
                            // currentTabOX is set before switching, so onSubjectChanged can later
                            // post this tab back as a GoToSection event.
                            mViewModel.currentTabOX = 0;
                            mPager.setCurrentItem(0, false);
                        }
                        break;

                    case R.id.second_section:

                        if (isOx) {
                            mActivity.changeSearchViewHint(getString(R.string.type_your_subject_here_select_below));

                            if (mViewModel.isVideoFolderEmpty(getActivity())) {
                                mActivity.setSubjectSwitcherList(mViewModel.getVideosSubjects());
                                mActivity.showSubjectSwitcherSlide();
                                return false;
                            }
                        } else {
                            // The tab display bitmask uses bit 1 for this tab, bit 2 for the third
                            // and bit 4 for the fourth. SE and OX skip this check.
                            if (!isSe && isAvailable(1) == 0) {
                                showAlert(getTabDisplayBit().getDisabledTitle(), getTabDisplayBit().getDisabledMessage(), getString(R.string.text_ok));
                                return false;
                            }
                        }

                        if (mPager.getCurrentItem() == 1) {
                            goToRootFragment();
                        } else {
                            mViewModel.currentTabOX = 1;
                            mPager.setCurrentItem(1, false);
                        }
                        break;

                    case R.id.third_section:
                        if (!isSe && !isOx && isAvailable(2) == 0) {
                            showAlert(getTabDisplayBit().getDisabledTitle(), getTabDisplayBit().getDisabledMessage(), getString(R.string.text_ok));
                            return false;
                        }

                        if (mPager.getCurrentItem() == 2) {
                            goToRootFragment();
                        } else {
                            mPager.setCurrentItem(2, false);
                        }

                        break;

                    case R.id.fourth_section:
                        // In the default flavor the fourth tab also requires student mode. OX and
                        // SE switch without any checks.
                        if (!isSe && !isOx) {
                            if (isAvailable(4) == 0) {
                                showAlert(getTabDisplayBit().getDisabledTitle(), getTabDisplayBit().getDisabledMessage(), getString(R.string.text_ok));
                                return false;
                            }
                            if (!mActivity.getViewModel().isStudentMode()) {
                                showAlert(getString(R.string.title_heads_up), getString(R.string.text_reports_not_available), getString(R.string.text_ok));
                                return false;
                            }
                            if (mPager.getCurrentItem() == 3) {
                                goToRootFragment();
                            } else {
                                mPager.setCurrentItem(3, false);
                            }

                        } else {
                            if (mPager.getCurrentItem() == 3) {
                                goToRootFragment();
                            } else {
                                mPager.setCurrentItem(3, false);
                            }
                        }

                        break;
                }

                return true;
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void onTextBooksDataReady(final TextBooks textbooks) {
        // Forwards textbooks to the book page made in initializeFragments, so it relies on the
        // view having been created first.
        mOpenStaxFragment.handleParseData(textbooks);
    }

    /**
     * These handlers run on the main thread, so they may touch views. They fire only between
     * onAttach and onDetach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToSection(GoToSection eventbusGoToSection) {
        // Section ids are used directly as pager indices 0 to 3.
        mPager.setCurrentItem(eventbusGoToSection.getSectionId(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTitles(OnChangeTitles eventbusChangeTitles) {
        onChangeToolbarTitle(getTitle());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToggleBottomNav(OnToggleBottomNav eventbusToggleBottomNav) {
        // Follows the event's isShow flag as written: true sets the bar GONE and false sets it
        // VISIBLE.
        if(eventbusToggleBottomNav.isShow()) {
            getBinding().bottomNavigation.setVisibility(View.GONE);
        } else {
            getBinding().bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetNavigationBottomListener(OnSetNavigationBottomListener eventbusSetBottomNav) {
        setNavigationBottomListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetLoss(OnInternetLost eventbusop) {
        showRetryOption();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetReconnected(OnInternetReconnected eventbusop) {
        if(mRetrySnackbar != null) mRetrySnackbar.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChanged(OnSubjectChanged eventbusop) {
        if(isOx) {
            // On OX, a subject change re-posts the current tab as a GoToSection event, which
            // goToSection above receives to select that page again.
            EventBus.getDefault().post(new GoToSection(mViewModel.currentTabOX));
        }
    }

    private void initializeViewPager() {

        // The book index screen is logged here at setup, whichever page is restored at the end.
        analyticsManager.logScreen(getActivity(), "s_book_index");

        mAdapter = new CarouselPagerAdapter(getChildFragmentManager());
        mPager = getBinding().vpPages;
        // Pages are added before setAdapter so the adapter reports its full count when attached.
        initializeFragments();
        mPager.setAdapter(mAdapter);
        // Keep all fragments in the view pager alive.
        if(!isSe && isOx) {
            mPager.setOffscreenPageLimit(3);
        } else {
            // With the four pages added in initializeFragments, count minus one is 3, the same
            // limit as the OX branch.
            if(mAdapter.getCount() > 1) {
                mPager.setOffscreenPageLimit(mAdapter.getCount() - 1);
            }
        }

        mPager.setPagingEnabled(false);
        mPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Restores the position saved in the activity view model, so a rebuilt view lands on the
        // same tab.
        mPager.setCurrentItem(mViewModel.getPositionPager(), false);
    }

    private void initializeFragments() {
        // All five page fragments are built up front for the host's subject id. Each flavor uses
        // four of them and fills unused slots with BlankFragment, so indices 0 to 3 exist in every
        // flavor.
        VideosFragment videosFragment = VideosFragment.newInstance(((BaseActivity) getActivity()).getSubjectId());
        mWallFragment = WallFragment.newInstance(((BaseActivity) getActivity()).getSubjectId());
        LeaderBoardFragment leaderBoardFragment = LeaderBoardFragment.newInstance(((BaseActivity) getActivity()).getSubjectId());
        mReviewScheduleFragment = ScheduleFragment.newInstance(((BaseActivity) getActivity()).getSubjectId());
        // The book page starts with textbooks from saved video data when present, else null. Later
        // data arrives through onTextBooksDataReady.
        mOpenStaxFragment = OpenStaxFragment.newInstance(mViewModel.getVideosSeData() != null ? mViewModel.getVideosSeData().getTextBooks() : null);

        if(isOx) {
            mAdapter.addFragment(mOpenStaxFragment);
            mAdapter.addFragment(videosFragment);
            mAdapter.addFragment(new BlankFragment());
            mAdapter.addFragment(new BlankFragment());

        } else if (isSe) {

            mAdapter.addFragment(mOpenStaxFragment);
            mAdapter.addFragment(videosFragment);
            mAdapter.addFragment(mWallFragment);
            mAdapter.addFragment(mReviewScheduleFragment);

        } else {

            mAdapter.addFragment(new BlankFragment());
            mAdapter.addFragment(videosFragment);
            mAdapter.addFragment(mWallFragment);
            mAdapter.addFragment(leaderBoardFragment);

        }

        // bottomNavigationView is assigned only by the keyboard listener and by goToVideos, so on
        // first creation it may still be null and this block is skipped.
        if (bottomNavigationView != null) {

            if(isSe) {
                bottomNavigationView.setVisibility(View.GONE);

            } else if(hideNavBar) {
                bottomNavigationView.setVisibility(View.GONE);
            } else {
                bottomNavigationView.setVisibility(View.VISIBLE);
            }



        }

        // Starting title, used until a section pushes its own titles.
        onChangeToolbarTitle(getString(R.string.title_videos_more));

        if(isOx) {
            mActivity.changeSearchViewHint(getString(R.string.type_your_book_here_select_below));
        } else {
            mActivity.changeSearchViewHint(getString(R.string.type_your_subject_here_select_below));
        }
    }

    private void setNavigationBottomListener() {
        // Runs at view creation and again on each OnSetNavigationBottomListener event, rebinding
        // this fragment as the item listener.
        getBinding().bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    public WallFragment getWallFragment() {
        return mWallFragment;
    }

    public ScheduleFragment getReviewScheduleFragment() {
        return mReviewScheduleFragment;
    }

    /**
     * Bitwise AND with the display bitmask; non-zero means the tab is shown. For example, a mask
     * of 5 (binary 101) gives 1 for testVal 1, 0 for 2 and 4 for 4, so only the third tab is
     * refused.
     */
    private int isAvailable(int testVal) {
        return testVal & getTabDisplayBit().getDisplayBit();
    }

    private TabDisplayBit getTabDisplayBit() {
        return mViewModel.getTabDisplayBit();
    }

    @Override
    public boolean onBackPressed() {
        DrawerActivityViewModel viewModel = mActivity.getViewModel();
        if (viewModel != null) {
                // Taken before any title is popped: true when the current section is at its root
                // title.
                boolean onTitle = getTitlesSize() == 0;
                if (!onTitle) {
                    // getLastTitle pops the top title and returns the new top, so the sizes read
                    // below reflect the stack after the pop.
                    onChangeToolbarTitle(getLastTitle());
                    mActivity.showSearch(true);
                }


                mActivity.showBackButton(getTitlesSize() > 0);
                mActivity.showMenuLabel(getTitlesSize() == 0);

                if(isSe || isOx) {
                    mActivity.showSubjectContent(getTitlesSize() == 0);
                }

                // When not at the root, back handling is delegated to the current page. At the
                // root the activity finishes and false is returned.
                Fragment fragment = mAdapter.getItem(viewModel.getPositionPager());

            if (fragment != null && !onTitle) {
                    return ((BaseFragment)fragment).onBackPressed();
                } else if (onTitle) {
                    // Tapping back on the root screen closes the activity.
                    mActivity.finish();
                }
        }

        return false;
    }

    /**
     * Returns depth below the section's root title: size minus one, 0 for an empty stack, and -1
     * for a position outside 0 to 3. For example, a stack of three titles gives 2.
     */
    public int getTitlesSize() {
        switch (mViewModel.getPositionPager()) {
            case 0:
                if (firstSectionTitles.size() == 0) {
                    return 0;
                }
                return firstSectionTitles.size() - 1;
            case 1:
                if (secondSectionTitles.size() == 0) {
                    return 0;
                }
                return secondSectionTitles.size() - 1;
            case 2:
                if (thirdSectionTitles.size() == 0) {
                    return 0;
                }
                return thirdSectionTitles.size() - 1;
            case 3:
                if (fourthSectionTitles.size() == 0) {
                    return 0;
                }
                return fourthSectionTitles.size() - 1;
        }
        return -1;
    }

    /**
     * Returns the top of the current section's title stack, or an empty string when that stack is
     * empty or null.
     */
    private String getTitle() {
        switch (mViewModel.getPositionPager()) {
            case 0:
                if (firstSectionTitles != null && firstSectionTitles.size() > 0) {
                    return firstSectionTitles.get(firstSectionTitles.size() - 1);
                }
                break;
            case 1:
                if (secondSectionTitles != null && secondSectionTitles.size() > 0) {
                    return secondSectionTitles.get(secondSectionTitles.size() - 1);
                }
                break;
            case 2:
                if (thirdSectionTitles != null && thirdSectionTitles.size() > 0) {
                    return thirdSectionTitles.get(thirdSectionTitles.size() - 1);
                }
                break;
            case 3:
                if (fourthSectionTitles != null && fourthSectionTitles.size() > 0) {
                    return fourthSectionTitles.get(fourthSectionTitles.size() - 1);
                }
                break;
        }
        return "";
    }

    /**
     * Pops the top title and returns the new top, which needs at least two entries. For example,
     * at position 1 with [Videos, Algebra] it removes Algebra and returns Videos. When nothing is
     * popped it returns an empty string.
     */
    private String getLastTitle() {
        try {
            // Cases fall through to the next section when the current one has no previous title.
            switch (mViewModel.getPositionPager()) {
                case 0:
                    if (firstSectionTitles.size() > 1) {
                        firstSectionTitles.remove(firstSectionTitles.size() - 1);
                        return firstSectionTitles.get(firstSectionTitles.size() - 1);
                    }
                case 1:
                    if (secondSectionTitles.size() > 1) {
                        secondSectionTitles.remove(secondSectionTitles.size() - 1);
                        return secondSectionTitles.get(secondSectionTitles.size() - 1);
                    }
                case 2:
                    if (thirdSectionTitles.size() > 1) {
                        thirdSectionTitles.remove(thirdSectionTitles.size() - 1);
                        return thirdSectionTitles.get(thirdSectionTitles.size() - 1);
                    }
                case 3:
                    if (fourthSectionTitles.size() > 1) {
                        fourthSectionTitles.remove(fourthSectionTitles.size() - 1);
                        return fourthSectionTitles.get(fourthSectionTitles.size() - 1);
                    }
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    private void showRetryOption() {
        // Indefinite snackbar that stays until the reconnect handler dismisses it or a new one
        // replaces this reference.
        mRetrySnackbar = Snackbar.make(getBinding().clSnackbarContainer, getString(R.string.text_unable_to_connect), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.text_retry_up), view -> {

                   // If the network is back, posts OnInternetReconnected, which
                   // onInternetReconnected handles by dismissing the snackbar. Otherwise it shows
                   // a toast and a fresh snackbar replaces this one.
                   if(Util.isNetworkAvailable(getContext())) {
                       EventBus.getDefault().post(new OnInternetReconnected());
                   } else {
                       Toast.makeText(getContext(), getString(R.string.text_no_connection), Toast.LENGTH_LONG).show();
                       showRetryOption();
                   }

                }).setActionTextColor(Color.WHITE);
        mRetrySnackbar.show();
    }

    /**
     * A non-null config overrides all flags. With null, SE reloads them from the session config
     * when it has one and OX hides every tab but keeps the nav bar and syllabus; other flavors
     * keep their current values.
     */
    public void updateConfig(Config config) {
        if(config != null) {
            hideVideo = config.isHideVideo();
            hideWall = config.isHideWall();
            hideSchedule = config.isHideSchedule();
            hideLeaderBoard = config.getHideLeaderBoard();
            hideNavBar = config.hideNavBar();
            hideSyllabus = config.hideSyllabus();
        } else {
            if(isSe) {
                Config sessionConfig = SessionManager.getInstance().getUserSession().getConfig();
                if (sessionConfig != null) {
                    hideVideo = sessionConfig.isHideVideo();
                    hideWall = sessionConfig.isHideWall();
                    hideSchedule = sessionConfig.isHideSchedule();
                    hideLeaderBoard = sessionConfig.getHideLeaderBoard();
                    hideNavBar = sessionConfig.hideNavBar();
                    hideSyllabus = sessionConfig.hideSyllabus();
                }
            } else if (isOx) {
                hideVideo = true;
                hideWall = true;
                hideSchedule = true;
                hideLeaderBoard = true;
                hideNavBar = false;
                hideSyllabus = false;
            }
        }
    }

    /**
     * The parameter shadows the hideSyllabus field, so visibility follows the argument rather than
     * the stored flag. OX always hides the banner, and the click listener is set even when the
     * banner is hidden.
     */
    public void toggleBanner(boolean hideSyllabus) {
        if (getBinding() != null) {
            View view = getBinding().customizeThisCourse;
            if (view != null) {
                if(isOx) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(hideSyllabus ? View.GONE : View.VISIBLE);
                }

                view.setOnClickListener(v -> mActivity.openSyllabus());
            }
        }
    }

    /**
     * Only OX responds. The tap is routed through onNavigationItemSelected, so the same checks
     * apply; for example, an empty video folder opens the subject switcher instead.
     */
    public void goToVideos() {

        if(!isOx) return;

        // Takes the bar from the binding if the keyboard listener has not set it yet.
        if(bottomNavigationView == null) {
            bottomNavigationView = getBinding().bottomNavigation;
        }

        MenuItem menuItem = bottomNavigationView.getMenu().findItem(R.id.second_section);

        if(menuItem != null) {
            onNavigationItemSelected(menuItem);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * No title of its own; toolbar titles come from the section title stacks.
     */
    @Override
    protected String getFragmentTitle() {
        return null;
    }
}
