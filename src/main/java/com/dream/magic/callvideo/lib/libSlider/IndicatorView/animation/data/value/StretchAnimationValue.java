package com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.value;

import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.AnimationValue;

/**
 * Start and end edge of the stretched dot along the main axis, and its height across it.
 */
public class StretchAnimationValue implements AnimationValue {
    /**
     * Both edges lie along the main axis, so end minus start is the stretched dot's current
     * length, and height is measured across that axis.
     */
    private int start;
    private int end;
    private int height;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
