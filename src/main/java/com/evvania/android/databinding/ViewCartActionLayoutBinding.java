/*
 * Binds the cart action layout: the badge container, cart image and text switcher are looked up
 * once and kept as final fields. inflate adds the layout's views straight into the given parent
 * and binds that parent, so the parent becomes the root. bind checks the three ids in order and
 * throws on the first one that is absent.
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

import java.util.Objects;

public final class ViewCartActionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final TextSwitcher textSwitcher;

  private ViewCartActionLayoutBinding(@NonNull View rootView,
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
  public static ViewCartActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating without a parent would leave nothing to bind, so a null parent fails early with
    // the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_cart_action_layout, parent);
    // The parent, not a newly created view, is the root, so getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewCartActionLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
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

      return new ViewCartActionLayoutBinding(rootView, badgeContainer, cartImageView,
          textSwitcher);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
