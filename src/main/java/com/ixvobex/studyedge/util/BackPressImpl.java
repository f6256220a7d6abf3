/*
 * Routes a back press through a parent fragment's child back stack, giving the topmost child the
 * first chance to consume it before it is popped. Both methods return false when there is no
 * parent or the child back stack is empty, telling the caller to handle the press itself;
 * otherwise they return true.
 */
package com.ixvobex.studyedge.util;

import androidx.fragment.app.FragmentManager;

import com.ixvobex.studyedge.listener.OnBackPressListener;
import com.ixvobex.studyedge.view.fragment.BaseFragment;

public class BackPressImpl implements OnBackPressListener {
    private final BaseFragment parentFragment;


    public BackPressImpl(BaseFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public boolean onBackPressed() {
        if (parentFragment == null)
            return false;
        if (parentFragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
            // this Fragment couldn't handle the onBackPressed call
            return false;
        }

        // let the top child handle the call, otherwise pop it off the backstack
        FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
        // The last entry of getFragments is taken as the visible child, and its own onBackPressed
        // runs first so nested stacks unwind innermost first.
        BaseFragment currentFragment = ((BaseFragment) fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1));
        if (currentFragment != null) {
            boolean backHandled = currentFragment.onBackPressed();
            if (!backHandled) {
                fragmentManager.popBackStackImmediate();
            }
        }
        return true;
    }

    @Override
    public boolean goToRootFragment() {
        if (parentFragment == null)
            return false;
        if (parentFragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        // pop current child off backstack
        FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
        // Only the top entry is popped on each call; true means one entry was removed.
        fragmentManager.popBackStackImmediate();
        return true;
    }
}
