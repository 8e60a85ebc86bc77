/*
 * Supplies a CheckoutRepository built by NetworkModule.provideCheckoutRepository from the Retrofit
 * its provider yields.
 */
package com.evvania.android.di;

import com.evvania.android.repository.CheckoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCheckoutRepositoryFactory
    implements Factory<CheckoutRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCheckoutRepositoryFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutRepository get() {
    // Each get() pulls Retrofit again and yields a new CheckoutRepositoryImpl; a null result would
    // throw NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideCheckoutRepository(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NetworkModule_ProvideCheckoutRepositoryFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCheckoutRepositoryFactory(module, retrofitProvider);
  }
}
