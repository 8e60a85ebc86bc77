/*
 * Function object returning a product label's raw value as a CharSequence mapper.
 */
package com.evvania.android.analytics.firebase

import com.evvania.android.data.catalog.product.ProductLabel

private object ProductLabelValue : (ProductLabel) -> CharSequence {
    override fun invoke(it: ProductLabel): CharSequence {
        return it.value
    }
}
