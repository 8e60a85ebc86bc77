/*
 * Looks up a SearchView's hint text, drawer menu item and cart menu item in source by id, casting
 * each to its declared class, and nulls them in unbind(). Construction fails if any id is missing,
 * and unbind() works only once.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  public SearchView_ViewBinding(SearchView target, View source) {
    this.target = target;

    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'hintTextView'", TextView.class);
    target.drawerMenuItem = Utils.findRequiredViewAsType(source, R.id.drawer_menu_item, "field 'drawerMenuItem'", DrawerMenuItem.class);
    target.cartMenuItem = Utils.findRequiredViewAsType(source, R.id.cart_menu_item, "field 'cartMenuItem'", CartMenuItem.class);
  }

  @Override
  public void unbind() {
    SearchView target = this.target;
    // Guards against a second unbind(), since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTextView = null;
    target.drawerMenuItem = null;
    target.cartMenuItem = null;
  }
}
