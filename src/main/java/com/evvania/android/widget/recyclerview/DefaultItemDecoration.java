/*
 * Adds even spacing around the cells of a grid with a fixed column count, so outer edges and the
 * gaps between columns share the same total space. Only the first row gets top space, and every
 * item gets bottom space.
 */
package com.evvania.android.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private int numOfColumns;
    private int space;

    public DefaultItemDecoration(int numOfColumns, int space) {
        this.numOfColumns = numOfColumns;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column comes from the adapter position. With numOfColumns 2 and space 16, column 0
        // gets left 0 and right 8, and column 1 gets left 8 and right 0, so two neighbours
        // together leave a gap of 16.
        int position = parent.getChildAdapterPosition(view);
        int column = position % numOfColumns;

        outRect.left = (column * space / numOfColumns);
        outRect.right = (space - (column + 1) * space / numOfColumns);

        if (position < numOfColumns) { // top edge
            outRect.top = space;
        }

        outRect.bottom = space; // bottom edge
    }

}
