/*
 * Hosts the screen for writing a new post. onCreate reads the user, an instant-post flag and, when
 * isSe is set, a subject list from the launching intent, then binds the layout to a
 * NewPostActivityViewModel that handles the camera, photo and Desmos results. A
 * SpecialCharsFragment panel can be swapped into special_chars_container: handleSpecialChars
 * toggles it against the soft keyboard, and its callbacks append characters to etPostText or close
 * it. The professor spinner is filled from the subject at the ViewModel's subject position, with
 * placeholder rows at both ends, and each selection writes the professor id back to the ViewModel.
 */
package com.ixvobex.studyedge.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.ActivityNewPostBinding;
import com.ixvobex.studyedge.model.session.Professor;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.model.wall.User;
import com.ixvobex.studyedge.view.adapter.ProfessorAdapter;
import com.ixvobex.studyedge.view.fragment.SpecialCharsFragment;
import com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewPostActivity extends BaseActivity implements SpecialCharsFragment.SpecialCharactersInteractionListener {
    private static final String TAG = "NewPostActivity";

    /**
     * Filled only when isSe is set, so it stays null otherwise; createProfessorAdapter treats null
     * as nothing to show.
     */
    private List<Subject> mSubjectList;
    private User userData;
    /**
     * Defaults to false, so a null intent or a missing extra skips instantPost.
     */
    private boolean isInstantPost = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent screenIntent = getIntent();
        if (screenIntent != null) {
            // May be null if the extra is absent; it is bound to the layout as mUser.
            userData = (User) getIntent().getSerializableExtra("user_permissions");
            isInstantPost = screenIntent.getBooleanExtra("instant_post", false);
            if (isSe) mSubjectList = (List<Subject>) screenIntent.getSerializableExtra("subject_list");
        }

        // Must run before instantPost and createProfessorAdapter, since both go through
        // getViewModel() and getBinding(), which are only set here.
        initializeDataBindingAndViewModel();

        if (isInstantPost) {
            getViewModel().instantPost(this);
        }

        // Without isSe only the professor label is hidden; the spinner keeps whatever visibility
        // the layout gives it.
        if (isSe) {
            createProfessorAdapter();
        } else {
            getBinding().txtvProfessor.setVisibility(View.GONE);
        }

        this.setSupportActionBar(getBinding().toolbar);
        ActionBar mActionBar = getSupportActionBar();

        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the special characters panel and unchecks its toggle before the default back
        // handling runs.
        hideSpecialChars();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is treated as a back press, so it also hides the panel.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, and an empty array opens nothing. Code 99 leads
        // to the camera and 96 to the photo chooser; any other code is ignored.
        switch (requestCode) {
            case 99: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().openCamera(this);
                }
                break;
            }
            case 96: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().openPhotoChooser(this);
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK are not forwarded. For the three known codes, data is
        // passed to the ViewModel as is and may be null.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {

                case 82:
                    getViewModel().handleDesmosResult(this, data);
                    break;
                case 93:
                    getViewModel().handleChosenPhotoResult(this, data);
                    break;
                case 97:
                    getViewModel().handleTakePhotoResult(this, data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs the message extra and leaves getIntent() unchanged. message stays empty
        // without extras and becomes null if the extras lack the key.
        Bundle extras = intent.getExtras();
        String message = "";

        if (extras != null) {
            message = extras.getString("message");
        }
        Log.i(TAG, "onCreate: message: " + message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards the destroy to the ViewModel after the base class has run its own teardown.
        getViewModel().onDestroy();
    }

    /**
     * Initialize the bindings and the ViewModel
     */
    @Override
    protected void initializeDataBindingAndViewModel() {
        // Stores the ViewModel and binding in the inherited mHandler and mBinding fields, which
        // getViewModel and getBinding cast back to their concrete types.
        mHandler = ViewModelProviders.of(this).get(NewPostActivityViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_post);
        getBinding().setMHandler(getViewModel());
        getBinding().setMUser(userData);

        // Any touch on the whole layout closes the panel. Returning false leaves the event
        // unconsumed, so child views still receive it.
        getBinding().wholeLayout.setOnTouchListener((v, event) -> {
            onCloseSpecialCharactersClick();

            return false;
        });
    }

    @Override
    public ActivityNewPostBinding getBinding() {
        return (ActivityNewPostBinding) mBinding;
    }

    @Override
    public Fragment getFragment() {
        // No fragment is reported to the base class; the panel fragment is looked up by its tag
        // instead.
        return null;
    }

    @Override
    protected NewPostActivityViewModel getViewModel() {
        return (NewPostActivityViewModel) mHandler;
    }

    @Override
    public void onCloseSpecialCharactersClick() {
        hideSpecialChars();
    }

    @Override
    public void onSpecialCharacterClick(char specialCharacter) {
        appendSpecialChar(specialCharacter);
    }

    public void appendSpecialChar(Character specialCharacter) {
        // TextView.append adds the character at the end of the text, not at the cursor.
        getBinding().etPostText.append(specialCharacter.toString());
    }

    public boolean areSpecialCharsVisible() {
        // Uses the same tag string that handleSpecialChars uses when adding the panel. The panel
        // counts as visible only when it exists and is not hidden.
        SpecialCharsFragment fragment = (SpecialCharsFragment) getSupportFragmentManager().findFragmentByTag("SpecialCharsFragment");
        return fragment != null && fragment.isVisible();
    }

    public void hideSpecialChars() {
        // Skipped while finishing, so no fragment transaction is committed on a closing activity.
        if (!isFinishing()) {
            getBinding().btnAddSpecialChars.setChecked(false);
            SpecialCharsFragment fragment = (SpecialCharsFragment) getSupportFragmentManager().findFragmentByTag("SpecialCharsFragment");

            if (fragment != null) {
                // The action row is made transparent and its bottom padding is reset. It then
                // reappears at full alpha after a 100 ms delay, so the jump in layout is not seen.
                getBinding().llContentActions.setAlpha(0);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                getBinding().llContentActions.setPadding(0, 0, 0, 0);
                getBinding().llContentActions.animate().setStartDelay(100).setDuration(0).alpha(1);
            }
        }
    }

    public void handleSpecialChars() {
        if (!isFinishing()) {
            // Toggle: an open panel gives way to the keyboard; otherwise the keyboard is hidden
            // and the panel is shown 100 ms later.
            if (areSpecialCharsVisible()) {
                hideSpecialChars();
                showSoftKeyboard(getBinding().etPostText);
                getBinding().llContentActions.setPadding(0, 0, 0, 0);
            } else {
                getBinding().llContentActions.setAlpha(0);
                hideSoftKeyboard();

                // The delay lets the keyboard close before the panel takes its place. replace
                // swaps out any earlier panel instance, and commitAllowingStateLoss avoids an
                // exception if state was saved during the delay. A bottom padding of 300 dp
                // reserves space under the action row.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.special_chars_container, SpecialCharsFragment.newInstance(), "SpecialCharsFragment");

                        transaction.commitAllowingStateLoss();
                        getBinding().llContentActions.setPadding(0, 0, 0, dpToPx(300));
                        getBinding().llContentActions.animate().setStartDelay(100).setDuration(0).alpha(1);
                    }
                }, 100);
            }
        }
    }

    public void postAQuestionClick() {
        // Returns the user to writing: the panel is closed and the keyboard is brought up on the
        // post text.
        if (!isFinishing()) {
            hideSpecialChars();
            showSoftKeyboard(getBinding().etPostText);
            getBinding().btnAddSpecialChars.setChecked(false);
        }
    }

    public void onOpenSpinner() {
        // Opens the professor drop-down from code, as if the spinner were tapped.
        getBinding().spProfessors.performClick();
    }

    private void createProfessorAdapter() {
        int position = getViewModel().getSubjectPosition();
        AppCompatSpinner spProfessors = getBinding().spProfessors;
        TextView txtvProfessor = getBinding().txtvProfessor;

        // With no subject list, both views keep their layout visibility and no adapter is set.
        if (mSubjectList == null){
            return;
        }

        // Only a position within 0..size-1 picks a subject. For example, position 3 with 3
        // subjects, or position -1, hides both views.
        if (-1 < position && mSubjectList.size() - 1 >= position) {
            ArrayList<Professor> professors = mSubjectList.get(position).getProfessors();

            final ArrayList<Professor> customProfessorList = new ArrayList<>();
            if (professors == null) {
                spProfessors.setVisibility(View.GONE);
                txtvProfessor.setVisibility(View.GONE);
                return;
            }

            // The list is wrapped with a placeholder first row and an "Other" last row, both with
            // id -1. With 2 professors the spinner shows 4 rows, and index i maps straight into
            // customProfessorList.
            customProfessorList.add(new Professor(-1, "Select", "Professor..."));
            customProfessorList.addAll(professors);
            customProfessorList.add(new Professor(-1, "Other", "Professor"));

            ProfessorAdapter adapter = new ProfessorAdapter(NewPostActivity.this, customProfessorList);

            spProfessors.setVisibility(View.VISIBLE);
            spProfessors.setAdapter(adapter);
            spProfessors.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Choosing either placeholder sets the professor id to -1. The spinner also
                    // calls this for its initial selection, index 0.
                    getViewModel().setProfessorId(customProfessorList.get(i).getId());
                    getBinding().txtvProfessor.setText(customProfessorList.get(i).getFullName());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Log.i(TAG, "onItemSelected: parent " + adapterView);
                }
            });
        } else {
            spProfessors.setVisibility(View.GONE);
            txtvProfessor.setVisibility(View.GONE);
        }
    }


}
