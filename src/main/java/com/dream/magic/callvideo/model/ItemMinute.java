/*
 * A serializable call entry holding an image, a title, a member string, a minute/second duration
 * and a CallType. All values come from the constructor and are read through getters. There is no
 * getter for the seconds.
 */
package com.dream.magic.callvideo.model;

import app.call.CallType;

import java.io.Serializable;

public final class ItemMinute implements Serializable {

    /**
     * The int minute and second are autoboxed into Integer fields, so they are non-null after
     * construction.
     */
    public ItemMinute(String image, String title,
                      String member, int minute, int second,
                      CallType viewType) {
        this.image = image;
        this.title = title;
        this.member = member;
        this.minute = minute;
        this.second = second;
        this.viewType = viewType;
    }

    private String image;
    private Integer second;
    private String member;
    private Integer minute;
    private String title;
    /**
     * Serializing an instance requires CallType to be serializable too; otherwise writeObject
     * throws NotSerializableException.
     */
    private CallType viewType;

    public final String getImage() {
        return image;
    }

    public final String getMember() {
        return member;
    }

    public final Integer getMinute() {
        return minute;
    }

    public final String getTitle() {
        return title;
    }

    public final CallType getViewType() {
        return viewType;
    }

}
