package com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data;

/**
 * One frame of an indicator animation, handed to a drawer.
 */
public interface AnimationValue {
}
