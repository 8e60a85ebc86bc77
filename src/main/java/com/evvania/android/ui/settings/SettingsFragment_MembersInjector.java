/*
 * Assigns SettingsFragment's two injected dependencies by writing its fields directly, so those
 * fields must stay visible within the package for these writes to compile.
 */
package com.evvania.android.ui.settings;

import com.evvania.android.managers.notification.NotificationTokenManager;
import com.evvania.android.repository.CustomerRepository;

public final class SettingsFragment_MembersInjector {
  public static void injectRepository(SettingsFragment instance, CustomerRepository repository) {
    instance.repository = repository;
  }

  public static void injectNotificationTokenManager(SettingsFragment instance,
      NotificationTokenManager notificationTokenManager) {
    instance.notificationTokenManager = notificationTokenManager;
  }
}
