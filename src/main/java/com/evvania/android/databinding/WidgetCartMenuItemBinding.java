/*
 * Holds direct references to the badge container, cart icon and text switcher of the cart menu
 * item layout. inflate adds the layout's views straight into a given parent and then calls bind on
 * that parent, so the parent becomes the root. bind looks up the three children by id in a fixed
 * order and builds the holder only when all of them are found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCartMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final TextSwitcher textSwitcher;

  private WidgetCartMenuItemBinding(@NonNull View rootView,
      @NonNull FrameLayout badgeContainer, @NonNull ImageView cartImageView,
      @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.cartImageView = cartImageView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a caller from passing null, so this check fails fast before the
    // inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the new views to parent. That
    // is why bind receives parent and not the inflater's return value.
    inflater.inflate(R.layout.widget_cart_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCartMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out, id still
    // holds the id that was not found, and the error below names it; e.g. if cartImageView is
    // absent, the message names the cartImageView resource.
    missingId: {
      id = R.id.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.cartImageView;
      ImageView cartImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartImageView == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new WidgetCartMenuItemBinding(rootView, badgeContainer, cartImageView, textSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
