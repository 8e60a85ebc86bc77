/*
 * Binds one cart row. Sixteen child views, from price and option labels to images, a divider and
 * action buttons, are found once and exposed as final fields, so row code can update them without
 * repeated lookups. inflate places the layout's views directly under the caller's parent and binds
 * that parent. bind walks the ids in a fixed order and either returns a complete binding or
 * throws, so a binding never holds a null view.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class ViewCartCellBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate it is the caller's parent, not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Material components button; similarProductsButton uses a different class with the same simple
   * name.
   */
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView extraInfoTextView;

  /**
   * imageView and multipleItemsBgImage share the app's AspectRatioImageView type and differ only
   * by id.
   */
  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final AspectRatioImageView multipleItemsBgImage;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView optionsTextView;

  @NonNull
  public final TextView outOfStockTextView;

  @NonNull
  public final TextView primaryPriceTextView;

  /**
   * Typed only as TextView, so only TextView methods are reachable on it without a cast.
   */
  @NonNull
  public final TextView quantityButton;

  @NonNull
  public final TextView secondaryPriceTextView;

  /**
   * Written fully qualified because the Material components MaterialButton is already imported
   * under the same simple name; the two are distinct types.
   */
  @NonNull
  public final com.evvania.android.widget.MaterialButton similarProductsButton;

  @NonNull
  public final RelativeLayout swipableView;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final MaterialButton wishlistButton;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private ViewCartCellBinding(@NonNull View rootView, @NonNull LinearLayout buttonsContainer,
      @NonNull MaterialButton deleteButton, @NonNull ImageButton editButton,
      @NonNull TextView extraInfoTextView, @NonNull AspectRatioImageView imageView,
      @NonNull AspectRatioImageView multipleItemsBgImage, @NonNull TextView nameTextView,
      @NonNull TextView optionsTextView, @NonNull TextView outOfStockTextView,
      @NonNull TextView primaryPriceTextView, @NonNull TextView quantityButton,
      @NonNull TextView secondaryPriceTextView,
      @NonNull com.evvania.android.widget.MaterialButton similarProductsButton,
      @NonNull RelativeLayout swipableView, @NonNull View verticalDivider,
      @NonNull MaterialButton wishlistButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.extraInfoTextView = extraInfoTextView;
    this.imageView = imageView;
    this.multipleItemsBgImage = multipleItemsBgImage;
    this.nameTextView = nameTextView;
    this.optionsTextView = optionsTextView;
    this.outOfStockTextView = outOfStockTextView;
    this.primaryPriceTextView = primaryPriceTextView;
    this.quantityButton = quantityButton;
    this.secondaryPriceTextView = secondaryPriceTextView;
    this.similarProductsButton = similarProductsButton;
    this.swipableView = swipableView;
    this.verticalDivider = verticalDivider;
    this.wishlistButton = wishlistButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent the inflated views are attached to it, which is why the next line
    // binds parent itself.
    inflater.inflate(R.layout.view_cart_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartCellBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order. If buttonsContainer and deleteButton are both absent, the
    // break happens at the first check and only buttonsContainer appears in the error.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.extraInfoTextView;
      TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.multipleItemsBgImage;
      AspectRatioImageView multipleItemsBgImage = ViewBindings.findChildViewById(rootView, id);
      if (multipleItemsBgImage == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.optionsTextView;
      TextView optionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTextView == null) {
        break missingId;
      }

      id = R.id.outOfStockTextView;
      TextView outOfStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTextView == null) {
        break missingId;
      }

      id = R.id.primaryPriceTextView;
      TextView primaryPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryPriceTextView == null) {
        break missingId;
      }

      id = R.id.quantityButton;
      TextView quantityButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityButton == null) {
        break missingId;
      }

      id = R.id.secondaryPriceTextView;
      TextView secondaryPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPriceTextView == null) {
        break missingId;
      }

      id = R.id.similarProductsButton;
      // The lookup is generic, so the declared type alone selects the app's MaterialButton here; a
      // view of another class under this id fails with ClassCastException rather than reaching the
      // null check.
      com.evvania.android.widget.MaterialButton similarProductsButton =
          ViewBindings.findChildViewById(rootView, id);
      if (similarProductsButton == null) {
        break missingId;
      }

      id = R.id.swipableView;
      RelativeLayout swipableView = ViewBindings.findChildViewById(rootView, id);
      if (swipableView == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.wishlistButton;
      MaterialButton wishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistButton == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have succeeded.
      return new ViewCartCellBinding(rootView, buttonsContainer, deleteButton, editButton,
          extraInfoTextView, imageView, multipleItemsBgImage, nameTextView, optionsTextView,
          outOfStockTextView, primaryPriceTextView, quantityButton, secondaryPriceTextView,
          similarProductsButton, swipableView, verticalDivider, wishlistButton);
    }
    // id holds whichever id broke out, and it is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
