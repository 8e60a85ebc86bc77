/*
 * The summary block of a product page, holding the name, prices with promotion, rating, color and
 * a horizontal strip of related products. The constructor inflates the layout, binds the views and
 * then sets up the strip. Price styling is handed to a ProductPricesDecorator fed by setPrices.
 * One listener is passed on to the related-products adapter and the decorator when those calls
 * run. So setListener has to come first, or they receive the old or null listener.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.RelatedProductsAdapter;
import com.evvania.android.data.RelatedProductModel;
import com.evvania.android.data.promotions.Promotion;
import com.evvania.android.ui.product.details.ProductPricesDecorator;
import com.evvania.android.util.StringUtils;
import com.evvania.android.widget.recyclerview.ExtraPantyItemDecoration;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class ProductSummaryView extends LinearLayout {

  TextView nameTextView;
  TextView firstPriceTextView;
  TextView secondPriceTextView;
  ProductPromotionWidget promotionWidget;
  TextView noOfReviewsTextView;
  TextView colorTextView;
  AMRatingBar ratingBar;
  View reviewsContainer;
  RecyclerView relatedProductsRecyclerView;
  View colorContainer;

  private ProductSummaryViewInterface listener;
  private RelatedProductsAdapter relatedProductsAdapter;
  private ProductPricesDecorator pricesDecorator;

  public ProductSummaryView(Context context) {
    this(context, null);
  }

  public ProductSummaryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.view_product_summary, this);
    ButterKnife.bind(this);
    // Must follow bind, because relatedProductsRecyclerView is null until then.
    setupRelatedProductsRecyclerView();

    pricesDecorator = new ProductPricesDecorator();
  }

  private void setupRelatedProductsRecyclerView() {
    relatedProductsAdapter = new RelatedProductsAdapter(getContext());
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    relatedProductsRecyclerView.setLayoutManager(layoutManager);
    // Spaces the related-product items by margin_xs.
    relatedProductsRecyclerView.addItemDecoration(new ExtraPantyItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_xs)));
    // Tells the RecyclerView that changes to its items do not change its own size.
    relatedProductsRecyclerView.setHasFixedSize(true);
    relatedProductsRecyclerView.setAdapter(relatedProductsAdapter);
  }

  public void setListener(ProductSummaryViewInterface listener) {
    this.listener = listener;
  }

  public void setRelatedProducts(boolean isRegularBraOrPanty, ArrayList<RelatedProductModel> items, String visibleProduct) {
    relatedProductsAdapter.setItems(visibleProduct, items, listener);
    // The adapter gets the items even when the strip is hidden because the flag is false.
    relatedProductsRecyclerView.setVisibility(isRegularBraOrPanty ? VISIBLE : GONE);
    // Posting delays the scroll until after the current layout pass, so the new items are laid out
    // first. The target is the visible product's index, or 0 if it is not found.
    post(() -> relatedProductsRecyclerView.smoothScrollToPosition(getIndexOfActiveProduct(visibleProduct, items)));
  }

  public void setReviewInfo(int noOfReviews, float averageReview) {
    ratingBar.setRating(averageReview);
    // Shown in parentheses, for example 12 becomes "(12)".
    noOfReviewsTextView.setText("(" + noOfReviews + ")");
  }

  public void setColor(String color) {
    colorTextView.setText(color);
    // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when the
    // color is empty.
    colorContainer.setVisibility(StringUtils.isEmpty(color) ? INVISIBLE : VISIBLE);
  }

  public void setProductName(String productName) {
    nameTextView.setText(productName);
  }

  public void setPrices(ArrayList<Promotion> promotions) {
    // The decorator gets the promotions first, then styles the promotion widget and both price
    // labels.
    pricesDecorator.setPrices(promotions);
    pricesDecorator.decoratePromotionWidget(promotionWidget, listener);
    pricesDecorator.decorateFirstPriceLabel(firstPriceTextView);
    pricesDecorator.decorateSecondPriceLabel(secondPriceTextView);
  }

  /**
   * Returns the index of the first product whose id equals visibleProduct. For ids [a, b, c] and
   * "b" it returns 1. It returns 0 for a null or empty list, an empty id or no match.
   */
  int getIndexOfActiveProduct(String visibleProduct, ArrayList<RelatedProductModel> products) {
    if (!CollectionUtils.isEmpty(products) && !StringUtils.isEmpty(visibleProduct)) {
      for (int i = 0; i < products.size(); i++) {
        if (products.get(i).getId().equals(visibleProduct)) {
          return i;
        }
      }
    }
    return 0;
  }

  /**
   * Callbacks for a tap on a related product and a click on the promotion icon.
   */
  public interface ProductSummaryViewInterface {
    void onRelatedProductTapped(RelatedProductModel item);

    void onPromoIconClicked(View promoIcon, String promoId, String promoName);
  }
}
