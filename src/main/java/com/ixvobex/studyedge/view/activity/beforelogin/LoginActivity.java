/*
 * Drives sign-in as a pager of up to three pages: a state list, a school list and a login form.
 * Once the view model delivers states, the pager is built with only the state page. Choosing a
 * state rebuilds the school page, loads that state's schools into a bottom slide-up with a search
 * box and moves to page 1. Picking a school stores its login flags, may open a web view for custom
 * login, and updates the school page's buttons; those buttons either add a LoginFragment as page 2
 * or start a web view login whose auth code returns through onActivityResult.
 */
package com.ixvobex.studyedge.view.activity.beforelogin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mancj.slideup.SlideUp;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.ActivityLoginBinding;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.model.login.State;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.receiver.NetworkChangeReceiver;
import com.ixvobex.studyedge.util.LockableViewPager;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.adapter.LoginPagerAdapter;
import com.ixvobex.studyedge.view.adapter.SchoolFragmentAdapter;
import com.ixvobex.studyedge.view.adapter.StateFragmentAdapter;
import com.ixvobex.studyedge.view.fragment.LoginFragment;
import com.ixvobex.studyedge.view.fragment.SchoolListFragment;
import com.ixvobex.studyedge.view.fragment.StateListFragment;
import com.ixvobex.studyedge.viewmodel.activity.LoginActivityViewModel;
import com.ixvobex.studyedge.viewmodel.fragment.SchoolListFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives both school page button events and network changes; the selected school's login flags
 * are kept in fields so later button clicks can build the login page without the School object.
 */
public class LoginActivity extends BeforeLoginBaseActivity implements SchoolListFragmentViewModel.SchoolListFragmentEvents, NetworkChangeReceiver.NetworkChangesListener {

    /**
     * Intent extra key carrying the custom login URL to WebViewActivity; request code 47
     * identifies that web view's result in onActivityResult.
     */
    public static final String CUSTOM_LOGIN_URL_KEY = "customUrl";
    public static final int CUSTOM_LOGIN_REQUEST_CODE = 47;
    private SlideUp mSlideUp;
    /**
     * True while the school slide-up is visible; set by onToggleSlideUpShow and checked by
     * onBackPressed.
     */
    private boolean isSearchViewVisible = false;
    private SchoolFragmentAdapter mSchoolAdapter;
    private List<School> mSchools;
    private List<State> mStates;
    /**
     * Login flags copied from the selected school; the button handlers treat 0 as off, e.g.
     * mIsClever == 0 lets the general login move to page 2.
     */
    private int mIsClever;
    private int mIsGuest;
    private int mIsTeacherDisabled;
    private int mIsStudentDisabled;
    private String mCleverID;
    private boolean isNewYorkState = false;
    private LoginPagerAdapter mLoginInPagerAdapter;
    private SchoolListFragment mSchoolFragment;
    private Dialog theStatesDialog;
    private StateListFragment stateListFragment;
    private int mSchoolId;
    /**
     * Index of the selected pager page, kept current by mViewPagerPageChangeListener and read by
     * onBackPressed.
     */
    private int mPositionPager;

    @Override
    protected void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The binding must exist before the toolbar, slide-up and observers below touch it.
        initializeDataBindingAndViewModel();

        getBinding().toolbar.setTitle("");
        setSupportActionBar(getBinding().toolbar);

        initSlideUp();

        // States arrive asynchronously; the pager is built only after a non-null list, so
        // StateListFragment always gets data.
        getViewModel().getStates(this).observe(this, states -> {
            if (states != null){
                mStates = states;
                onStatesLoaded();
            }
        });
        // State and school choices come back as LiveData from the view model, which the state and
        // school adapters receive.
        getViewModel().getStateId().observe(this,this::onStateIdChanged);
        getViewModel().getSchoolSelected().observe(this,this::onSchoolChanged);
    }

    @Override
    public void onBackPressed(){
        // On pages 1 and 2 the back key first closes an open slide-up, otherwise scrolls one page
        // left; only on page 0 does default back handling run.
        if (mPositionPager > 0) {
            if (isSearchViewVisible) {
                hideSchoolList();
                return;
            } else {
                getBinding().vpSigninContainer.setCurrentItem(mPositionPager - 1, true);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow acts like the back key and also dismisses the keyboard; the
            // event still passes to the superclass.
            onBackPressed();
            hideSoftKeyboard();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoginInPagerAdapter = null;
        mSlideUp = null;
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
       mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
       // ViewModelProvider returns the same LoginActivityViewModel for this activity across
       // configuration changes.
       mHandler = new ViewModelProvider(this).get(LoginActivityViewModel.class);
       getBinding().setMHandler(getViewModel());
    }

    @Override
    public ActivityLoginBinding getBinding() {
        return (ActivityLoginBinding) mBinding;
    }

    @Override
    public LoginActivityViewModel getViewModel() {
        return (LoginActivityViewModel) mHandler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Return from Custom login page which has been opened using WebView
        if (RESULT_OK == resultCode && (requestCode == CUSTOM_LOGIN_REQUEST_CODE || requestCode == 81)) {
            if (data != null) {
                final String authCode = data.getStringExtra("auth_code");
                if (authCode != null) {
                    getViewModel().loginWithToken(this,authCode);
                } else {
                    showToast(R.string.msg_err_unexpected);
                }
            } else {
                showToast(R.string.msg_err_unexpected);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //School Selected
    public void onSchoolChanged(School school) {
        // Stores the selected school's login flags, id and Clever ID in fields read later by the
        // button handlers and onSignInFail; city and display name go to preferences.
        getBinding().btnWhatsAn.setVisibility(View.VISIBLE);
        mIsClever = school.getUsesCleverLogin();
        mIsGuest = school.getUsesGuestLogin();
        mSchoolId = school.getId();
        mCleverID = school.getCleverId();
        mIsTeacherDisabled = school.getTeacherLoginDisabled();
        mIsStudentDisabled = school.getStudentLoginDisabled();
        PreferencesManager.getInstance().putString("city_name",school.getCity());
        PreferencesManager.getInstance().putString("school_name",school.getDisplayName());
        // A school with custom login opens the web view at once, yet the school page's buttons
        // below are still updated and the slide-up hidden.
        if (school.openCustomLogin()) {
            final String url = getString(R.string.custom_login_url, "https://web.example/", String.valueOf(school.getId()));
            openCustomLogin(url);
        }
        ((SchoolListFragment) mLoginInPagerAdapter.getItem(1)).updateButton(school.getDisplayName());
        ((SchoolListFragment) mLoginInPagerAdapter.getItem(1)).showButtonLogin(mIsClever,mIsGuest,isNewYorkState,mIsTeacherDisabled,mIsStudentDisabled);
        hideSchoolList();
    }

    //School view pager fragment
    @Override
    public void onOpenSlideUpClick() {
        showSchoolsList();
    }

    @Override
    public void onStartLoginFragmentClick() {
        // Any existing page 2 login fragment is removed first so at most one is present; for a
        // school with mIsClever non-zero the new one is added but the pager stays on page 1.
        removeLoginFragment();
        mLoginInPagerAdapter.addFragment(LoginFragment.newInstance(mSchoolId,mIsClever,mCleverID,mIsGuest,false,isNewYorkState));
        if (mIsClever == 0) {
            getBinding().vpSigninContainer.setCurrentItem(2, true);
        }
    }

    @Override
    public void onStartStudentLoginFragmentClick() {
        removeLoginFragment();
        mLoginInPagerAdapter.addFragment(LoginFragment.newInstance(mSchoolId,mIsClever,mCleverID,mIsGuest,true,isNewYorkState));
        // Student login moves to page 2 only when guest login is off and isNewYorkState holds;
        // otherwise the spinner shows and the school page's buttons are hidden, and onSignInFail
        // later redraws them.
        if (mIsGuest == 0 && isNewYorkState) {
            getBinding().vpSigninContainer.setCurrentItem(2, true);
        } else {
            showLoading();
            ((SchoolListFragment) mLoginInPagerAdapter.getItem(1)).hideButtons();
        }
    }

    @Override
    public void onStartTeacherLoginFragmentClick() {
        removeLoginFragment();
        mLoginInPagerAdapter.addFragment(LoginFragment.newInstance(mSchoolId,mIsClever,mCleverID,mIsGuest,false,isNewYorkState));
        // Teacher login always moves to page 2, whatever the school's flags.
        getBinding().vpSigninContainer.setCurrentItem(2, true);
    }

    @Override
    public void onStartLoginActivityClever() {
        // Uses the Clever ID stored by onSchoolChanged, which is null until a school is chosen.
        startClever(this, mCleverID);
    }

    //Internet changes listener
    @Override
    public void onInternetLoss() {

        // The spinner is hidden so it does not stay up while offline.
        hideLoading();
        Toast.makeText(this, getString(R.string.text_no_connection), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInternetReconnected() {
        // States are requested again and, once non-null, rebuild the pager from scratch through
        // onStatesLoaded, as in onCreate.
        getViewModel().getStates(this).observe(this, states -> {
            if (states != null){
                mStates = states;
                onStatesLoaded();
            }
        });
    }

    private void onStatesLoaded(){
        // Swaps the spinner for the pager container before the pager is rebuilt with only the
        // state page.
        getBinding().pbLoading.setVisibility(View.GONE);
        getBinding().rlViewPager.setVisibility(View.VISIBLE);
        initViewPager();
    }

    public void removeLoginFragment(){
        // getCount() - 1 is the last index, so this asks whether index 2 exists; e.g. with 3 pages
        // 2 <= 2 passes and, if that fragment is attached, the last page is removed.
        if (2 <= mLoginInPagerAdapter.getCount() - 1 &&
                mLoginInPagerAdapter.getItem(2).isAdded()) {
            mLoginInPagerAdapter.removeLastFragment();
        }
    }

    // This listener is called when we change a page on our viewpager
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Saved for onBackPressed; the up arrow is shown on every page except the first.
            mPositionPager = position;
            if (position == 0) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            } else {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    private void setupViewPager() {
        LockableViewPager mViewpager = getBinding().vpSigninContainer;
        if (mViewpager == null) {
            return;
        }

        // The current adapter is attached unless the pager already holds it. An offscreen limit
        // of 2 keeps all three pages alive.
        if (mViewpager.getAdapter() != mLoginInPagerAdapter) {
            mViewpager.setAdapter(mLoginInPagerAdapter);
            mViewpager.setOffscreenPageLimit(2);
        }

        // Always resets to the state page and attaches the page listener that keeps mPositionPager
        // current.
        mViewpager.setCurrentItem(0, true);
        mViewpager.addOnPageChangeListener(mViewPagerPageChangeListener);
    }

    private void initViewPager() {

        // A new adapter replaces any previous one, so earlier school and login pages are dropped
        // and only the state page remains.
        mLoginInPagerAdapter = new LoginPagerAdapter(getSupportFragmentManager());

        //Add State Fragment to the view pager
        stateListFragment = StateListFragment.newInstance(mStates);
        mLoginInPagerAdapter.addFragment(stateListFragment);

        setupViewPager();
        // Links the dot indicator to the pager so it shows one dot per page.
        getBinding().tabDots.setupWithViewPager(getBinding().vpSigninContainer);
    }

    private void  initSlideUp() {
        final FrameLayout dim = getBinding().dim;
        // Builds the bottom slide-up around the school search panel, starting hidden;
        // onStateIdChanged calls this again, replacing the previous SlideUp.
        mSlideUp = new SlideUp.Builder(getBinding().include.rrSlideUpView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {
                        if (dim == null) {
                            return;
                        }
                        // percent runs from 0 to 100, giving alpha 1 at 0, 0.6 at 40 and 0 at 100.
                        dim.setAlpha(1 - (percent / 100));
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                        // Hidden clears the visibility flag and the dim; shown expands the search
                        // view and requests the keyboard so typing can start at once.
                        if (visibility == View.GONE) {
                            onToggleSlideUpShow(false);
                            if (dim == null) {
                                return;
                            }
                            dim.setAlpha(0);
                        } else {
                            onToggleSlideUpShow(true);
                            getBinding().include.svSchools.setFocusable(true);
                            getBinding().include.svSchools.setIconified(false);
                            showSoftKeyboard(getBinding().include.svSchools);
                        }
                    }
                })
                .withStartState(SlideUp.State.HIDDEN)
                .withLoggingEnabled(true)
                .withStartGravity(Gravity.BOTTOM)
                .build();

    }

    public void initSearchView() {

        getBinding().include.svSchools.setQueryHint(getString(R.string.text_type_your_school));
        // Clears any old query without submitting it before the listener is attached.
        getBinding().include.svSchools.setQuery("", false);

        // Config the SearchView query text listener
        getBinding().include.svSchools.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering is a case-insensitive substring match on display names, e.g. "high"
                // matches "North High School"; an empty query shows the whole mSchools list, which
                // must be loaded before the first keystroke.
                String searchText = s.toLowerCase();
                List<School> schoolFilterList = new ArrayList<>();
                if (searchText.isEmpty()) {
                  schoolFilterList = mSchools;
                } else {
                    for (School r : mSchools) {
                        if (r.getDisplayName().toLowerCase().contains(searchText)) {
                            schoolFilterList.add(r);
                        }
                    }
                }
                mSchoolAdapter.animateTo(schoolFilterList);
                // Returns to the top so the first match is visible after each change; returning
                // true marks the change handled.
                getBinding().include.schoolList.scrollToPosition(0);
                return true;
            }
        });
    }

    /**
     * Linear search over mStates; returns null when no state has the given id.
     */
    private String getSaveStateName(int stateId){
            for (State state : mStates){
                if (state.getId() == stateId){
                    return state.getName();
                }
            }
        return null;
    }

    public void onStateIdChanged(int stateId){
        if  (theStatesDialog != null){
            theStatesDialog.dismiss();
        }
        // The state page preselects the matching name, possibly null, for any id; only ids of 0 or
        // more are saved and lead to a school list.
        String stateName = getSaveStateName(stateId);
        if (stateListFragment != null){
            stateListFragment.changePreselectedState(stateName);
        }
        if (stateId >= 0) {
            // Persisted as savedStateId in the private LOGIN preferences.
            getSharedPreferences("LOGIN", MODE_PRIVATE).edit().putInt("savedStateId",stateId).apply();
            // Without an adapter the pager is built with only the state page and no schools are
            // loaded for this id.
            if (mLoginInPagerAdapter == null) {
                initViewPager();
            } else {
                // numOfFragments is the last page index. Page 2 is removed before page 1 so index
                // 1 still points at the old school page when it is removed; a fresh
                // SchoolListFragment is then appended and read back at index 1.
                final int numOfFragments = mLoginInPagerAdapter.getCount() - 1;
                if (2 <= numOfFragments && mLoginInPagerAdapter.getItem(2).isAdded()) {
                    mLoginInPagerAdapter.removeLastFragment();
                }
                if (1 <= numOfFragments && mLoginInPagerAdapter.getItem(1).isAdded()) {
                    mLoginInPagerAdapter.removeItem(1);
                }
                mLoginInPagerAdapter.addFragment(new SchoolListFragment());
                mSchoolFragment = ((SchoolListFragment) mLoginInPagerAdapter.getItem(1));
                // The slide-up and search view are set up again for the new school list.
                initSlideUp();
                initSearchView();
                if (mSchoolFragment != null) {
                    showLoading();
                }
                // True only for state id 4; passed to the school page buttons and to each new
                // LoginFragment.
                isNewYorkState = stateId == 4;
                // Each emission replaces the list and adapter, adds the divider if none exists yet
                // and opens the slide-up. The loading indicator shown above is hidden here.
                getViewModel().getSchools(this,stateId).observe(this, schools -> {
                    hideLoading();
                    mSchools = schools;
                    mSchoolFragment.toggleSchoolButton(true);
                    // A new adapter per emission means search filtering always starts from this
                    // state's full list.
                    mSchoolAdapter = new SchoolFragmentAdapter(this, mSchools, getViewModel());
                    RecyclerView mRecyclerView = getBinding().include.schoolList;
                    if (mRecyclerView != null) {
                        mRecyclerView.setAdapter(mSchoolAdapter);
                        if (mRecyclerView.getItemDecorationCount() == 0) {
                            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
                        }
                    }
                    mSchoolAdapter.notifyDataSetChanged();
                    onOpenSlideUpClick();
                });

                LockableViewPager mViewPager = getBinding().vpSigninContainer;
                if (mViewPager != null) {
                    // Moves to the school page 100 ms later, after the current call has returned.
                    mViewPager.postDelayed(() -> mViewPager.setCurrentItem(1, true), 100);
                }
            }
        }
    }

    public void showLoading() {
        getBinding().pbLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        getBinding().pbLoading.setVisibility(View.GONE);
    }

    private void showSchoolsList() {
        if (mSlideUp != null) {
            mSlideUp.show();
        }
    }

    private void hideSchoolList() {
        if (mSlideUp != null) {
            hideSoftKeyboard();
            mSlideUp.hide();
        }
    }

    public void onToggleSlideUpShow(boolean isVisible) {
        isSearchViewVisible = isVisible;
        // The bottom button is hidden while the school list is open and shown otherwise.
        getBinding().btnWhatsAn.setVisibility(isSearchViewVisible ? View.GONE : View.VISIBLE);
    }

    public void onLoginSuccess() {
        hideLoading();
    }

    public void onSignInFail() {
        // Redraws the school page buttons from the stored flags of the last selected school, so
        // the pager must already hold page 1.
        hideLoading();
        ((SchoolListFragment) mLoginInPagerAdapter.getItem(1)).showButtonLogin(
            mIsClever,
            mIsGuest,
            isNewYorkState,
            mIsTeacherDisabled,
            mIsStudentDisabled
        );
    }

    public void startClever(final Context context,final String cleverId)
    {
        // The result returns with request code 81; context is cast to AppCompatActivity, so it
        // must be an activity.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("cleverLogin",true);
        intent.putExtra("cleverID",cleverId);
        ((AppCompatActivity) context).startActivityForResult(intent,81);
    }

    private void openCustomLogin(final String url) {
        final Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(CUSTOM_LOGIN_URL_KEY, url);
        startActivityForResult(intent, CUSTOM_LOGIN_REQUEST_CODE);
    }

    public void openStatesDialog() {
        // The dialog object is reused across calls, but its content, adapter and layout manager
        // are rebuilt each time from the current mStates.
        if (theStatesDialog == null) {
            theStatesDialog = new Dialog(this);
        }
        theStatesDialog.setContentView(R.layout.dialog_select_state);
        StateFragmentAdapter adapter = new StateFragmentAdapter(mStates,this,getViewModel());
        RecyclerView theStateList = (RecyclerView) theStatesDialog.findViewById(R.id.stateList);
        theStateList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        theStateList.setLayoutManager(layoutManager);
        theStateList.setAdapter(adapter);
        theStatesDialog.show();
        // Applied after show() so the full width and wrapped height replace the dialog window's
        // default size.
        theStatesDialog.getWindow().setAttributes(getMatchParentWidthForDialog(theStatesDialog));
    }
}
