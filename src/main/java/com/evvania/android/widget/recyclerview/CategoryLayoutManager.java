package com.evvania.android.widget.recyclerview;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;

/**
 * Sets up a vertical grid whose first adapter item spans the whole row and every other item takes
 * one column.
 */
public class CategoryLayoutManager {

    public static void setupLayoutManagerForRecyclerView(RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
        Context context = recyclerView.getContext();
        Resources resources = context.getResources();

        int numberOfColumns = resources.getInteger(R.integer.grid_columns);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numberOfColumns, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(gridLayoutManager);
        // The decoration gets the same column count as the grid, so its offsets match the real
        // columns.
        recyclerView.addItemDecoration(new HeaderItemDecoration(numberOfColumns, resources.getDimensionPixelSize(R.dimen.margin_m)));
        recyclerView.setHasFixedSize(true);

        // Add a custom lookup for spanning the row with the big category grid image.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // NOTE: This condition is ok, but if category grid image would not be the first item in the list, it will cause problems.
                return (position == 0) ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        // The scroll listener is optional; null adds none.
        if (onScrollListener != null) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

}
