/*
 * Dagger members injector that fills OnboardingBaseActivity's repository field: injectMembers
 * takes a value from the provider on each call and passes it to the static injectRepository.
 * injectRepository writes the package-private field directly, so it must stay in the activity's
 * package.
 */
package com.evvania.android.ui.landing;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingBaseActivity_MembersInjector
    implements MembersInjector<OnboardingBaseActivity> {
  private final Provider<CustomerRepository> repositoryProvider;

  public OnboardingBaseActivity_MembersInjector(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(OnboardingBaseActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(OnboardingBaseActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
