/*
 * Feeds a RecyclerView with a mixed list of header, product and block rows built from ItemWrapper
 * entries. setItems rebuilds the backing list, putting a header wrapper first when a header view
 * was given. It then refreshes each product's liked flag from WishListManager before notifying the
 * view. The type reported by each wrapper drives both view creation and binding, and clicks go to
 * the RecyclerClickListener with a code for each row kind. getProducts pulls product models from a
 * slice of the same list, and the header counts in its indexing.
 */
package com.evvania.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.WishlistInterface;
import com.evvania.android.data.catalog.category.ItemWrapper;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.managers.WishListManager;
import com.evvania.android.util.DebouncingOnClickListener;
import com.evvania.android.widget.BlockCell;
import com.evvania.android.widget.ProductCell;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {

    /**
     * Backing list in display order. When a header exists, index 0 holds the header wrapper, so
     * adapter positions and list indexes match one to one.
     */
    private ArrayList<ItemWrapper<?>> items = new ArrayList<>();
    private RecyclerClickListener clickListener;
    /**
     * Wishlist callback handed to every bound ProductCell; it stays null until
     * setWishlistInterface is called.
     */
    private WishlistInterface listener;
    /**
     * The same header view is wrapped for the header row. Null means setItems adds no header
     * wrapper.
     */
    private View header;

    public ProductsAdapter(View header, RecyclerClickListener clickListener) {
        this.header = header;
        this.clickListener = clickListener;
    }

    /**
     * A null list leaves the current rows untouched. An empty list still clears them, leaving only
     * the header wrapper if there is one.
     */
    public void setItems(List<ItemWrapper<?>> items) {
        if (items == null) {
            return;
        }
        this.items.clear();

        if (hasHeader()) {
            this.items.add(ItemWrapper.header());
        }

        this.items.addAll(items);
        // Liked flags are refreshed before the notify, so the first bind already shows wishlist
        // state.
        updateItemsState();
        notifyDataSetChanged();
    }

    public void setWishlistInterface(WishlistInterface listener) {
        this.listener = listener;
    }

    /**
     * Sets each product's liked flag from whether WishListManager holds its amid, skipping
     * non-product wrappers. Calling it alone changes models only; a notify is still needed to
     * redraw the rows.
     */
    public void updateItemsState() {
        for (ItemWrapper<?> item : items) {
            if (item.isProduct()) {
                item.getProduct().setLiked(WishListManager.getInstance().hasItem(item.getProduct().getAmid()));
            }
        }
    }

    // View types: 1 = header, 2 = product, 3 = block
    @Override
    public ProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // The single header view instance is returned here, so only one header row can be
                // attached at a time.
                return new ProductsAdapter.ViewHolder(header);

            case 3:
                BlockCell blockCell = new BlockCell(parent.getContext());
                return new ProductsAdapter.ViewHolder(blockCell);

            case 2:
            // Any unknown view type falls back to a product cell.
            default:
                ProductCell productCell = new ProductCell(parent.getContext());
                return new ProductsAdapter.ViewHolder(productCell);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public void onBindViewHolder(ProductsAdapter.ViewHolder holder, int position) {
        // Click codes passed to the listener are 2 for a product cell and 11 for a block cell.
        switch (getItemViewType(position)) {
            case 2:
                ProductModel product = getItem(position).getProduct();
                ProductCell productCell = (ProductCell) holder.view;

                productCell.setDetails(product);
                productCell.setWishlistInterface(listener);
                productCell.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        clickListener.onItemClicked(productCell, 2);
                    }
                });
                break;

            case 3:
                BlockCell blockCell = (BlockCell) holder.view;
                blockCell.setDetails(getItem(position).getBlockContent());
                blockCell.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The block content is read again at click time using the bound position.
                        // Blocks without a call to action ignore the tap.
                        if (getItem(position).getBlockContent().hasCallToAction()) {
                            clickListener.onItemClicked(blockCell, 11);
                        }
                    }
                });
                break;

            case 1:
                break;

            default:
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows shift.
        return position;
    }

    public ItemWrapper getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private boolean hasHeader() {
        return header != null;
    }

    /**
     * Bounds are clamped to the list size. With 5 entries, (3, 10) becomes subList(3, 5), and (7,
     * 10) becomes (5, 5), which yields an empty list. Negative or reversed bounds also return an
     * empty list. Indexes include the header wrapper when present, and
     * ItemWrapper.getProductsFromItems extracts the products from the slice.
     */
    public List<ProductModel> getProducts(int fromIndex, int toIndex) {
        if (CollectionUtils.isEmpty(items)) {
            return new ArrayList<>();
        }

        if (fromIndex < 0 || fromIndex > toIndex) {
            return new ArrayList<>();
        }

        toIndex = Math.min(toIndex, items.size());
        fromIndex = Math.min(fromIndex, toIndex);
        return ItemWrapper.getProductsFromItems(items.subList(fromIndex, toIndex));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }
}
