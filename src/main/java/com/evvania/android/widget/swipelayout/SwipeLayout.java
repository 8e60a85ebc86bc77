/*
 * Slides a surface child horizontally with a ViewDragHelper to uncover the views registered per
 * edge in dragViews. Touches go through the helper, which moves only the surface and clamps it
 * between the two open positions. Each move, whether dragged, settled or set directly by
 * moveSurfaceTo, re-lays the edge views with layoutDragViews and reports the offset and any Status
 * change through dispatchPositionChange. lastStatus is shared with onLayout, so a fresh layout
 * puts the surface back open or closed, and a smooth settle keeps running through computeScroll.
 */
package com.evvania.android.widget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Row whose surface slides sideways to reveal the views registered with addDrag. The surface is
 * the last child that is not a drag view; a drag view for the left edge sits at the left, one for
 * the right edge at the right. Dragging the surface past half of the revealed view's width (or
 * flinging it) opens the row, otherwise it springs back closed.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Right }

    /** LayDown: the revealed view stays put under the surface. PullOut: it moves with it. */
    public enum ShowMode { LayDown, PullOut }

    public enum Status { Open, Close, Middle }

    /**
     * onUpdate gets the surface offset from the padded left and top; onHandRelease fires on
     * release, before the surface settles.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    /**
     * Holds at most one view per edge; a second addDrag for the same edge replaces the first.
     */
    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    /**
     * Sideways release speed, in pixels per second, beyond which a release opens or closes
     * regardless of distance.
     */
    private final int minFlingVelocity;

    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge currentDragEdge = DragEdge.Left;
    private boolean swipeEnabled = true;
    /**
     * The last Status reported to listeners; onLayout also reads it to restore the surface.
     */
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, dragCallback);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
        // While only one edge is registered, it becomes the current edge used by open(), toggle()
        // and the drag range.
        if (dragViews.size() == 1) currentDragEdge = edge;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public DragEdge getDragEdge() {
        return currentDragEdge;
    }

    /** The child that slides: the last one not registered as a drag view. */
    public View getSurfaceView() {
        // Searching from the last child picks the topmost non-drag child; the result is null when
        // every child is a drag view.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!dragViews.containsValue(child)) return child;
        }
        return null;
    }

    public View getCurrentBottomView() {
        return dragViews.get(currentDragEdge);
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) return Status.Close;
        int left = surface.getLeft();
        // Example: with padding 0 and a 120 px left view, a left of 0 is Close, 120 is Open and 50
        // is Middle.
        if (left == getPaddingLeft()) return Status.Close;
        if (left == openLeft(currentDragEdge)) return Status.Open;
        return Status.Middle;
    }

    public void open() {
        open(true, currentDragEdge);
    }

    public void open(boolean smooth) {
        open(smooth, currentDragEdge);
    }

    public void open(boolean smooth, DragEdge edge) {
        if (!dragViews.containsKey(edge)) return;
        currentDragEdge = edge;
        if (!isLaidOut()) {
            // Not laid out yet: the next layout places the surface open.
            lastStatus = Status.Open;
            return;
        }
        moveSurfaceTo(openLeft(edge), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveSurfaceTo(getPaddingLeft(), smooth);
    }

    public void toggle(boolean smooth) {
        if (getOpenStatus() == Status.Open) close(smooth);
        else open(smooth, currentDragEdge);
    }

    private int dragDistance(DragEdge edge) {
        View view = dragViews.get(edge);
        // Unmeasured or missing views give 0, so openLeft falls back to the padded left.
        return view == null ? 0 : view.getMeasuredWidth();
    }

    private int openLeft(DragEdge edge) {
        // Example: with padding 10, a 120 px left view opens at 130 and an 80 px right view opens
        // at -70.
        return edge == DragEdge.Left
                ? getPaddingLeft() + dragDistance(edge)
                : getPaddingLeft() - dragDistance(edge);
    }

    private void moveSurfaceTo(int left, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        // The helper slides only once the layout is laid out; it returns true while frames remain,
        // and computeScroll keeps them going, each frame reaching onViewPositionChanged.
        if (smooth && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // A jump stops any running settle, and since no helper callback fires, it lays out the
            // edge views and notifies listeners itself.
            dragHelper.abort();
            surface.offsetLeftAndRight(left - surface.getLeft());
            layoutDragViews(surface.getLeft());
            dispatchPositionChange(surface.getLeft(), surface.getTop());
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        int surfaceLeft = surface == null ? getPaddingLeft() : surface.getLeft();
        // The surface's left and lastStatus are read before super.onLayout, because that call puts
        // every child back at its gravity position.
        Status status = lastStatus;
        super.onLayout(changed, left, top, right, bottom);
        if (surface == null) return;
        // A new layout keeps the row open or closed as it was.
        int target = status == Status.Open ? openLeft(currentDragEdge)
                : status == Status.Close ? getPaddingLeft() : surfaceLeft;
        surface.offsetLeftAndRight(target - surface.getLeft());
        // The edge views are placed again because the FrameLayout pass put them at their own
        // gravity positions.
        layoutDragViews(surface.getLeft());
    }

    private void layoutDragViews(int surfaceLeft) {
        View surface = getSurfaceView();
        for (Map.Entry<DragEdge, View> entry : dragViews.entrySet()) {
            View view = entry.getValue();
            // Views removed from this layout are skipped, as is every view when there is no
            // surface.
            if (view.getParent() != this || surface == null) continue;
            int width = view.getMeasuredWidth();
            int viewLeft;
            if (entry.getKey() == DragEdge.Left) {
                // Example, PullOut: with the surface at 50, a 120 px left view spans -70..50, its
                // right edge touching the surface.
                viewLeft = showMode == ShowMode.LayDown ? getPaddingLeft() : surfaceLeft - width;
            } else {
                // LayDown pins a right view to the surface's right end at rest; PullOut keeps it
                // just past the moving surface.
                viewLeft = showMode == ShowMode.LayDown
                        ? getPaddingLeft() + surface.getMeasuredWidth() - width
                        : surfaceLeft + surface.getMeasuredWidth();
            }
            view.layout(viewLeft, surface.getTop(), viewLeft + width, surface.getTop() + view.getMeasuredHeight());
            // Only the revealed side's view shows while the surface is moved off its place.
            boolean revealed = entry.getKey() == DragEdge.Left
                    ? surfaceLeft > getPaddingLeft() : surfaceLeft < getPaddingLeft();
            view.setVisibility(revealed ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Without swiping or edge views, touches go to the children untouched.
        if (!swipeEnabled || dragViews.isEmpty()) return false;
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || dragViews.isEmpty()) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling surface one step and asks for another frame until it
        // rests.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchPositionChange(int left, int top) {
        for (SwipeListener listener : swipeListeners) {
            // Every move is reported, as offsets from the padded corner.
            listener.onUpdate(this, left - getPaddingLeft(), top - getPaddingTop());
        }
        Status status = getOpenStatus();
        // Status listeners hear only transitions: Close to Middle gives onStartOpen, Open to
        // Middle gives onStartClose, and a jump from Close straight to Open gives only onOpen.
        if (status == lastStatus) return;
        Status previous = lastStatus;
        lastStatus = status;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (status == Status.Open) {
                listener.onOpen(this);
            } else if (status == Status.Close) {
                listener.onClose(this);
            } else if (previous == Status.Close) {
                listener.onStartOpen(this);
            } else {
                listener.onStartClose(this);
            }
        }
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the surface can be grabbed; edge views never move by touch.
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A nonzero range lets the helper treat a sideways move as a drag of the surface.
            return dragDistance(currentDragEdge);
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The surface moves right only to reveal a left-edge view, left only for a right-edge one.
            int max = dragViews.containsKey(DragEdge.Left) ? openLeft(DragEdge.Left) : getPaddingLeft();
            int min = dragViews.containsKey(DragEdge.Right) ? openLeft(DragEdge.Right) : getPaddingLeft();
            // Example: with padding 0, a 120 px left view and an 80 px right view, the surface
            // stays in -80..120, so 150 becomes 120.
            int clamped = Math.max(min, Math.min(max, left));
            // The side the surface sits on becomes the current edge; at rest, the current edge
            // stays unchanged.
            if (clamped > getPaddingLeft()) currentDragEdge = DragEdge.Left;
            else if (clamped < getPaddingLeft()) currentDragEdge = DragEdge.Right;
            return clamped;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            layoutDragViews(left);
            dispatchPositionChange(left, top);
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : swipeListeners) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int offset = releasedChild.getLeft() - getPaddingLeft();
            // An offset of 0 counts as the left edge.
            DragEdge edge = offset >= 0 ? DragEdge.Left : DragEdge.Right;
            if (!dragViews.containsKey(edge)) {
                // The surface cannot rest on a side without a view, so it returns to closed.
                close(true);
                return;
            }
            currentDragEdge = edge;
            // The sign is turned so that a positive value always points toward opening on this
            // edge.
            float towardsOpen = edge == DragEdge.Left ? xvel : -xvel;
            boolean open;
            if (towardsOpen > minFlingVelocity) {
                open = true;
            } else if (towardsOpen < -minFlingVelocity) {
                open = false;
            } else {
                // Example: for a 121 px view, integer halving gives 60, so a 70 px offset opens
                // and a 60 px offset closes.
                open = Math.abs(offset) > dragDistance(edge) / 2;
            }
            int target = open ? openLeft(edge) : getPaddingLeft();
            // The settle then runs through computeScroll, like a smooth open or close.
            if (dragHelper.settleCapturedViewAt(target, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    };
}
