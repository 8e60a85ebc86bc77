/*
 * Wraps the seven views of the widget_product_summary layout, including nested custom widgets such
 * as pricesWidget and relatedProductsWidget. inflate attaches the layout to a caller's parent and
 * binds that parent, so the parent becomes the root. Every lookup must succeed or the first
 * failing ID is thrown, so holders of a binding can use all fields without null checks.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.details.widget.price.ProductPricesWidget;
import com.evvania.android.ui.product.details.widget.related.RelatedProductsWidget;
import com.evvania.android.widget.AMRatingBar;

public final class WidgetProductSummaryBinding implements ViewBinding {
  /**
   * On the inflate path this is the caller's parent, which may hold other children besides this
   * layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView noOfReviewsTextView;

  @NonNull
  public final ProductPricesWidget pricesWidget;

  @NonNull
  public final AMRatingBar ratingBar;

  @NonNull
  public final RelatedProductsWidget relatedProductsWidget;

  @NonNull
  public final LinearLayout reviewsContainer;

  @NonNull
  public final TextView soldOutTextView;

  /**
   * All arguments were checked non-null in bind, the only caller, since the constructor is
   * private.
   */
  private WidgetProductSummaryBinding(@NonNull View rootView, @NonNull TextView nameTextView,
      @NonNull TextView noOfReviewsTextView, @NonNull ProductPricesWidget pricesWidget,
      @NonNull AMRatingBar ratingBar, @NonNull RelatedProductsWidget relatedProductsWidget,
      @NonNull LinearLayout reviewsContainer, @NonNull TextView soldOutTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.noOfReviewsTextView = noOfReviewsTextView;
    this.pricesWidget = pricesWidget;
    this.ratingBar = ratingBar;
    this.relatedProductsWidget = relatedProductsWidget;
    this.reviewsContainer = reviewsContainer;
    this.soldOutTextView = soldOutTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_product_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break jumps past the return to the error lines below
    // with id still set. Example: a layout lacking ratingBar passes the first three checks, then
    // breaks with id equal to R.id.ratingBar.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.noOfReviewsTextView;
      TextView noOfReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOfReviewsTextView == null) {
        break missingId;
      }

      id = R.id.pricesWidget;
      // Custom widget types are resolved exactly like TextView: the lookup returns whatever view
      // has the ID, and the assignment casts it to ProductPricesWidget.
      ProductPricesWidget pricesWidget = ViewBindings.findChildViewById(rootView, id);
      if (pricesWidget == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AMRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.relatedProductsWidget;
      RelatedProductsWidget relatedProductsWidget = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsWidget == null) {
        break missingId;
      }

      id = R.id.reviewsContainer;
      LinearLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContainer == null) {
        break missingId;
      }

      id = R.id.soldOutTextView;
      TextView soldOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (soldOutTextView == null) {
        break missingId;
      }

      return new WidgetProductSummaryBinding(rootView, nameTextView, noOfReviewsTextView,
          pricesWidget, ratingBar, relatedProductsWidget, reviewsContainer, soldOutTextView);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
