/*
 * Adds fixed pixel spacing around each RecyclerView item: equal left and right insets and a bottom
 * gap, with none on top.
 */
package app.call;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int bottomSpacing;

    public SpaceItemDecoration(int horizontalSpacing, int bottomSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // For example, (8, 16) gives 8 left, 8 right and 16 below, so side-by-side items sit 16
        // apart.
        outRect.left = outRect.right = this.horizontalSpacing;
        outRect.bottom = this.bottomSpacing;
        outRect.top = 0;
    }
}
