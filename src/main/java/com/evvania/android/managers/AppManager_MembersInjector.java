package com.evvania.android.managers;

import com.evvania.android.api.PersistentCookieStore;
import com.evvania.android.repository.RepositoryFactory;

/**
 * Writes the cookie store and the repository factory straight into an AppManager's package-visible
 * fields; each call overwrites whatever value the field held before.
 */
public final class AppManager_MembersInjector {
  public static void injectPersistentCookieStore(AppManager instance,
      PersistentCookieStore persistentCookieStore) {
    instance.persistentCookieStore = persistentCookieStore;
  }

  public static void injectRepositoryFactory(AppManager instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
