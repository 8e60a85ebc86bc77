/*
 * Expands and collapses a container by scaling its measured height with a fraction from 0 to 1,
 * either at once or through a ValueAnimator that steps the fraction and requests a layout each
 * frame. toggle, expand and collapse all go through setExpanded, which records the state, moves
 * the fraction and notifies listeners. onMeasure turns the current fraction into this view's
 * height while the children keep their full height.
 */
package com.evvania.android.widget.expansionpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evvania.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Container that shows its content when expanded and takes no height when collapsed. The change
 * can be animated (the height grows or shrinks to the content's height). Listeners hear each
 * change of state.
 */
public class ExpansionLayout extends FrameLayout {

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private static final long ANIMATION_DURATION = 300L;

    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;
    private ValueAnimator animator;
    /** Share of the content's height shown, from 0 (collapsed) to 1 (expanded). */
    private float fraction;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionLayout);
        expanded = a.getBoolean(R.styleable.ExpansionLayout_expansion_expanded, false);
        a.recycle();
        fraction = expanded ? 1f : 0f;
        // Children keep their full height, which is taller than this view while it is partly
        // collapsed, so their drawing is cut to this view's bounds.
        setClipChildren(true);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void toggle(boolean animated) {
        if (expanded) collapse(animated);
        else expand(animated);
    }

    public void expand(boolean animated) {
        setExpanded(true, animated);
    }

    public void collapse(boolean animated) {
        setExpanded(false, animated);
    }

    private void setExpanded(boolean expand, boolean animated) {
        // Asking for the current state does nothing, so listeners hear only real changes.
        if (expanded == expand) return;
        expanded = expand;
        // Cancelling ends the old animation, and its end listener nulls the field before the new
        // animator is assigned below.
        if (animator != null) animator.cancel();
        float target = expand ? 1f : 0f;
        // Before the first layout there is no height to animate, so the state is applied at once.
        if (animated && isLaidOut()) {
            // Starting from the current fraction lets a reversal continue from the height shown,
            // e.g. from 0.4 back to 0 rather than from 1.
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(animation -> {
                fraction = (float) animation.getAnimatedValue();
                requestLayout();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animator = null;
                }
            });
            animator.start();
        } else {
            fraction = target;
            requestLayout();
        }
        // Listeners hear the change when it starts, not when the animation ends; iterating over a
        // copy lets a listener add or remove listeners during the call.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onExpansionChanged(this, expand);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content is measured at its full height; only this view's own height follows the
        // expansion.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Example: content measured at 201 px with a fraction of 0.5 gives Math.round(100.5) = 101
        // px.
        int height = Math.round(getMeasuredHeight() * fraction);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
