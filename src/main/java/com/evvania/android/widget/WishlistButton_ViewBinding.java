/*
 * Sets and clears WishlistButton's single likeButton field using a view found under the source.
 */
package com.evvania.android.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.likebutton.LikeButton;

public class WishlistButton_ViewBinding implements Unbinder {
  private WishlistButton target;

  public WishlistButton_ViewBinding(WishlistButton target, View source) {
    this.target = target;

    // Fails at bind time if likeButton is missing or is not a LikeButton.
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", LikeButton.class);
  }

  @Override
  public void unbind() {
    WishlistButton target = this.target;
    // Because target is cleared on the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeButton = null;
  }
}
