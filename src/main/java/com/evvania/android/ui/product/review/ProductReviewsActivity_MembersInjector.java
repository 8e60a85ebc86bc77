/*
 * Sets the injected catalog repository on a ProductReviewsActivity, which is why that field is not
 * private.
 */
package com.evvania.android.ui.product.review;

import com.evvania.android.repository.CatalogRepository;

public final class ProductReviewsActivity_MembersInjector
{
    public static void injectCatalogRepository(ProductReviewsActivity instance, CatalogRepository catalogRepository)
    {
        instance.catalogRepository = catalogRepository;
    }
}
