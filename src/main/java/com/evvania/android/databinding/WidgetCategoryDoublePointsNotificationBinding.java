/*
 * Binds a FrameLayout-rooted layout that holds one notification opt-in widget: bind finds that
 * child by resource ID, casts the root and returns the binding, or throws naming the missing ID.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.notification.NotificationOptinWidget;

public final class WidgetCategoryDoublePointsNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NotificationOptinWidget notificationOptinWidget;

  private WidgetCategoryDoublePointsNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull NotificationOptinWidget notificationOptinWidget) {
    this.rootView = rootView;
    this.notificationOptinWidget = notificationOptinWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryDoublePointsNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationOptinWidget;
      NotificationOptinWidget notificationOptinWidget = ViewBindings.findChildViewById(rootView, id);
      if (notificationOptinWidget == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that lacks the child throws NullPointerException
      // even when it is not a FrameLayout. Only a root that has the child but is of another type
      // throws ClassCastException.
      return new WidgetCategoryDoublePointsNotificationBinding((FrameLayout) rootView,
          notificationOptinWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
