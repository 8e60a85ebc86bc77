package com.evvania.android.ui.messages.details;

import com.evvania.android.repository.RepositoryFactory;

public final class MessageDetailsActivity_MembersInjector {
  /**
   * Direct assignment without validation; null leaves the field null.
   */
  public static void injectRepository(MessageDetailsActivity instance,
                                      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
