/*
 * Callbacks that a category screen's host provides: selecting a category, opening a product from
 * its cell, loading and applying filters by category id, and reacting to the list's scroll
 * direction.
 */
package com.evvania.android.interfaces;

import com.evvania.android.data.FilterModel;
import com.evvania.android.data.ProductModel;
import com.evvania.android.widget.ProductCell;

import java.util.ArrayList;

public interface CategoryFragmentInterface {
    void onCategorySelected(int position);
    void onViewProductDetails(ProductCell view, ProductModel product);
    void loadFiltersForCategory(int categoryId);
    void applyFiltersForCategory(int categoryId, ArrayList<FilterModel> filters);
    void onListScrolledUp();
    void onListScrolledDown();
}
