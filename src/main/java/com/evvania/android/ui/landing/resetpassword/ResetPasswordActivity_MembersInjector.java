package com.evvania.android.ui.landing.resetpassword;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {

    public static void injectRepository(ResetPasswordActivity instance, CustomerRepository repository) {
        instance.repository = repository;
    }
}
