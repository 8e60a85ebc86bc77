/*
 * Binds the add-to-bag confirmation bottom sheet in a LinearLayout root. Its views are a product
 * image, name and options text, a title, an offer upsell widget, a product collection widget, and
 * buttons to continue shopping or view the bag. Callers either inflate it with a parent and attach
 * flag, or bind an existing root. bind resolves every child by id in field-name order and raises a
 * NullPointerException naming the first absent id. No field aliases the root, so all eight public
 * views are looked up by id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.upsell.widget.CartOfferUpsellWidget;
import com.evvania.android.ui.product.collection.ProductCollectionWidget;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetAddToBagConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueShoppingButton;

  /**
   * Declared as AspectRatioImageView, so the view carrying this id must be that class or a
   * subclass. findChildViewById takes its return type from the assignment, so a plain ImageView
   * would fail here with ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CartOfferUpsellWidget offerUpsellWidget;

  @NonNull
  public final TextView optionsTextView;

  @NonNull
  public final ProductCollectionWidget productCollectionWidget;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialButton viewBagButton;

  private BottomSheetAddToBagConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueShoppingButton, @NonNull AspectRatioImageView imageView,
      @NonNull TextView nameTextView, @NonNull CartOfferUpsellWidget offerUpsellWidget,
      @NonNull TextView optionsTextView,
      @NonNull ProductCollectionWidget productCollectionWidget, @NonNull TextView titleTextView,
      @NonNull MaterialButton viewBagButton) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.offerUpsellWidget = offerUpsellWidget;
    this.optionsTextView = optionsTextView;
    this.productCollectionWidget = productCollectionWidget;
    this.titleTextView = titleTextView;
    this.viewBagButton = viewBagButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddToBagConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so the returned view is the layout itself.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_add_to_bag_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddToBagConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early keeps the id of the first missing
    // view. For example, if offerUpsellWidget is absent after the button, image and name are
    // found, id stays at R.id.offerUpsellWidget.
    missingId: {
      id = R.id.continueShoppingButton;
      MaterialButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.offerUpsellWidget;
      CartOfferUpsellWidget offerUpsellWidget = ViewBindings.findChildViewById(rootView, id);
      if (offerUpsellWidget == null) {
        break missingId;
      }

      id = R.id.optionsTextView;
      TextView optionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTextView == null) {
        break missingId;
      }

      id = R.id.productCollectionWidget;
      // Like every lookup here, a result of the wrong class fails on assignment rather than
      // returning null.
      ProductCollectionWidget productCollectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (productCollectionWidget == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewBagButton;
      MaterialButton viewBagButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBagButton == null) {
        break missingId;
      }

      // Two parameters are MaterialButtons and three are TextViews, so swapping same-typed
      // arguments would compile yet bind the wrong view to a field.
      return new BottomSheetAddToBagConfirmationBinding((LinearLayout) rootView,
          continueShoppingButton, imageView, nameTextView, offerUpsellWidget, optionsTextView,
          productCollectionWidget, titleTextView, viewBagButton);
    }
    // The id's package:type/entry name is put into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
