/*
 * Immutable holder for a single notification item id, set in the constructor and returned
 * unchanged by its getter.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class OnOpenPost {
    private final int notificationItemId;

    public OnOpenPost(int notificationItemId) {
        this.notificationItemId = notificationItemId;
    }

    public int getNotificationItemId() {
        return notificationItemId;
    }
}
