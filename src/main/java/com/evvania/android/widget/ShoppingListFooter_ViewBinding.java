/*
 * Assigns ShoppingListFooter's four promise TextViews from a source view and clears them on
 * unbind. A missing id or a view of another type throws during construction, naming the affected
 * field.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ShoppingListFooter_ViewBinding implements Unbinder {
  private ShoppingListFooter target;

  public ShoppingListFooter_ViewBinding(ShoppingListFooter target, View source) {
    this.target = target;

    target.vipPromise1TextView = Utils.findRequiredViewAsType(source, R.id.vip_promise_1, "field 'vipPromise1TextView'", TextView.class);
    target.vipPromise2TextView = Utils.findRequiredViewAsType(source, R.id.vip_promise_2, "field 'vipPromise2TextView'", TextView.class);
    target.vipPromise3TextView = Utils.findRequiredViewAsType(source, R.id.vip_promise_3, "field 'vipPromise3TextView'", TextView.class);
    target.vipPromise4TextView = Utils.findRequiredViewAsType(source, R.id.vip_promise_4, "field 'vipPromise4TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListFooter target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the footer holds no view references, so setVIPPromise could not run on it again.
    target.vipPromise1TextView = null;
    target.vipPromise2TextView = null;
    target.vipPromise3TextView = null;
    target.vipPromise4TextView = null;
  }
}
