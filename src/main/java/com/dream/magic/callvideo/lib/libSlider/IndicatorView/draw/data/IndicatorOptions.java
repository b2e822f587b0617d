/*
 * Mutable holder for what an indicator drawer reads: the dot count, sizes and paddings as ints,
 * the selected position, the two colours, the orientation and the animation type. It does no
 * checking and derives nothing, so each setter stores its value as given and each getter returns
 * it unchanged. BaseDrawer keeps the instance it is given by reference, so a setter called after a
 * drawer is built changes what that drawer reads next.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data;

import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.type.AnimationType;

/**
 * Geometry, colours and state of a page indicator.
 */
public class IndicatorOptions {
    /**
     * Starts at zero like the other int fields; nothing here ties it to selectedPosition, so
     * keeping the selected position below count is left to the caller.
     */
    private int count;
    private int radius;
    private int padding;
    private int spacing;
    private int width;
    private int height;
    private int paddingLeft;
    private int paddingTop;
    private int selectedPosition;
    private int selectedColor;
    private int unselectedColor;
    /**
     * Orientation and animationType are the only fields with non-zero defaults, so an object given
     * sizes alone is horizontal and not animated.
     */
    private Orientation orientation = Orientation.HORIZONTAL;
    private AnimationType animationType = AnimationType.NONE;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }
}
