/*
 * Renders a product-page line about delivery timing. ShippingInfoUIState.from turns the shipping
 * methods and the product into a title, a subtitle flag and a visibility flag. configure applies
 * that state to the inflated views, parsing the title as HTML so its bold tag and entity render.
 */
package com.evvania.android.ui.product.details.widget.shipping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.checkout.ShippingMethod
import com.evvania.android.databinding.WidgetShippingInfoBinding
import com.evvania.android.util.TextFormatUtils

class ShippingInfoWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = WidgetShippingInfoBinding.inflate(LayoutInflater.from(context), this)

    fun configure(state: ShippingInfoUIState) {
        visibility = if (state.display) View.VISIBLE else View.GONE
        binding.titleTextView.text = HtmlCompat.fromHtml(state.title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.subtitleTextView.visibility = if (state.displaySubtitle) View.VISIBLE else View.GONE
    }

    data class ShippingInfoUIState(val title: String, val displaySubtitle: Boolean, val display: Boolean) {
        companion object {
            /**
             * A null list or a null product counts as empty or false, so either one yields display
             * false. Example: two methods and an in-stock, non-preorder, non-gift-card product
             * give a title with the first method's abbreviated delivery text, a visible subtitle
             * and a visible widget.
             */
            fun from(shippingMethods: List<ShippingMethod>?, product: Product?): ShippingInfoUIState {
                val firstMethod = (shippingMethods ?: emptyList()).firstOrNull()
                val estimatedDelivery = TextFormatUtils.abbreviateMonthsInEstimatedDelivery(firstMethod?.estimatedDelivery ?: "")
                val isGiftCard = product?.isGiftCard ?: false
                val inStock = product?.inStock ?: false
                val isPreorder = product?.isPreorder ?: false
                val totalCount = (shippingMethods ?: emptyList()).size

                val title = if (isGiftCard) "Get it digitally soon after your purchase."
                else "Get it between &nbsp;<b>$estimatedDelivery</b>"
                val displaySubtitle = !isGiftCard && totalCount > 1
                val display = !shippingMethods.isNullOrEmpty() && inStock && !isPreorder

                return ShippingInfoUIState(title, displaySubtitle, display)
            }
        }
    }
}
