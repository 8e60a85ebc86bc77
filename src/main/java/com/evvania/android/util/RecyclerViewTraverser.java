package com.evvania.android.util;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.adapter.ShowroomAdapter;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.managers.WishListManager;
import com.evvania.android.widget.ProductCell;

public class RecyclerViewTraverser {

    /**
     * A simple method to update the wishlist state of the visible products
     *
     * @param rv              RecyclerView, target recyclerview to loop into for updating the hearts
     * @param showroomAdapter ShowroomAdapter, the recyclerview adapter
     */
    public static void updateWishlistStateForVisibleProducts(RecyclerView rv, ShowroomAdapter showroomAdapter) {
        Product product;
        // Assumes a GridLayoutManager; any other layout manager throws ClassCastException here.
        GridLayoutManager layoutManager = (GridLayoutManager) rv.getLayoutManager();
        // Both positions are -1 when nothing is visible, so the loop is skipped.
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            View view = layoutManager.findViewByPosition(i);
            final int adapterPos = rv.getChildAdapterPosition(view);
            // Bounds and null checks guard views that are detached or mid-animation. Only view
            // type 1 entries are treated as products.
            if (adapterPos < showroomAdapter.getItemCount() && adapterPos >= 0 &&
                    view != null && view instanceof ProductCell &&
                    showroomAdapter.getItemViewType(i) == 1) {

                product = showroomAdapter.getProducts().get(i);
                // Reads the liked state from the shared wishlist, then redraws the product's row.
                product.setLiked(WishListManager.getInstance().hasItem(product.getAmid()));
                showroomAdapter.notifyItemChanged(i);
            }
        }
    }
}
