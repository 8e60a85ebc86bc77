/*
 * Binds a MaterialCardView-rooted item layout with an action button, a notification opt-in widget,
 * a title and a subtitle. bind finds the four children by id below the root, in a fixed order. It
 * builds the binding only when all four are present and then casts the root to the card type;
 * otherwise it throws a NullPointerException naming the first missing id. Callers inflate the
 * layout themselves, since no inflate method exists here.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.notification.NotificationOptinWidget;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetManageMembershipItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * MaterialButton here is the app's own class from com.evvania.android.widget, not the Material
   * Components button, so the view with this id must be of that class.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * An app-specific view class; a view with this id of any other type makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final NotificationOptinWidget notificationOptinWidget;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetManageMembershipItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull NotificationOptinWidget notificationOptinWidget,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.notificationOptinWidget = notificationOptinWidget;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetManageMembershipItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Checked in the order button, notificationOptinWidget, subtitleTextView, titleTextView, so a
    // layout missing both text views reports subtitleTextView.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.notificationOptinWidget;
      NotificationOptinWidget notificationOptinWidget = ViewBindings.findChildViewById(rootView, id);
      if (notificationOptinWidget == null) {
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

      // The root cast happens only after all four lookups pass, so a non-card root fails with
      // ClassCastException only when no child id is missing.
      return new WidgetManageMembershipItemBinding((MaterialCardView) rootView, button,
          notificationOptinWidget, subtitleTextView, titleTextView);
    }
    // The resolved name of the first missing id goes into the exception message, so the failing
    // view is named rather than given as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
