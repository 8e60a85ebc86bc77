/*
 * Adds vertical space above list items and can draw a divider drawable under each visible child.
 * With ignoreFooterDivider set, the first and last adapter items get no top space and the last
 * visible child gets no divider. Without a divider drawable, only spacing is applied.
 */
package com.evvania.android.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int space;

    private boolean ignoreFooterDivider;

    public VerticalItemDecoration(int space) {
        this.space = space;
    }

    public VerticalItemDecoration(int space, boolean ignoreFooterDivider) {
        this(space);
        this.ignoreFooterDivider = ignoreFooterDivider;
    }

    public VerticalItemDecoration(int space, boolean ignoreFooterDivider, Drawable divider) {
        this(space, ignoreFooterDivider);
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (ignoreFooterDivider) {
            addSpaceIgnoringFooter(outRect, view, parent);
        } else {
            addSpace(outRect, view, parent);
        }
    }

    /**
     * Each item, including the first, gets the same top space.
     */
    private void addSpace(Rect outRect, View view, RecyclerView parent) {
        outRect.top = space;
    }

    private void addSpaceIgnoringFooter(Rect outRect, View view, RecyclerView parent) {
        // no top space for the first and the last item
        if ((parent.getChildAdapterPosition(view) > 0) && (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1)) {
            outRect.top = space;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        // The divider is inset by the same spacing_md dimension from both the left and the right
        // edge of the parent.
        int itemMarginLeft  = parent.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_md);
        int itemMarginRight = parent.getWidth() - itemMarginLeft;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider sits just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(itemMarginLeft, top, itemMarginRight, bottom);

            // This test uses the last visible child, not the last adapter item, so the divider is
            // also skipped under whichever child is currently last on screen.
            if (ignoreFooterDivider && i == childCount - 1) {
                continue;
            }

            divider.draw(c);
        }
    }

}
