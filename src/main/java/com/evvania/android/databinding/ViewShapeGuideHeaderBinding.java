/*
 * Binds the shape guide header, whose layout is inflated into a caller-supplied parent. The parent
 * then acts as the binding's root, and bind finds the title TextView under it or throws naming the
 * missing id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewShapeGuideHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleTextView;

  private ViewShapeGuideHeaderBinding(@NonNull View rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShapeGuideHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is checked because the layout is attached to it and it becomes the root; null
    // throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_shape_guide_header, parent);
    // The parent, not a separate layout root, is what gets bound and searched.
    return bind(parent);
  }

  @NonNull
  public static ViewShapeGuideHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View.
      return new ViewShapeGuideHeaderBinding(rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
