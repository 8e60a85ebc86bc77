/*
 * Binds a DrawerMenuItem's badgeImageView to the ImageView with id badge_image_view, and clears it
 * again in unbind().
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class DrawerMenuItem_ViewBinding implements Unbinder {
  private DrawerMenuItem target;

  public DrawerMenuItem_ViewBinding(DrawerMenuItem target, View source) {
    this.target = target;

    target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_image_view, "field 'badgeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrawerMenuItem target = this.target;
    // Clearing target first means a repeated unbind() reaches this check and throws, rather than
    // touching the item again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeImageView = null;
  }
}
