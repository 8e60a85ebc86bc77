/*
 * Callbacks to add a product to, or remove it from, the wish list.
 */
package com.evvania.android.data;

import com.evvania.android.data.catalog.product.Product;

public interface WishlistInterface {
    void addProductToWishList(Product product);
    void removeProductFromWishList(Product product);
}
