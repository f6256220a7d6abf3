/*
 * Shows a quick check-in summary built from a QuickCheckInResponse passed in under the
 * "checkInData" key: the user's name and photo, membership label, a daily image, recent courses
 * and a countdown clock. The layout binds to the activity itself, so its click handlers call
 * methods here directly instead of going through a view model. Redeeming a live review code goes
 * from the code dialog to ScheduleRequestServices, which reports back through onSuccess or
 * onFailure. A progress dialog is opened on submit and closed by whichever of those callbacks
 * runs.
 */
package com.ixvobex.studyedge.view.activity.studyedge;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.ScheduleRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.ActivityQuickCheckInBinding;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.studyedge.model.QuickCheckInResponse;
import com.ixvobex.studyedge.model.studyedge.model.couponcode.CouponCodeBasic;
import com.ixvobex.studyedge.model.studyedge.model.couponcode.CouponCodeData;
import com.ixvobex.studyedge.model.studyedge.model.couponcode.CouponCodeError;
import com.ixvobex.studyedge.view.activity.BaseActivity;
import com.ixvobex.studyedge.view.activity.ImageViewerActivity;
import com.ixvobex.studyedge.view.adapter.studyedge.RecentCoursesAdapter;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;

import java.util.List;

/*
 * THIS IS THE VIEW implementation of MVVM
 * THIS CLASS IS FOR LIFE CYCLE AND UI ONLY
 */
public class QuickCheckInActivity extends BaseActivity implements
        ScheduleRequestServices.ApplyCouponCode {

    /**
     * Sent as the request page with every coupon code submitted from this screen.
     */
    private static String REQUEST_PAGE_NAME = "reviewschedule";
    /**
     * Check-in payload; every display step in setCheckInData reads from it, so it must be non-null
     * before that method runs.
     */
    private QuickCheckInResponse mData;
    /**
     * Session profile picture URL with "normal" replaced by "large"; it stays null if
     * setCheckInData never ran or the session lookup threw.
     */
    private String largeProfilePic;
    /**
     * Null until the first code submission; each submission replaces it with a new dialog, which
     * is why both callbacks check it for null before dismissing.
     */
    private ProgressDialog progressDialog;

    public QuickCheckInActivity() {

    }

    /**
     * Every lifecycle is managed here.
     *
     * @param savedInstanceState : Determines the state of activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeDataBindingAndViewModel();

        /*
         * The ToolBar
         */
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_quick_check_in));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        // The data comes from the launching intent's extra when an intent is present, otherwise
        // from the state saved by onSaveInstanceState under the same key.
        if (getIntent() != null){
            mData = (QuickCheckInResponse) getIntent().getSerializableExtra("checkInData");
        }
        else{
            mData = (QuickCheckInResponse) savedInstanceState.getSerializable("checkInData");
        }
        // With no payload the screen keeps its layout defaults and nothing is filled in.
        if (mData != null) setCheckInData();
    }

    /**
     * Save the state of the activity whenever it is called.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState){
        // Stored under the same key onCreate reads, so a recreated activity can restore the
        // payload.
        savedInstanceState.putSerializable("checkInData", mData);
        super.onSaveInstanceState(savedInstanceState);
    }



    /**
     * Important for ESTABLISHING Countdown
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resuming here and pausing in onPause keeps the countdown running only while the screen
        // is in the foreground.
        getBinding().clock.resume();
    }

    /**
     * Important for HOLDING Countdown.
     */
    @Override
    public void onPause() {
        super.onPause();
        getBinding().clock.pause();
    }

    /**
     * Menu Selected in the ActionBar
     *
     * @param item : The menu item selected
     * @return : boolean value
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The controller will handle in this method how data will be passed in and out.
     */
    @Override
    protected void initializeDataBindingAndViewModel() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quick_check_in);
        // The activity itself is the binding handler, so layout click expressions such as
        // onUserProfileClicked land on this class.
        getBinding().setMHandler(this);
    }

    /**
     * @return : a data binder to use view functions
     */
    @Override
    protected ActivityQuickCheckInBinding getBinding() {
        return (ActivityQuickCheckInBinding) mBinding;
    }

    @Override
    protected BaseActivityViewModel getViewModel() {
        // This screen has no view model; callers of getViewModel get null.
        return null;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onSuccess(CouponCodeBasic couponCodeBasic) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        CouponCodeError couponCodeError = couponCodeBasic.getErrors();

        // Error-free responses are split three ways: no data gives a generic toast, a live code
        // gives the server message, and anything else gives the generic toast.
        if (couponCodeError == null) {
            final CouponCodeData data = couponCodeBasic.getData();
            if (data == null) {
                showToast(R.string.error_when_redeeming_code);
            }
            else{
                Boolean isLiveCode = data.getLiveCode();
                // A missing flag counts as false, so a null value is not unboxed in the check
                // below.
                isLiveCode = (isLiveCode == null ? false : isLiveCode);
                if (isLiveCode) {

                    showToast(data.getMessage());
                } else {
                    showToast(R.string.error_when_redeeming_code);
                }
            }
        } else {
            // Linkify marks URLs, emails and phone numbers in the server's error text as links.
            SpannableString message = new SpannableString(couponCodeError.getMessage());
            Linkify.addLinks(message, Linkify.ALL);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.error_when_redeeming_code)
                    .setMessage(message)
                    .setPositiveButton(R.string.text_ok, (dialog1, which) ->  {
                        dialog1.dismiss();
                    })
                    .show();
            // The message view exists only after show(), so link movement is attached afterwards;
            // without it the links would show but not respond to taps.
            TextView textView = dialog.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The throwable's localized message goes straight into the toast.
        showToast(throwable.getLocalizedMessage());
    }

    public void onUserProfileClicked(View view) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        // May pass a null URL when the large profile picture could not be resolved.
        intent.putExtra("imgUrl", largeProfilePic);
        startActivity(intent);
    }

    private void setCheckInData(){
        /** Setting the user profile photo*/
        PreferencesManager.getInstance()
                .getString("profilePic");

        try {
            // Derives the larger image by swapping "normal" for "large" in the session URL, e.g.
            // ".../normal.jpg" becomes ".../large.jpg"; a missing session, user info or picture
            // throws a NullPointerException, which is caught and leaves the photo unset.
            largeProfilePic = SessionManager.getInstance()
                    .getUserSession()
                    .getUserInfo()
                    .getProfilePic()
                    .replace("normal", "large");

            ImageLoader.getInstance().displayImage(
                    largeProfilePic,
                    getBinding().imgvProfilePhoto,
                    App.getDisplayImageOptions());

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Full name is first name, a space, then last name, appended in three steps on the same
        // view.
        getBinding().txtvUserName.setText(SessionManager.getInstance().getUserSession().getUserInfo().getFirstName());
        getBinding().txtvUserName.append(" ");
        getBinding().txtvUserName.append(SessionManager.getInstance().getUserSession().getUserInfo().getLastName());
        TextView membershipView = getBinding().txtvMembershipLvl;
        membershipView.setText(mData.getMembership().getText());
        String color = mData.getMembership().getParams().getColor();
        // Text color changes only when the payload supplies one; otherwise the layout color stays.
        if(color != null) {
            membershipView.setTextColor(Color.parseColor(color));
        }
        TextView liveReviewCode = getBinding().liveReviewCode;
        boolean sc = mData.showCouponCode();
        // With coupon codes enabled the tappable redeem link is shown; otherwise the link is
        // hidden and the membership label is forced visible.
        if (sc) {
            liveReviewCode.setVisibility(View.VISIBLE);
            liveReviewCode.setOnClickListener((v) -> showLiveCodeReviewDialog());
        } else {
            membershipView.setVisibility(View.VISIBLE);
            liveReviewCode.setVisibility(View.GONE);
        }
        Glide.with(this).load(mData.getDynamicImage().getUrl()).into(getBinding().imgvEverydayImage);
        // A null course list fails instanceof, so it falls to the branch that shows the "none"
        // label and hides the list.
        if (mData.getRecentCoursesList() instanceof List) {
            RecentCoursesAdapter recentCoursesAdapter = new RecentCoursesAdapter((List)mData.getRecentCoursesList());
            getBinding().rvRecentCourses.setHasFixedSize(true);
            getBinding().rvRecentCourses.setNestedScrollingEnabled(false);
            getBinding().rvRecentCourses.setAdapter(recentCoursesAdapter);
        } else {
            getBinding().txtvNone.setVisibility(View.VISIBLE);
            getBinding().rvRecentCourses.setVisibility(View.GONE);
        }
    }

    private void showLiveCodeReviewDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_live_code_review, null);
        builder.setView(view);
        builder.setTitle(R.string.redeem_code);
        builder.setNegativeButton(android.R.string.cancel, null);
        // Both buttons get null listeners here and real ones in the show listener, so a tap on
        // apply does not close the dialog on its own.
        builder.setPositiveButton(R.string.apply_code, null);

        final EditText etCode = view.findViewById(R.id.etCode);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> {
            // getButton returns the buttons only once the dialog is shown, which is why they are
            // wired inside the show listener.
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(viewOnClickListener -> {
                String couponCode = etCode.getText().toString();
                // An empty code keeps the dialog open and shows a toast instead of sending a
                // request.
                if (couponCode.isEmpty()) {
                    showToast(R.string.code_must_not_be_empty);
                } else {
                    // The request goes out first, then the code dialog is swapped for a
                    // non-cancelable progress dialog that stays until onSuccess or onFailure
                    // dismisses it.
                    onSubmitCodeClick(this, this, couponCode, REQUEST_PAGE_NAME);
                    dialog.dismiss();
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle(R.string.redeeming_code);
                    progressDialog.setMessage(getString(R.string.pls_wait));
                    progressDialog.show();
                }
            });
            Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setOnClickListener(viewOnClickListener -> dialog.dismiss());
            // Opens the keyboard on the code field as soon as the dialog appears.
            showSoftKeyboard(etCode);
        });
        dialog.show();
    }

    public void onSubmitCodeClick(Context context, ScheduleRequestServices.ApplyCouponCode applyCouponCode, String coupon_code, String request_page) {
        // Passes the coupon and page name to the shared service, with the given callback receiving
        // the result; this screen always passes itself.
        ScheduleRequestServices.getInstance().applyCouponCode(context, coupon_code, request_page, applyCouponCode);
    }
}
