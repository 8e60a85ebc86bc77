/*
 * Gives typed access to the info text, title text and trailing image of an order header section
 * layout. inflate puts the layout's views straight into the given parent and binds that parent, so
 * the parent becomes the root. bind needs all three children and throws a NullPointerException
 * naming the first one absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetOrderHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trailingImageView;

  private WidgetOrderHeaderSectionBinding(@NonNull View rootView, @NonNull TextView infoTextView,
      @NonNull TextView titleTextView, @NonNull ImageView trailingImageView) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.titleTextView = titleTextView;
    this.trailingImageView = trailingImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOrderHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops a null parent at once with a named error; the annotation alone does not do this at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as root, inflate attaches the views to it instead of returning a
    // detached tree.
    inflater.inflate(R.layout.widget_order_header_section, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetOrderHeaderSectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run info, title, trailing image; the id left set at a break decides which name
    // appears in the error.
    missingId: {
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trailingImageView;
      ImageView trailingImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailingImageView == null) {
        break missingId;
      }

      return new WidgetOrderHeaderSectionBinding(rootView, infoTextView, titleTextView,
          trailingImageView);
    }
    // getResourceName maps the int id back to its package:type/entry name; if the trailing image
    // is missing, the message names trailingImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
