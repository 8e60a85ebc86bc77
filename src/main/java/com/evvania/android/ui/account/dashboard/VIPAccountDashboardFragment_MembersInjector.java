/*
 * Fills the fragment's repository field. injectMembers draws one CustomerRepository from the
 * provider per call and hands it to injectRepository, which assigns the field directly and can
 * also be called with a repository already in hand.
 */
package com.evvania.android.ui.account.dashboard;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VIPAccountDashboardFragment_MembersInjector implements MembersInjector<VIPAccountDashboardFragment> {
  private final Provider<CustomerRepository> repositoryProvider;

  public VIPAccountDashboardFragment_MembersInjector(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(VIPAccountDashboardFragment instance) {
    // One provider get per injection, so each call may supply a new or a shared instance,
    // depending on the provider.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(VIPAccountDashboardFragment instance, CustomerRepository repository) {
    instance.repository = repository;
  }
}
