/*
 * Spaces product cells in a showroom grid so every column gets equal width. Each cell's left and
 * right insets are shares of one spacing value, and each cell also gets a bottom gap.
 */
package com.evvania.android.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.adapter.ShowroomAdapter;

public class ShowroomItemDecoration extends RecyclerView.ItemDecoration {
    private ShowroomAdapter adapter;
    private int numOfColumns;
    private int space;

    public ShowroomItemDecoration(ShowroomAdapter adapter, int numOfColumns, int space) {
        this.adapter = adapter;
        this.numOfColumns = numOfColumns;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int viewType = adapter.getItemViewType(position);

        // Only view type 1 receives offsets; other types keep the rect RecyclerView supplies.
        switch (viewType) {
            // product items
            case 1:
                int column = adapter.getProductPosition(position);
                // With space 12 and 3 columns, column 0 gets 12 left and 4 right, column 1 gets 8
                // and 8, and column 2 gets 4 and 12, so adjacent cells always total 12.
                outRect.left = space - (column * space) / numOfColumns;
                outRect.right = (column + 1) * space / numOfColumns;
                outRect.bottom = space;
                break;
        }
    }
}
