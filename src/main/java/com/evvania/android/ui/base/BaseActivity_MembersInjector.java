/*
 * Assigns a supplied NotificationTokenManager directly to a BaseActivity field, so that field must
 * be visible from this package.
 */
package com.evvania.android.ui.base;

import com.evvania.android.managers.notification.NotificationTokenManager;

public final class BaseActivity_MembersInjector {
  public static void injectNotificationTokenManager(BaseActivity instance,
      NotificationTokenManager notificationTokenManager) {
    instance.notificationTokenManager = notificationTokenManager;
  }
}
