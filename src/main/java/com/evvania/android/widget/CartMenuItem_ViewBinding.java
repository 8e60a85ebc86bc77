/*
 * Finds a CartMenuItem's cart image and its cartProductsTextSwitcher by id and assigns them to the
 * item. unbind nulls both fields and may run only once; a second call throws.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CartMenuItem_ViewBinding implements Unbinder {
  private CartMenuItem target;

  public CartMenuItem_ViewBinding(CartMenuItem target, View source) {
    this.target = target;

    target.cartImageView = Utils.findRequiredViewAsType(source, R.id.cartImageView, "field 'cartImageView'", ImageView.class);
    // Fails with an error naming this field if the view is missing or is not a TextSwitcher.
    target.cartProductsTextSwitcher = Utils.findRequiredViewAsType(source, R.id.cartProductsTextSwitcher, "field 'cartProductsTextSwitcher'", TextSwitcher.class);
  }

  @Override
  public void unbind() {
    CartMenuItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartImageView = null;
    target.cartProductsTextSwitcher = null;
  }
}
