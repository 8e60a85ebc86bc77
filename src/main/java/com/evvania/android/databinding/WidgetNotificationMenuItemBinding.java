/*
 * Holds direct references to the three child views of the notification menu item layout, so
 * callers reach its badge container, image and text switcher without repeated lookups. inflate
 * adds the layout's views straight into a supplied parent and hands that parent to bind. bind
 * looks up each child by id in a fixed order and builds the holder only when all three are found;
 * otherwise it throws a NullPointerException naming the first missing child.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetNotificationMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextSwitcher textSwitcher;

  private WidgetNotificationMenuItemBinding(@NonNull View rootView,
      @NonNull FrameLayout badgeContainer, @NonNull ImageView notificationImageView,
      @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.notificationImageView = notificationImageView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails at once with the
    // argument's name instead of later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the new views to parent, so parent itself,
    // not a fresh view, becomes the binding's root.
    inflater.inflate(R.layout.widget_notification_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetNotificationMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the view it wanted; a missing
    // text switcher, for example, leaves id at R.id.textSwitcher, so the message names
    // textSwitcher.
    missingId: {
      id = R.id.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.notificationImageView;
      ImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new WidgetNotificationMenuItemBinding(rootView, badgeContainer,
          notificationImageView, textSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
