/*
 * Binds the three views of the view_shape_guide_item layout, two text views and an image, to typed
 * fields. inflate inflates the layout into the given parent and then calls bind on that same
 * parent, so the parent becomes the binding's root. bind can also be called on its own with any
 * view that already contains the three ids. Either path ends in the private constructor, which
 * only stores the views that were found.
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

public final class ViewShapeGuideItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private ViewShapeGuideItemBinding(@NonNull View rootView, @NonNull TextView descriptionTextView, @NonNull ImageView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShapeGuideItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is attached to it and it is also the
    // view handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_shape_guide_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShapeGuideItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out of this labelled
    // block leaves id naming the first view that was not found. For example, if the image view is
    // missing, id is R.id.imageView and the title is never searched.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      return new ViewShapeGuideItemBinding(rootView, descriptionTextView, imageView, titleTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
