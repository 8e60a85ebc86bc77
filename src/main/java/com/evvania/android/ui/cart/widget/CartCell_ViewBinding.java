/*
 * Connects a CartCell's fifteen view fields to views found in its layout. It routes taps on four
 * of them to the cell's methods: the product image to viewProductDetails(), editButton to edit(),
 * wishlist_button to moveToWishlist() and delete_button to delete(). Each clickable view is also
 * held in its own Ref field, so unbind() can detach its listener after the matching target field
 * is nulled. unbind() clears every field first, then the listeners, and throws if it is called
 * twice.
 */
package com.evvania.android.ui.cart.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.CenteredIconButton;

public class CartCell_ViewBinding implements Unbinder {
  private CartCell target;

  /**
   * One reference per click-bound view. Each one outlives the nulled target field until unbind()
   * removes its listener.
   */
  private View imageViewRef;
  private View editButtonRef;
  private View wishlistButtonRef;
  private View deleteButtonRef;

  public CartCell_ViewBinding(CartCell target, View source) {
    this.target = target;

    target.multipleItemsBgImage = Utils.findRequiredViewAsType(source, R.id.multipleItemsBgImage, "field 'multipleItemsBgImage'", ImageView.class);
    View view;
    // findRequiredView checks only that the view is present; castView then checks the type. A
    // layout whose imageView is not an AspectRatioImageView fails here, with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'viewProductDetails'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", AspectRatioImageView.class);
    imageViewRef = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap calls viewProductDetails() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewProductDetails();
      }
    });
    target.outOfStockLabel = Utils.findRequiredViewAsType(source, R.id.outOfStockLabel, "field 'outOfStockLabel'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.primaryPriceTextView = Utils.findRequiredViewAsType(source, R.id.primaryPriceTextView, "field 'primaryPriceTextView'", TextView.class);
    target.secondaryPriceTextView = Utils.findRequiredViewAsType(source, R.id.secondaryPriceTextView, "field 'secondaryPriceTextView'", TextView.class);
    target.optionsTextView = Utils.findRequiredViewAsType(source, R.id.optionsTextView, "field 'optionsTextView'", TextView.class);
    // quantityButton is bound as a TextView, so any TextView subclass in the layout passes this
    // check.
    target.quantityButton = Utils.findRequiredViewAsType(source, R.id.quantityButton, "field 'quantityButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'edit'");
    target.editButton = Utils.castView(view, R.id.editButton, "field 'editButton'", ImageButton.class);
    editButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.wishlist_button, "field 'wishlistButton' and method 'moveToWishlist'");
    target.wishlistButton = Utils.castView(view, R.id.wishlist_button, "field 'wishlistButton'", CenteredIconButton.class);
    wishlistButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToWishlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'delete'");
    target.deleteButton = Utils.castView(view, R.id.delete_button, "field 'deleteButton'", CenteredIconButton.class);
    deleteButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // swipableView, verticalDivider and buttonsContainer are bound as plain Views, so any view
    // type under these ids is accepted.
    target.swipableView = Utils.findRequiredView(source, R.id.swipable_view, "field 'swipableView'");
    target.extraInfoTextView = Utils.findRequiredViewAsType(source, R.id.extraInfoTextView, "field 'extraInfoTextView'", TextView.class);
    target.verticalDivider = Utils.findRequiredView(source, R.id.verticalDivider, "field 'verticalDivider'");
    target.buttonsContainer = Utils.findRequiredView(source, R.id.buttonsContainer, "field 'buttonsContainer'");
  }

  @Override
  public void unbind() {
    CartCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind() throw above.
    this.target = null;

    target.multipleItemsBgImage = null;
    target.imageView = null;
    target.outOfStockLabel = null;
    target.nameTextView = null;
    target.primaryPriceTextView = null;
    target.secondaryPriceTextView = null;
    target.optionsTextView = null;
    target.quantityButton = null;
    target.editButton = null;
    target.wishlistButton = null;
    target.deleteButton = null;
    target.swipableView = null;
    target.extraInfoTextView = null;
    target.verticalDivider = null;
    target.buttonsContainer = null;

    // Removing the listeners stops a late tap from calling into a cell whose view fields are
    // already null.
    imageViewRef.setOnClickListener(null);
    imageViewRef = null;
    editButtonRef.setOnClickListener(null);
    editButtonRef = null;
    wishlistButtonRef.setOnClickListener(null);
    wishlistButtonRef = null;
    deleteButtonRef.setOnClickListener(null);
    deleteButtonRef = null;
  }
}
