/*
 * Binds the cart perk layout: an icon container plus title and subtitle texts. inflate merges the
 * layout into a parent and returns a binding whose root is that parent. bind resolves the three
 * views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCartPerkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetCartPerkBinding(@NonNull View rootView, @NonNull FrameLayout iconContainer,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartPerkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_cart_perk, parent);
    // bind(parent) searches all of parent's descendants, not only the ones just inflated, so a
    // view already under parent that has one of these ids could be matched instead.
    return bind(parent);
  }

  @NonNull
  public static WidgetCartPerkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point, so every public field is non-null, as its
      // annotation states.
      return new WidgetCartPerkBinding(rootView, iconContainer, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
