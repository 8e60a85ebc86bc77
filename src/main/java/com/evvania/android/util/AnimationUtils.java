package com.evvania.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

/**
 * View animations shared by the screens: height changes and slides.
 */
public class AnimationUtils {

    private static final long DURATION = 300L;

    /** Grows (or shrinks) the view's height to targetHeight. */
    public static void expand(View view, int targetHeight) {
        view.setVisibility(View.VISIBLE);
        animateHeight(view, view.getHeight(), targetHeight, null);
    }

    /** Shrinks (or grows) the view's height to targetHeight; the view stays shown. */
    public static void collapse(View view, int targetHeight) {
        animateHeight(view, view.getHeight(), targetHeight, null);
    }

    /** Shrinks the view to no height, then hides it. */
    public static void collapse(View view) {
        animateHeight(view, view.getHeight(), 0, () -> view.setVisibility(View.GONE));
    }

    private static void animateHeight(View view, int from, int to, Runnable onEnd) {
        if (view.getLayoutParams() == null) {
            // Not laid out in a parent yet (called from a constructor): animate once attached.
            view.post(() -> animateHeight(view, view.getHeight(), to, onEnd));
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animator.start();
    }

    /** The second view slides in from the right over the first, which slides out to the left. */
    public static void slideInView(View outgoing, View incoming) {
        int width = ((View) incoming.getParent()).getWidth();
        incoming.setTranslationX(width);
        incoming.setVisibility(View.VISIBLE);
        incoming.animate().translationX(0).setDuration(DURATION).setListener(null).start();
        outgoing.animate().translationX(-width).setDuration(DURATION).setListener(hideAtEnd(outgoing)).start();
    }

    /** The reverse of slideInView: the second view leaves to the right and the first comes back. */
    public static void slideOutView(View returning, View leaving) {
        int width = ((View) leaving.getParent()).getWidth();
        returning.setVisibility(View.VISIBLE);
        returning.setTranslationX(-width);
        returning.animate().translationX(0).setDuration(DURATION).setListener(null).start();
        leaving.animate().translationX(width).setDuration(DURATION).setListener(hideAtEnd(leaving)).start();
    }

    /** Slides the view down out of sight, then hides it. */
    public static void slideOutToBottom(View view) {
        view.animate().translationY(view.getHeight()).setDuration(DURATION).setListener(hideAtEnd(view)).start();
    }

    /** Shows the view and slides it up into place. */
    public static void slideInToTop(View view) {
        view.setVisibility(View.VISIBLE);
        if (view.getTranslationY() == 0) view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setDuration(DURATION).setListener(null).start();
    }

    /** Whether the device plays animations, which activity scene transitions need. */
    public static boolean canMakeSceneTransition(Context context) {
        float scale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        return scale != 0f;
    }

    private static Animator.AnimatorListener hideAtEnd(View view) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        };
    }
}
