/*
 * Declares two parameterless methods, each returning a boolean for the caller to act on.
 */
package com.ixvobex.studyedge.listener;

public interface OnBackPressListener {
    boolean onBackPressed();

    boolean goToRootFragment();
}
