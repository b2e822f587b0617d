/*
 * Gives drawer subclasses the Paint and IndicatorOptions through protected fields; both are kept
 * by reference, so all drawers built on the same objects share whatever the caller later changes
 * in them.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView.drawers.rounded;

import android.graphics.Paint;

import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.IndicatorOptions;

/**
 * Shared paint and options of the indicator drawers.
 */
public class BaseDrawer {
    protected Paint paint;
    protected IndicatorOptions indicatorOptions;

    public BaseDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        this.paint = paint;
        this.indicatorOptions = indicatorOptions;
    }
}
