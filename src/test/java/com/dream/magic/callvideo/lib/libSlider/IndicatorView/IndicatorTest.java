/*
 * Checks, under Robolectric, the slider indicator's position math and two of its drawers against
 * one fixed layout from options(). PositionCalculator is asked for dot coordinates, touched dot
 * indices and scroll progress. The drawers paint onto a RecordingCanvas, whose logged calls are
 * compared as strings.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.util.Pair;

import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.value.StretchAnimationValue;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.data.value.WidthAnimationValue;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.animation.type.AnimationType;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.IndicatorOptions;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.draw.data.Orientation;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.drawers.rounded.RoundRectDrawer;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.drawers.rounded.StretchDrawer;
import com.dream.magic.callvideo.lib.libSlider.IndicatorView.util.PositionCalculator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndicatorTest {

    /**
     * Every expected number in the tests below is derived from these values, so changing one means
     * recomputing those asserts.
     */
    private static IndicatorOptions options(Orientation orientation) {
        IndicatorOptions options = new IndicatorOptions();
        options.setCount(3);
        options.setRadius(6);
        options.setPadding(8);
        options.setSpacing(10);
        options.setWidth(80);
        options.setHeight(40);
        options.setPaddingLeft(2);
        options.setPaddingTop(4);
        options.setOrientation(orientation);
        options.setSelectedColor(Color.RED);
        options.setUnselectedColor(Color.GRAY);
        return options;
    }

    @Test
    public void coordinatesFollowTheOrientationAndDropWidensTheCrossAxis() {
        // Horizontal dots sit 30 apart on x (12, 42, 72), and getCoordinate gives 12 for dot 0.
        IndicatorOptions horizontal = options(Orientation.HORIZONTAL);
        assertEquals(12, PositionCalculator.getCoordinate(horizontal, 0));
        assertEquals(42, PositionCalculator.getCoordinateX(horizontal, 1));
        assertEquals(72, PositionCalculator.getCoordinateX(horizontal, 2));
        assertEquals(10, PositionCalculator.getCoordinateY(horizontal, 2));
        // Switching to DROP moves the y of dot 2 from 10 to 22.
        horizontal.setAnimationType(AnimationType.DROP);
        assertEquals(22, PositionCalculator.getCoordinateY(horizontal, 2));
        // Index 3 equals the count, yet it still gets a coordinate: 104, not the 102 that the 30
        // step would give.
        assertEquals(2 + 90 + 12, PositionCalculator.getCoordinateX(horizontal, 3)); // past the last dot

        IndicatorOptions vertical = options(Orientation.VERTICAL);
        assertEquals(8, PositionCalculator.getCoordinateX(vertical, 1));
        // In vertical layout getCoordinate gives 44 for dot 1 while its x is 8, so it no longer
        // returns x; null options give 0.
        assertEquals(44, PositionCalculator.getCoordinate(vertical, 1));
        assertEquals(0, PositionCalculator.getCoordinate(null, 1));
    }

    @Test
    public void touchFindsTheDotCellWithSharedEdgesGoingToTheLowerIndex() {
        IndicatorOptions horizontal = options(Orientation.HORIZONTAL);
        // Touches at x 30 and x 21, both at y 20, land on dots 1 and 0, so the border between
        // those cells lies between the two x values. x 100 is past the width of 80 and y 90 is
        // below the height of 40, so both give -1.
        assertEquals(1, PositionCalculator.findTouchedIndex(horizontal, 30, 20));
        assertEquals(0, PositionCalculator.findTouchedIndex(horizontal, 21, 20));
        assertEquals(-1, PositionCalculator.findTouchedIndex(horizontal, 100, 20));
        assertEquals(-1, PositionCalculator.findTouchedIndex(horizontal, 30, 90));
        assertEquals(2, PositionCalculator.findTouchedIndex(options(Orientation.VERTICAL), 5, 60));
        assertEquals(-1, PositionCalculator.findTouchedIndex(null, 5, 5));
    }

    @Test
    public void progressRunsForwardBackwardAndMirroredForRtl() {
        IndicatorOptions options = options(Orientation.HORIZONTAL);
        options.setCount(5);
        // Moving forward from position 0 returns the next position, 1, with the offset 0.3 kept.
        Pair<Integer, Float> forward = PositionCalculator.calculateProgress(options, 0, 0.3f, false);
        assertEquals(Integer.valueOf(1), forward.first);
        assertEquals(0.3f, forward.second, 0.001f);

        options.setSelectedPosition(2);
        // With dot 2 selected, position 1 at offset 0.7 is a backward move: the result is position
        // 1 with 1 - 0.7 = 0.3, and the selection stays 2.
        Pair<Integer, Float> backward = PositionCalculator.calculateProgress(options, 1, 0.7f, false);
        assertEquals(Integer.valueOf(1), backward.first);
        assertEquals(0.3f, backward.second, 0.001f);
        assertEquals(2, options.getSelectedPosition());

        options.setSelectedPosition(0);
        // With rtl, position 1 of 5 mirrors to 5 - 1 - 1 = 3, which is written into the options as
        // the selection; the result is position 2 with offset 0.4.
        Pair<Integer, Float> rtl = PositionCalculator.calculateProgress(options, 1, 0.4f, true);
        assertEquals(3, options.getSelectedPosition());
        assertEquals(Integer.valueOf(2), rtl.first);
        assertEquals(0.4f, rtl.second, 0.001f);
    }

    /** Records what a drawer paints, in order. */
    static final class RecordingCanvas extends Canvas {
        /**
         * Coordinates are cast to int, dropping fractions, and colours are written in hex, so
         * whole call lists compare as strings; other Canvas calls go unrecorded.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            calls.add("circle " + (int) cx + "," + (int) cy + " r" + (int) radius + " " + Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            calls.add("bar " + (int) rect.left + "," + (int) rect.top + "," + (int) rect.right + "," + (int) rect.bottom
                    + " " + Integer.toHexString(paint.getColor()));
        }
    }

    @Test
    public void drawersPaintTheSelectedBarOverTheDotAndIgnoreOtherValues() {
        WidthAnimationValue width = new WidthAnimationValue();
        width.setStart(30);
        width.setEnd(54);
        StretchAnimationValue stretch = new StretchAnimationValue();
        stretch.setStart(20);
        stretch.setEnd(60);
        stretch.setHeight(8);
        String gray = Integer.toHexString(Color.GRAY);
        String red = Integer.toHexString(Color.RED);

        RecordingCanvas canvas = new RecordingCanvas();
        RoundRectDrawer roundRect = new RoundRectDrawer(new Paint(), options(Orientation.HORIZONTAL));
        // Paints the gray dot at (42,10), then a red bar from the width value's start 30 to its
        // end 54, with top and bottom at 10 ± radius 6; the stretch value adds no call.
        roundRect.draw(canvas, width, 42, 10);
        roundRect.draw(canvas, stretch, 42, 10);
        assertEquals(List.of("circle 42,10 r6 " + gray, "bar 30,4,54,16 " + red), canvas.calls);

        canvas = new RecordingCanvas();
        StretchDrawer stretchDrawer = new StretchDrawer(new Paint(), options(Orientation.VERTICAL));
        // The vertical stretch bar spans y from start 20 to end 60 and x from 4 to 12, half the
        // height 8 on each side of 8; the width value adds nothing.
        stretchDrawer.draw(canvas, stretch, 8, 44);
        stretchDrawer.draw(canvas, width, 8, 44);
        assertEquals(List.of("circle 8,44 r6 " + gray, "bar 4,20,12,60 " + red), canvas.calls);
    }
}
