/*
 * Gives app fragments a shared base: a data binding of type V, a view model of type T destroyed
 * with the fragment, and helpers for dialogs, toasts, the soft keyboard, child fragment navigation
 * and back handling through BackPressImpl. onCreate derives the isOx and isSe build flags from the
 * app_code string resource. openVideo launches PlayerActivity with request code 90. When that
 * returns RESULT_OK on an "ox" build and App.showSubscriptionDialog() is true, a non-member is
 * offered a subscription, and showing the dialog clears that App flag. Static title lists are
 * shared by every fragment in the process, and several helpers assume the host is a
 * DrawerActivity.
 */
package com.ixvobex.studyedge.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.listener.OnBackPressListener;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.screen.usernamepasswordlogin.UsernamePasswordLoginFragment;
import com.ixvobex.studyedge.util.BackPressImpl;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.view.activity.BaseActivity;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.viewmodel.ViewModelContact;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<V extends ViewDataBinding, T extends BaseFragmentViewModel>
        extends Fragment implements ViewModelContact.MainView, OnBackPressListener {

    /**
     * Set by subclasses, usually in onCreateView; getBinding returns it cast to the concrete
     * binding type.
     */
    protected V mBinding;
    /**
     * Optional view model, and onDestroy calls its onDestroy only when a subclass has set it.
     */
    protected T mHandler;
    /**
     * Static, so titles pushed by one fragment are seen by all others and outlive any single
     * fragment.
     */
    public static ArrayList<String> firstSectionTitles = new ArrayList<>();
    public static ArrayList<String> secondSectionTitles = new ArrayList<>();
    public static ArrayList<String> thirdSectionTitles = new ArrayList<>();
    public static ArrayList<String> fourthSectionTitles = new ArrayList<>();
    /**
     * Stays null when onCreate runs without an attached activity.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    protected boolean isOx;
    protected boolean isSe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With app_code "OX", isOx is true because the compare ignores case, and isSe is true too.
        // With app_code equal to app_code_se, only isSe is true, and otherwise both are false.
        isOx = getString(R.string.app_code).compareToIgnoreCase("ox") == 0;
        isSe = (isOx || getString(R.string.app_code).equalsIgnoreCase(getString(R.string.app_code_se)));
        if (isOx) {
            isSe = isOx;
        }
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }


        // Rebuilds a title list if its static field was set to null, so later add calls do not
        // throw.
        if (firstSectionTitles == null) {
            firstSectionTitles = new ArrayList<>();
        }
        if (secondSectionTitles == null) {
            secondSectionTitles = new ArrayList<>();
        }
        if (thirdSectionTitles == null) {
            thirdSectionTitles = new ArrayList<>();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 90 is the request code openVideo uses, so only a finished video player can lead to
        // the dialog.
        if (isOx && Activity.RESULT_OK == resultCode && requestCode == 90) {
            if (App.showSubscriptionDialog()) {
                String name = data.getStringExtra("subjectName");
                MembershipInfo membershipInfo = SessionManager.getInstance().getUserSession().getMembershipInfo();
                // Both a missing membership and a subscription level of "none" in any case count
                // as not subscribed.
                if (membershipInfo == null) {
                    showSubscriptionDialog(name);
                } else if (membershipInfo.getSubscriptionLevel().compareToIgnoreCase("none") == 0) {
                    showSubscriptionDialog(name);
                }
            }
        }
    }

    /**
     * Guests are sent to the username and password login in this fragment's child fragment
     * manager. Signed-in users get WebViewActivity in purchase mode with the session's slt token.
     */
    private void showSubscriptionDialog(String name) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.study_edge_membership);
        builder.setMessage(getString(R.string.get_all_se_vids, name));
        builder.setNegativeButton(R.string.no_thanks, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(R.string.subscribe, (dialog, which) -> {
            if (SessionManager.getInstance().getUserSession().isGuest()) {
                UsernamePasswordLoginFragment.display(getChildFragmentManager());
            } else {
                final Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("isToPurchase", true);
                intent.putExtra("token", SessionManager.getInstance().getUserSession().getSlt());
                startActivity(intent);
            }
            dialog.dismiss();
        });
        builder.show();
        // Clearing the App flag after showing means later player results skip the dialog until the
        // flag is set again.
        App.showSubscriptionDialog(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.onDestroy();
        }
    }

    protected abstract void initializeDataBindingAndViewModel();

    protected abstract T getViewModel();

    protected abstract V getBinding();

    protected abstract String getFragmentTitle();

    public static void setFont(TextView view, String avenirnextBold) {
        BaseActivity.setFont(view, avenirnextBold);
    }

    /**
     * Casts the host to DrawerActivity, so calling this from any other activity throws
     * ClassCastException.
     */
    public void onChangeToolbarTitle(String title) {
        ((DrawerActivity) getActivity()).changeToolbarTitle(title);
    }

    /**
     * Scales by the display density and truncates the result: 15 dp at density 1.5 is 22.5 px,
     * returned as 22.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void showSoftKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * A null view is ignored; otherwise the keyboard is hidden for the view's window token.
     */
    public void hideSoftKeyboard(View view) {
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showAlert(String title,
                          String message,
                          String buttonName) {
        final AlertDialog.Builder builder = DialogAlertUtil.create(title, message, getActivity());
        builder.setNegativeButton(buttonName, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Unlike the three-argument overload, the button is always the OK string and the dialog is
     * shown through DialogAlertUtil.show.
     */
    public void showAlert(String title, String message) {
        final AlertDialog.Builder builder = DialogAlertUtil.create(title, message, getActivity());
        builder.setNegativeButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        DialogAlertUtil.show(builder);
    }

    protected void showNoConnectionDialog() {
        final AlertDialog.Builder builder = DialogAlertUtil.create(getString(R.string.title_no_connection), getString(R.string.text_no_connection), getContext());
        builder.setNegativeButton(getString(R.string.text_ok), (dialog, which) -> dialog.dismiss());

        DialogAlertUtil.show(builder);
    }

    /**
     * The TypeToken subclass keeps the List<Error> element type that erasure would drop, so Gson
     * builds Error objects from a JSON array.
     */
    protected List<Error> getError(String data) {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<Error>>() {
        }.getType();
        return gson.fromJson(data, type);
    }

    public void changeToFragment(Fragment fragment, String tag) {
        // getChildFragmentManager throws when the fragment is not attached, so a call made while
        // detached does nothing.
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentTransaction = getChildFragmentManager();
        FragmentTransaction transaction = fragmentTransaction.beginTransaction();
        transaction.replace(R.id.fragment_mainLayout, fragment, tag);
        // A back-stack entry with a null name lets a back press pop this replacement and restore
        // the previous child.
        transaction.addToBackStack(null);
        transaction.commit();
    }


    @Override
    public boolean onBackPressed() {
        return new BackPressImpl(this).onBackPressed();
    }

    /**
     * Resets the host's titles before the child stack is unwound to its root fragment.
     */
    @Override
    public boolean goToRootFragment() {
        ((DrawerActivity) getActivity()).resetTitles();
        return new BackPressImpl(this).goToRootFragment();
    }

    public void openVideo(String vidName,
                          String url,
                          long videoId,
                          String subjectName) {
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("titleVideo", vidName);
        intent.putExtra("videoUrl", url);
        // The id is narrowed to int, so values outside int range wrap: 2147483648 arrives as
        // -2147483648.
        intent.putExtra("VideoId", (int) videoId);
        intent.putExtra("subjectName", subjectName);
        startActivityForResult(intent, 90);
    }

    public int getSubjectId() {
        // Delegates to whatever view model the subclass returns from getViewModel.
        return getViewModel().getSubjectId();
    }

    /**
     * Each entity is replaced in one pass in the order shown, so "5&deg;C\n" becomes "5°C<br />".
     * Entities outside this set stay encoded.
     */
    public static String replaceHtmlChars(String inputStr) {
        // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" becomes "&lt;" rather than "<". Each
        // list item gets two non-breaking spaces of indent, and each newline becomes a <br />.
        return inputStr.replace("&quot;", "\"")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
                .replace("&deg;", "°")
                .replace("&sup2;", "²")
                .replace("&sup3;", "³")
                .replace("<li>", "<li>&nbsp;&nbsp;")
                .replace("\n", "<br />");
    }

    /**
     * Both overloads use the host activity as context and a short duration.
     */
    protected void showToast(int msgId) {
        Toast.makeText(getActivity(), msgId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

}
