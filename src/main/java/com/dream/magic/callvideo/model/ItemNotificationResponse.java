/*
 * Pairs a status string with an ItemNotification. Only the notification has a getter, and it is
 * null until assigned.
 */
package com.dream.magic.callvideo.model;

public final class ItemNotificationResponse {
    private String status;
    private ItemNotification notification;

    public final ItemNotification getNotification() {
        return notification;
    }
}
