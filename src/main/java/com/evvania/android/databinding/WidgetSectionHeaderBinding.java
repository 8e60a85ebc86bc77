/*
 * Holds a section header's arrow icon, title and subtitle, found under a root view. inflate adds
 * the layout into a required parent and binds against that parent, which becomes the root. bind
 * can also be applied to a view that already holds the three ids. A missing child stops bind with
 * a NullPointerException naming its id.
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

public final class WidgetSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetSectionHeaderBinding(@NonNull View rootView, @NonNull ImageView rightArrowIcon,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.rightArrowIcon = rightArrowIcon;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected because the content is attached to it and it then serves as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated content is attached to it, so bind(parent) finds the
    // three children there.
    inflater.inflate(R.layout.widget_section_header, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as arrow icon, subtitle, title; the first that returns null breaks out and skips
    // the constructor call.
    missingId: {
      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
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

      return new WidgetSectionHeaderBinding(rootView, rightArrowIcon, subtitleTextView,
          titleTextView);
    }
    // If the arrow icon alone is missing, the message ends in id/rightArrowIcon even though the
    // texts were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
