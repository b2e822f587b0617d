/*
 * Draws a stretch-animation frame with the same layout as RoundRectDrawer. The bar's main-axis
 * extent comes from the animated start and end, but its thickness across the axis comes from the
 * animated height rather than the radius. Corner rounding still uses the configured radius. It
 * writes into the inherited rect and reuses the inherited Paint.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView.drawers.rounded;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.AnimationValue;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.value.StretchAnimationValue;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.IndicatorOptions;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.Orientation;

public class StretchDrawer extends RoundRectDrawer {

    public StretchDrawer(Paint paint, IndicatorOptions options) {
        super(paint, options);
    }

    @Override
    public void draw(Canvas canvas, AnimationValue value, int x, int y) {
        // Returns without drawing for any value that is not a StretchAnimationValue; it does not
        // fall back to the parent's width drawing.
        if (!(value instanceof StretchAnimationValue)) {
            return;
        }

        StretchAnimationValue stretchValue = (StretchAnimationValue) value;

        int rectStart = stretchValue.getStart();
        int rectEnd = stretchValue.getEnd();
        // This is half the animated height, using integer division. A height of 13 gives 6, so the
        // drawn bar is 12 pixels thick.
        int rectHeight = stretchValue.getHeight() / 2;

        int radius = indicatorOptions.getRadius();
        int unselectedColor = indicatorOptions.getUnselectedColor();
        int selectedColor = indicatorOptions.getSelectedColor();

        // With the horizontal orientation, start and end map to left and right, and the
        // half-height is applied above and below y. The vertical branch applies it left and right
        // of x instead.
        if (indicatorOptions.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = rectStart;
            rect.right = rectEnd;
            rect.top = y - rectHeight;
            rect.bottom = y + rectHeight;
        } else {
            rect.left = x - rectHeight;
            rect.right = x + rectHeight;
            rect.top = rectStart;
            rect.bottom = rectEnd;
        }

        // The unselected dot is drawn first and then covered by the selected bar.
        paint.setColor(unselectedColor);
        canvas.drawCircle(x, y, radius, paint);

        paint.setColor(selectedColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
