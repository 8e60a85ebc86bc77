/*
 * Binds a wishlist item layout whose root is a MaterialCardView, giving typed access to its auth
 * button, a badge card, an image and a title. Callers inflate the layout themselves and pass the
 * root to bind, which looks up the four children by ID in order. The first missing child stops the
 * lookup and raises a NullPointerException carrying that child's resource name. When all four are
 * found, the root is cast to MaterialCardView for the binding.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetWishlistAuthItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton authButton;

  /**
   * A MaterialCardView found among the root's children, distinct from the root card that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView badgeWidget;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private WidgetWishlistAuthItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton authButton, @NonNull MaterialCardView badgeWidget,
      @NonNull ImageView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.badgeWidget = badgeWidget;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWishlistAuthItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a missing title, for example, leaves id at
    // R.id.titleTextView when the break lands below.
    missingId: {
      id = R.id.authButton;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.badgeWidget;
      MaterialCardView badgeWidget = ViewBindings.findChildViewById(rootView, id);
      if (badgeWidget == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, a different
      // error from the missing-view one.
      return new WidgetWishlistAuthItemBinding((MaterialCardView) rootView, authButton, badgeWidget,
          imageView, titleTextView);
    }
    // Reached only through break; the resource name replaces the bare integer ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
