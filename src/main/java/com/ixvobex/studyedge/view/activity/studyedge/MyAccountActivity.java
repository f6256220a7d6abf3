package com.ixvobex.studyedge.view.activity.studyedge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.TrackingRequestServices;
import com.ixvobex.studyedge.api.service.studyedge.NotificationRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.databinding.ActivityMyAccountBinding;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.TrackingData;
import com.ixvobex.studyedge.model.notification.NotificationData;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.model.session.UserInfo;
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.view.activity.BaseActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.adapter.NotificationAdapter;
import com.ixvobex.studyedge.viewmodel.activity.studyedge.MyAccountViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * THIS IS THE VIEW implementation of MVVM
 * THIS CLASS IS FOR LIFE CYCLE AND UI ONLY
 */
public class MyAccountActivity extends BaseActivity implements
        NotificationRequestServices.UpdateNotifications{

    private MembershipInfo mMembershipInfo;
    private AnalyticsManager analyticsManager;
    private boolean isHideTokens;
    private NotificationOptions mPendingOption;
    private boolean mPendingPreviousValue;

    public static final String IS_TO_PURCHASE_KEY = "isToPurchase";
    public static final int PURCHASE_REQUEST_CODE = 99;
    private Intent mExtras;

    /**
     * The membership info is read from the session when the activity is constructed, before
     * onCreate, because initializeDataBindingAndViewModel binds it to the layout.
     */
    public MyAccountActivity(){
        mMembershipInfo = SessionManager.getInstance().getUserSession().getMembershipInfo();
        isHideTokens = false;
    }

    /**
     * Every lifecycle is managed here.
     *
     * @param savedInstanceState : Determines the state of activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Intent extra = getIntent();
        // This must run before any getBinding() call, since it inflates the layout and creates the
        // view model that the rest of onCreate uses.
        initializeDataBindingAndViewModel();
        analyticsManager = new AnalyticsManager(FirebaseAnalytics.getInstance(this));

        /*
         * The ToolBar
         */
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_my_account));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        /*
         * Use the notification list passed in the extras; fall back to the
         * one stored in the session when none was passed.
         */
        if (extra == null || extra.getSerializableExtra("key_notification_list") == null){
            getViewModel().setNotificationList(SessionManager.getInstance().getUserSession().getNotificationOptions());
        }
        else{
            // The cast does not check element types, so whoever sends key_notification_list must
            // put a List of NotificationOptions in it.
            getViewModel().setNotificationList((List<NotificationOptions>)extra.getSerializableExtra("key_notification_list"));
        }

        setUserInfo();
        // This runs after setNotificationList, because it builds the list from whatever the view
        // model now holds.
        initNotifications();
        // The key is read exactly as spelled here, so senders must use the same key. When it is
        // missing, the default of false keeps the tokens section visible.
        if (extra != null) isHideTokens = extra.getBooleanExtra("is_hide_tokes", false);
        getBinding().rlContentTokens.setVisibility(isHideTokens ? View.GONE : View.VISIBLE);
        getBinding().buttonPurchaseMembership.setOnClickListener(v -> { purchaseMembership(); });
        getBinding().buttonCancelMembership.setOnClickListener(v -> cancelMembership());
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsManager.logScreen(this, "s_my_account");
    }

    /**
     * Back navigation for fragments and activities within the
     * controller.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
            // mExtras stays null until a notification update succeeds, so the caller gets
            // RESULT_OK with no data unless the options were saved.
            setResult(RESULT_OK,mExtras);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Free the memory in view model.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        getViewModel().onDestroy();
    }

    /**
     * The controller will handle in this method how data will be passed in and out.
     */
    @Override
    protected void initializeDataBindingAndViewModel() {

        // handler is the "controller": MyAccountViewModel
        mHandler = new ViewModelProvider(this).get(MyAccountViewModel.class);
        // setContentView must come before the binding variables are set, because it creates the
        // binding object they are set on.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_account);

        // pass Model here and something additional
        getBinding().setMHandler(getViewModel());
        getBinding().setIsOx(isOx);
        getBinding().setMMemberInfo(mMembershipInfo);
    }

    /**
     * Method gets the activity result pass from the started activity
     * @param requestCode : Code for activity request
     * @param resultCode : Code for activity result
     * @param data : Any data that you passed from the activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; 97 and 93 are the photo results passed on to the
        // view model.
        if(RESULT_OK == resultCode) {
            switch (requestCode) {
                case 97:
                    getViewModel().handleTakePhotoResult(this, data);
                    break;
                case 93:
                    getViewModel().handleChosenPhotoResult(this, data);
                    break;
                case PURCHASE_REQUEST_CODE:
                    setUserInfo();
                    // These two calls read membership info from the session again, because
                    // mMembershipInfo was captured at construction and a purchase may have changed
                    // it.
                    setUpMembershipInfo(SessionManager.getInstance().getUserSession().getMembershipInfo());
                    setUpMembershipInfoLevel(SessionManager.getInstance().getUserSession().getMembershipInfo());
                    getViewModel().restartActivity(this);
                    break;
            }
        }
        // super is called for every request code, so results still reach the base class and any
        // fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @return : a data binder to use view functions
     */
    @Override
    public ActivityMyAccountBinding getBinding() {
        return (ActivityMyAccountBinding) mBinding;
    }

    @Override
    protected MyAccountViewModel getViewModel() {
        return (MyAccountViewModel)mHandler;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results and activity results come in through separate callbacks, so code 99
        // here cannot clash with PURCHASE_REQUEST_CODE.
        switch (requestCode) {
            case 99:
                // An empty grantResults array means the request was interrupted, and it is treated
                // like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().openCamera(this);
                }
                // Handled here: BaseActivity would open the camera or chooser a second time.
                return;
            case 96:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().openPhotoChooser(this);
                }
                return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Update success for NotificationRequestServices
     * @param body : Generic response type
     */
    @Override
    public void onUpdateSuccess(Basic<NotificationData> body) {
        // A new Intent is built on each success, so only the latest saved list is returned through
        // setResult.
        mExtras = new Intent();
        if (getViewModel().getNotificationList() != null) {
            mExtras.putExtra("key_notification_list",
                    (Serializable) getViewModel().getNotificationList());
            // This assumes the response body carries data. The saved bits then follow the value
            // the server confirmed, not the local sum.
            getViewModel().setSavedBits(body.getData().getNotificationValue());
        }
        return;
    }

    /**
     * Update failed for NotificationRequestServices
     */
    @Override
    public void onUpdateFailed() {
        // The last toggled option goes back to its previous value, and mExtras keeps whatever it
        // held before.
        if (mPendingOption != null) {
            mPendingOption.setValue(mPendingPreviousValue);
            mPendingOption = null;
            getBinding().rvNotificationList.getAdapter().notifyDataSetChanged();
        }
        return;
    }

    /**
     * Sets padding start by dynamically resetting start margin of profile picture of user
     * @param view : the component to be resizing
     * @param startMargin : new margin start
     */
    public static void setStartMargin(View view, float startMargin){
        // The cast requires the view's parent to use MarginLayoutParams; other layout params throw
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Only the left margin changes, rounded to whole pixels: 12.6f becomes 13 and 12.4f
        // becomes 12.
        marginLayoutParams.setMargins(Math.round(startMargin), // left
                marginLayoutParams.topMargin, // top
                marginLayoutParams.rightMargin, // right
                marginLayoutParams.bottomMargin // bottom
        );

        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * Will redirect to online purchase web view activity
     */
    public void purchaseMembership(){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(IS_TO_PURCHASE_KEY, true);
        intent.putExtra("token",
                SessionManager.getInstance().getUserSession().getSlt());
        /**
         * LOGGING USER_SUBSCRIBE_MY_ACCOUNT
         */
        analyticsManager.logEvent("user_subscribe_my_account", null);

        // The result returns to onActivityResult under PURCHASE_REQUEST_CODE, where the screen is
        // refreshed from the session.
        startActivityForResult(intent, PURCHASE_REQUEST_CODE);
    }

    /**
     * Cancel user membership if they are already purchased one.
     */
    private void cancelMembership(){
        getViewModel().cancelMembership(this);
    }

    /*************************************
     *
     * Helpers
     *
     *************************************/

    /**
     * Dynamically create user profile notification list.
     */
    private void initNotifications() {
        /**
         * Get List of Notifications
         */
        List<NotificationOptions> notificationOptions = getViewModel().getNotificationList();
        RecyclerView recyclerView = getBinding().rvNotificationList;
        // A null or empty list hides the whole notifications section, and the saved bits are left
        // untouched.
        if (notificationOptions != null && !notificationOptions.isEmpty()) {
            /**
             * Setup LayoutManager
             */
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            NotificationAdapter bookmarkedAdapter = new NotificationAdapter(this,
                    notificationOptions);

            /**
             * Setup RecyclerView Settings
             */
            recyclerView.setHasFixedSize(true);
            // With nested scrolling disabled, the list moves with its scrolling parent instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);

            /**
             * Attach adapter
             */
            recyclerView.setAdapter(bookmarkedAdapter);

            /**
             * Set Normal Divider
             */
            recyclerView.addItemDecoration(new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL));

            /***
             * Set saved bit
             */
            getViewModel().setSavedBits(getNotificationActiveBit());

        } else {
            getBinding().notificationContainerTitle.setVisibility(View.GONE);
            getBinding().notifListContainer.setVisibility(View.GONE);
        }
    }

    /**
     * On notification switch change listener
     * @param context : the application context
     * @param isChecked : to know if the switch is checked or not
     * @param notificationOptions : the actual notification that will be updated.
     */
    public void onNotificationChange(final Context context,
                                                      boolean isChecked,
                                                      NotificationOptions notificationOptions) {

        // The option is updated locally before the request, so the bit value sent already includes
        // this change.
        mPendingOption = notificationOptions;
        mPendingPreviousValue = notificationOptions.isValue();
        notificationOptions.setValue(isChecked);
        NotificationRequestServices.getInstance().updateNotificationOptions(context,
                getNotificationActiveBit(), this);
    }

    /**
     * Get all active notification in bitwise value
     * Therefore, total active bit adds all active bit value of each notification.
     */
    private int getNotificationActiveBit() {
        // Adding the bits acts as a bitwise OR only while each option has its own single bit. For
        // example, bits 1, 2 and 4 with the first and third enabled give 5.
        int total = 0;
        if (getViewModel().getNotificationList() != null) {
            for (NotificationOptions notification : getViewModel().getNotificationList()) {
                if (notification.isValue()) {
                    total += notification.getBit();
                }
            }
        }
        return total;
    }
    /**
     * Shows the user info and sets the profile pic from the one saved in the phone,
     * or else from the session's user info.
     */
    private void setUserInfo(){
        Session session = SessionManager.getInstance().getUserSession();
        if (session != null) {
            getBinding().imgvCamera.setVisibility(
                    session.isCanUploadPicture() ? View.VISIBLE : View.GONE
            );

            UserInfo userInfo = session.getUserInfo();
            if (userInfo != null) {
                String firstName = userInfo.getFirstName();
                String lastName = userInfo.getLastName();

                /**
                 * Change to StudentFirstName and StudentLastName if
                 * FirstName and LastName is null
                 */
                if (firstName == null) firstName = userInfo.getStudentFirstName();
                // After these fallbacks both names must be non-null, because concat is called on
                // firstName and given lastName.
                if (lastName == null) lastName = userInfo.getStudentLastName();

                getBinding().txtvUserName.setText(firstName.concat(" ").concat(lastName));
                String facebookId = userInfo.getFacebookUid();
                // The literal text "null", in any case, counts as no Facebook id, and the row is
                // hidden.
                if (facebookId != null && facebookId.compareToIgnoreCase("null") != 0) {
                    getBinding().txtvFbId.setText(facebookId);
                } else {
                    getBinding().facebookIdContainer.setVisibility(View.GONE);
                }
                String schoolName = userInfo.getSchoolName();

                getBinding().txtvSchoolName.setText(schoolName);
            }
        }

        String imageUri =
                PreferencesManager.getInstance().getString("profilePic");

        // A null stored picture, or a session without user info, ends up in the catch and leaves
        // the photo as it was.
        try {
            /**
             * Set the user photo
             */
            ImageLoader.getInstance().displayImage(
                    imageUri.trim().isEmpty() ?
                            SessionManager.getInstance()
                                    .getUserSession()
                                    .getUserInfo()
                                    .getProfilePic() : imageUri,
                    getBinding().imgvProfilePhoto, App.getDisplayImageOptions());

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        setUpSchoolName();

        setUpMembershipInfoLevel(mMembershipInfo);

        // The friend code object must be non-null. The code is shown in lower case and only when
        // it is not empty.
        String friendCode = mMembershipInfo.getFriendCode().getCode();
        if (friendCode != null && !TextUtils.isEmpty(friendCode)) {
            getBinding().friendCodeText.setText(getString(R.string.your_code_is, friendCode.toLowerCase()));
        }
        getBinding().buttonTapToShare.setOnClickListener(v -> routeToSMSMessage());
        setUpMembershipInfo(mMembershipInfo);
    }

    private void setUpMembershipInfo(MembershipInfo memberInfo){
        // When isOx is false the purchase button is always hidden. When it is true, the button
        // stays only while the subscription level equals "none", ignoring case.
        if (isOx) {
            if (memberInfo.getSubscriptionLevel().compareToIgnoreCase("none") != 0) {
                getBinding().buttonPurchaseMembership.setVisibility(View.GONE);
            }
        } else {
            getBinding().buttonPurchaseMembership.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the school display name for the school with id 4710,
     * otherwise hides the school name label.
     */
    private void setUpSchoolName(){
        // schoolId must parse as an integer, or NumberFormatException is thrown. Integer == int
        // unboxes, so this compares values.
        boolean ignoreSchoolName =
                Integer.valueOf(SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId()) == 4710;
        if (ignoreSchoolName){
            TextView schoolNameDisplay = getBinding().schoolNameLabel;
            if (schoolNameDisplay != null){
                toggleSchoolNameVisibility(false);
                schoolNameDisplay
                        .setText(SessionManager.getInstance()
                                .getUserSession().getSchoolDisplayName());
            }
        }
        else{
            toggleSchoolNameVisibility(true);
        }
    }

    /**
     * Helps to hide or show the school name label and its container.
     *
     * @param isToHide : true to hide both views, false to show them
     */
    private void toggleSchoolNameVisibility(boolean isToHide){
        TextView schoolNameDisplay = getBinding().schoolNameLabel;
        RelativeLayout schoolContainer = getBinding().schoolNameContainer;
        if (schoolNameDisplay != null && schoolContainer != null){
            // work on the text view first
            schoolNameDisplay.setText(getString(R.string.msg_school));
            // true hides both the label and its container; false shows both.
            schoolNameDisplay.setVisibility(isToHide ? View.GONE : View.VISIBLE);

            // work on the actual holder
            schoolContainer.setVisibility(isToHide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Display user membership level.
     *
     */
    private void setUpMembershipInfoLevel(MembershipInfo memberInfo){
        int color = 0;
        boolean isToHide = false;
        Drawable drawable = getBinding().imgvMembershipLvl.getBackground();
        // Missing membership info hides the whole container. An unknown or null level id hides
        // only the badge below.
        if (memberInfo == null){
            getBinding().membershipLevelContainer.setVisibility(View.GONE);
        }
        else{
            Integer subscription = memberInfo.getSubscriptionLevelId();
            if (subscription != null){
                switch(memberInfo.getSubscriptionLevelId()) {
                    case 5:
                        // lite
                        color = ContextCompat.getColor(this, R.color.lite);
                        break;
                    case 3:
                        // diamond
                        color = ContextCompat.getColor(this, R.color.diamond);
                        break;
                    case 4:
                        // gold
                        color = ContextCompat.getColor(this, R.color.gold);
                        break;
                    default:
                        isToHide = true;
                }
            }
            else{
                isToHide = true;
            }

            /**
             * Colors the membership level background with the level's color.
             */
            if (isToHide){
                getBinding().imgvMembershipLvl.setVisibility(View.GONE);
            }
            else {
                // The level color is written into the badge's background drawable. Background
                // types other than these three keep their color.
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(color);
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(color);
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(color);
                }
            }
        }
    }

    private void routeToSMSMessage(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An "sms:" URI with no recipient opens a blank message, and sms_body fills in the friend
        // code text.
        intent.setData(Uri.parse("sms:"));
        intent.putExtra("sms_body", mMembershipInfo.getFriendCode().getMessage());
        ArrayList<TrackingData> trackingList = new ArrayList<TrackingData>();
        trackingList.add(
            new TrackingData(
                    System.currentTimeMillis(),
                    TrackingData.TrackingAction.SHARE_FRIEND_CODE.toString(),
                    null)
        );

        // The share is tracked before the SMS app opens, whether or not the message is ever sent.
        TrackingRequestServices.sendActions(this, trackingList);
        startActivity(intent);
    }

}
