package com.evvania.android.ui.messages.list;

import com.evvania.android.repository.RepositoryFactory;

public final class MessagesActivity_MembersInjector {
  /**
   * Writes the field from outside the class; it cannot be private.
   */
  public static void injectRepository(MessagesActivity instance, RepositoryFactory repository) {
    instance.repository = repository;
  }
}
