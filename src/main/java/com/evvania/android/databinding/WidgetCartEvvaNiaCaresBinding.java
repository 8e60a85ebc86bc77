/*
 * Binds the disclaimer text and logo image of a cart section to typed fields. inflate adds the
 * layout's views to the given parent and calls bind on that parent. bind looks up both ids, builds
 * the binding if both are present, and otherwise throws, naming the missing id.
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

public final class WidgetCartEvvaNiaCaresBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final ImageView logoImageView;

  private WidgetCartEvvaNiaCaresBinding(@NonNull View rootView,
      @NonNull TextView disclaimerTextView, @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.disclaimerTextView = disclaimerTextView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartEvvaNiaCaresBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at runtime, so a null parent is rejected here
    // explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, so parent serves as the root that
    // bind searches.
    inflater.inflate(R.layout.widget_cart_adore_me_cares, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCartEvvaNiaCaresBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Looked up first, so if both views are absent, the message names disclaimerTextView.
      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      return new WidgetCartEvvaNiaCaresBinding(rootView, disclaimerTextView, logoImageView);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
