/*
 * Immutable holder for a single boolean, fixed at construction and read by isShow.
 */
package com.ixvobex.studyedge.listener;

public class OnToggleBottomNav {
    private final boolean isShow;

    public OnToggleBottomNav(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
