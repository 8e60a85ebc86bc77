/*
 * Holds a shipping info block's truck icon, title and subtitle, found under a root view. inflate
 * puts the layout into a required parent and binds against that parent, so the parent becomes the
 * root. bind can also be called on a view that already contains these ids. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetShippingInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView truckIcon;

  private WidgetShippingInfoBinding(@NonNull View rootView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull ImageView truckIcon) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.truckIcon = truckIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShippingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is refused because the parent both receives the inflated content and becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is not used; the following bind(parent) relies on the content having been
    // attached to parent.
    inflater.inflate(R.layout.widget_shipping_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetShippingInfoBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run as subtitle, title, icon; any null breaks out of the block, and only a
    // full set reaches the constructor.
    missingId: {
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

      id = R.id.truckIcon;
      ImageView truckIcon = ViewBindings.findChildViewById(rootView, id);
      if (truckIcon == null) {
        break missingId;
      }

      return new WidgetShippingInfoBinding(rootView, subtitleTextView, titleTextView, truckIcon);
    }
    // With the subtitle present but the title missing, id holds the title's id here, and the
    // message ends in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
