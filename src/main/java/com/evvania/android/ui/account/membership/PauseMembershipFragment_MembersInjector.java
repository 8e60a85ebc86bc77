/*
 * Sets the pause fragment's injected repository field. injectMembers takes a fresh value from the
 * provider on each call, and the static injectRepository assigns a repository given directly.
 */
package com.evvania.android.ui.account.membership;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PauseMembershipFragment_MembersInjector implements MembersInjector<PauseMembershipFragment> {
  private final Provider<CustomerRepository> repositoryProvider;

  public PauseMembershipFragment_MembersInjector(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PauseMembershipFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PauseMembershipFragment instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
