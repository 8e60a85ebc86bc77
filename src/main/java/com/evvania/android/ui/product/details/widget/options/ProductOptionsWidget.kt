/*
 * Wraps a ProductOptionsVariantWidget in a FrameLayout and passes each call straight to it.
 * setOptions hands the list on and decides whether size info is shown: it is hidden only when the
 * list holds a single gift-card option. It then starts a 300 ms fade transition on this layout.
 * The selection, preselection and validation methods return or apply whatever the inner widget
 * does.
 */
package com.evvania.android.ui.product.details.widget.options

import android.content.Context
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.databinding.WidgetProductOptionsBinding
import com.evvania.android.interfaces.ProductOptionListener
import com.evvania.android.ui.product.details.widget.scarcity.LowInStockWidget

class ProductOptionsWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = WidgetProductOptionsBinding.inflate(LayoutInflater.from(context), this)

    fun setListener(listener: ProductOptionListener) {
        binding.productOptionsVariantWidget.setListener(listener)
    }

    fun setOptions(optionsList: List<ProductOption>) {
        binding.productOptionsVariantWidget.setOptions(optionsList)
        binding.productOptionsVariantWidget.displaySizeInfo(displaySizeInfo(optionsList))
        val transition = Fade()
        transition.duration = 300
        TransitionManager.beginDelayedTransition(this, transition)
    }

    /**
     * Returns false only for a one-element list that is a gift card; for example [giftCard] gives
     * false, while [giftCard, size] and [] give true.
     */
    private fun displaySizeInfo(variantOptions: List<ProductOption>): Boolean {
        var hideSizeInfo = false

        variantOptions.let {
            if (it.isNotEmpty() && it.size == 1) {
                // The loop body runs for the single element, then breaks.
                for (variantOption in it) {
                    if (variantOption.isGiftCard()) hideSizeInfo = true
                    break
                }

            }
        }

        return !hideSizeInfo
    }

    // Returns selected options by user
    fun selectedOptions(): ArrayList<ProductOption> {
        // The returned options are the same objects the inner widget just stamped with
        // selectedOptionCode.
        return binding.productOptionsVariantWidget.selectedOptions()
    }

    fun preselectSizes(sizeMatches: Map<String, String>) {
        binding.productOptionsVariantWidget.preselectSizes(sizeMatches)
    }

    fun hasMandatoryOptionsSelected(): Boolean = binding.productOptionsVariantWidget.hasMandatoryOptionsSelected()

    fun sizeGuideButton(): TextView = binding.productOptionsVariantWidget.sizeGuideButton()

    fun lowInStockWidget(): LowInStockWidget = binding.productOptionsVariantWidget.lowInStockWidget()
}
