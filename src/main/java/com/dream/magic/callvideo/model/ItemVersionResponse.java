/*
 * Wraps a status string and an ItemVersion; only the version is exposed.
 */
package com.dream.magic.callvideo.model;

public final class ItemVersionResponse {
    private String status;
    private ItemVersion version;

    public final ItemVersion getVersion() {
        return version;
    }
}
