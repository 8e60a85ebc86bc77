/*
 * Assigns a CrossSellProductRecommendationCell's six view fields from the children of a source
 * view by id, and clears them again in unbind(). The constructor does every lookup at once, and
 * unbind() may run only once.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CrossSellProductRecommendationCell_ViewBinding implements Unbinder {
  private CrossSellProductRecommendationCell target;

  public CrossSellProductRecommendationCell_ViewBinding(CrossSellProductRecommendationCell target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and it puts the quoted field name into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.shapeTextView = Utils.findRequiredViewAsType(source, R.id.shape_text_view, "field 'shapeTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.size_text_view, "field 'sizeTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.discounted_price_text_view, "field 'discountedPriceTextView'", TextView.class);
    target.fullPriceTextView = Utils.findRequiredViewAsType(source, R.id.full_price_text_view, "field 'fullPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CrossSellProductRecommendationCell target = this.target;
    // A second unbind() fails here. The target is cleared before the fields, so the binding holds
    // no reference to the cell afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the cell's references to its child views.
    target.imageView = null;
    target.shapeTextView = null;
    target.sizeTextView = null;
    target.checkBox = null;
    target.discountedPriceTextView = null;
    target.fullPriceTextView = null;
  }
}
