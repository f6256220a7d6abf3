/*
 * Forwards each login-related click on the school list screen to the hosting activity, which must
 * implement SchoolListFragmentEvents or the cast throws ClassCastException.
 */
package com.ixvobex.studyedge.viewmodel.fragment;

import android.content.Context;
import android.view.View;

public class SchoolListFragmentViewModel extends BaseFragmentViewModel {

    /**
     * Nothing to release, since this view model holds no state.
     */
    @Override
    public void onDestroy() {
    }

    public void openSlideUp(View v, Context context) {
        ((SchoolListFragmentEvents) context).onOpenSlideUpClick();
    }

    public void startLoginFragment(View v, Context context) {
        ((SchoolListFragmentEvents) context).onStartLoginFragmentClick();
    }

    public void startStudentLoginFragment(View v, Context context) {
        ((SchoolListFragmentEvents) context).onStartStudentLoginFragmentClick();
    }

    public void startTeacherLoginFragment(View v, Context context) {
        ((SchoolListFragmentEvents) context).onStartTeacherLoginFragmentClick();
    }

    public void startLoginActivityClever(View v, Context context) {
        ((SchoolListFragmentEvents) context).onStartLoginActivityClever();
    }

    /**
     * Has one callback per click method in this class, and each click method calls exactly one of
     * them.
     */
    public interface SchoolListFragmentEvents {
        void onOpenSlideUpClick();

        void onStartLoginFragmentClick();

        void onStartStudentLoginFragmentClick();

        void onStartTeacherLoginFragmentClick();

        void onStartLoginActivityClever();
    }
}
