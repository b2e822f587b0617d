/*
 * Converts between dot indices and pixel coordinates for the indicator. It also turns a pager
 * scroll position and offset into the pair (target index, progress). Every method is static and
 * reads its layout inputs from IndicatorOptions: count, radius, padding, spacing, orientation and
 * the padding insets. For non-null options, calculateProgress writes back the selected position as
 * a side effect. Vertical layouts reuse the horizontal arithmetic by swapping axes.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView.util;

import androidx.core.util.Pair;

import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.type.AnimationType;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.IndicatorOptions;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.Orientation;

public class PositionCalculator {

    /**
     * This is the cross-axis centre coordinate before padding: the radius, or three times the
     * radius for DROP. Radius 6 gives 6, or 18 with DROP.
     */
    private static int getDotSpan(IndicatorOptions options) {
        int dotSize = options.getRadius();
        if (options.getAnimationType() == AnimationType.DROP) {
            dotSize *= 3;
        }
        
        return dotSize;
    }

    /**
     * Walks consecutive slots along the main axis and returns the first slot containing the touch,
     * or -1. Slot 0 is 2r + padding/2 + spacing/2 wide; later slots use the full spacing. With r =
     * 6, padding 4 and spacing 8, slot 0 is [0, 18] and slot 1 is [18, 40]. A touch at exactly 18
     * matches index 0 because it is checked first.
     */
    private static int findIndexInRange(IndicatorOptions options, float touchPressedX, float touchPressedY) {
        int count = options.getCount();
        int radius = options.getRadius();
        int padding = options.getPadding();
        int dotOffset = options.getSpacing();
        // The touch's cross-axis coordinate is checked against the cross-axis length.
        int viewMax = options.getOrientation() == Orientation.HORIZONTAL
                ? options.getHeight()
                : options.getWidth();

        for (int index = 0, start = 0, end = 0; index < count; ) {
            int localOffset = index > 0 ? dotOffset : dotOffset / 2;
            end = start + radius * 2 + padding / 2 + localOffset;

            boolean inRangeX = touchPressedX >= start && touchPressedX <= end;
            // The cross-axis check is the same for every slot, so a touch outside [0, viewMax]
            // returns -1 for every index.
            boolean inRangeY = touchPressedY >= 0 && touchPressedY <= viewMax;
            if (inRangeX && inRangeY) {
                return index;
            }

            index++;
            start = end;
        }

        return -1;
    }

    /**
     * Returns the main-axis coordinate of the dot at the given position, or 0 for null options.
     */
    public static int getCoordinate(IndicatorOptions options, int position) {
        if (options == null) {
            return 0;
        }

        if (options.getOrientation() == Orientation.HORIZONTAL) {
            return getCoordinateX(options, position);
        } else {
            return getCoordinateY(options, position);
        }
    }

    /**
     * Options must be non-null, because there is no null check here. With RTL, the position is
     * mirrored first: count 5 turns position 1 into 3. It is then clamped to [0, count-1]. The
     * stored selected position is replaced when the new position lies ahead of it, or more than
     * one step behind it (LTR), and that change is written into options.
     */
    public static Pair<Integer, Float> calculateProgress(IndicatorOptions options, int position, float positionOffset, boolean rtlEnabled) {
        int count = options.getCount();
        int selectedPosition = options.getSelectedPosition();

        if (rtlEnabled) {
            position = (count - 1) - position;
        }

        if (position < 0) {
            position = 0;

        } else if (position > count - 1) {
            position = count - 1;
        }

        if (position > selectedPosition || (rtlEnabled ? position - 1 < selectedPosition : position + 1 < selectedPosition)) {
            options.setSelectedPosition(position);
            selectedPosition = position;
        }

        // Scrolling away from the selected dot targets the next index, and progress is the offset
        // itself. LTR with selected 2, position 2 and offset 0.3 returns (3, 0.3). Otherwise
        // progress is inverted: selected 2, position 1 and offset 0.7 return (1, 0.3). An offset
        // of 0 also takes the else branch and yields a progress of 1.
        if (selectedPosition == position && positionOffset != 0) {
            if (rtlEnabled) {
                position--;
            } else {
                position++;
            }
        } else {
            positionOffset = 1 - positionOffset;
        }

        // clamp the progress to [0, 1]
        float progress;
        if (positionOffset > 1) {
            progress = 1;
        } else if (positionOffset < 0) {
            progress = 0;
        } else {
            progress = positionOffset;
        }

        return new Pair<>(position, progress);
    }

    /**
     * Returns -1 for null options. For vertical layouts the coordinates are swapped so that
     * findIndexInRange can always treat x as the main axis.
     */
    public static int findTouchedIndex(IndicatorOptions options, float x, float y) {
        if (options == null) {
            return -1;
        }

        if (options.getOrientation() != Orientation.HORIZONTAL) {
            float temp = y;
            y = x;
            x = temp;
        }

        return findIndexInRange(options, x, y);
    }


    /**
     * This gives the centre of dot i along the main axis, before padding. It equals i·(2r +
     * spacing + 2·(padding/2)) + r + padding/2. With r = 6, padding 4 and spacing 8, dot 0 is at 8
     * and dot 1 at 32. A position outside 0..count-1 falls through the loop and returns the full
     * length, plus 2r with DROP.
     */
    private static int getDotOffsetX(IndicatorOptions options, int position) {
        int count = options.getCount();
        int radius = options.getRadius();
        int padding = options.getPadding();
        int dotOffset = options.getSpacing();
        int initialSpace = 0;

        int offset = initialSpace;
        for (int i = 0; i < count; i++) {
            offset += radius + padding / 2;

            if (position == i) {
                return offset;
            }

            offset += radius + dotOffset + padding / 2;
        }

        if (options.getAnimationType() == AnimationType.DROP) {
            offset += radius * 2;
        }

        return offset;
    }

    /**
     * The main-axis offset is used when horizontal, and the cross-axis span when vertical.
     * paddingLeft is added in both cases; null options give 0.
     */
    public static int getCoordinateX(IndicatorOptions options, int position) {
        if (options == null) {
            return 0;
        }

        int x;
        if (options.getOrientation() == Orientation.HORIZONTAL) {
            x = getDotOffsetX(options, position);
        } else {
            x = getDotSpan(options);
        }

        x += options.getPaddingLeft();

        return x;
    }
    /**
     * This mirrors getCoordinateX. The span is used when horizontal and the dot offset when
     * vertical, with paddingTop added; null options give 0.
     */
    public static int getCoordinateY(IndicatorOptions options, int position) {
        if (options == null) {
            return 0;
        }

        int y;
        if (options.getOrientation() == Orientation.HORIZONTAL) {
            y = getDotSpan(options);
        } else {
            y = getDotOffsetX(options, position);
        }

        y += options.getPaddingTop();

        return y;
    }
}
