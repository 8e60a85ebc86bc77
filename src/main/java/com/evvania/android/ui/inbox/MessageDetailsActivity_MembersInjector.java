/*
 * Fills the repository field of a MessageDetailsActivity. injectMembers takes one instance from
 * the provider on each call and assigns it through the static injectRepository.
 */
package com.evvania.android.ui.inbox;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailsActivity_MembersInjector implements MembersInjector<MessageDetailsActivity> {

    @Override
    public void injectMembers(MessageDetailsActivity instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(MessageDetailsActivity instance, CustomerRepository repository) {
        instance.repository = repository;
    }

    /**
     * Queried once per injectMembers call; whether it returns a shared or a new instance is up to
     * the provider.
     */
    private final Provider<CustomerRepository> repositoryProvider;

    public MessageDetailsActivity_MembersInjector(Provider<CustomerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
