/*
 * Binds an active and an inactive marker image that are inflated straight into a caller's
 * container. inflate adds the layout's views to the given parent and binds against that parent, so
 * the binding's root is the container the caller passed, not a new view. bind looks up the active
 * marker before the inactive one and throws an exception naming whichever is missing first.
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

public final class PageIndicatorMarkerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView activeMarker;

  @NonNull
  public final ImageView inactiveMarker;

  private PageIndicatorMarkerBinding(@NonNull View rootView, @NonNull ImageView activeMarker,
      @NonNull ImageView inactiveMarker) {
    this.rootView = rootView;
    this.activeMarker = activeMarker;
    this.inactiveMarker = inactiveMarker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIndicatorMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so this explicit test turns a null parent
    // into a NullPointerException with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.page_indicator_marker, parent);
    return bind(parent);
  }

  @NonNull
  public static PageIndicatorMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activeMarker;
      ImageView activeMarker = ViewBindings.findChildViewById(rootView, id);
      if (activeMarker == null) {
        break missingId;
      }

      id = R.id.inactiveMarker;
      ImageView inactiveMarker = ViewBindings.findChildViewById(rootView, id);
      if (inactiveMarker == null) {
        break missingId;
      }

      // No cast is needed here because the root field is a plain View.
      return new PageIndicatorMarkerBinding(rootView, activeMarker, inactiveMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
