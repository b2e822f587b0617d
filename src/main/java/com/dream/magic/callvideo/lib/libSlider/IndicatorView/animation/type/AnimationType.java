/*
 * Kinds of indicator animation; IndicatorOptions starts with NONE.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.type;

public enum AnimationType {
    NONE,
    DROP
}
