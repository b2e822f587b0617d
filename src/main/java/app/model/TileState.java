package app.model;

import android.graphics.Bitmap;

/**
 * Holds one tile's grid position, thumbnail, layer and transform values. Every field starts null
 * until its setter is called.
 */
public final class TileState {

    private Integer rowIndex;

    private Integer columnIndex;
    private Bitmap thumbnail;
    private Integer layer;
    private Float rotation;
    private Float scaleX;
    private Float scaleY;
    private Float alpha;

    /**
     * Boxed getters can return null, so unboxing the result without a check can throw.
     */
    public final Float getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(Float f) {
        this.alpha = f;
    }

    public final Integer getColumnIndex() {
        return this.columnIndex;
    }

    public final void setColumnIndex(Integer num) {
        this.columnIndex = num;
    }

    public final Integer getRowIndex() {
        return this.rowIndex;
    }

    public final void setRowIndex(Integer num) {
        this.rowIndex = num;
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

    public final Float getRotation() {
        return this.rotation;
    }

    public final void setRotation(Float f) {
        this.rotation = f;
    }

    // Has no effect.
    public final void setRotationHint(Float f) {
    }

    public final Float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(Float f) {
        this.scaleX = f;
    }

    public final Float getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(Float f) {
        this.scaleY = f;
    }

    // Has no effect.
    public final void setScaleHint(Float f) {
    }
}
