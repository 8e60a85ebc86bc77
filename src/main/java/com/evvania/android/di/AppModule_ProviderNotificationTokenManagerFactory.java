/*
 * Dagger factory for NotificationTokenManager. On each get() it asks the token provider and then
 * the customer repository provider for instances and hands both to
 * AppModule.providerNotificationTokenManager. The token provider typically comes from the
 * BuildNotificationTokenProvider factory. A null result throws through checkNotNull. This class
 * keeps no instance, so repeated get() calls invoke the module method again.
 */
package com.evvania.android.di;

import com.evvania.android.managers.notification.NotificationTokenManager;
import com.evvania.android.managers.notification.NotificationTokenProvider;
import com.evvania.android.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wired with the token provider and customer repository providers. create() is the static entry
 * point that other generated code uses to build it.
 */
public final class AppModule_ProviderNotificationTokenManagerFactory implements Factory<NotificationTokenManager> {
  private final AppModule module;

  private final Provider<NotificationTokenProvider> notificationTokenProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public AppModule_ProviderNotificationTokenManagerFactory(AppModule module,
      Provider<NotificationTokenProvider> notificationTokenProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.notificationTokenProvider = notificationTokenProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public NotificationTokenManager get() {
    // Arguments are evaluated left to right, so the token provider is resolved before the
    // repository.
    return Preconditions.checkNotNull(
        module.providerNotificationTokenManager(notificationTokenProvider.get(), customerRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProviderNotificationTokenManagerFactory create(AppModule module,
      Provider<NotificationTokenProvider> notificationTokenProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new AppModule_ProviderNotificationTokenManagerFactory(module, notificationTokenProvider, customerRepositoryProvider);
  }
}
