/*
 * Stateless helpers for the catalog screens. Several methods look up categories in a list, either
 * by id, by permalink or through their subcategories. Another picks the promo bar to show. Two
 * overloads update the wishlist heart on product cells that are on screen. Each category lookup
 * scans the list in order and stops at the first match, so list order decides which entry wins.
 */
package com.evvania.android.data;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.adapter.ProductsAdapter;
import com.evvania.android.adapter.ShowroomAdapter;
import com.evvania.android.data.catalog.category.CategoryModel;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.data.promobar.PromoBarModel;
import com.evvania.android.managers.WishListManager;
import com.evvania.android.widget.ProductCell;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogUtils {

  /**
   * Filter the full category list in order to contain categories that are visible in the menu
   * and that are not a subcategory of another category in the list
   */
  public static List<CategoryModel> getCategoriesVisibleInMenu(List<CategoryModel> listOfCategories) {
    List<CategoryModel> categories = new ArrayList<>();
    // A null or empty input gives a new empty list, not null.
    if (CollectionUtils.isEmpty(listOfCategories)) {
      return categories;
    }

    for (CategoryModel category : listOfCategories) {
      // isSubcategory rescans the whole list for each category, so cost grows with the square of
      // the list size. A visible category 7 that is also listed under category 3 is left out.
      if (category.isVisibleInMenu() && !isSubcategory(category.getId(), listOfCategories)) {
        categories.add(category);
      }
    }
    return categories;
  }

  /**
   * True as soon as any category in the list has a subcategory with this id.
   */
  private static boolean isSubcategory(int subcategoryId, List<CategoryModel> categories) {
    for (CategoryModel category : categories) {
      if (category.hasSubcategoryWithId(subcategoryId)) {
        return true;
      }
    }
    return false;
  }

  public static CategoryModel findCategoryWithId(List<CategoryModel> listOfCategories, int id) {
    // An id of 0 is treated as "no category" and returns null without searching.
    if (CollectionUtils.isEmpty(listOfCategories) || id == 0) {
      return null;
    }

    for (CategoryModel category : listOfCategories) {
      if (category.getId() == id) {
        return category;
      } else {
        for (SubcategoryModel subcategory : category.getSubcategories()) {
          // A subcategory match returns its parent category. For example, id 12 under category 3
          // returns category 3. A category's own id is checked before its subcategories, and
          // earlier categories win.
          if (subcategory.id == id) return category;
        }
      }
    }
    return null;
  }

  public static CategoryModel findCategoryWithPermalink(List<CategoryModel> listOfCategories, String permalink) {
    if (CollectionUtils.isEmpty(listOfCategories) || TextUtils.isEmpty(permalink)) {
      return null;
    }
    for (CategoryModel category : listOfCategories) {
      if (permalink.equals(category.getPermalink())) {
        return category;
      } else {
        for (SubcategoryModel subcategory : category.getSubcategories()) {
          if (permalink.equals(subcategory.permalink)) {
            // A subcategory match returns a new CategoryModel built from that subcategory, not the
            // parent that findCategoryWithId would return.
            return CategoryModel.buildFromSubcategory(subcategory);
          }
        }
      }
    }
    return null;
  }

  /**
   * The first promo bar in the list that accepts the registration date is returned. If the list is
   * null or empty, or no entry matches, a default promo bar is built.
   */
  public static PromoBarModel getActivePromoBar(String registrationDate, ArrayList<PromoBarModel> promosList) {
    if (CollectionUtils.isEmpty(promosList)) {
      return PromoBarModel.buildDefaultPromoBar();
    }

    for (PromoBarModel promoBarModel : promosList) {
      if (promoBarModel.canBeDisplayedAfterRegistrationDate(registrationDate)) {
        return promoBarModel;
      }
    }

    return PromoBarModel.buildDefaultPromoBar();
  }

  public static void updateWishlistStateForVisibleProducts(RecyclerView recyclerView, ProductsAdapter productsAdapter) {
    // The cast requires the RecyclerView to use a GridLayoutManager.
    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
      View view = layoutManager.findViewByPosition(position);
      int adapterPosition = recyclerView.getChildAdapterPosition(view);

      // Skips views whose adapter position is negative or past the adapter's current item count.
      if (adapterPosition < productsAdapter.getItemCount() && adapterPosition >= 0) {
        if (view != null && view instanceof ProductCell) {

          // type 2 is a product picture item
          if (productsAdapter.getItem(position).getType() == 2) {
            ProductModel model = productsAdapter.getItem(adapterPosition).getProduct();
            // The liked flag is refreshed from WishListManager by amid and stored back in the
            // model, so the cell and later binds agree.
            model.setLiked(WishListManager.getInstance().hasItem(model.getAmid()));
            ProductCell cellView = ((ProductCell) view);
            cellView.decorateWishlistButton(model.isLiked());
          }
        }
      }
    }
  }

  /**
   * Same walk over visible cells as the ProductsAdapter overload. Here the item kind comes from
   * getItemViewType and the product from getProducts().
   */
  public static void updateWishlistStateForVisibleProducts(RecyclerView recyclerView, ShowroomAdapter catalogAdapter) {
    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
      View view = layoutManager.findViewByPosition(position);
      int adapterPosition = recyclerView.getChildAdapterPosition(view);

      if (adapterPosition < catalogAdapter.getItemCount() && adapterPosition >= 0) {
        if (view != null && view instanceof ProductCell) {

          // view type 1 is a product item
          if (catalogAdapter.getItemViewType(position) == 1) {
            ProductModel model = (ProductModel) catalogAdapter.getProducts().get(position);
            model.setLiked(WishListManager.getInstance().hasItem(model.getAmid()));
            ProductCell cellView = ((ProductCell) view);
            cellView.decorateWishlistButton(model.isLiked());
          }
        }
      }
    }
  }

  /**
   * A category that contains categoryId as a subcategory is returned at once. A category whose own
   * id matches is kept only as a fallback, and the last such match wins. Example: with [A(id 5),
   * B(has subcategory 5)], B is returned.
   */
  public static CategoryModel findParentCategoryWithId(int categoryId, List<CategoryModel> tabsList) {
    CategoryModel parentModel = null;
    for (CategoryModel model : tabsList) {
      if (model.hasSubcategoryWithId(categoryId)) {
        return model;
      } else if (model.getId() == categoryId) {
        parentModel = model;
      }
    }
    return parentModel;
  }
}
