/*
 * Grid layout manager that sets its span count at the first layout by dividing the space inside
 * the padding by the value passed to the constructor, then keeps that count.
 */
package com.dream.magic.callvideo.puzzlegame.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AutoFitGridLayoutManager extends GridLayoutManager {

    private boolean needsSpanRecalc = true;
    private int spanCount;

    public AutoFitGridLayoutManager(Context context, int spanCount){
        super(context, 1);
        updateSpanCount(spanCount);
    }

    private final void updateSpanCount(int spanCount){
        // Zero or negative values are dropped, which leaves the stored value at 0, so
        // onLayoutChildren never recalculates and the grid keeps one span.
        if(spanCount > 0){
            if(spanCount != this.spanCount){
                this.spanCount = spanCount;
                this.needsSpanRecalc = true;
            }
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state){
        if(this.needsSpanRecalc && this.spanCount > 0){
            int availableSpace = 0;
            int hspacing = 0;
            // Orientation 1 is vertical, so spans are fitted across the width.
            if(getOrientation() == 1){
                availableSpace = getWidth() - getPaddingRight();
                hspacing = getPaddingLeft();
            }
            else{
                availableSpace = getHeight() - getPaddingTop();
                hspacing = getPaddingBottom();
            }
            // fit as many cells of the configured size as the free space allows
            int unitSize = (availableSpace - hspacing) / spanCount;
            // For example, width 1000, padding 20 on each side and a stored value of 240 give
            // (1000-40)/240 = 4 spans, and results below 1 become 1.
            setSpanCount(Math.max(1, unitSize));
            // Cleared after one pass, so later size changes keep the first count.
            this.needsSpanRecalc = false;
        }
        super.onLayoutChildren(recycler, state);
    }

}
