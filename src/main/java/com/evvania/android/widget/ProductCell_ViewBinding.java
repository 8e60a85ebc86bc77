/*
 * Binds a ProductCell's eight view fields to the views found by resource id inside a source view,
 * and clears them again on unbind. The constructor fills every field at once. unbind may run only
 * once per binding, because the first call drops the stored target and a second call finds it
 * null.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductCell_ViewBinding implements Unbinder {
  /**
   * Cell whose fields this binding fills; set to null on the first unbind, which marks the binding
   * as cleared.
   */
  private ProductCell target;

  public ProductCell_ViewBinding(ProductCell target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the source view
    // or the view there has another type, so the cell's layout must hold every one of these ids.
    target.wishlistButton = Utils.findRequiredViewAsType(source, R.id.wishlist_button, "field 'wishlistButton'", WishlistButton.class);
    target.relatedProductsView = Utils.findRequiredViewAsType(source, R.id.relatedProductsView, "field 'relatedProductsView'", RelatedProductsView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.primaryPriceTextView = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'primaryPriceTextView'", TextView.class);
    target.secondaryPriceTextView = Utils.findRequiredViewAsType(source, R.id.priceText2, "field 'secondaryPriceTextView'", TextView.class);
    target.socialTextView = Utils.findRequiredViewAsType(source, R.id.social_text, "field 'socialTextView'", TextView.class);
    target.captionTextView = Utils.findRequiredViewAsType(source, R.id.caption, "field 'captionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductCell target = this.target;
    // A second unbind, or an unbind after the target was cleared, is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer holds the cell.
    this.target = null;

    target.wishlistButton = null;
    target.relatedProductsView = null;
    target.imageView = null;
    target.nameTextView = null;
    target.primaryPriceTextView = null;
    target.secondaryPriceTextView = null;
    target.socialTextView = null;
    target.captionTextView = null;
  }
}
