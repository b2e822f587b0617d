/*
 * Declares private image and name fields only; it has no constructor arguments or accessors for
 * setting or reading them.
 */
package com.dream.magic.callvideo.model;

public final class ItemIdol {

    private String image;
    private String name;
}
