/*
 * Nested scroll view that reports every vertical scroll offset to an optional listener. It also
 * declines to intercept touch gestures that have moved more horizontally than vertically, so
 * horizontally scrolling children keep them. Distances are summed from ACTION_DOWN across each
 * ACTION_MOVE and reset on the next ACTION_DOWN.
 */
package com.evvania.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

@SuppressLint("ClickableViewAccessibility")
public class ObservableScrollView extends NestedScrollView {
    private OffsetListener listener;
    private float xDistance, yDistance, lastX, lastY;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Turns off over-scroll effects and fading edges so the reported offsets follow the
        // content without glow or fade.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setFadingEdgeLength(0);
    }

    public void setListener(OffsetListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);

        // With no listener set, scrolling still works and the offset is simply not reported.
        if (listener == null) return;
        listener.scrollOffset(scrollY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restarts the accumulated distances, so one gesture's direction
                // never leaks into the next.
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();

                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Absolute deltas are summed, so back-and-forth motion still counts. For example,
                // moves of 10 px left and then 10 px right give an xDistance of 20, not 0.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // Mostly horizontal gestures are left to the children
                return xDistance <= yDistance && super.onInterceptTouchEvent(ev);
        }

        // Other actions, such as ACTION_UP, fall through to the normal interception logic.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
    }

    public interface OffsetListener {
        void scrollOffset(int scrollY);
    }
}
