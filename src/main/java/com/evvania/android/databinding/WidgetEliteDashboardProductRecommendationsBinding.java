package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.elite.starproducts.widget.EliteStarProductsWidget;
import com.evvania.android.widget.Separator;

/**
 * A view binding class for the views in layout file 'widget_elite_dashboard_product_recommendations.xml'.
 */
public final class WidgetEliteDashboardProductRecommendationsBinding implements ViewBinding {
  /**
   * Both fields below must be descendants of this view, otherwise bind() throws.
   */
  @NonNull
  private final View rootView;

  /**
   * The view 'starProductsSeparator'.
   */
  @NonNull
  public final Separator starProductsSeparator;

  /**
   * The view 'starProductsWidget'.
   */
  @NonNull
  public final EliteStarProductsWidget starProductsWidget;

  /**
   * Reached only from bind() after both lookups succeed, so neither field is ever null.
   */
  private WidgetEliteDashboardProductRecommendationsBinding(@NonNull View rootView,
      @NonNull Separator starProductsSeparator, @NonNull EliteStarProductsWidget starProductsWidget) {
    this.rootView = rootView;
    this.starProductsSeparator = starProductsSeparator;
    this.starProductsWidget = starProductsWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link WidgetEliteDashboardProductRecommendationsBinding} by inflating R.layout.widget_elite_dashboard_product_recommendations, attaching it to the given {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view parent.
   * @return The new {@link WidgetEliteDashboardProductRecommendationsBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardProductRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The null check stays despite @NonNull, because the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_elite_dashboard_product_recommendations, parent);
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link WidgetEliteDashboardProductRecommendationsBinding}.
   *
   * @param rootView The root view of the inflated binding layout.
   * @return The new {@link WidgetEliteDashboardProductRecommendationsBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardProductRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The separator is checked first, so when both views are missing the exception names
      // starProductsSeparator.
      id = R.id.starProductsSeparator;
      Separator starProductsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (starProductsSeparator == null) {
        break missingId;
      }

      id = R.id.starProductsWidget;
      // A view with this id that is not an EliteStarProductsWidget makes the cast throw
      // ClassCastException here.
      EliteStarProductsWidget starProductsWidget = ViewBindings.findChildViewById(rootView, id);
      if (starProductsWidget == null) {
        break missingId;
      }

      return new WidgetEliteDashboardProductRecommendationsBinding(rootView, starProductsSeparator,
          starProductsWidget);
    }
    // Example message: "Missing required view with ID: com.evvania.android:id/starProductsWidget".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
