/*
 * Sets the injected repository field of RefundHistoryFragment with Dagger's MembersInjector,
 * taking the value from a provider. The static injectRepository assigns a given repository
 * directly.
 */
package com.evvania.android.ui.account.refund;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundHistoryFragment_MembersInjector implements MembersInjector<RefundHistoryFragment> {
  private final Provider<CustomerRepository> repositoryProvider;

  public RefundHistoryFragment_MembersInjector(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RefundHistoryFragment> create(Provider<CustomerRepository> repositoryProvider) {
    return new RefundHistoryFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RefundHistoryFragment instance) {
    // A new provider.get() runs on each call; whether it returns the same instance depends on the
    // provider.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(RefundHistoryFragment instance,
      CustomerRepository repository) {
    // This direct assignment works because the field is package-visible and both classes share one
    // package.
    instance.repository = repository;
  }
}
