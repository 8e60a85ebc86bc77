/*
 * Shows a cart's savings as a headline with the bold total, followed by one bulleted row per
 * savings item, and hides itself when the total is not positive. configure is the entry point. It
 * sets visibility, rewrites the headline through TextDecorator, then clears the row container and
 * rebuilds it from cartSavings.items, so calling it again replaces the rows rather than appending
 * to them.
 */
package com.evvania.android.ui.account.membership.vip.learn_more.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evvania.android.R
import com.evvania.android.data.cart.CartSavings
import com.evvania.android.data.cart.CartSavingsItem
import com.evvania.android.databinding.WidgetVipSavingsBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextDecorator

class VipSavingsWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding =
        WidgetVipSavingsBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(cartSavings: CartSavings) {

        // hidden when there are no savings
        this.visibility = if (cartSavings.total > 0) VISIBLE else GONE

        // configure total savings
        updateTotalSavings(cartSavings.total)

        // configure summary items
        binding.summaryContentLayout.removeAllViews()

        // All rows are built before any is added. With an empty item list the container stays
        // empty while the headline is still written.
        val summaryViews = cartSavings.items.map {
            createSummaryItem(it)
        }

        summaryViews.forEach { binding.summaryContentLayout.addView(it) }
    }

    private fun updateTotalSavings(total: Int) {

        val priceWithCurrency = PriceFormatUtils.getPriceWithCurrency(total)
        // The formatted price is embedded in the sentence and the same string is handed to
        // setTextStyle, so that exact substring is what gets bolded.
        val html = "You're saving $priceWithCurrency on this order:"

        TextDecorator.decorate(binding.savingsTotalTextView, html)
            .setTextStyle(Typeface.BOLD, priceWithCurrency)
            .build()
    }

    private fun createSummaryItem(item: CartSavingsItem): OrderTotalSummaryItemWidget {

        val itemWidget = OrderTotalSummaryItemWidget(context)

        val tv = itemWidget.titleTextView()
        // Row text colour is taken from the current theme's colorOnSurface attribute rather than
        // left at the layout default.
        tv.setTextColor(ColorUtils.themeColor(tv.context, R.attr.colorOnSurface))

        // A leading space and bullet precede the label, and only the label is bolded; for label
        // "Shipping" and extra "$5" the text becomes " • Shipping $5" with "Shipping" in bold.
        val html = " \u2022 ${item.label} ${item.extra}"

        TextDecorator.decorate(tv, html)
            .setTextStyle(Typeface.BOLD, item.label)
            .build()

        return itemWidget
    }
}
