/*
 * Gives empty bodies for three ProductTransformerCallback methods, so subclasses override only the
 * callbacks they need; results that are not overridden are dropped.
 */
package com.evvania.android.util;

import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.data.catalog.showroom.ShowroomCategory;

import java.util.List;

public abstract class AbstractProductTransformerCallback implements ProductTransformer.ProductTransformerCallback {

    @Override
    public void onProductTransformed(ProductModel product) {}

    @Override
    public void onProductsTransformed(List<ProductModel> products) {}

    @Override
    public void onProductsTransformedInShowroom(List<ShowroomCategory> showroomCategories) {}
}
