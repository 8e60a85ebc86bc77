/*
 * Binds the animated app bar's views: an animated title, debug, search and notification menu
 * items, and a top inset view. inflate attaches the layout to a required parent and binds that
 * parent, so the parent is the root. bind resolves five ids in turn and stops at the first one
 * that is absent. Every field is non-null once construction succeeds, because a missing view ends
 * in an exception before the constructor runs.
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
import com.evvania.android.widget.NotificationMenuItemWidget;

public final class WidgetAnimatedAppbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView animateTitleTextView;

  /**
   * Required like the others, so a layout without debugMenuItem cannot be bound at all.
   */
  @NonNull
  public final ImageView debugMenuItem;

  @NonNull
  public final NotificationMenuItemWidget notificationsMenuItem;

  @NonNull
  public final ImageView searchMenuItem;

  @NonNull
  public final View topInsetView;

  private WidgetAnimatedAppbarBinding(@NonNull View rootView, @NonNull TextView animateTitleTextView, @NonNull ImageView debugMenuItem, @NonNull NotificationMenuItemWidget notificationsMenuItem, @NonNull ImageView searchMenuItem, @NonNull View topInsetView) {
    this.rootView = rootView;
    this.animateTitleTextView = animateTitleTextView;
    this.debugMenuItem = debugMenuItem;
    this.notificationsMenuItem = notificationsMenuItem;
    this.searchMenuItem = searchMenuItem;
    this.topInsetView = topInsetView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAnimatedAppbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and then used as the root for
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_animated_appbar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAnimatedAppbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id identifies the view that came back
    // null.
    missingId: {
      id = R.id.animateTitleTextView;
      TextView animateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (animateTitleTextView == null) {
        break missingId;
      }

      id = R.id.debugMenuItem;
      ImageView debugMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (debugMenuItem == null) {
        break missingId;
      }

      id = R.id.notificationsMenuItem;
      // The generic lookup is assigned to the widget type, so a view with this id but of another
      // class fails with a ClassCastException rather than a null.
      NotificationMenuItemWidget notificationsMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMenuItem == null) {
        break missingId;
      }

      id = R.id.searchMenuItem;
      ImageView searchMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (searchMenuItem == null) {
        break missingId;
      }

      id = R.id.topInsetView;
      View topInsetView = ViewBindings.findChildViewById(rootView, id);
      if (topInsetView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new WidgetAnimatedAppbarBinding(rootView, animateTitleTextView, debugMenuItem, notificationsMenuItem, searchMenuItem, topInsetView);
    }
    // getResourceName converts the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
