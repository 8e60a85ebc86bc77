/*
 * Binds the wish list screen's recycler view, progress bar and empty-state view to
 * WishListActivity fields after the parent binding has bound its own, and clears them again on
 * unbind.
 */
package com.evvania.android.ui.wishlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.navigation.NavigationActivity_ViewBinding;

public class WishListActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private WishListActivity target;

  public WishListActivity_ViewBinding(WishListActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is not found under the source view or the view has the wrong
    // type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emptyWishListView = Utils.findRequiredView(source, R.id.emptyWishListView, "field 'emptyWishListView'");
  }

  @Override
  public void unbind() {
    WishListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.emptyWishListView = null;

    // The parent's fields are cleared last, after this class's own.
    super.unbind();
  }
}
