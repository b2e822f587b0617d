/*
 * Produces view IDs. Below API 17 (JELLY_BEAN_MR1) they come from a process-wide atomic counter
 * starting at 1; from API 17 on, the call delegates to View.generateViewId.
 */
package com.dream.magic.callvideo.lib.libSlider.IndicatorView.util;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * This lock-free loop reads the counter and computes its successor. It retries when another
     * thread changed the value between the read and the compareAndSet. Values returned stay within
     * 1..0x00FFFFFF, wrapping back to 1.
     */
    private static int nextId() {
        for (; ; ) {
            final int result = idCounter.get();

            // wrap around to 1 once the counter passes 0x00FFFFFF
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = 1;
            }

            // On success it returns the value read, not newValue, so the first ID handed out is 1.
            if (idCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static int generateViewId() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return nextId();
        }
        return View.generateViewId();
    }
}
