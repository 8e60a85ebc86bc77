/*
 * Assigns the given RepositoryFactory to the media content activity's repository field; a later
 * call replaces the earlier value unchecked.
 */
package com.evvania.android.ui.creator.feed;

import com.evvania.android.repository.RepositoryFactory;

public final class CreatorMediaContentActivity_MembersInjector {
  public static void injectRepository(CreatorMediaContentActivity instance,
                                      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
