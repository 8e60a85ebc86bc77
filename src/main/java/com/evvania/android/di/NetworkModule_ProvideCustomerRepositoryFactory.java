/*
 * Supplies a CustomerRepository by gathering Retrofit, CustomerManager and FirebaseProvider from
 * three providers and passing them to NetworkModule.provideCustomerRepository.
 */
package com.evvania.android.di;

import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.util.FirebaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCustomerRepositoryFactory
    implements Factory<CustomerRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  /**
   * A provider of the FirebaseProvider type; its get() yields the FirebaseProvider itself.
   */
  private final Provider<FirebaseProvider> firebaseProvider;

  public NetworkModule_ProvideCustomerRepositoryFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<FirebaseProvider> firebaseProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.customerManagerProvider = customerManagerProvider;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public CustomerRepository get() {
    // Arguments are fetched in the order Retrofit, CustomerManager, FirebaseProvider on every
    // get(), and each call produces a new CustomerRepositoryImpl. A null result throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideCustomerRepository(
            retrofitProvider.get(), customerManagerProvider.get(), firebaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static NetworkModule_ProvideCustomerRepositoryFactory create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<FirebaseProvider> firebaseProvider) {
    return new NetworkModule_ProvideCustomerRepositoryFactory(
        module, retrofitProvider, customerManagerProvider, firebaseProvider);
  }
}
