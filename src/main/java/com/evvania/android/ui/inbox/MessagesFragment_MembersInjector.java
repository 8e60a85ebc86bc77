package com.evvania.android.ui.inbox;

import com.evvania.android.repository.InboxMessagesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {

    @Override
    public void injectMembers(MessagesFragment instance) {
        // Takes one repository from the provider on each call and assigns it through the static
        // injectRepository.
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(MessagesFragment instance, InboxMessagesRepository repository) {
        instance.repository = repository;
    }

    /**
     * Queried once per injection; whether the repository is shared or new is up to the provider.
     */
    private final Provider<InboxMessagesRepository> repositoryProvider;

    public MessagesFragment_MembersInjector(Provider<InboxMessagesRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
