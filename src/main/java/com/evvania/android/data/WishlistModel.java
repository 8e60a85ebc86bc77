/*
 * Plain holder for a wishlist's id and its list of product models.
 */
package com.evvania.android.data;

import java.util.ArrayList;

public class WishlistModel {
    public String id;
    public ArrayList<ProductModel> products;
}
