/*
 * Binds the drawer menu item views, a badge image and a menu item image, to typed fields. Unlike a
 * layout with its own root, the layout is inflated straight into the given parent, and the parent
 * becomes the binding's root.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class DrawerMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final ImageView menuItem;

  private DrawerMenuItemBinding(@NonNull View rootView, @NonNull ImageView badgeImageView,
      @NonNull ImageView menuItem) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.menuItem = menuItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming the argument, before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the inflated views to parent, so bind is called on parent and
    // finds the two images among its descendants.
    inflater.inflate(R.layout.drawer_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DrawerMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.menuItem;
      ImageView menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      // When reached through inflate, rootView is the parent passed there, not a view from the
      // layout.
      return new DrawerMenuItemBinding(rootView, badgeImageView, menuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
