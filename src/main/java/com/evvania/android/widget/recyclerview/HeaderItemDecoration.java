/*
 * Adds spacing around grid items and leaves the item at adapter position 0 with no offsets. The
 * items after it are counted from zero, so columns are worked out as if that first item were
 * absent. The left and right insets are split across the columns so that each gap between
 * neighbours adds up to the given space.
 */
package com.evvania.android.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    private int numOfColumns;
    private int space;

    public HeaderItemDecoration(int numOfColumns, int space) {
        this.numOfColumns = numOfColumns;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) return;

        int adjustedPos = parent.getChildAdapterPosition(view) - 1;

        int column = adjustedPos % numOfColumns;
        // Example with 3 columns and space 30: column 0 gets left 30 and right 10, column 1 gets
        // left 20 and right 20, and column 2 gets left 10 and right 30. Each pair of neighbouring
        // insets (10+20 and 20+10) then totals 30.
        outRect.left = space - column * space / numOfColumns;
        outRect.right = (column + 1) * space / numOfColumns;
        outRect.bottom = space;
    }

}
