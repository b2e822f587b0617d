package com.dream.magic.callvideo.model;

import java.util.ArrayList;

/**
 * A status string plus a list of ItemVideo.
 */
public final class ItemVideoResponse {
    private String status;
    private ArrayList<ItemVideo> videos;

    /**
     * Returns the field's list itself, so changes made by a caller affect this object. It is null
     * if never assigned.
     */
    public final ArrayList<com.dream.magic.callvideo.model.ItemVideo> getVideos() {
        return videos;
    }
}
