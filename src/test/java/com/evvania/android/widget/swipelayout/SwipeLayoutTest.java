/*
 * Checks SwipeLayout's drag-to-reveal rules on a 400 by 100 row whose surface slides right to
 * uncover 120 pixels of buttons on its left. Touch events go straight to dispatchTouchEvent, and
 * the settle animation is pumped by hand because no window draws the row. An ordered list records
 * each open and close that the listener reports.
 */
package com.evvania.android.widget.swipelayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evvania.android.util.AbstractSwipeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeLayoutTest {
    private static final int BUTTONS_WIDTH = 120;

    private final List<String> events = new ArrayList<>();
    private SwipeLayout layout;
    private View surface;

    @Before
    public void setUp() {
        // The buttons are added before the surface, so the surface lies over them and the
        // left-edge drag uncovers them.
        layout = new SwipeLayout(RuntimeEnvironment.getApplication());
        View buttons = new View(layout.getContext());
        surface = new View(layout.getContext());
        layout.addView(buttons, new FrameLayout.LayoutParams(BUTTONS_WIDTH, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.addView(surface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setShowMode(SwipeLayout.ShowMode.LayDown);
        layout.addDrag(SwipeLayout.DragEdge.Left, buttons);
        layout.addSwipeListener(new AbstractSwipeListener() {
            @Override public void onOpen(SwipeLayout layout) { events.add("open"); }
            @Override public void onClose(SwipeLayout layout) { events.add("close"); }
        });
        layOut();
    }

    private void layOut() {
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 100);
    }

    // Drags from x=50 by dx, holds still so the release has no fling speed, and lets it settle.
    private void dragAndRelease(int dx) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int i = 1; i <= 5; i++) {
            // Five steps of dx/5, one every 10 ms; for dx = 90 the finger passes x = 68, 86, 104,
            // 122 and 140.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50 + dx * i / 5f, 50, 0));
        }
        // A move at the same spot 290 ms after the last step leaves no recent motion, so the
        // release speed is zero and only the position decides the outcome.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 50 + dx, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, 50 + dx, 50, 0));
        // 100 frames of 16 ms, about 1.6 s; computeScroll advances the settle each frame, since
        // nothing draws the row.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
    }

    @Test
    public void dragPastHalfOfTheButtonsOpensAndLessSpringsBack() {
        // 40 is under half of 120, so the row springs back closed; 90 is over half, so the row
        // opens fully.
        dragAndRelease(40);
        assertEquals(0, surface.getLeft());
        assertEquals(SwipeLayout.Status.Close, layout.getOpenStatus());

        dragAndRelease(90);
        assertEquals(BUTTONS_WIDTH, surface.getLeft());
        assertEquals(SwipeLayout.Status.Open, layout.getOpenStatus());

        // A drag never moves the surface further than the buttons are wide.
        dragAndRelease(300);
        assertEquals(BUTTONS_WIDTH, surface.getLeft());
        // The spring-back counts as one close and the 90 drag as one open; the 300 drag adds none,
        // as the row was already open.
        assertEquals(List.of("close", "open"), events);
    }

    @Test
    public void openAndCloseFromCodeAndNoDragWhileDisabled() {
        layout.open(false, SwipeLayout.DragEdge.Left);
        assertEquals(BUTTONS_WIDTH, surface.getLeft());
        layOut();
        assertEquals("a new layout keeps the row open", BUTTONS_WIDTH, surface.getLeft());
        layout.close(false);
        assertEquals(0, surface.getLeft());
        assertEquals(List.of("open", "close"), events);

        layout.setSwipeEnabled(false);
        // A 90 drag, enough to open an enabled row, leaves the surface in place.
        dragAndRelease(90);
        assertEquals(0, surface.getLeft());
    }
}
