/*
 * Builds the data for one product added to the cart from its product options. The constructor
 * reads the options twice: required options with a selected value go to children, and optional
 * ones with a selected value go to extra_items. It also records whether the item is a cross-sell.
 */
package com.evvania.android.data.cart;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.evvania.android.data.catalog.product.ProductOption;

import java.util.ArrayList;
import java.util.List;

@Keep
@SuppressWarnings("ALL")
public class ProductItem {
    private String product_amid;
    /**
     * Always 1, because no constructor or setter changes it.
     */
    private int quantity = 1;
    private List<ProductItemOption> children;
    private List<ProductItemOption> extra_items;
    private ProductItemFlags flags;

    /**
     * Wraps the cross-sell flag in its own nested object instead of a plain field of ProductItem.
     */
    private class ProductItemFlags {
        private boolean is_cross_sell;

        public ProductItemFlags(boolean is_cross_sell) {
            this.is_cross_sell = is_cross_sell;
        }
    }

    /**
     * actualOptions must not be null, because buildOptions loops over it directly.
     */
    public ProductItem(String productAmid, List<ProductOption> actualOptions, boolean isCrossSell) {
        product_amid = productAmid;
        children = buildOptions(actualOptions, true);
        extra_items = buildOptions(actualOptions, false);
        flags = new ProductItemFlags(isCrossSell);
    }

    /**
     * Keeps an option only when its is_required equals buildRequiredOptions and it has a non-empty
     * selected value. For example, a required option with "M" selected goes to children, while an
     * optional option with nothing selected is dropped from both lists. Each kept option stores
     * its type and its formatted selected value.
     */
    private static List<ProductItemOption> buildOptions(List<ProductOption> actualOptions, boolean buildRequiredOptions) {
        List<ProductItemOption> itemOptions = new ArrayList<>();
        for (ProductOption actualOption: actualOptions) {
            if (actualOption.is_required == buildRequiredOptions && !TextUtils.isEmpty(actualOption.getFormattedSelectedOptionValue())) {
                itemOptions.add(new ProductItemOption(actualOption.type, actualOption.getFormattedSelectedOptionValue()));
            }
        }
        return itemOptions;
    }
}
