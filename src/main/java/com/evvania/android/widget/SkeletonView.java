/*
 * Turns the direct children of a ShimmerLayout into placeholder blocks while the shimmer runs.
 * Starting fills each TextView and ImageView child with the parent's shimmerBgColor and blanks its
 * content, then starts the parent animation and makes the layout non-clickable. Stopping clears
 * those backgrounds, stops the animation and makes the layout clickable again. Only direct
 * children are visited; views nested deeper keep their content.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * SkeletonView is a wrapper of ShimmerLayout which provides skeletonizing
 * of child views.
 *
 */

public class SkeletonView extends ShimmerLayout {

    public SkeletonView(Context context) {
        super(context, null);
    }

    public SkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SkeletonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void startShimmerAnimation() {
        prepareShimmerStartAnimationForChildViews();
        super.startShimmerAnimation();
        // Clickability is forced to false here and to true on stop, regardless of its earlier
        // value.
        setClickable(false);
    }

    @Override
    public void stopShimmerAnimation() {
        prepareShimmerStopAnimatioForChildViews();
        super.stopShimmerAnimation();
        setClickable(true);
    }

    private void prepareShimmerStartAnimationForChildViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child instanceof TextView) {
                prepareTextViewForStartAnimation((TextView) child);
            }

            if (child instanceof ImageView) {
                prepareImageViewForStartAnimation((ImageView) child);
            }
        }
    }

    private void prepareShimmerStopAnimatioForChildViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child instanceof TextView) {
                prepareTextViewForStopAnimation((TextView) child);
            }

            if (child instanceof ImageView) {
                prepareImageViewForStopAnimation((ImageView) child);
            }
        }
    }

    private void prepareTextViewForStartAnimation(TextView textView) {
        // Text cleared here is not restored on stop, so callers must set content again after
        // stopShimmerAnimation.
        textView.setText("");
        textView.setBackgroundColor(shimmerBgColor);
    }

    private void prepareTextViewForStopAnimation(TextView textView) {
        textView.setBackgroundResource(android.R.color.transparent);
    }

    private void prepareImageViewForStartAnimation(ImageView imageView) {
        imageView.setBackgroundColor(shimmerBgColor);
        // The image is replaced with a transparent one so only the colored block shows; stop
        // leaves this transparent image in place.
        imageView.setImageResource(android.R.color.transparent);
    }

    private void prepareImageViewForStopAnimation(ImageView imageView) {
        imageView.setBackgroundResource(android.R.color.transparent);
    }
}
