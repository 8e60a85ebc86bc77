/*
 * Wraps a layout whose root is itself a NotificationOptinWidget, exposing that widget both as the
 * root and as a named field; bind does no child lookups at all.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.ui.notification.NotificationOptinWidget;

public final class WidgetNotificationOptinItemBinding implements ViewBinding {
  @NonNull
  private final NotificationOptinWidget rootView;

  @NonNull
  public final NotificationOptinWidget notificationOptinWidget;

  private WidgetNotificationOptinItemBinding(@NonNull NotificationOptinWidget rootView,
      @NonNull NotificationOptinWidget notificationOptinWidget) {
    this.rootView = rootView;
    this.notificationOptinWidget = notificationOptinWidget;
  }

  @Override
  @NonNull
  public NotificationOptinWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationOptinItemBinding bind(@NonNull View rootView) {
    // Null gives an error naming the argument; any other non-widget root throws ClassCastException
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NotificationOptinWidget notificationOptinWidget = (NotificationOptinWidget) rootView;

    // Both arguments are the same object, so the field and getRoot return one view.
    return new WidgetNotificationOptinItemBinding((NotificationOptinWidget) rootView,
        notificationOptinWidget);
  }
}
