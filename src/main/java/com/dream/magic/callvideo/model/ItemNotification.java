/*
 * A notification message with a show flag.
 */
package com.dream.magic.callvideo.model;

public final class ItemNotification {

    private String mgs_notification;
    private boolean is_show;


    /**
     * is_show starts true and mgs_notification starts null; nothing in the class changes either
     * afterwards.
     */
    public ItemNotification() {
        this.is_show = true;
    }

    public final String getMgsNotification() {
        return mgs_notification;
    }

    public final boolean isShow() {
        return is_show;
    }
}
