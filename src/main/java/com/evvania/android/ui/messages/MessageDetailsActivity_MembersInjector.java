/*
 * Assigns the given CustomerRepository to a MessageDetailsActivity by writing straight into its
 * repository field.
 */
package com.evvania.android.ui.messages;

import com.evvania.android.repository.CustomerRepository;

public final class MessageDetailsActivity_MembersInjector {

    public static void injectRepository(MessageDetailsActivity instance, CustomerRepository repository) {
        instance.repository = repository;
    }
}
