/*
 * Sets the activity's repository field from a provider; injectMembers asks the provider for an
 * instance on each call and writes it straight into the package-visible field.
 */
package com.evvania.android.ui.landing.quiz;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<CustomerRepository> repositoryProvider;

  public QuizActivity_MembersInjector(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public void injectMembers(QuizActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(QuizActivity instance, CustomerRepository repository) {
    instance.repository = repository;
  }
}
