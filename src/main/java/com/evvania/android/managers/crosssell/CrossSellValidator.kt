/*
 * Checks cross-sell bundles against fetched product details and preselects the option values to
 * add. validateBundles keeps a bundle only when every one of its amids maps to a product that
 * passes isValidProduct for the collection's type. getMandatoryOptions then sets the required
 * options of such products, using the customer's preferred panty size for panty bundles.
 */
package com.evvania.android.managers.crosssell

import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.crosssell.BundleType
import com.evvania.android.data.crosssell.CrossSellBundle
import com.evvania.android.data.crosssell.CrossSellBundleCollection
import com.evvania.android.managers.customer.CustomerManager

class CrossSellValidator(
    private val customerManager: CustomerManager,
) {
    fun validateBundles(
        bundleCollection: CrossSellBundleCollection,
        products: List<Product>,
    ): CrossSellBundleCollection {
        // If products repeat an amid, associateBy keeps the last one.
        val productMap = products.associateBy { it.amid }
        val type = bundleCollection.type

        val validatedBundles =
            bundleCollection.bundles.mapNotNull { bundle ->

                val validProducts =
                    bundle.amids.mapNotNull { amid ->

                        productMap[amid]?.takeIf { isValidProduct(it, type) }
                    }

                // All or nothing: a bundle of 3 amids with only 2 valid products is dropped, and a
                // kept bundle lists its products in amid order.
                if (validProducts.size == bundle.amids.size) {
                    CrossSellBundle(
                        amids = bundle.amids,
                        products = validProducts,
                    )
                } else {
                    null
                }
            }

        return bundleCollection.copy(
            bundles = validatedBundles,
        )
    }

    private fun isValidProduct(
        product: Product,
        type: BundleType,
    ): Boolean {
        val mandatoryOptions =
            product.options
                .filter { it.is_required }

        // Products with no required option, or with more than one, are rejected.
        if (mandatoryOptions.size != 1) {
            return false
        }

        val option = mandatoryOptions.first()

        return when (type) {
            // A beauty product needs exactly one value for its required option, and that value
            // must be in stock.
            BundleType.BEAUTY -> {
                option.optionValues.size == 1 &&
                    option.optionValues.all { it.inStock() }
            }

            BundleType.PANTIES -> {
                // A panty product passes if any value equals the preferred size exactly and is in
                // stock.
                option.optionValues
                    .any {
                        it.value == customerManager.preferredPantySize && it.inStock()
                    }
            }
        }
    }

    /**
     * Changes the options in place through setSelectedOption and returns those same objects.
     */
    fun getMandatoryOptions(
        product: Product,
        bundleType: BundleType,
    ): List<ProductOption> {
        val options =
            product.options
                .filter { it.is_required }

        when (bundleType) {
            BundleType.BEAUTY -> {
                options.forEach { option ->
                    option.setSelectedOption(
                        option.optionValues.first())
                }
            }

            BundleType.PANTIES -> {
                options.forEach { option ->
                    val selectedOption =
                        option.optionValues.first {
                            it.value == customerManager.preferredPantySize
                        }

                    option.setSelectedOption(selectedOption)
                }
            }
        }

        return options
    }
}
