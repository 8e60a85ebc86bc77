/*
 * Insets grid items whose Groupie view holder carries a marker extra, and paints that inset area
 * in one color. getItemOffsets reserves padding around each marked item, and onDraw fills the
 * reserved space around each marked child with the shared paint. Both passes use isInset, so the
 * extra key and value decide which items are affected. The layout manager must be a
 * GridLayoutManager and the holders must be GroupieViewHolder, because both are cast without
 * checks.
 */
package com.evvania.android.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieViewHolder;

public class InsetItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;
    private final int padding;
    private String key;
    private String value;

    /**
     * Uses the default marker pair, so only holders whose extras map that key to that value are
     * inset.
     */
    public InsetItemDecoration(@ColorInt int color, int padding) {
        this(color, padding, "inset_type", "inset");
    }

    public InsetItemDecoration(@ColorInt int color, int padding, String key, String value) {
        this.key = key;
        this.value = value;

        paint = new Paint();
        paint.setColor(color);

        this.padding = padding;
    }

    /**
     * An item counts as inset only when its holder extras contain the key and the stored value
     * equals the expected value. A missing key gives false.
     */
    private boolean isInset(View view, RecyclerView parent) {
        final GroupieViewHolder holder = (GroupieViewHolder) parent.getChildViewHolder(view);
        if (holder.getExtras().containsKey(key)) {
            return holder.getExtras().get(key).equals(value);
        }

        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items without the marker get no offsets at all, which leaves outRect as RecyclerView
        // passed it.
        if (!isInset(view, parent)) {
            return;
        }

        final int left, right;

        final GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        final float spanSize = params.getSpanSize();
        final float spans = gridLayoutManager.getSpanCount();
        // The columns are counted in units of this item's span size, so a full-width item gives
        // columnCount 1 and gets padding on both sides.
        final float columnCount = spans / spanSize;

        final float column = (float) params.getSpanIndex() / spanSize;
        final float numbColumnsRight = columnCount - column;
        // With 2 spans and span size 1, span index 0 gives left = padding and right = padding/2,
        // and span index 1 gives left = padding/2 and right = padding. Outer edges get full
        // padding and the inner edges share it.
        left = (int) (padding * (numbColumnsRight / columnCount));
        final float numbColumnsLeft = column + 1;
        right = (int) (padding * (numbColumnsLeft / columnCount));

        outRect.left = left;
        outRect.right = right;
        // Marked items always get bottom padding, and never top padding.
        outRect.bottom = padding;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        final int childCount = parent.getChildCount();
        for (int c = 0; c < childCount; c++) {
            View child = parent.getChildAt(c);

            if (!isInset(child, parent)) {
                continue;
            }

            // When the child is at rest, only the decoration area is painted, leaving the view's
            // own pixels alone. When it is translated, for example during an item animation, the
            // whole decorated rectangle is filled instead.
            if (child.getTranslationX() == 0 && child.getTranslationY() == 0) {
                // not moving: paint the inset area around and below the view itself
                boolean lastChild = c == childCount - 1;

                final float childTop = child.getTop() + child.getTranslationY();
                final float childBottom = child.getBottom() + child.getTranslationY();
                final float childLeftMostEdge = layoutManager.getDecoratedLeft(child);
                final float childRightMostEdge = layoutManager.getDecoratedRight(child) + child.getTranslationX();

                final float childLeft = childLeftMostEdge + child.getTranslationX();
                final float childRight = child.getLeft() + child.getTranslationX();
                // The first strip runs from the decorated left edge to the view's left edge, which
                // is the left inset.
                canvas.drawRect(childLeft, childTop, childRight, childBottom, paint);

                // if the last item, increase the width of the right padding to cover any potential
                // extra space. Otherwise we would have some ghost left-over items
                float length = lastChild ? Math.max(childRightMostEdge, parent.getWidth()) : childRightMostEdge;
                float mRect = length;
                // The second strip starts at the view's right edge and runs to the decorated right
                // edge, or to the parent's width for the last child.
                final float childLeft2 = child.getRight() + child.getTranslationX();
                final float childRight2 = mRect;
                canvas.drawRect(childLeft2, childTop, childRight2, childBottom, paint);

                // add background below the child
                final float childLeft3 = layoutManager.getDecoratedLeft(child) + child.getTranslationY();
                final float childTop2 = childBottom;
                final float childRight3 = childRight2;
                final float childBottom2 = layoutManager.getDecoratedBottom(child) + child.getTranslationY();
                // The strip below runs from the view's bottom to the decorated bottom, which
                // covers the bottom padding.
                canvas.drawRect(childLeft3, childTop2, childRight3, childBottom2, paint);
            } else {
                canvas.drawRect(
                        layoutManager.getDecoratedLeft(child),
                        layoutManager.getDecoratedTop(child),
                        layoutManager.getDecoratedRight(child),
                        layoutManager.getDecoratedBottom(child),
                        paint);
            }

        }

    }

}
