package com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.value;

import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.AnimationValue;

/**
 * Start and end edge of the selected dot along the main axis.
 */
public class WidthAnimationValue implements AnimationValue {
    /**
     * Both edges lie along the main axis, so end minus start gives the selected dot's current
     * width.
     */
    private int start;
    private int end;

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
}
