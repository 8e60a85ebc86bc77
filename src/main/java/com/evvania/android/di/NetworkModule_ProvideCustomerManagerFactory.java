/*
 * Supplies the CustomerManager through NetworkModule.provideCustomerManager, which takes no
 * inputs, so this factory holds only the module.
 */
package com.evvania.android.di;

import com.evvania.android.managers.customer.CustomerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCustomerManagerFactory
    implements Factory<CustomerManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideCustomerManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CustomerManager get() {
    // Returns whatever CustomerManager.getInstance() gives on each call; null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCustomerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCustomerManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCustomerManagerFactory(module);
  }
}
