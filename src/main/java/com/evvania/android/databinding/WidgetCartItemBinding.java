/*
 * Binds a cart line item whose root is a SwipeLayout to twenty typed fields. These are a buttons
 * container; delete, edit, wishlist and similar-products buttons; text views for name, options,
 * prices, extra info, out-of-stock and quantity; several AspectRatioImageViews; a pre-order tag; a
 * gift-with-purchase switch; a RelativeLayout named swipableView; and a divider. Only bind is
 * offered, so the caller inflates the layout elsewhere and passes a root that must be a
 * SwipeLayout. bind takes that root as contentLayout and finds the nineteen other views by id in a
 * fixed order. It either builds the binding or throws, naming the first absent id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.base.tag.TagWidget;
import com.evvania.android.widget.swipelayout.SwipeLayout;
import com.google.android.material.button.MaterialButton;

public final class WidgetCartItemBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout so that getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * The same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeLayout contentLayout;

  /**
   * This is the Material Components MaterialButton, as is wishlistButton. similarProductsButton
   * uses the app's own class of the same simple name, which is why that one is fully qualified.
   */
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView extraInfoTextView;

  @NonNull
  public final Switch giftWithPurchaseSwitch;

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
  public final TagWidget preOrderTagWidget;

  @NonNull
  public final TextView primaryPriceTextView;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView quantityButton;

  @NonNull
  public final TextView secondaryPriceTextView;

  @NonNull
  public final com.evvania.android.widget.MaterialButton similarProductsButton;

  @NonNull
  public final AspectRatioImageView surpriseImageView;

  @NonNull
  public final RelativeLayout swipableView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View verticalDivider;

  @NonNull
  public final MaterialButton wishlistButton;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private WidgetCartItemBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull SwipeLayout contentLayout,
      @NonNull MaterialButton deleteButton, @NonNull ImageButton editButton,
      @NonNull TextView extraInfoTextView, @NonNull Switch giftWithPurchaseSwitch,
      @NonNull AspectRatioImageView imageView,
      @NonNull AspectRatioImageView multipleItemsBgImage, @NonNull TextView nameTextView,
      @NonNull TextView optionsTextView, @NonNull TextView outOfStockTextView,
      @NonNull TagWidget preOrderTagWidget, @NonNull TextView primaryPriceTextView,
      @NonNull TextView quantityButton, @NonNull TextView secondaryPriceTextView,
      @NonNull com.evvania.android.widget.MaterialButton similarProductsButton,
      @NonNull AspectRatioImageView surpriseImageView, @NonNull RelativeLayout swipableView,
      @NonNull View verticalDivider, @NonNull MaterialButton wishlistButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.extraInfoTextView = extraInfoTextView;
    this.giftWithPurchaseSwitch = giftWithPurchaseSwitch;
    this.imageView = imageView;
    this.multipleItemsBgImage = multipleItemsBgImage;
    this.nameTextView = nameTextView;
    this.optionsTextView = optionsTextView;
    this.outOfStockTextView = outOfStockTextView;
    this.preOrderTagWidget = preOrderTagWidget;
    this.primaryPriceTextView = primaryPriceTextView;
    this.quantityButton = quantityButton;
    this.secondaryPriceTextView = secondaryPriceTextView;
    this.similarProductsButton = similarProductsButton;
    this.surpriseImageView = surpriseImageView;
    this.swipableView = swipableView;
    this.verticalDivider = verticalDivider;
    this.wishlistButton = wishlistButton;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so it can be reported.
    int id;
    // Each lookup writes id first, so a break out of this block leaves id holding the first
    // missing view.
    missingId: {
      // Looked up before the root cast. A missing buttonsContainer is therefore reported even when
      // the root is not a SwipeLayout, while a present one lets a wrong root type surface as
      // ClassCastException at the cast.
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The cast needs no id and no null check; it fails only if the root's class is wrong.
      SwipeLayout contentLayout = (SwipeLayout) rootView;

      id = R.id.deleteButton;
      // A view of another class under this id would make this generic assignment throw
      // ClassCastException rather than take the missing-view path.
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

      id = R.id.giftWithPurchaseSwitch;
      Switch giftWithPurchaseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (giftWithPurchaseSwitch == null) {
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

      id = R.id.preOrderTagWidget;
      TagWidget preOrderTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (preOrderTagWidget == null) {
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
      // Fully qualified because the imported name MaterialButton already refers to the Material
      // Components class used by deleteButton and wishlistButton.
      com.evvania.android.widget.MaterialButton similarProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsButton == null) {
        break missingId;
      }

      id = R.id.surpriseImageView;
      AspectRatioImageView surpriseImageView = ViewBindings.findChildViewById(rootView, id);
      if (surpriseImageView == null) {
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

      // rootView is cast again for the root field, so the root field and contentLayout refer to
      // the same SwipeLayout.
      return new WidgetCartItemBinding((SwipeLayout) rootView, buttonsContainer, contentLayout,
          deleteButton, editButton, extraInfoTextView, giftWithPurchaseSwitch, imageView,
          multipleItemsBgImage, nameTextView, optionsTextView, outOfStockTextView,
          preOrderTagWidget, primaryPriceTextView, quantityButton, secondaryPriceTextView,
          similarProductsButton, surpriseImageView, swipableView, verticalDivider, wishlistButton);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message, so the missing view is identified by name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
