/*
 * Lays out a showroom as one flat grid list: a header view at position 0, then, for each category
 * that has products, a title row followed by its product cells. setShowroomCategories gives every
 * adapter position a view type and stores the category or product for that position in sparse
 * maps, along with each product's grid column. onCreateViewHolder and onBindViewHolder read those
 * maps back by position. Wishlist state is refreshed on every product before the list is redrawn,
 * and product taps and like toggles go out through the two listener interfaces.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;
import com.evvania.android.data.ShowroomInterface;
import com.evvania.android.data.WishlistInterface;
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.showroom.ShowroomCategory;
import com.evvania.android.managers.WishListManager;
import com.evvania.android.util.StringUtils;
import com.evvania.android.widget.ProductCell;
import com.evvania.android.ui.product.item.ProductItemListener;
import com.evvania.android.widget.ShowroomSectionTitleWidget;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowroomAdapter extends RecyclerView.Adapter<ShowroomAdapter.ViewHolder> {
    /**
     * Maps position to view type; its size is the item count, so every position from 0 to the last
     * must have an entry.
     */
    private SparseIntArray itemTypes;
    private SparseArrayCompat<Product> productList;
    private SparseArrayCompat<ShowroomCategory> categoryList;
    private ArrayList<Product> impressionProducts = new ArrayList<>();
    private ShowroomInterface listener;
    /**
     * Maps position to the product's 0-based column within its category, restarting at 0 for each
     * category.
     */
    private SparseIntArray productPositions;
    private Context context;
    private View headerView;
    private WishlistInterface wishlistListener;

    public ShowroomAdapter(Context context, View headerView, ShowroomInterface listener){
        this.context = context;
        this.headerView = headerView;
        this.itemTypes = new SparseIntArray();
        this.productList = new SparseArrayCompat<>();
        this.categoryList = new SparseArrayCompat<>();
        this.productPositions = new SparseIntArray();
        this.listener = listener;
    }

    public void setWishlistInterface(WishlistInterface listener) {
        wishlistListener = listener;
    }

    /**
     * All four maps are cleared first, so no entry from an earlier call survives the rebuild.
     */
    public void setShowroomCategories(List<ShowroomCategory> categories) {
        productList.clear();
        itemTypes.clear();
        categoryList.clear();
        productPositions.clear();

        int columns = context.getResources().getInteger(R.integer.grid_columns);
        // Position 0 belongs to the header, so content starts at 1.
        int i = 1;

        itemTypes.put(0, TYPE_HEADER);

        for (int j = 0; j < categories.size(); j++) {
            ShowroomCategory category = categories.get(j);

            // A category with no products gets no title row either.
            if (CollectionUtils.isEmpty(category.getProducts()))
                continue;

            List<Product> products = category.getProducts();

            categoryList.put(i, category);
            itemTypes.put(i, TYPE_TITLE);
            i++;

            int column = 0;

            for (int k = 0; k < products.size(); k++) {
                Product item = products.get(k);
                // Overwrites the listing info of the shared product with the showroom path built
                // from the category name.
                item.setListingInfo(AnalyticsListingInfo.Companion.permalink(String.format("/showroom/%s", StringUtils.nameAsPermalink(category.getName()))));
                productList.put(i, item);
                itemTypes.put(i, TYPE_ITEM);
                productPositions.put(i, column);
                i++;
                column++;

                // Example: with 2 columns and three products after a title at position 1,
                // positions 2, 3 and 4 get columns 0, 1 and 0.
                if (column == columns)
                    column = 0;
            }
        }

        // Sets liked flags and triggers the redraw, so no separate notify is needed here.
        updateItemsState();
    }

    public int getProductPosition(int index) {
        // Positions without a product return 0, the SparseIntArray default.
        return productPositions.get(index);
    }

    /**
     * Asks the wishlist singleton about each product's id, sets its liked flag, then redraws every
     * row; it can be called alone after wishlist changes.
     */
    public void updateItemsState() {
        for (int i = 0; i < productList.size(); i++) {
            int key = productList.keyAt(i);
            Product product = productList.get(key);
            product.setLiked(WishListManager.getInstance().hasItem(product.getAmid()));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A position with no entry reads as 0, which is TYPE_HEADER.
        return itemTypes.get(position);
    }

    public SparseArrayCompat<Product> getProducts() {
        return productList;
    }

    /**
     * View type codes stored in itemTypes; TYPE_HEADER equals the SparseIntArray default of 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_TITLE = 2;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The same supplied header view is wrapped each time a header holder is created.
            return new ViewHolder(headerView);
        }

        View v;

        if (viewType == TYPE_ITEM) {
            v = new ProductCell(context, null);
        } else {
            v = new ShowroomSectionTitleWidget(context);
        }

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Nothing is bound to the header row.
        if (getItemViewType(position) == TYPE_HEADER)
            return;

        if (getItemViewType(position) == TYPE_TITLE) {
            ((ShowroomSectionTitleWidget) holder.view)
                    .setDetails(categoryList.get(position).getName());
        } else {
            Product model = productList.get(position);
            ProductCell productCell = (ProductCell) holder.view;
            productCell.setDetails(model);
            // The listener is replaced on every bind, so a recycled cell reports the position it
            // is showing now.
            productCell.setListener(new ProductItemListener() {
                @Override
                public void onProductItemClicked(Product product) {
                    listener.onItemClicked(productCell, position);
                }

                // Like and unlike both land here; the wishlist's current state tells which it was.
                @Override
                public void onWishListButtonClicked(Product product) {
                    if (WishListManager.getInstance().hasItem(product.getAmid())) {
                        wishlistListener.removeProductFromWishList(product);
                    } else {
                        wishlistListener.addProductToWishList(product);
                    }
                }
            });
            // A whole-cell click reports the same position as the cell's own product click.
            productCell.setOnClickListener(view -> listener.onItemClicked(productCell, position));
        }
    }

    /**
     * Fills and returns the one reused impressionProducts list, so a result kept from an earlier
     * call changes on the next call.
     */
    public List<Product> getImpressionProducts(int firstVisible, int lastVisible) {
        impressionProducts.clear();

        // Returns null rather than an empty list when there are no items or the range is reversed,
        // though the list is still cleared first.
        if (getItemCount() == 0 || firstVisible > lastVisible)
            return null;

        // Both bounds are inclusive and header and title positions are skipped; example: range
        // 0..3 with header 0, title 1 and products at 2 and 3 yields two products.
        for (int i = firstVisible; i <= lastVisible; i++) {
            if (getItemViewType(i) != ShowroomAdapter.TYPE_ITEM)
                continue;

            Product product = getProducts().get(i);
            impressionProducts.add(product);
        }

        return impressionProducts;
    }

    @Override
    public int getItemCount() {
        // Every position has a type entry, so the type map's size is the row count.
        return itemTypes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
        }
    }
}
