/*
 * Serializable video record. Gson's @SerializedName maps the JSON keys link_video and
 * link_video_new onto these fields. Only the new link has a getter.
 */
package com.dream.magic.callvideo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ItemVideo implements Serializable {

    @SerializedName("link_video")
    private String link_video;
    @SerializedName("link_video_new")
    private String link_video_new;

    public final String getLinkVideoNew() {
        return link_video_new;
    }
}
