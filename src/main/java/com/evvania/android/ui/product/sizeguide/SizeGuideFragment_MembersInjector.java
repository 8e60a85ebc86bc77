package com.evvania.android.ui.product.sizeguide;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

/**
 * Sets the field directly, so repository must stay non-private.
 */
public final class SizeGuideFragment_MembersInjector implements MembersInjector<SizeGuideFragment>
{
    public static void injectRepository(SizeGuideFragment instance, CustomerRepository repository)
    {
        instance.repository = repository;
    }
}
