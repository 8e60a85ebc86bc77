/*
 * Dagger member injector for ResetPasswordActivity: injectMembers asks the provider for a
 * CustomerRepository on every call and passes it to injectRepository, which writes the activity's
 * field directly, so that field must not be private.
 */
package com.evvania.android.ui.landing.resetpassword;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
    private final Provider<CustomerRepository> repositoryProvider;

    public ResetPasswordActivity_MembersInjector(Provider<CustomerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(ResetPasswordActivity instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(ResetPasswordActivity instance, CustomerRepository repository) {
        instance.repository = repository;
    }
}
