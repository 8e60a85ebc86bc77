/*
 * Connects the product promotion layout to code. inflate attaches its views to a caller's parent
 * and then binds against that parent, while bind alone works on any view that contains them. bind
 * fetches the additional-info text, the promo container, the promo icon and the promo text in
 * turn, and throws a NullPointerException naming the first one that is missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import java.util.Objects;

/** The view binding for {@code widget_product_promotion.xml} */
public final class WidgetProductPromotionBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container was passed to bind, which for inflate is
   * the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView additionalInfoTextView;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoTextView;

  private WidgetProductPromotionBinding(@NonNull View rootView,
      @NonNull TextView additionalInfoTextView, @NonNull LinearLayout promoContainer,
      @NonNull ImageView promoIcon, @NonNull TextView promoTextView) {
    this.rootView = rootView;
    this.additionalInfoTextView = additionalInfoTextView;
    this.promoContainer = promoContainer;
    this.promoIcon = promoIcon;
    this.promoTextView = promoTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_product_promotion, parent);
    // Afterwards parent holds the promotion views; any views it already held with the same IDs
    // would be found first by the lookups.
    return bind(parent);
  }

  @NonNull
  public static WidgetProductPromotionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // A missing additionalInfoTextView is reported even if the promo views are also absent,
      // since its lookup runs first.
      id = R.id.additionalInfoTextView;
      TextView additionalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTextView == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promoIcon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promoTextView;
      TextView promoTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoTextView == null) {
        break missingId;
      }

      // Only reachable once all four lookups have returned a view.
      return new WidgetProductPromotionBinding((View) rootView, additionalInfoTextView,
          promoContainer, promoIcon, promoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
