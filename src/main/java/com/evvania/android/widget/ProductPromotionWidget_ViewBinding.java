/*
 * Binds the icon and text view of a ProductPromotionWidget by resource id and nulls them on
 * unbind. The binding can be cleared only once, because a second unbind finds no target and
 * throws.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductPromotionWidget_ViewBinding implements Unbinder {
  private ProductPromotionWidget target;

  public ProductPromotionWidget_ViewBinding(ProductPromotionWidget target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not of the given
    // type.
    target.promoIcon = Utils.findRequiredViewAsType(source, R.id.promoIcon, "field 'promoIcon'", ImageView.class);
    target.promoTextView = Utils.findRequiredViewAsType(source, R.id.promoTextView, "field 'promoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductPromotionWidget target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoIcon = null;
    target.promoTextView = null;
  }
}
