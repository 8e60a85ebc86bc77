/*
 * Fills the product price block from a BaseProductPriceInfo: three text labels built from
 * PriceInfo lists, an offer info icon, a Klarna widget and a tappable offer area. Taps are not
 * handled here; they are reported to the caller's action callback as Action values. Each label is
 * hidden when its list is empty and otherwise styled part by part.
 */
package com.evvania.android.ui.product.details.widget.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.offer.BaseProductPriceInfo
import com.evvania.android.data.offer.PriceInfo
import com.evvania.android.databinding.WidgetProductPricesBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextDecorator

class ProductPricesWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = WidgetProductPricesBinding.inflate(LayoutInflater.from(context), this)

    fun configure(info: BaseProductPriceInfo, action: (Action) -> Unit) = with(binding) {
        val offer = info.offer

        configureLabel(offerTextView, info.discountedPriceInfo())
        configureLabel(originalPriceTextView, info.originalPriceInfo())
        configureLabel(stackableGwpOfferTextView, info.stackableGwpOfferInfo())
        configureOfferInfoIcon(offerIconImageView, info.displayOfferIcon())
        configureKlarnaWidget(info.displayKlarnaWidget(), info.amountToPay(), action)
        configureOfferContentLayout(offer, action)
    }

    private fun configureLabel(label: TextView, priceInfo: List<PriceInfo>) {
        // An empty list hides the label, and its text is still built below.
        label.isVisible = priceInfo.isNullOrEmpty().not()

        // Parts are joined with single spaces, so "£20" and "£15" become "£20 £15"; each part's
        // own label text is then passed to the decorator to mark what to style.
        val labelText = priceInfo.joinToString(" ") { it.label }
        val decorator = TextDecorator.decorate(label, labelText)
        priceInfo.forEach {
            if (it.highlight) {
                // Highlighted parts take the theme's colorOffer attribute.
                decorator.setTextColor(ColorUtils.themeColor(context, R.attr.colorOffer), it.label)
            }

            if (it.strikeThrough) {
                decorator.strikethrough(it.label)
            }
        }
        // build is called once, after every part has been marked.
        decorator.build()
    }

    private fun configureOfferContentLayout(offer: Price.Offer?, action: (Action) -> Unit) {
        // Without an offer, the layout's click handler is left as it was.
        if (offer == null) return

        binding.offerContentLayout.setOnClickListener {
            action(Action.TapOfferDetails(offer.id))
        }
    }

    private fun configureKlarnaWidget(isVisible: Boolean, priceToPay: Float, action: (Action) -> Unit) {
        // The widget is configured even when hidden, so it always holds the current amount.
        binding.klarnaWidget.isVisible = isVisible

        binding.klarnaWidget.configure(priceToPay) {
            action(Action.TapKlarnaLearnMore)
        }
    }
    
    private fun configureOfferInfoIcon(offerInfoIcon: ImageView, isVisible: Boolean) {
        offerInfoIcon.isVisible = isVisible
    }

    /**
     * A sealed class lets the caller's when cover every tap kind without an else branch.
     */
    sealed class Action {
        data class TapOfferDetails(val offerId: Int) : Action()
        object TapKlarnaLearnMore : Action()
    }
}
