/*
 * Sets the settings fragment's injected repository field. injectMembers asks the provider for an
 * instance on each call, and the static injectRepository lets a caller assign a repository it
 * already holds.
 */
package com.evvania.android.ui.account.membership;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipSettingsFragment_MembersInjector implements MembersInjector<MembershipSettingsFragment> {
  private final Provider<CustomerRepository> repositoryProvider;

  public MembershipSettingsFragment_MembersInjector(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MembershipSettingsFragment instance) {
    // The provider is queried at injection time, so whatever instance it returns then is the one
    // the fragment keeps.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MembershipSettingsFragment instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
