/*
 * Draws one indicator frame from a WidthAnimationValue: a dot in the unselected colour, with a
 * rounded bar in the selected colour over it. The bar runs between the animated start and end
 * coordinates along the orientation's main axis. Across that axis it is 2 × radius thick and
 * centred on the given x or y.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView.drawers.rounded;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.AnimationValue;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.value.WidthAnimationValue;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.IndicatorOptions;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.Orientation;

public class RoundRectDrawer extends BaseDrawer {

    /**
     * Allocated once in the constructor and overwritten on every draw call. It is public so
     * StretchDrawer can fill it with its own bounds.
     */
    public RectF rect;

    public RoundRectDrawer(Paint paint, IndicatorOptions indicatorOptions) {
        super(paint, indicatorOptions);
        rect = new RectF();
    }

    public void draw(Canvas canvas, AnimationValue value, int x, int y) {
        // Any other animation value type draws nothing, not even the unselected dot.
        if (!(value instanceof WidthAnimationValue)) {
            return;
        }

        WidthAnimationValue widthValue = (WidthAnimationValue) value;

        int rectWidth = widthValue.getStart();
        int rectHeight = widthValue.getEnd();
        int radius = indicatorOptions.getRadius();
        int unselectedColor = indicatorOptions.getUnselectedColor();
        int selectedColor = indicatorOptions.getSelectedColor();

        // Horizontal case: the animated values become left and right, and the height comes from
        // the radius. For example, y = 20 and radius = 6 give top 14 and bottom 26. The vertical
        // case swaps the axes.
        if (indicatorOptions.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = rectWidth;
            rect.right = rectHeight;
            rect.top = y - radius;
            rect.bottom = y + radius;
        } else {
            rect.left = x - radius;
            rect.right = x + radius;
            rect.top = rectWidth;
            rect.bottom = rectHeight;
        }

        // The same Paint is recoloured for each shape. The circle is drawn first so that the
        // selected bar is painted on top of it.
        paint.setColor(unselectedColor);
        canvas.drawCircle(x, y, radius, paint);

        paint.setColor(selectedColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
