/*
 * Connects AddToBagConfirmationDialog's package-visible view fields to the views in its inflated
 * layout by resource id, and clears them again on unbind. The constructor looks up every view in
 * source. A missing view, or one of the wrong type, fails with the quoted field name in the
 * message.
 */
package com.evvania.android.ui.product.details.widget.confirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.CartMenuItem;
import com.evvania.android.widget.FreeShippingIncentiveWidget;

public class AddToBagConfirmationDialog_ViewBinding implements Unbinder {
  private AddToBagConfirmationDialog target;

  @UiThread
  public AddToBagConfirmationDialog_ViewBinding(AddToBagConfirmationDialog target, View source) {
    this.target = target;

    // Views are assigned straight into the target's fields, so the dialog must not read them
    // before ButterKnife.bind runs in onCreateView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.optionsTextView = Utils.findRequiredViewAsType(source, R.id.options_text_view, "field 'optionsTextView'", TextView.class);
    target.viewBagButton = Utils.findRequiredViewAsType(source, R.id.button_view_bag, "field 'viewBagButton'", ActionButton.class);
    target.keepShoppingButton = Utils.findRequiredViewAsType(source, R.id.button_keep_shopping, "field 'keepShoppingButton'", ActionButton.class);
    target.addToBagContainer = Utils.findRequiredView(source, R.id.view_add_to_bag, "field 'addToBagContainer'");
    target.cartMenuItem = Utils.findRequiredViewAsType(source, R.id.cart_menu_item, "field 'cartMenuItem'", CartMenuItem.class);
    target.freeShippingIncentiveWidget = Utils.findRequiredViewAsType(source, R.id.free_shipping_incentive_widget, "field 'freeShippingIncentiveWidget'", FreeShippingIncentiveWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToBagConfirmationDialog target = this.target;
    // The target reference is nulled before the fields are cleared, so a repeated unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.bgView = null;
    target.nameTextView = null;
    target.optionsTextView = null;
    target.viewBagButton = null;
    target.keepShoppingButton = null;
    target.addToBagContainer = null;
    target.cartMenuItem = null;
    target.freeShippingIncentiveWidget = null;
  }
}
