/*
 * Builds a compact Klarna banner straight from an order total, with no UI state or visibility
 * logic. It splits the total into a fixed four instalments and shows the amount in bold in the
 * info line. A separate "Learn more" text is made bold and clickable, and a tap calls action.
 */
package com.evvania.android.ui.cart.widget.klarna

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetKlarnaLiteBannerBinding
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextDecorator

class KlarnaLiteBannerWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetKlarnaLiteBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(orderTotal: Float, action: () -> Unit) {
        val numberOfInstalments = 4
        // An order total of 100 gives 25 per instalment, which is then formatted with currency and
        // rounding.
        val instalmentAmount = orderTotal / numberOfInstalments
        binding.klarnaInfoTextView.apply {
            val amount = PriceFormatUtils.withCurrencyRounded(instalmentAmount).toString()
            // The formatted amount is also passed as the bold span, so only the price is
            // emphasised.
            val text = "$numberOfInstalments interest-free payments of $amount with "
            TextDecorator.decorate(this, text)
                .setTextStyle(Typeface.BOLD, amount)
                .build()
        }

        binding.learnMoreTextView.apply {
            val text = "Learn more"
            // The whole "Learn more" text is both the bold span and the clickable span.
            TextDecorator.decorate(this, text)
                .setTextStyle(Typeface.BOLD, text)
                .makeTextClickable({ _, _ -> action.invoke() }, true, text)
                .build()
        }
    }
}
