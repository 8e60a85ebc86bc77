/*
 * Binds a navigation item layout whose root is a MaterialCardView, exposing a capitalized text, an
 * image and a text. It also exposes the root a second time as contentLayout. bind finds the child
 * views by id below the root and throws a NullPointerException naming the first one missing. There
 * is no inflate method, so callers pass an already inflated root.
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

public final class WidgetNavigationItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView capitalizedTextView;

  /**
   * Holds the same object as the root, so changes made through contentLayout and through getRoot
   * affect one card.
   */
  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private WidgetNavigationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView capitalizedTextView, @NonNull MaterialCardView contentLayout,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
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

  /**
   * Fails on a missing capitalizedTextView before any cast. After that, a root that is not a
   * MaterialCardView throws ClassCastException even if the later ids are also missing.
   */
  @NonNull
  public static WidgetNavigationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.capitalizedTextView;
      TextView capitalizedTextView = ViewBindings.findChildViewById(rootView, id);
      if (capitalizedTextView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast and reused. That is why contentLayout can
      // never be missing and why the cast runs before the imageView and textView checks.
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

      // The root is cast again for the rootView argument; this always succeeds, because the same
      // cast has already passed above.
      return new WidgetNavigationItemBinding((MaterialCardView) rootView, capitalizedTextView,
          contentLayout, imageView, textView);
    }
    // Can name only capitalizedTextView, imageView or textView, since contentLayout is never
    // looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
