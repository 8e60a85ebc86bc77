/*
 * Binds the six views of a ProductPageAppBarLayout by resource id: a top inset view, a container,
 * back and share icons, a cart item and an animated title. unbind nulls all six and throws if the
 * binding was already cleared.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductPageAppBarLayout_ViewBinding implements Unbinder {
  private ProductPageAppBarLayout target;

  public ProductPageAppBarLayout_ViewBinding(ProductPageAppBarLayout target, View source) {
    this.target = target;

    // The plain findRequiredView does no type check, so these two fields take whatever view has
    // the id. Only the missing id is rejected.
    target.topInsetView = Utils.findRequiredView(source, R.id.statusBarSpace, "field 'topInsetView'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // The typed lookups below also fail if the view with the id has a different class than the one
    // given.
    target.backMenuItem = Utils.findRequiredViewAsType(source, R.id.back, "field 'backMenuItem'", ImageView.class);
    target.shareMenuItem = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareMenuItem'", ImageView.class);
    target.cartMenuItem = Utils.findRequiredViewAsType(source, R.id.cartMenuItem, "field 'cartMenuItem'", CartMenuItem.class);
    target.animatedTitleView = Utils.findRequiredViewAsType(source, R.id.animatedTitle, "field 'animatedTitleView'", AnimatedTitleView.class);
  }

  @Override
  public void unbind() {
    ProductPageAppBarLayout target = this.target;
    // The first unbind drops the target, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topInsetView = null;
    target.container = null;
    target.backMenuItem = null;
    target.shareMenuItem = null;
    target.cartMenuItem = null;
    target.animatedTitleView = null;
  }
}
