package com.evvania.android.data;

import com.evvania.android.data.catalog.product.ProductModel;

/**
 * Callbacks to add a product to the wish list or remove it.
 */
public interface WishlistInterface {
    void addProductToWishList(ProductModel product);
    void removeProductFromWishList(ProductModel product);
}
