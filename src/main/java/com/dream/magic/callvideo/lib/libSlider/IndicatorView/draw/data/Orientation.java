/*
 * Axis of an indicator; IndicatorOptions starts with HORIZONTAL.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
