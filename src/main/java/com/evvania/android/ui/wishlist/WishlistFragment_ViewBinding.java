/*
 * Connects WishlistFragment's view fields to its inflated layout. The constructor looks up each
 * view by id and checks its type, and it fails with an exception when one is missing. unbind sets
 * the same fields back to null.
 */
package com.evvania.android.ui.wishlist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class WishlistFragment_ViewBinding implements Unbinder {
  private WishlistFragment target;

  @UiThread
  public WishlistFragment_ViewBinding(WishlistFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.wishlistButton = Utils.findRequiredViewAsType(source, R.id.button_wishlist, "field 'wishlistButton'", ImageButton.class);
    // The empty-state holder is only needed as a plain View, so no type check applies.
    target.emptyWishlistHolder = Utils.findRequiredView(source, R.id.empty_wishlist_holder, "field 'emptyWishlistHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WishlistFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.wishlistButton = null;
    target.emptyWishlistHolder = null;
  }
}
