package com.yuyakaido.android.cardstackview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
public class CardStackLayoutManagerTest {
    private final List<String> events = new ArrayList<>();
    private CardStackLayoutManager manager;

    private void drag(CardStackView view, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 200 + (toX - 200) * i / 5, 300, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 300, 0));
        settle(view);
    }

    // Runs the animations out, then the layout pass they asked for.
    private void settle(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
    }

    @Test
    public void cardsLeaveByButtonOrLongDragAndComeBackFromShortDrag() {
        CardStackView view = new CardStackView(RuntimeEnvironment.getApplication());
        new FrameLayout(view.getContext()).addView(view);
        manager = new CardStackLayoutManager(view.getContext(), new CardStackListener() {
            @Override public void onCardDragging(Direction direction, float ratio) { }
            @Override public void onCardSwiped(Direction direction) { events.add(direction + "@" + manager.getTopPosition()); }
            @Override public void onCardRewound() { }
            @Override public void onCardCanceled() { events.add("canceled"); }
            @Override public void onCardAppeared(View card, int position) { events.add("appeared" + position); }
            @Override public void onCardDisappeared(View card, int position) { }
        });
        view.setLayoutManager(manager);
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }
            @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 3; }
        });
        settle(view);

        manager.setSwipeAnimationSetting(new SwipeAnimationSetting.Builder().setDirection(Direction.Left).build());
        view.swipe();
        settle(view);
        drag(view, 240);
        drag(view, 390);

        assertEquals(List.of("appeared0", "Left@1", "appeared1", "canceled", "Right@2", "appeared2"), events);
    }
}
