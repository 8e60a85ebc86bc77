/*
 * Connects a ProductSummaryView's view fields to child views under a given root, and disconnects
 * them on unbind. The constructor looks up each id under source and stores the view on the target.
 * Several fields use ids with other names: the two price fields use priceA and priceB, and the
 * colour text field uses colorLabel.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductSummaryView_ViewBinding implements Unbinder {
  private ProductSummaryView target;

  /**
   * Each required lookup throws an IllegalStateException naming the quoted field if the id is
   * missing under source or the view has another type, so the layout must hold all ten ids.
   */
  public ProductSummaryView_ViewBinding(ProductSummaryView target, View source) {
    this.target = target;

    target.promotionWidget = Utils.findRequiredViewAsType(source, R.id.promotionWidget, "field 'promotionWidget'", ProductPromotionWidget.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.firstPriceTextView = Utils.findRequiredViewAsType(source, R.id.priceA, "field 'firstPriceTextView'", TextView.class);
    target.secondPriceTextView = Utils.findRequiredViewAsType(source, R.id.priceB, "field 'secondPriceTextView'", TextView.class);
    target.relatedProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.relatedProductsRecyclerView, "field 'relatedProductsRecyclerView'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AMRatingBar.class);
    target.noOfReviewsTextView = Utils.findRequiredViewAsType(source, R.id.noOfReviewsTextView, "field 'noOfReviewsTextView'", TextView.class);
    // The two containers are stored as plain View, so only their presence is checked, not their
    // type.
    target.reviewsContainer = Utils.findRequiredView(source, R.id.reviewsContainer, "field 'reviewsContainer'");
    target.colorContainer = Utils.findRequiredView(source, R.id.colorContainer, "field 'colorContainer'");
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.colorLabel, "field 'colorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSummaryView target = this.target;
    // unbind may run only once: target is nulled before the fields are cleared, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionWidget = null;
    target.nameTextView = null;
    target.firstPriceTextView = null;
    target.secondPriceTextView = null;
    target.relatedProductsRecyclerView = null;
    target.ratingBar = null;
    target.noOfReviewsTextView = null;
    target.reviewsContainer = null;
    target.colorContainer = null;
    target.colorTextView = null;
  }
}
