/*
 * Gives a ShopInspirationFragment its RepositoryFactory by assigning the instance's repository
 * field directly.
 */
package com.evvania.android.ui.shop.inspiration;

import com.evvania.android.repository.RepositoryFactory;

public final class ShopInspirationFragment_MembersInjector {

    public static void injectRepository(ShopInspirationFragment instance, RepositoryFactory repository) {
        instance.repository = repository;
    }
}
