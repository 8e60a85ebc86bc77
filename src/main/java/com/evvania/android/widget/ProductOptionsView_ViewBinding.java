/*
 * Binds a ProductOptionsView's options container and extra-option view by resource id and nulls
 * both on unbind. A second unbind throws, because the first one clears the stored target.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductOptionsView_ViewBinding implements Unbinder {
  private ProductOptionsView target;

  public ProductOptionsView_ViewBinding(ProductOptionsView target, View source) {
    this.target = target;

    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.options_container, "field 'optionsContainer'", LinearLayout.class);
    // Fails with an error naming the field if the layout has no extraOptionView id or the view
    // there is not an ExtraOptionView.
    target.extraOptionView = Utils.findRequiredViewAsType(source, R.id.extraOptionView, "field 'extraOptionView'", ExtraOptionView.class);
  }

  @Override
  public void unbind() {
    ProductOptionsView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsContainer = null;
    target.extraOptionView = null;
  }
}
