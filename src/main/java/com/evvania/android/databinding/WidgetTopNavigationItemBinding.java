/*
 * Binds a top navigation item whose root is a MaterialCardView, exposing a badge card, two text
 * views and an image view. bind takes an already inflated view, looks up four children by id, and
 * reuses the root itself as the content layout.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetTopNavigationItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView badgeContentLayout;

  @NonNull
  public final TextView capitalizedTextView;

  /**
   * Same object as the root; it is not looked up by id.
   */
  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private WidgetTopNavigationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView badgeContentLayout, @NonNull TextView capitalizedTextView,
      @NonNull MaterialCardView contentLayout, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.badgeContentLayout = badgeContentLayout;
    this.capitalizedTextView = capitalizedTextView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTopNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeContentLayout;
      MaterialCardView badgeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeContentLayout == null) {
        break missingId;
      }

      id = R.id.capitalizedTextView;
      TextView capitalizedTextView = ViewBindings.findChildViewById(rootView, id);
      if (capitalizedTextView == null) {
        break missingId;
      }

      // This cast happens after the badge and capitalized text lookups, so a missing one of those
      // is reported first; a root that is not a MaterialCardView throws ClassCastException here,
      // before imageView and textView are checked.
      MaterialCardView contentLayout = (MaterialCardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the same object as contentLayout, so both
      // fields point at the card view that getRoot returns.
      return new WidgetTopNavigationItemBinding((MaterialCardView) rootView, badgeContentLayout,
          capitalizedTextView, contentLayout, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
