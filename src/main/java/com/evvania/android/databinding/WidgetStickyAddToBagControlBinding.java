/*
 * Gives typed field access to the views of the control variant of the sticky add-to-bag bar,
 * including a loading container, an offer-and-prices container and a promotion widget. Callers
 * either inflate the layout directly into a parent, which then serves as the root, or bind a view
 * that already holds these children. Building the binding is all-or-nothing: bind calls the
 * private constructor only after all eight lookups succeed. Otherwise it throws, naming the first
 * ID that was not found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.details.widget.promo.ProductPromotionWidget;
import com.evvania.android.widget.MaterialButton;

import java.util.Objects;

public final class WidgetStickyAddToBagControlBinding implements ViewBinding {
  /**
   * Typed as a plain View because, for inflate, the root is the caller's parent, whose concrete
   * class this code does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addToBagButton;

  /**
   * Here this ID is bound as a FrameLayout, whereas the challenger binding binds it as a
   * LinearLayout. The layout must therefore give this ID a FrameLayout or a subclass, or the
   * lookup fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView firstPriceTextView;

  @NonNull
  public final LinearLayout loadingContentLayout;

  @NonNull
  public final LinearLayout offerAndPricesContentLayout;

  @NonNull
  public final LinearLayout pricesContentLayout;

  @NonNull
  public final ProductPromotionWidget promotionWidget;

  @NonNull
  public final TextView secondPriceTextView;

  private WidgetStickyAddToBagControlBinding(@NonNull View rootView,
      @NonNull MaterialButton addToBagButton, @NonNull FrameLayout contentLayout,
      @NonNull TextView firstPriceTextView, @NonNull LinearLayout loadingContentLayout,
      @NonNull LinearLayout offerAndPricesContentLayout, @NonNull LinearLayout pricesContentLayout,
      @NonNull ProductPromotionWidget promotionWidget, @NonNull TextView secondPriceTextView) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.contentLayout = contentLayout;
    this.firstPriceTextView = firstPriceTextView;
    this.loadingContentLayout = loadingContentLayout;
    this.offerAndPricesContentLayout = offerAndPricesContentLayout;
    this.pricesContentLayout = pricesContentLayout;
    this.promotionWidget = promotionWidget;
    this.secondPriceTextView = secondPriceTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The null check runs before any inflation, so a null parent never reaches the inflater. With a
   * parent, the views are attached to it and the binding is built from the parent itself.
   */
  @NonNull
  public static WidgetStickyAddToBagControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_sticky_add_to_bag_control, parent);
    return bind(parent);
  }

  /**
   * IDs are checked in the order shown. With only secondPriceTextView missing, seven lookups
   * succeed before the eighth breaks out, and the error names secondPriceTextView.
   */
  @NonNull
  public static WidgetStickyAddToBagControlBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.addToBagButton;
      MaterialButton addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstPriceTextView;
      TextView firstPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceTextView == null) {
        break missingId;
      }

      id = R.id.loadingContentLayout;
      LinearLayout loadingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingContentLayout == null) {
        break missingId;
      }

      id = R.id.offerAndPricesContentLayout;
      LinearLayout offerAndPricesContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerAndPricesContentLayout == null) {
        break missingId;
      }

      id = R.id.pricesContentLayout;
      LinearLayout pricesContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesContentLayout == null) {
        break missingId;
      }

      id = R.id.promotionWidget;
      // ProductPromotionWidget is an app view class. A view with this ID that is not one fails
      // this assignment with a ClassCastException instead of being reported as missing.
      ProductPromotionWidget promotionWidget = ViewBindings.findChildViewById(rootView, id);
      if (promotionWidget == null) {
        break missingId;
      }

      id = R.id.secondPriceTextView;
      TextView secondPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceTextView == null) {
        break missingId;
      }

      return new WidgetStickyAddToBagControlBinding((View) rootView, addToBagButton, contentLayout,
          firstPriceTextView, loadingContentLayout, offerAndPricesContentLayout,
          pricesContentLayout, promotionWidget, secondPriceTextView);
    }
    // id holds the last ID assigned before the break, which is the first one not found.
    // getResourceName turns it into a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
