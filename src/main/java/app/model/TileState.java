/*
 * Mutable holder for one tile's grid indices, thumbnail, layer and four edge coordinates. Boxed
 * types let a caller tell an unset value from zero, and each getter returns exactly what its
 * setter last stored.
 */
package app.model;

import android.graphics.Bitmap;

/**
 * Holds one tile's grid position, thumbnail, layer and rectangle. Every field starts null
 * until its setter is called.
 */
public final class TileState {

    /**
     * Unboxing this or any other Integer getter's result into an int before its setter is called
     * throws NullPointerException.
     */
    private Integer slot;

    private Integer row;
    /**
     * Holds the Bitmap reference it is given, so later changes to that Bitmap show through this
     * object.
     */
    private Bitmap thumbnail;
    private Integer layer;
    /**
     * The four edges are stored independently; nothing here keeps left at or below right or top at
     * or below bottom, so callers must set them consistently.
     */
    private Float left;
    private Float right;
    private Float top;
    private Float bottom;

    public final Float getBottom() {
        return this.bottom;
    }

    public final void setBottom(Float f) {
        this.bottom = f;
    }

    public final Integer getRow() {
        return this.row;
    }

    public final void setRow(Integer num) {
        this.row = num;
    }

    public final Integer getSlot() {
        return this.slot;
    }

    public final void setSlot(Integer num) {
        this.slot = num;
    }

    public final Bitmap getThumbnail() {
        return this.thumbnail;
    }

    public final void setThumbnail(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    public final Integer getLayer() {
        return this.layer;
    }

    public final void setLayer(Integer num) {
        this.layer = num;
    }

    public final Float getLeft() {
        return this.left;
    }

    public final void setLeft(Float f) {
        this.left = f;
    }

    // Has no effect.
    public final void setLastDeltaY(Float f) {
    }

    public final Float getRight() {
        return this.right;
    }

    public final void setRight(Float f) {
        this.right = f;
    }

    public final Float getTop() {
        return this.top;
    }

    public final void setTop(Float f) {
        this.top = f;
    }

    // Has no effect.
    public final void setLastDeltaX(Float f) {
    }
}
