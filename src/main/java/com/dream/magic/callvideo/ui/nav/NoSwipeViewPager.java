/*
 * A ViewPager whose page changes never animate and whose touch paging stays off until
 * setPagingEnabled(true), since pagingEnabled starts false. When setScrollable(true) has been
 * called, measuring also sets its height to fit the tallest page.
 */
package com.dream.magic.callvideo.ui.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class NoSwipeViewPager extends ViewPager {
    private boolean pagingEnabled;
    private boolean scrollable;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkParameterIsNotNull(ev, "ev");
        // The short-circuit skips the superclass while paging is off, so the pager neither drags
        // pages nor consumes the touch.
        return this.pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkParameterIsNotNull(ev, "ev");
        // While paging is off, returning false leaves touches to the child pages rather than
        // intercepting them.
        return this.pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // smoothScroll is ignored, so every page change, including one from the one-argument
        // overload, jumps without animation.
        super.setCurrentItem(item, false);

    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    public final void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.throwNpe();
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scrollable) {
            int maxChildHeight = 0;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its full natural height; pages of
                // 120 and 300 pixels give an exact height of 300.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                Intrinsics.checkExpressionValueIsNotNull((Object) child, "child");
                int childHeight = child.getMeasuredHeight();
                if (childHeight > maxChildHeight) {
                    maxChildHeight = childHeight;
                }
            }

            // With no children, or with every height at zero, the height spec from the parent is
            // kept unchanged.
            if (maxChildHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
