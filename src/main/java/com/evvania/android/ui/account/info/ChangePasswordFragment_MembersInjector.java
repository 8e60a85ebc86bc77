package com.evvania.android.ui.account.info;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so repository cannot be private.
 */
public final class ChangePasswordFragment_MembersInjector
    implements MembersInjector<ChangePasswordFragment> {
  public static void injectRepository(
      ChangePasswordFragment instance, CustomerRepository repository) {
    instance.repository = repository;
  }
}
