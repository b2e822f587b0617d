/*
 * Holds a title and an image string that are set once in the constructor and exposed read-only.
 */
package com.dream.magic.callvideo.model;

public final class ItemDual {

    private String image;
    private String title;

    /**
     * Arguments are taken as title then image, the reverse of the field declaration order.
     */
    public ItemDual(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public final String getImage() {
        return image;
    }

    public final String getTitle() {
        return title;
    }
}
