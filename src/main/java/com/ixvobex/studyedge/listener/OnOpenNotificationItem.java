/*
 * Immutable pair of ints, a notification type and an item id, set together in the constructor and
 * read through separate getters; neither value is validated.
 */
package com.ixvobex.studyedge.listener;

public class OnOpenNotificationItem {
    private final int notificationType;
    private final int notificationItemId;

    public OnOpenNotificationItem(int notificationType, int notificationItemId) {
        this.notificationType = notificationType;
        this.notificationItemId = notificationItemId;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public int getNotificationItemId() {
        return notificationItemId;
    }
}
