/*
 * Stores the supplied RepositoryFactory directly in the activity's repository field, which
 * therefore cannot be private.
 */
package com.evvania.android.ui.messages.list;

import com.evvania.android.repository.RepositoryFactory;

public final class MessageListActivity_MembersInjector {
  public static void injectRepository(MessageListActivity instance, RepositoryFactory repository) {
    instance.repository = repository;
  }
}
