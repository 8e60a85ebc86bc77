/*
 * Slides this FrameLayout up from below and back down by driving translationY from a Rebound
 * spring. A spring value of 1 means pushed down by the full height, and 0 means in place. expand
 * and collapse set the end value and notify the SlidingInterface, which also receives the progress
 * on each spring update. On the first global layout, once the height is known, the view is moved
 * off-screen and the spring is created; the spring is destroyed on detach and rebuilt on reattach.
 * Back presses go first to the attached DismissibleView, then collapse an expanded container.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.evvania.android.interfaces.DismissibleView;
import com.evvania.android.interfaces.SlidingInterface;
import com.evvania.android.util.Config;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

public class SlidingContainer extends FrameLayout {

    private SlidingInterface slideCallback;
    DismissibleView dismissibleView;
    private Spring spring;
    private boolean isExpanded;

    public SlidingContainer(Context context) {
        this(context, null);
    }

    public SlidingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this);
        getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void attachDismissibleView(DismissibleView dismissibleView) {
        this.dismissibleView = dismissibleView;
    }

    public void setSlideCallback(SlidingInterface slideCallback) {
        this.slideCallback = slideCallback;
    }

    /**
     * Runs once: the listener removes itself, so later layouts neither reset the position nor
     * create another spring.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            setTranslationY(getHeight());
            getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            setupSpringSystem();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setVisibility(View.VISIBLE);
        // A spring left from an earlier attach was destroyed on detach, so a new one is made.
        if (spring != null) {
            setupSpringSystem();
            // setCurrentValue jumps without animating, restoring the last expanded or collapsed
            // position. When spring is still null, the first layout has not run yet and the layout
            // listener will create the spring.
            spring.setCurrentValue(isExpanded ? 0 : 1);
        }
    }

    private void setupSpringSystem() {
        Spring spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(Config.SPRING_CONFIG);
        // dismissibleView and slideCallback are used here without null checks, so both must be set
        // before the spring first moves.
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                super.onSpringActivate(spring);
                dismissibleView.isSliding(true);
                // A hardware layer is kept only while the spring is moving and is dropped once it
                // comes to rest.
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            @Override
            public void onSpringAtRest(Spring spring) {
                super.onSpringAtRest(spring);
                dismissibleView.isSliding(false);
                setLayerType(View.LAYER_TYPE_NONE, null);
            }
            @Override
            public void onSpringUpdate(Spring spring) {
                double progress = spring.getCurrentValue();
                slideCallback.onSlideOffset(progress);
                // Maps progress linearly from 1..0 to height..0, which equals height times
                // progress. For example, a height of 800 at progress 0.25 gives 200 px down.
                float translationValue = (float) SpringUtil.mapValueFromRangeToRange(progress, 1, 0, getHeight(), 0);
                setTranslationY(translationValue);
            }
        });

        this.spring = spring;
        // Starts at rest at 1, matching the full-height translation set just before.
        this.spring.setCurrentValue(1);
    }

    /**
     * The spring exists only after the first layout, so expand and collapse must not be called
     * before then.
     */
    public void expand() {
        slideCallback.onExpand();
        isExpanded = true;
        spring.setEndValue(0);
    }

    public void collapse() {
        slideCallback.onCollapse();
        isExpanded = false;
        spring.setEndValue(1);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Returns true when the back press was used, either by the child stepping back or by
     * collapsing; false lets the caller handle it.
     */
    public boolean shouldHandleBackKey() {
        if (handleBackKeyForCurrentVisibleChild()) return true;
        if (isExpanded()) {
            collapse();
            return true;
        } else {
            return false;
        }
    }

    private boolean handleBackKeyForCurrentVisibleChild() {
        return dismissibleView != null && dismissibleView.canHandleBackKey();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (spring != null) {
            spring.destroy();
        }
    }
}
