/*
 * Gives typed access to the four views of the profile header layout. inflate adds the layout's
 * views directly into the caller's parent and then hands that parent to bind. bind finds each
 * required child by id and throws if any is absent. Because only bind calls the private
 * constructor, and only with views it has checked, a built instance never holds a null view, and
 * its root is the parent it was given.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.base.tag.TagWidget;

public final class WidgetProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TagWidget membershipTagWidget;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to build an instance, and it passes in only views it has
   * already checked for null.
   */
  private WidgetProfileHeaderBinding(@NonNull View rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TagWidget membershipTagWidget,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.membershipTagWidget = membershipTagWidget;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a named
    // exception before any views are inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views under parent, which
    // is why parent itself is what gets bound next.
    inflater.inflate(R.layout.widget_profile_header, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProfileHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block exits on the first null lookup, and the throw below then reads id, which
    // still names that view. Lookups run in a fixed order, so if several views are absent, only
    // the first one is reported.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.membershipTagWidget;
      TagWidget membershipTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (membershipTagWidget == null) {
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

      return new WidgetProfileHeaderBinding(rootView, contentLayout, membershipTagWidget,
          subtitleTextView, titleTextView);
    }
    // getResourceName returns the full package:type/entry form. For example, a layout without the
    // title view produces a message ending in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
