/*
 * Keeps a view above an InfoView sibling in a CoordinatorLayout: whenever the InfoView moves, the
 * child is shifted to the InfoView's translationY minus its height, capped at 0.
 */
package com.evvania.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvania.android.widget.InfoView;

public class FilterButtonCoordinatorBehavior extends CoordinatorLayout.Behavior<View>
{
    public FilterButtonCoordinatorBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        return (dependency instanceof InfoView);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        // For example, height 120 and translationY 0 give -120, while translationY 150 gives 30,
        // which is capped to 0, so the child never moves below its laid-out spot.
        float targetTranslateY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(targetTranslateY);
        return true;
    }
}
