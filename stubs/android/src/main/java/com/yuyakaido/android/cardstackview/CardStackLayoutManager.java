// Stand-in for card-stack-view's com.yuyakaido.android.cardstackview.CardStackLayoutManager (not
// served by any registry). It lays the cards from topPosition on as a stack, each filling the
// view, the top one drawn last and the ones behind a little smaller. A finger drag moves and tilts
// the top card (onCardDragging); on release it leaves if dragged past a third of the view
// (onCardSwiped) or goes back (onCardCanceled). swipe() sends it off as the SwipeAnimationSetting
// says. topPosition has already moved on when onCardSwiped is called.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final int VISIBLE_COUNT = 3;
    private static final float SCALE_STEP = 0.05f;
    private static final float SWIPE_THRESHOLD = 0.3f;
    private static final float MAX_ROTATION = 20f;

    private final CardStackListener listener;
    private int topPosition;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    // Offset of the top card from its place, and the animation moving it, if any.
    private float dx;
    private float dy;
    private ValueAnimator animator;
    private int appearedPosition = RecyclerView.NO_POSITION;

    /**
     * The context is ignored in this stub, while card-stack-view's CardStackLayoutManager keeps
     * the context it is given.
     */
    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.min(topPosition, count);
        // Back to front, so that the top card is the last child and drawn over the others.
        for (int position = Math.min(topPosition + VISIBLE_COUNT, count) - 1; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            float scale = 1f - SCALE_STEP * (position - topPosition);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setRotation(0f);
        }
        applyOffset();
        View top = findViewByPosition(topPosition);
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && animator == null && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && animator == null && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dx -= delta;
        applyOffset();
        listener.onCardDragging(dragDirection(), Math.min(1f, progress() / SWIPE_THRESHOLD));
        return delta;
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dy -= delta;
        applyOffset();
        listener.onCardDragging(dragDirection(), Math.min(1f, progress() / SWIPE_THRESHOLD));
        return delta;
    }

    // The finger is up: the dragged card leaves or goes back.
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || animator != null || (dx == 0f && dy == 0f)) {
            return;
        }
        if (progress() >= SWIPE_THRESHOLD) {
            swipeOut(dragDirection(), Duration.Normal.duration, new DecelerateInterpolator());
        } else {
            animateTo(0f, 0f, Duration.Fast.duration, new DecelerateInterpolator(), listener::onCardCanceled);
        }
    }

    void swipe() {
        if (animator == null && topPosition < getItemCount()) {
            swipeOut(swipeAnimationSetting.direction, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator);
        }
    }

    private void swipeOut(final Direction direction, int duration, Interpolator interpolator) {
        float toX = dx;
        float toY = dy;
        switch (direction) {
            case Left: toX = -1.5f * getWidth(); break;
            case Right: toX = 1.5f * getWidth(); break;
            case Top: toY = -1.5f * getHeight(); break;
            case Bottom: toY = 1.5f * getHeight(); break;
        }
        animateTo(toX, toY, duration, interpolator, () -> {
            View top = findViewByPosition(topPosition);
            if (top != null) {
                listener.onCardDisappeared(top, topPosition);
            }
            topPosition++;
            dx = 0f;
            dy = 0f;
            requestLayout();
            listener.onCardSwiped(direction);
        });
    }

    private void animateTo(final float toX, final float toY, int duration, Interpolator interpolator, final Runnable onEnd) {
        final float fromX = dx;
        final float fromY = dy;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            dx = fromX + (toX - fromX) * fraction;
            dy = fromY + (toY - fromY) * fraction;
            applyOffset();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                dx = toX;
                dy = toY;
                onEnd.run();
            }
        });
        animator.start();
    }

    // How far the top card is dragged, as a share of the view's width or height.
    private float progress() {
        return Math.max(getWidth() > 0 ? Math.abs(dx) / getWidth() : 0f, getHeight() > 0 ? Math.abs(dy) / getHeight() : 0f);
    }

    private Direction dragDirection() {
        boolean horizontal = getWidth() > 0 && getHeight() > 0
                ? Math.abs(dx) / getWidth() >= Math.abs(dy) / getHeight() : Math.abs(dx) >= Math.abs(dy);
        if (horizontal) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private void applyOffset() {
        View top = findViewByPosition(topPosition);
        if (top != null) {
            top.setTranslationX(dx);
            top.setTranslationY(dy);
            top.setRotation(getWidth() > 0 ? MAX_ROTATION * dx / getWidth() : 0f);
        }
    }
}
