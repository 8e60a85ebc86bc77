/*
 * Assigns the injected customer repository to a SizeGuideFragment's field, which therefore cannot
 * be private.
 */
package com.evvania.android.ui.product.sizeguide;

import com.evvania.android.repository.CustomerRepository;

public final class SizeGuideFragment_MembersInjector
{
    public static void injectRepository(SizeGuideFragment instance, CustomerRepository repository)
    {
        instance.repository = repository;
    }
}
