/*
 * Drives the login screen. The user picks a school from a bottom sheet, then picks a subject and
 * optionally a professor, and then signs in with Facebook or through a name, email and code form.
 * The activity owns the views through data binding. Choices and network calls go through
 * LoginActivityViewModel, which reports back through the event interfaces this class implements.
 * Results from the Facebook SDK reach onSuccess, onCancel and onError only because
 * onActivityResult forwards them to the CallbackManager. A successful login ends with the session
 * saved and DrawerActivity started.
 */
package com.ixvobex.studyedge.view.activity.studyedge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mancj.slideup.SlideUp;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.studyedge.LoginRequestServices;
import com.ixvobex.studyedge.databinding.ActivityLoginSeBinding;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.login.Data;
import com.ixvobex.studyedge.model.login.Errors;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.model.studyedge.model.us.P;
import com.ixvobex.studyedge.model.studyedge.model.us.Su;
import com.ixvobex.studyedge.model.studyedge.model.us.UsData;
import com.ixvobex.studyedge.model.studyedge.model.us.UsInstitutionResponse;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.util.DebouncingQueryTextListener;
import com.ixvobex.studyedge.util.SessionParserUtil;
import com.ixvobex.studyedge.util.StringUtility;
import com.ixvobex.studyedge.util.validator.EmailValidator;
import com.ixvobex.studyedge.util.validator.EmptyValidator;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.BeforeLoginBaseActivity;
import com.ixvobex.studyedge.view.adapter.studyedge.SchoolFragmentAdapter;
import com.ixvobex.studyedge.view.adapter.studyedge.SubjectListPagerAdapter;
import com.ixvobex.studyedge.view.fragment.studyedge.SubjectListFragment;
import com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

/**
 * Implements four callback interfaces: one for the Facebook SDK, one for view model events, and
 * two for the school-subjects and login requests. So the same instance is passed to the view model
 * as the listener for every request it makes.
 */
public class LoginActivity extends BeforeLoginBaseActivity implements
        FacebookCallback<LoginResult>,
        LoginActivityViewModel.LoginActivityEvents,
        LoginRequestServices.SplashSubjectsEvents,
        LoginRequestServices.LoginUsEvents {

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Created in onCreate and registered with LoginManager. onActivityResult must feed it every
     * result, or Facebook logins never complete.
     */
    private CallbackManager mCallbackManager;
    /**
     * Cleared in onBackPressed. The school search listener then re-reads the adapter from the
     * RecyclerView, so a null here only means it must be looked up again.
     */
    public SchoolFragmentAdapter mSchoolAdapter;
    /**
     * Bottom sheet holding the school search and list. It is built in onCreate before anything
     * calls show or hide on it.
     */
    private SlideUp mSlideUp;
    private boolean finishNext;
    private View userInfoPrompt;
    /**
     * College subjects for the current school, set by createSubLists. The subject search filters
     * against this full list, not the adapter's current contents.
     */
    private ArrayList<Subject> searchableCollegeItems;
    /**
     * High-school counterpart of searchableCollegeItems. It is also filled in createSubLists.
     */
    private ArrayList<Subject> searchableHighSchoolItems;
    /**
     * Stays null until createProfessorsAdapter first runs, which is why every use checks it for
     * null.
     */
    private Spinner spProfessors;

    /**
     * Window in milliseconds for the double-back-to-exit check in onBackPressed.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Time of the last back press that reached the exit branch. It is 0 until then, so the first
     * press always shows the hint instead of exiting.
     */
    private long mBackPressed;
    private EmptyValidator emptyValidator;
    private EmailValidator emailValidator;

    // facebook permissions to retrieve from Facebook account
    private List<String> mFacebookPermissions;
    /**
     * Set only when the current school has at least one college subject. The subject search skips
     * the college list while it is null.
     */
    private SubjectListFragment collegeSubjectsFragment;
    /**
     * Set only when the current school has at least one high-school subject.
     */
    private SubjectListFragment highSchoolSubjectsFragment;

    // subject Switcher
    private SlideUp subjectSwitcherSlideUp;

    /**
     * Order matters here. The binding and view model must exist before anything calls getBinding
     * or getViewModel. The slide-ups must be built before the search views and onBackPressed use
     * them. The Facebook callback is registered before any login can start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppEventsLogger.activateApp(this.getApplication());


        initializeDataBindingAndViewModel();

        userInfoPrompt = getBinding().userInfoPrompt;
        emailValidator = new EmailValidator();
        emptyValidator = new EmptyValidator();

        getBinding().setMHandler(getViewModel());

        getBinding().toolbar.setTitle("");
        setSupportActionBar(getBinding().toolbar);
        initSlideUp();
        initSubjectSwitcherSlide();
        initSearchView(getBinding().include.svSchools);
        initSubjectSwitcherSearchView();


        // The Facebook read permissions come from a string-array resource, so changing them needs
        // no code change.
        mFacebookPermissions = Arrays.asList(getResources().getStringArray(R.array.facebook_permissions));
        mCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(mCallbackManager, this);

        // showFacebookButton reads the view model's school id to pick the button label, so it must
        // run after the view model exists.
        showFacebookButton(false);
    }

    /**
     * Hands the result to the Facebook CallbackManager first. The SDK's login activity result then
     * reaches onSuccess, onCancel or onError.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each press closes only the innermost open layer, in this order: the professor spinner, the
     * school sheet, the subject sheet, then the login form back to school selection. Only when
     * none is open does it use the double-press exit. For example, a press at 10000 ms stores
     * 10000. A second press at 11500 ms passes because 10000 + 2000 > 11500, while a press at
     * 12500 ms only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        hideSoftKeyboard();

        // The prompt and adapter are reset on every back press, whichever layer is then closed.
        mSchoolAdapter = null;
        getBinding().userInfoPrompt.setVisibility(View.GONE);

        if (spProfessors != null && spProfessors.getVisibility() == View.VISIBLE) {
            spProfessors.setVisibility(View.GONE);
        } else if (mSlideUp.isVisible()) {
            mSlideUp.hide();
        } else if (subjectSwitcherSlideUp != null && subjectSwitcherSlideUp.isVisible()) {
            hideSubjectSwitcherSlide();
        } else if (getBinding().rlLoginContent.getVisibility() == View.VISIBLE) {
            showSelectSchoolsContent(true);
            hideLoginOptions();
            getBinding().buttonUsLogin.setVisibility(View.GONE);
            showLoginContent(false);
            showBackButton(false);
        } else {
            // mBackPressed is updated after the check on purpose. The comparison uses the previous
            // press, and the current one becomes the reference for the next.
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                this.finish();
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(), "Tap back button in order to exit", Toast.LENGTH_LONG).show();
            }
            mBackPressed = System.currentTimeMillis();
        }
    }

    /**
     * The toolbar up arrow is treated like the system back button. The menu event is still passed
     * to super afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The binding replaces the content view. ViewModelProviders scopes the view model to this
     * activity, so it survives configuration changes while the binding is recreated.
     */
    @Override
    protected void initializeDataBindingAndViewModel() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_se);
        mHandler = ViewModelProviders.of(this).get(LoginActivityViewModel.class);
    }

    /**
     * mBinding and mHandler are base-class fields, so these overrides cast them to the concrete
     * types used here.
     */
    @Override
    protected ActivityLoginSeBinding getBinding() { return (ActivityLoginSeBinding) mBinding; }

    @Override
    protected LoginActivityViewModel getViewModel() { return (LoginActivityViewModel) mHandler; }

    /*
    Facebook util callbacks
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        // If the user denied any requested permission in this attempt, no login is sent and only
        // an explanation is shown. Otherwise the Facebook access token goes to the view model and
        // a spinner shows until it answers.
        if (loginResult.getRecentlyDeniedPermissions().size() > 0) {
            showAlert(getString(R.string.title_facebook_access), getString(R.string.text_facebook_access));
        } else {
            showFacebookButton(false);
            showLoading(true);
            getViewModel().logInWithFacebook(this, loginResult.getAccessToken());
        }
    }

    /**
     * A cancelled Facebook login gets the same generic message as an unexpected error.
     */
    @Override
    public void onCancel() {
        Toast.makeText(getApplicationContext(), getString(R.string.msg_err_unexpected), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the SDK's message when there is one, and falls back to the generic unexpected-error
     * text when the message is null or empty.
     */
    @Override
    public void onError(FacebookException error) {
        if (StringUtility.isNullOrEmpty(error.getMessage()))
            Toast.makeText(getApplicationContext(), getString(R.string.msg_err_unexpected), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Logs out of any existing Facebook session first, so the SDK shows its login flow again with
     * the current permission list.
     */
    @Override
    public void onFacebookLoginClicked() {
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, mFacebookPermissions);
        }
    }

    /**
     * Success here is decided by SessionManager's stored state, not by the caller. A callback
     * without saved login data shows the bad-credentials alert.
     */
    @Override
    public void onRegisterSucceed() {
        if (SessionManager.getInstance().isUserLoggedIn()) {
            // executes once login success response is returned
            startActivity(new Intent(this, DrawerActivity.class));
            finish();
        } else {
            showAlert(getString(R.string.title_heads_up), getString(R.string.text_bad_credential));
        }
    }

    /**
     * Opens the school bottom sheet. Its visibility listener then focuses the search field and
     * shows the keyboard.
     */
    @Override
    public void onOpenSlideUpClick() {
        if (mSlideUp != null)
            mSlideUp.show();
    }

    @Override
    public void openSubjectSlideUp() {
        showSubjectSwitcherSlide();
    }

    /**
     * Choosing a school clears any previous professor choice and stores the institution id. It
     * then branches. US schools ask the server for their subjects, and the answer arrives in
     * onSuccess(UsInstitutionResponse, School). Other schools build the subject pages at once from
     * the view model's subject list.
     */
    @Override
    public void onSchoolSelected(School school) {
        hideSchoolsList();
        if (spProfessors != null) {
            spProfessors.setVisibility(View.GONE);
            getViewModel().setSelectedProfessorUs(null);
        }
        getBinding().btnChooseSchool.setText(school.getDisplayName());
        getViewModel().setInstitutionId(school.getI());
        if (school.isUs()) {
            getBinding().pbLoading.setVisibility(View.VISIBLE);
            getViewModel().onUsSchoolClick(this, this,
                    school.getI(), getViewModel().getIsHighSchool(), school);
        } else {
            showSubjectsList(getViewModel().getSubjectList(), getViewModel().getSchoolId());
        }
    }

    /**
     * The dim overlay's alpha follows the sheet position as 1 - percent / 100; for example, 25
     * percent gives 0.75. When the sheet becomes gone, the dim is cleared completely.
     */
    private void initSlideUp() {
        mSlideUp = new SlideUp.Builder(getBinding().include.rrSlideUpView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {
                        getBinding().dim.setAlpha(1 - (percent / 100));
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                        if (visibility == View.GONE) {
                            getBinding().dim.setAlpha(0);
                        } else {
                            // When the sheet appears, the school search is expanded and the
                            // keyboard raised, so the user can type right away.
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

    /**
     * Works like initSlideUp but also toggles the dim overlay's visibility, not only its alpha.
     * The dim is visible while sliding and gone once the sheet is hidden.
     */
    private void initSubjectSwitcherSlide() {
        FrameLayout dim = getBinding().dim;
        subjectSwitcherSlideUp = new SlideUp.Builder(getBinding().subjectSwitcherInclude.rlSlideUpView)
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
                        } else {
                            // The subject search is prepared each time the sheet opens, so its
                            // hint and focus are set again after earlier searches.
                            final SearchView subjectSearchView = getBinding().subjectSwitcherInclude.subjectSearchView;
                            if (subjectSearchView != null) {
                                subjectSearchView.setQueryHint(getString(R.string.search_through_subjects));
                                subjectSearchView.setFocusable(true);
                                subjectSearchView.setClickable(true);
                                subjectSearchView.setIconified(false);
                                showSoftKeyboard(subjectSearchView);
                            }
                        }
                    }
                })
                .withStartState(SlideUp.State.HIDDEN)
                .withLoggingEnabled(true)
                .withStartGravity(Gravity.BOTTOM)
                .build();
    }

    /**
     * Filters schools by a case-insensitive substring of the display name. The listener filters a
     * copy of the view model's list, so filter never removes items from the source. An empty query
     * restores the full list. Each update scrolls the list back to the top.
     */
    private void initSearchView(final androidx.appcompat.widget.SearchView searchView) {
        searchView.setQueryHint(getString(R.string.text_type_your_school));
        searchView.setQuery("", false);
        searchView.setOnQueryTextListener(new DebouncingQueryTextListener(
                this.getLifecycle(), newText -> {
                    final String userInput = newText.toLowerCase();

                    ArrayList<School> newList = new ArrayList<>(getViewModel().getSchoolList());
                    // The adapter is taken from the RecyclerView when the field was cleared, for
                    // example by onBackPressed.
                    if (mSchoolAdapter == null) {
                        mSchoolAdapter = (SchoolFragmentAdapter) getBinding().include.schoolList.getAdapter();
                    }
                    if (userInput.isEmpty()) {
                        mSchoolAdapter.updateData(getViewModel().getSchoolList());
                    } else {
                        filter(newList, userInput);
                        mSchoolAdapter.updateData(newList);
                    }
                    getBinding().include.schoolList.scrollToPosition(0);
                    return null;
                }));
    }

    /**
     * Removes in place, through the iterator, every school whose lower-cased display name does not
     * contain the query. The query is expected to be lower-case already. For example, the query
     * "ab" keeps "Abbey College" and drops "Riverside".
     */
    private void filter(List<School> models, String query) {
        Iterator<School> iterator = models.iterator();
        while (iterator.hasNext()) {
            School model = iterator.next();

            final String text = model.getDisplayName().toLowerCase();
            if (!text.contains(query)) {
                iterator.remove();
            }
        }
    }

    /**
     * Filters both subject pages against the full lists saved by createSubLists. A page whose
     * fragment was never created is skipped. Each subject name is lower-cased and matched as the
     * regex ".*" + input + ".*", so the text from getRegString is used as a regular expression,
     * not as a literal. An empty input restores each page's full list.
     */
    public void initSubjectSwitcherSearchView() {
        final ViewPager subjectsViewPager = getBinding().subjectSwitcherInclude.subjectsViewPager;
        final SearchView subjectSearchView = getBinding().subjectSwitcherInclude.subjectSearchView;
        if (subjectSearchView != null) {
            subjectSearchView.setQuery("", false);
            subjectSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView itself. Filtering
                    // happens only as the text changes.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    final String userInput = getRegString(newText);

                    final ArrayList<Subject> collegeList = new ArrayList<>();
                    final ArrayList<Subject> highSchoolList = new ArrayList<>();

                    if (userInput.isEmpty()) {
                        if (collegeSubjectsFragment != null) {
                            collegeSubjectsFragment.getSubjectAdapter()
                                    .animateTo(searchableCollegeItems);
                            collegeSubjectsFragment.getSubjectsRecycler().scrollToPosition(0);
                        }
                        if (highSchoolSubjectsFragment != null) {
                            highSchoolSubjectsFragment.getSubjectAdapter()
                                    .animateTo(searchableHighSchoolItems);
                            highSchoolSubjectsFragment.getSubjectsRecycler().scrollToPosition(0);
                        }
                    } else {
                        if (collegeSubjectsFragment != null) {
                            for (Subject item : searchableCollegeItems) {
                                if (item.getName().toLowerCase().matches(".*" + userInput + ".*")) {
                                    collegeList.add(item);
                                }
                            }
                            collegeSubjectsFragment.getSubjectAdapter().animateTo(collegeList);
                            collegeSubjectsFragment.getSubjectsRecycler().scrollToPosition(0);
                        }
                        if (highSchoolSubjectsFragment != null) {
                            for (Subject item : searchableHighSchoolItems) {
                                if (item.getName().toLowerCase().matches(".*" + userInput + ".*")) {
                                    highSchoolList.add(item);
                                }
                            }
                            highSchoolSubjectsFragment.getSubjectAdapter().animateTo(highSchoolList);
                            highSchoolSubjectsFragment.getSubjectsRecycler().scrollToPosition(0);
                        }
                    }

                    return true;
                }
            });
        }
    }

    /**
     * The school id must be stored before the adapter is built. createSubjectsAdapter auto-selects
     * a subject, and that reaches showFacebookButton, which picks its label from the school id.
     */
    public void showSubjectsList(final List<Subject> subjectList, final int schoolId) {
        getViewModel().setSchoolId(schoolId);
        createSubjectsAdapter(subjectList);
    }

    /**
     * A subject counts as free only when its green-dot value is exactly 1. A null or any other
     * value counts as paid. Picking a subject reveals the login button and builds the professor
     * spinner when the subject has professors. The view and position arguments are not used, which
     * lets createSubjectsAdapter call this with null and -1.
     */
    public void onSubjectClick(View view, int position, Subject subject) {
        getViewModel().setSubjectId(subject.getId());
        getViewModel().setIsItAFreeSubject(subject.getHasGreenDot() != null && 1 == subject.getHasGreenDot());
        showFacebookButton(true);
        if (getBinding().btnChooseSubject != null)
            getBinding().btnChooseSubject.setText((subject.getName()));
        if (subject.getP() != null) {
            createProfessorsAdapter(subject.getP(), true);
        }
        hideSubjectSwitcherSlide();
    }

    /**
     * Splits subjects by their high-school flag: null or 0 goes to college, any other value to
     * high school. Only non-empty groups get a fragment, so the result has zero, one or two pages,
     * with college first when both exist.
     */
    private ArrayList<SubjectListFragment> createSubLists(final ArrayList<Subject> list) {
        final ArrayList<SubjectListFragment> subjectListFragments = new ArrayList<>();
        final ArrayList<Subject> college = new ArrayList<>();
        final ArrayList<Subject> highSchool = new ArrayList<>();
        for (Subject subject : list) {
            final Integer isHighSchool = subject.isHighSchool();
            if (isHighSchool == null) {
                college.add(subject);
            } else if (isHighSchool == 0) {
                college.add(subject);
            } else {
                highSchool.add(subject);
            }
        }
        searchableCollegeItems = college;
        searchableHighSchoolItems = highSchool;
        if (!college.isEmpty()) {
            collegeSubjectsFragment = SubjectListFragment.newInstance(college);
            subjectListFragments.add(collegeSubjectsFragment);
        }

        if (!highSchool.isEmpty()) {
            highSchoolSubjectsFragment = SubjectListFragment.newInstance(highSchool);
            subjectListFragments.add(highSchoolSubjectsFragment);
        }

        return subjectListFragments;
    }

    /**
     * Expects an ArrayList with at least one subject. The list is cast for createSubLists, and the
     * first subject is selected automatically through onSubjectClick so a default choice always
     * exists. The tab strip is shown only when there are two pages.
     */
    private void createSubjectsAdapter(List<Subject> subjectList) {
        final ArrayList<SubjectListFragment> lists = createSubLists((ArrayList<Subject>) subjectList);
        final SubjectListPagerAdapter subjectListPagerAdapter = new SubjectListPagerAdapter(
                getSupportFragmentManager(), lists);

        final ViewPager subjectsViewPager = getBinding().subjectSwitcherInclude.subjectsViewPager;
        if (subjectsViewPager != null) {
            subjectsViewPager.setAdapter(subjectListPagerAdapter);

            final TabLayout subjectTabs = getBinding().subjectSwitcherInclude.subjectTabs;
            if (subjectTabs != null) {
                // tabs only make sense when both college and high school lists exist
                if (1 < lists.size()) {
                    subjectTabs.setVisibility(View.VISIBLE);
                    subjectTabs.setupWithViewPager(subjectsViewPager);
                } else {
                    subjectTabs.setVisibility(View.GONE);
                }
            }
        }

        showSubjectButton(true);
        onSubjectClick(null, -1, subjectList.get(0));
        // onSubjectClick already hides the sheet, so this second call has the same effect and
        // leaves it closed.
        hideSubjectSwitcherSlide();
    }

    /**
     * Builds spinner labels as first name, a space, then last name, in the map's iteration order.
     * The initial selection is the professor stored under key 0, which is null when no such key
     * exists. Later selections look up the professor whose key equals the spinner position, and
     * they are stored only when that professor has a non-null id. The isGiftCardable flag only
     * decides whether the subject button stays visible.
     */
    private void createProfessorsAdapter(final HashMap<Integer, P> professors,
                                         final boolean isGiftCardable) {
        if (professors == null) {
            return;
        }
        final String[] spinnerArray = new String[professors.size()];
        int index = 0;
        for (Map.Entry<Integer, P> entry : professors.entrySet()) {
            final P professor = entry.getValue();
            spinnerArray[index] = professor.getF() + " " + professor.getL();
            index++;
        }
        getViewModel().setSelectedProfessorUs(professors.get(0));

        spProfessors = getBinding().spProfessors;
        spProfessors.setPrompt(getString(R.string.text_choose_a_professor));

        // Converts the 16dp padding to pixels, rounding to the nearest pixel. At a density of 2.0,
        // 16 * 2 + 0.5 = 32.5 truncates to 32 px.
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (16 * scale + 0.5f);

        spProfessors.setPadding(0, dpAsPixels, 0, dpAsPixels);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.simple_spinner_item, spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        showSubjectButton(isGiftCardable);
        spProfessors.setVisibility(View.VISIBLE);
        spProfessors.setAdapter(spinnerArrayAdapter);
        spProfessors.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final P p = professors.get(position);
                if (p != null) {
                    if (p.getI() != null) {
                        getViewModel().setSelectedProfessorUs(p);

                    }
                }
            }

            // Nothing is cleared when the selection becomes empty, so the previously stored
            // professor stays in the view model.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i(TAG, "onItemSelected: parent " + parent);
            }
        });
    }

    /**
     * Resets the screen to its idle state by hiding the loading spinner and all three choice
     * buttons.
     */
    public void hideLoginOptions() {
        showLoading(false);
        showFacebookButton(false);
        showSchoolButton(false);
        showSubjectButton(false);
    }

    /**
     * Re-inflates the layout if the binding is missing, because view model callbacks may call this
     * before or after the usual setup.
     */
    public void showLoading(boolean show) {
        if (getBinding() == null) mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_se);
        if (getBinding().pbLoading != null)
            getBinding().pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showLoginContent(boolean show) {
        getBinding().rlLoginContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The label depends on the stored school id. Any id above 0 means a school was chosen and the
     * button reads Next; otherwise it offers Facebook login.
     */
    public void showFacebookButton(boolean show) {
        if (getViewModel().getSchoolId() > 0) {
            getBinding().btnFacebookLogin.setText(getString(R.string.text_next));
        } else {
            getBinding().btnFacebookLogin.setText(getString(R.string.text_facebook_login));
        }
        getBinding().llContentFacebookLogin.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSchoolButton(boolean show) {
        getBinding().llContentChooseSchool.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSubjectButton(boolean show) {
        getBinding().llContentChooseSubject.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSelectSchoolsContent(boolean show) {
        getBinding().llContentSchools.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showBackButton(boolean show) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }

    /**
     * Shows or hides the second terms button.
     *
     * @param show whether the button is visible
     */
    public void showSecondTerms(boolean show) {
        if (getBinding().buttonTerms != null) {
            getBinding().buttonTerms.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void startApp() {
        startActivity(new Intent(this, DrawerActivity.class));
        finish();
    }

    /**
     * The keyboard is hidden before the sheet closes, so it does not stay over the login form.
     */
    public void hideSchoolsList() {
        hideSoftKeyboard();
        mSlideUp.hide();
    }

    /**
     * Called by the view model with the loaded schools. It resets the school button text, installs
     * a fresh adapter that reports picks to the view model, and opens the school sheet. The
     * divider is added only when the list has none, so repeated calls do not stack dividers.
     */
    public void createSchoolList(Context context, List<School> schools) {
        if (getBinding() == null) mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_se);

        if (getBinding().btnChooseSchool != null) {
            getBinding().btnChooseSchool.setText(getString(R.string.text_choose_school));
        }

        this.mSchoolAdapter = new SchoolFragmentAdapter(context, schools, getViewModel());
        if (getBinding().include.schoolList != null) {
            final RecyclerView schoolListView = getBinding().include.schoolList;
            schoolListView.setAdapter(mSchoolAdapter);
            if (schoolListView.getItemDecorationCount() == 0) {
                schoolListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            mSchoolAdapter.notifyDataSetChanged();
        }

        onOpenSlideUpClick();
    }

    public void showSubjectSwitcherSlide() {
        if (subjectSwitcherSlideUp != null) {
            subjectSwitcherSlideUp.show();
        }
    }

    public void hideSubjectSwitcherSlide() {
        if (subjectSwitcherSlideUp != null) {
            hideSoftKeyboard();
            subjectSwitcherSlideUp.hide();
        }
    }

    @Override
    public void onOpenSpinner() {

    }

    /**
     * Handles the subject answer for a US school. The subject map is used only when getErrors()
     * returns non-null and the data and its subject map are present; every other combination shows
     * the same loading-error toast. With a default subject id, that subject is selected and its
     * professors loaded into the spinner. Without one, every subject is offered through the
     * subject pages.
     */
    @Override
    public void onSuccess(UsInstitutionResponse usInstitutionResponse, School school) {
        showLoading(false);
        final Object errors = usInstitutionResponse.getErrors();
        final UsData usData = usInstitutionResponse.getData();
        if (errors != null) {
            if (usData == null) {
                showToast(R.string.error_when_loading_subjects_for_ins);
            } else {

                final HashMap<Integer, Su> su = usData.getSu();
                if (su != null) {
                    final Long aDefault = usData.getDefault();
                    if (aDefault != null) {
                        // The Long default is converted through its string form, so a value
                        // outside the int range makes parseInt throw.
                        getViewModel().setSubjectId(Integer.parseInt(aDefault.toString()));
                        for (Map.Entry<Integer, Su> entry : su.entrySet()) {
                            final Su value = entry.getValue();
                            if (aDefault.equals(value.getId())) {
                                createProfessorsAdapter(value.getP(), false);

                                break;
                            }
                        }
                    } else {
                        createSubjectsAdapter(getViewModel().convertToList(su));
                    }
                    getBinding().llContentFacebookLogin.setVisibility(View.VISIBLE);
                    final Button buttonUsLogin = getBinding().buttonUsLogin;
                    // This click listener runs in two stages. The prompt is hidden at first, so
                    // the first tap only prepares the fields and shows the prompt. Each later tap
                    // validates the fields and sends the login. The visibility check comes before
                    // setVisibility on purpose; reversed, the first tap would try to validate an
                    // empty form.
                    buttonUsLogin.setOnClickListener(view -> {
                        showSchoolButton(false);
                        showSubjectButton(false);

                        if (null != spProfessors) {
                            spProfessors.setVisibility(View.GONE);
                        }

                        TextInputLayout tilCode = userInfoPrompt.findViewById(R.id.tilCode);
                        TextInputLayout tilFirstName = userInfoPrompt.findViewById(R.id.tilFirstName);
                        TextInputLayout tilLastName = userInfoPrompt.findViewById(R.id.tilLastName);
                        TextInputLayout tilEmail = userInfoPrompt.findViewById(R.id.tilEmail);

                        // The code field is hidden for free subjects. The switch below can still
                        // hide it again for other school types.
                        if (getViewModel().isItAFreeSubject()) {
                            tilCode.setVisibility(View.GONE);
                        } else {
                            tilCode.setVisibility(View.VISIBLE);
                        }
                        // The school's getLt value sets which fields the form shows. "f" keeps
                        // them as set above. "c" hides the email field for high-school users. Any
                        // other value hides the code field. A null value would throw in a string
                        // switch.
                        switch (school.getLt()) {
                            case "f":
                                break;
                            case "c":
                                if (1 == getViewModel().getIsHighSchool()) {
                                    // for high school, hide email address field
                                    tilEmail.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                tilCode.setVisibility(View.GONE);
                                break;
                        }

                        // Validation order: first name, then last name, then the rest. For
                        // high-school users a non-empty code is enough; otherwise a non-empty
                        // email is needed and the code is sent as null. Other users must give an
                        // email that is non-empty and passes EmailValidator, and an empty code is
                        // then sent as null. The first failure shows a toast and stops without
                        // sending.
                        if (userInfoPrompt.getVisibility() == View.VISIBLE) {
                            String firstName;
                            String lastName;
                            String userEmail = null;
                            String code = null;
                            firstName = tilFirstName.getEditText().getText().toString();
                            if (emptyValidator.isValid(firstName)) {
                                lastName = tilLastName.getEditText().getText().toString();
                                if (emptyValidator.isValid(lastName)) {
                                    if (1 == getViewModel().getIsHighSchool()) {
                                        code = tilCode.getEditText().getText().toString();
                                        if (emptyValidator.isValid(code)) {

                                        } else {
                                            userEmail = tilEmail.getEditText().getText().toString();
                                            if (emptyValidator.isValid(userEmail)) {
                                                code = null;
                                            } else {
                                                showToast("Please enter the code");
                                                return;
                                            }
                                        }
                                    } else {
                                        userEmail = tilEmail.getEditText().getText().toString();
                                        if (emptyValidator.isValid(userEmail) &&
                                                emailValidator.isValid(userEmail)) {

                                        } else {
                                            showToast("Please enter a valid email");
                                            return;
                                        }
                                        code = tilCode.getEditText().getText().toString();
                                        if (emptyValidator.isValid(code)) {

                                        } else {
                                            userEmail = tilEmail.getEditText().getText().toString();
                                            if (emptyValidator.isValid(userEmail)) {
                                                code = null;
                                            } else {
                                                showToast("Please enter a valid email");
                                                return;
                                            }
                                        }
                                    }

                                    // The professor id is optional. It stays null when no
                                    // professor was chosen or the chosen entry had none.
                                    final P selectedProfessorUs = getViewModel().getSelectedProfessorUs();
                                    Long professorId = null;
                                    if (selectedProfessorUs != null) {
                                        professorId = selectedProfessorUs.getI();
                                    }

                                    // The login answer comes back through onLoginUsSuccess or
                                    // onLoginUsFailure. Until then the loading spinner stays on.
                                    getViewModel().login(this, this,
                                            school.getId(), getViewModel().getSubjectId(),
                                            professorId,
                                            firstName, lastName, userEmail, code);
                                    showLoading(true);
                                } else {
                                    showToast("Please enter your second name.");
                                }
                            } else {
                                showToast("Please enter your first name.");
                            }
                        }

                        userInfoPrompt.setVisibility(View.VISIBLE);
                    });
                    // The US login button replaces the Facebook button for this school, so this
                    // flow never starts a Facebook login.
                    buttonUsLogin.setVisibility(View.VISIBLE);

                    getBinding().btnFacebookLogin.setVisibility(View.GONE);
                } else {
                    showToast(R.string.error_when_loading_subjects_for_ins);
                }
            }
        } else {
            showToast(R.string.error_when_loading_subjects_for_ins);
        }

    }

    /**
     * Failure of the US school-subjects request hides the spinner and shows the exception's
     * localized message.
     */
    @Override
    public void onFailure(Throwable t) {
        showLoading(false);
        showToast(t.getLocalizedMessage());
    }

    /**
     * Parses the login JSON into a BasicSE. A JSONException leaves a null result, which shows a
     * retry toast. When no errors are reported, the session parts are copied into a Session, saved
     * as Gson JSON along with the "isUs" preference flag, and onRegisterSucceed then checks the
     * saved state before opening the main screen.
     */
    @Override
    public void onLoginUsSuccess(final String jsonResponse, final long delay) {
        showLoading(false);
        final AtomicReference<BasicSE> basicSEAtomicReference = new AtomicReference<>();
        // The parse runs through runOnUiThread, and the reference is read as soon as that call
        // returns.
        runOnUiThread(() -> {
            try {
                basicSEAtomicReference.set(SessionParserUtil.parseUsSession(jsonResponse));
            } catch (JSONException e) {
                e.printStackTrace();
                basicSEAtomicReference.set(null);
            }
        });

        // parsing Session
        final BasicSE basicSE = basicSEAtomicReference.get();
        if (basicSE == null) {
            showToast(R.string.error_when_loggin_in_try_again);
            return;
        }
        final Errors errors = basicSE.getErrors();
        if (errors == null) {
            final Data sessionObject = (Data) basicSE.getData();
            if (sessionObject == null) {
                showToast(R.string.error_when_loggin_in_try_again);
            } else {
                Session session = new Session();
                session.setConfig(sessionObject.getConfig());
                session.setUserInfo(sessionObject.getUserInfo());
                session.setMembershipInfo(sessionObject.getMembershipInfo());
                session.setSubjects(sessionObject.getSubjects());
                session.setNotificationOptions(sessionObject.getNotificationOptions());
                session.setSlt(sessionObject.getSlt());

                PreferencesManager.getInstance().putBoolean("isUs", true);
                SessionManager.getInstance().saveLogInData(new Gson().toJson(session)); // saves user info in preferences
                onRegisterSucceed();
            }
        } else {
            // Picks the alert text. With no user-level error, the general message is shown. A user
            // error with id L031 shows the localized pls_enter_your_college_mail string. Any other
            // user error, with or without an id, shows that error's own message.
            String msg;
            if (errors.getUser() == null) {
                msg = errors.getMsg();

            } else {
                final String code = errors.getUser().getId();
                if (code == null) {
                    msg = errors.getUser().getMsg();
                } else {
                    if ("L031".equals(code)) {
                        msg = getString(R.string.pls_enter_your_college_mail);
                    } else {
                        msg = errors.getUser().getMsg();
                    }
                }
            }

            new AlertDialog.Builder(this)
                    .setTitle(R.string.txt_login)
                    .setMessage(msg)
                    .setNegativeButton(R.string.text_ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * A failed US login request hides the spinner and shows the exception's localized message. The
     * form stays as it was, so the user can retry.
     */
    @Override
    public void onLoginUsFailure(Throwable t) {
        showLoading(false);
        showToast(t.getLocalizedMessage());
    }
}
