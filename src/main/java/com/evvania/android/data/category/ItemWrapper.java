/*
 * Wraps products, content blocks and a header as tagged items so they can share one mixed list;
 * the type code tells which cast the getters may use. buildItemsFromCategoryAndFilters keeps the
 * category products that pass the filter response and, when no filter is active, lets
 * BlocksManager insert blocks. getProductsFromItems turns such a list back into products.
 */
package com.evvania.android.data.category;

import com.evvania.android.data.ProductModel;
import com.evvania.android.data.blocks.Block;
import com.evvania.android.data.blocks.BlockContentDetails;
import com.evvania.android.data.remote.FiltersAPIResponse;
import com.evvania.android.managers.BlocksManager;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemWrapper<T> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_BLOCK = 3;

    private int type;
    /**
     * Held as T but read through unchecked casts, so getProduct works only on TYPE_PRODUCT items,
     * and getBlock and getBlockContent only on TYPE_BLOCK items; a header holds null.
     */
    private T data;

    private ItemWrapper(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public static ItemWrapper product(ProductModel product) {
        return new ItemWrapper<>(TYPE_PRODUCT, product);
    }

    public static ItemWrapper block(Block block) {
        return new ItemWrapper<>(TYPE_BLOCK, block);
    }

    public static ItemWrapper header() {
        return new ItemWrapper<>(TYPE_HEADER, null);
    }

    public boolean isProduct() {
        return TYPE_PRODUCT == type;
    }

    public boolean isBlock() {
        return TYPE_BLOCK == type;
    }

    public ProductModel getProduct() {
        return (ProductModel) data;
    }

    public BlockContentDetails getBlockContent() {
        return ((Block) data).getMobileContent();
    }

    public Block getBlock() {
        return (Block) data;
    }

    public int getType() {
        return type;
    }

    public static ArrayList<ItemWrapper> buildItemsFromProducts(ArrayList<ProductModel> products) {
        ArrayList<ItemWrapper> mixed = new ArrayList<>();
        if (!CollectionUtils.isEmpty(products)) {
            for (ProductModel product : products) {
                mixed.add(ItemWrapper.product(product));
            }
        }
        return mixed;
    }

    public static ArrayList<ItemWrapper> buildItemsFromCategoryAndFilters(CategoryModel category,
                                                                          FiltersAPIResponse response,
                                                                          BlocksManager blocksManager) {
        // With no active filter, every product is kept and blocks may be injected. With any active
        // filter, only products whose id appears in response.products are kept, in category order,
        // and no blocks are added.
        boolean noActiveFilters = FilterUtils.getNumberOfActiveFilters(response.filters) == 0;
        boolean injectBlocks = noActiveFilters && blocksManager != null;
        ArrayList<String> filteredProducts = response.products;
        ArrayList<ItemWrapper> mixed = new ArrayList<>();
        for (ProductModel product : category.products) {
            // The contains check runs only when a filter is active, because noActiveFilters
            // short-circuits it.
            if (noActiveFilters || filteredProducts.contains(product.getId())) {
                mixed.add(ItemWrapper.product(product));
            }
        }

        if (injectBlocks) {
            // Uses category.getId(), which gives the active subcategory's id when one is set and
            // the category id otherwise.
            blocksManager.injectBlocks(category.getId(), mixed);
        }
        return mixed;
    }

    public static ArrayList<ProductModel> getProductsFromItems(List<ItemWrapper> items) {
        ArrayList<ProductModel> products = new ArrayList<>();

        if (CollectionUtils.isEmpty(items)) {
            return products;
        }

        // Skips headers and blocks; products keep the order they have in the item list.
        for (ItemWrapper<?> item : items) {
            if (item.isProduct()) {
                products.add(item.getProduct());
            }
        }
        return products;
    }
}
