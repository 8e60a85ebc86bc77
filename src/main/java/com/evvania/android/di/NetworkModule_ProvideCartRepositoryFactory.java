/*
 * Supplies a CartRepository by passing the Retrofit and CustomerManager from its providers to
 * NetworkModule.provideCartRepository.
 */
package com.evvania.android.di;

import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCartRepositoryFactory
    implements Factory<CartRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  public NetworkModule_ProvideCartRepositoryFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<CustomerManager> customerManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.customerManagerProvider = customerManagerProvider;
  }

  @Override
  public CartRepository get() {
    // No caching happens here: each get() asks both providers again and builds a new
    // CartRepositoryImpl. checkNotNull throws NullPointerException with the message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideCartRepository(retrofitProvider.get(), customerManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same wiring as the constructor.
   */
  public static NetworkModule_ProvideCartRepositoryFactory create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<CustomerManager> customerManagerProvider) {
    return new NetworkModule_ProvideCartRepositoryFactory(
        module, retrofitProvider, customerManagerProvider);
  }
}
