package com.evvania.android.data.cart

import android.os.Parcelable
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductOption
import kotlinx.parcelize.Parcelize

/**
 * What the add-to-bag confirmation shows: the product added, its chosen sizes as one line, and
 * whether to offer recommendations under it.
 */
@Parcelize
data class AddToCartConfirmation(
    val product: Product,
    val selectedSizes: String,
    val displayRecommendations: Boolean
) : Parcelable {

    companion object {
        /**
         * The selected values of the options, in order, joined by ", " (e.g. "34B, M"); options
         * with no selection are left out.
         */
        fun from(product: Product, options: List<ProductOption>, displayRecommendations: Boolean): AddToCartConfirmation =
            AddToCartConfirmation(
                product,
                options.map { it.formattedSelectedOptionValue }.filter { it.isNotEmpty() }.joinToString(", "),
                displayRecommendations
            )
    }
}
