/*
 * Supplies the CrossSellManager on request by pulling a RepositoryFactory and a CustomerManager
 * from their providers and passing both to NetworkModule.crossSellManager.
 */
package com.evvania.android.di;

import com.evvania.android.managers.crosssell.CrossSellManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.RepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_CrossSellManagerFactory
    implements Factory<CrossSellManager> {
  private final NetworkModule module;

  private final Provider<RepositoryFactory> repositoryFactoryProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  public NetworkModule_CrossSellManagerFactory(
      NetworkModule module,
      Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<CustomerManager> customerManagerProvider) {
    this.module = module;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.customerManagerProvider = customerManagerProvider;
  }

  @Override
  public CrossSellManager get() {
    // Every get() fetches both dependencies anew, left to right, and calls crossSellManager again,
    // which reruns CrossSellManager.initialize. A null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.crossSellManager(repositoryFactoryProvider.get(), customerManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same three values as the constructor.
   */
  public static NetworkModule_CrossSellManagerFactory create(
      NetworkModule module,
      Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<CustomerManager> customerManagerProvider) {
    return new NetworkModule_CrossSellManagerFactory(
        module, repositoryFactoryProvider, customerManagerProvider);
  }
}
