/*
 * Sets up a RecyclerView as a two-column vertical grid with even spacing between items.
 */
package com.evvania.android.widget.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;

public class RecyclerViewDecorator {

    public static void decorateCustomerSizesRecyclerView(RecyclerView recyclerView) {
        final GridLayoutManager gridLayoutManager =
                new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Add space offset between items
        recyclerView.addItemDecoration(new DefaultItemDecoration(2,
                recyclerView.getResources().getDimensionPixelSize(R.dimen.spacing_sm)));

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every position takes one span, so each item fills exactly one of the two
                // columns.
                return 1;
            }
        });
    }

}
