/*
 * Supplies the shared scaffolding for pre-login screens: subclasses create the binding and view
 * model through the three abstract hooks, store them in mBinding and mHandler, and read them back
 * through typed getters. onCreate compares the app_code string resource with three code resources
 * to set the isSE, isOx and isAN flags. onDestroy releases the binding and forwards teardown to
 * the view model. The remaining helpers show or hide the soft keyboard, show an OK alert or a
 * short toast, build a loose regex from a search string and widen a dialog to full width.
 */
package com.ixvobex.studyedge.view.activity.beforelogin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;

/**
 * V is the generated data binding type and T the view model; a subclass assigns both fields inside
 * initializeDataBindingAndViewModel and casts them back in its getters.
 */
public abstract class BeforeLoginBaseActivity<V extends ViewDataBinding, T extends BaseActivityViewModel> extends AppCompatActivity {

    protected T mHandler;
    protected V mBinding;

    protected boolean isSE;
    protected boolean isOx;
    protected boolean isAN;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Each flag is computed on its own by a case-insensitive match of app_code against one
        // code resource.
        isSE = getString(R.string.app_code).equalsIgnoreCase(getString(R.string.app_code_se));
        isOx = getString(R.string.app_code).equalsIgnoreCase(getString(R.string.app_code_ox));
        isAN = getString(R.string.app_code).equalsIgnoreCase(getString(R.string.app_code_an));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is dropped before the view model is told to tear down, and mHandler is
        // checked because a subclass may never have assigned it.
        mBinding = null;
        if (mHandler != null) {
            mHandler.onDestroy();
        }
    }

    public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public void hideSoftKeyboard() {
        // Hiding needs the focused view's window token, so with nothing focused the call is
        // skipped.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    protected abstract void initializeDataBindingAndViewModel();

    protected abstract V getBinding();

    protected abstract T getViewModel();

    public void showAlert(String title, String msg) {
        AlertDialog.Builder builder = DialogAlertUtil.create(title,msg,this);
        builder.setNegativeButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        DialogAlertUtil.show(builder);
    }

    protected void showToast(int msgId) {
        Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Escapes brackets, parentheses, braces and asterisks and turns each space into .* so words
     * may be separated by anything, e.g. "math (7)" becomes "math.*\(7\)"; characters such as .
     * and + keep their regex meaning.
     */
    protected String getRegString(final String toString) {
        return toString
                .replace("[", "\\[")
                .replace("(", "\\(")
                .replace("{", "\\{")
                .replace("}", "\\}")
                .replace(")", "\\)")
                .replace("]", "\\]")
                .replace("*", "\\*")
                .replace(" ", ".*");
    }

    /**
     * Copies the dialog window's current attributes so only width and height change; the caller
     * applies the result with setAttributes, as openStatesDialog does after show().
     */
    protected WindowManager.LayoutParams getMatchParentWidthForDialog(final Dialog dialog) {
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow()
                .getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }




}
