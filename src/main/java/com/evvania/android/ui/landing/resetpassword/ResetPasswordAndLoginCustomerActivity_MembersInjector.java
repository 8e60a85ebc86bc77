/*
 * Fills the activity's repository field from a Provider. injectMembers asks the provider for a
 * value on each call and passes it to injectRepository, which writes the package-visible field
 * directly.
 */
package com.evvania.android.ui.landing.resetpassword;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordAndLoginCustomerActivity_MembersInjector
    implements MembersInjector<ResetPasswordAndLoginCustomerActivity> {
  private final Provider<CustomerRepository> repositoryProvider;

  public ResetPasswordAndLoginCustomerActivity_MembersInjector(
      Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(ResetPasswordAndLoginCustomerActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ResetPasswordAndLoginCustomerActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
