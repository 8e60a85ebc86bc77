/*
 * Holds what one cross-sell card shows. fromProduct builds it only from an in-stock product with
 * exactly one option, and returns null otherwise. That single ProductOption supplies the drop-down
 * values and also stores the chosen option, so the choice lives in that shared object.
 */
package com.evvania.android.ui.cart.widget.crosssell

import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.ProductOption.OptionValue
import com.evvania.android.data.promotion.Promotion

class CrossSellItem {
    var productOption : ProductOption? = null
    var title           = ""
    var regularPrice    = 0F
    var imageUrl        = ""
    var prices          = ArrayList<Promotion>()
    var optionHint      = ""

    var productId       = ""
    var productAmid     = ""

    /**
     * Lazy, so the values are captured on first read, and setting productOption later does not
     * change them. The list is empty when no option is set at that time.
     */
    val optionValues : ArrayList<OptionValue> by lazy {
        productOption?.optionValues ?: ArrayList()
    }

    fun setSelectedOption(optionValue: OptionValue) {
        productOption?.selectedOptionCode = optionValue.code
    }

    val selectedOptionLabel: String
        get() = productOption?.selectedOptionValue?.label ?: ""

    companion object {
        fun fromProduct(product: ProductModel) : CrossSellItem? {
            if (product.inStock() && product.options.size == 1) {
                return CrossSellItem().apply {
                    title = product.name
                    prices = product.prices
                    productOption = product.options[0] as ProductOption
                    optionHint = productOption!!.label
                    productId = product.id
                    productAmid = product.amid
                    imageUrl = product.thumbnail
                    regularPrice = product.regularPrice
                }
            }

            return null
        }
    }
}
