/*
 * Hands a RepositoryFactory to a CancelOrderBottomSheet by setting its repositoryFactory field
 * directly, with no checks or copying.
 */
package com.evvania.android.ui.order.details.widget;

import com.evvania.android.repository.RepositoryFactory;

public final class CancelOrderBottomSheet_MembersInjector {

    public static void injectRepositoryFactory(CancelOrderBottomSheet instance, RepositoryFactory repositoryFactory) {
        instance.repositoryFactory = repositoryFactory;
    }
}
