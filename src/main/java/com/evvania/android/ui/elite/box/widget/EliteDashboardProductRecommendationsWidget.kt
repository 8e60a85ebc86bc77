/*
 * A vertical LinearLayout hosting an EliteStarProductsWidget that lists the recommended products
 * of an EliteBoxRecommendation. configure sets visibility from display() and fills the inner
 * widget only when it is shown. Taps on a product are forwarded to the caller's Listener.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.elite.products.StarProduct
import com.evvania.android.databinding.WidgetEliteDashboardProductRecommendationsBinding
import com.evvania.android.ui.elite.box.data.EliteBoxRecommendation
import com.evvania.android.ui.elite.starproducts.widget.EliteStarProductsWidget

class EliteDashboardProductRecommendationsWidget(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding = WidgetEliteDashboardProductRecommendationsBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(boxRecommendation: EliteBoxRecommendation, listener: Listener) {
        isVisible = boxRecommendation.display()

        if (boxRecommendation.display()) {
            configureStarProductsWidget(boxRecommendation.products(), listener)
        }
    }

    private fun configureStarProductsWidget(products: List<Product>, listener: Listener) {
        binding.starProductsWidget.displayProducts(products)
        // Called with false after the products are set; only the onSelect callback below is passed
        // on to the caller.
        binding.starProductsWidget.enableInteraction(false)
        // Each configure call with display() true installs a fresh listener, replacing any earlier
        // one.
        binding.starProductsWidget.listener = object : EliteStarProductsWidget.EliteStarProductsListener {
            override fun onSelect(starProduct: StarProduct) {
                listener.onSelect(starProduct)
            }

            // Completion callbacks are ignored here, so only single selections reach the caller.
            override fun onComplete(starProducts: List<StarProduct>) = Unit
        }
    }

    /**
     * A fun interface, so callers can pass a lambda that receives the selected StarProduct.
     */
    fun interface Listener {
        fun onSelect(starProduct: StarProduct)
    }
}
