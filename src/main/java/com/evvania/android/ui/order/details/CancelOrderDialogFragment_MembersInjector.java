/*
 * Assigns the injected repository factory to a CancelOrderDialogFragment through its
 * package-visible field.
 */
package com.evvania.android.ui.order.details;

import com.evvania.android.repository.RepositoryFactory;

public final class CancelOrderDialogFragment_MembersInjector {
    public static void injectRepositoryFactory(CancelOrderDialogFragment instance, RepositoryFactory repositoryFactory) {
        instance.repositoryFactory = repositoryFactory;
    }
}
