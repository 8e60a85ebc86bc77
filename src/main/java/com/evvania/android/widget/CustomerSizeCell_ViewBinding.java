/*
 * Binds the cell's dropDownWidget field to the view with id drop_down_widget and clears it in
 * unbind(), which throws if called a second time.
 */
package com.evvania.android.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CustomerSizeCell_ViewBinding implements Unbinder {
  private CustomerSizeCell target;

  public CustomerSizeCell_ViewBinding(CustomerSizeCell target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a MaterialDropDownWidget.
    target.dropDownWidget = Utils.findRequiredViewAsType(source, R.id.drop_down_widget, "field 'dropDownWidget'", MaterialDropDownWidget.class);
  }

  @Override
  public void unbind() {
    CustomerSizeCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownWidget = null;
  }
}
