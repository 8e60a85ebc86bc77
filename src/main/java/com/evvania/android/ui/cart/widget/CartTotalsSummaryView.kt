/*
 * Renders a cart's totals as a vertical list: each total becomes a label/value row, a
 * MultiTextWidget added to totalsHolder, except grand totals, which are written into a fixed
 * grand-total view. setTotals rebuilds the rows on each call, and setupTotalCell adjusts text and
 * color by total type. The Klarna and loyalty child widgets are only exposed here, for callers to
 * configure.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evvania.android.R
import com.evvania.android.data.cart.CartTotal
import com.evvania.android.databinding.ViewCartTotalsSummaryBinding
import com.evvania.android.ui.cart.widget.klarna.KlarnaBannerWidget
import com.evvania.android.ui.loyalty.cart.widget.LoyaltyCartWidget
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.MultiTextWidget

/**
 * This view displays the totals (e.g Subtotal, Shipping costs, etc.) of a cart in a compact way.
 */
class CartTotalsSummaryView : LinearLayout {
    private val binding: ViewCartTotalsSummaryBinding = ViewCartTotalsSummaryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the attribute constructor exists, so the view can be created the way layout inflation
     * does it but not from code with a context alone.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = LinearLayout.VERTICAL
    }

    fun setTotals(itemCount: Int, totals: List<CartTotal>) {
        // Clearing first keeps repeated calls from stacking duplicate rows; the grand-total view
        // lies outside the holder and is not cleared here.
        binding.totalsHolder.removeAllViews()

        totals.forEach {
            if (it.isGrandTotal) {
                setupGrandTotalCell(it, binding.grandTotalMultiTextView)
            } else {
                addCell(itemCount, it)
            }
        }
    }

    private fun addCell(itemCount: Int, total: CartTotal) {
        val multiTextWidget = MultiTextWidget(context)
        setupTotalCell(itemCount, total, multiTextWidget)

        val cellHeight = resources.getDimensionPixelSize(R.dimen.cell_height_xs)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, cellHeight)
        binding.totalsHolder.addView(multiTextWidget, layoutParams)
    }

    private fun setupTotalCell(itemCount: Int, total: CartTotal, multiTextWidget: MultiTextWidget) {
        var title = total.title
        var amount = TextFormatUtils.getCartTotalPrice(total.amountInDollars)

        // A shipping fee of exactly zero shows the uppercased free-shipping string instead of a
        // formatted zero price.
        if (total.isShippingFee && total.amountInDollars == 0f) {
            amount = context.getString(R.string.shipping_free).uppercase()
        }

        if (total.isDiscount) {
            multiTextWidget.setColor(ColorUtils.themeColor(context, R.attr.colorOffer))
        }

        // These checks are independent, so one total can be both colored and retitled; for a
        // subtotal with itemCount 3, the title is the subtotal format filled with the total's
        // title and the plural item string chosen for 3.
        if (total.isSubtotal) {
            val numberOfItems = context.resources.getQuantityString(R.plurals.cart_items_plurals, itemCount, itemCount)
            title = context.getString(R.string.subtotal_with_number_of_items, total.title, numberOfItems)
        }

        multiTextWidget.setLabelAndValue(title, amount)
    }

    private fun setupGrandTotalCell(total: CartTotal, multiTextWidget: MultiTextWidget) {
        multiTextWidget.setLabelAndValue(total.title, TextFormatUtils.getCartTotalPrice(total.amountInDollars))
    }

    fun klarnaBannerWidget(): KlarnaBannerWidget = binding.klarnaBannerWidget

    fun loyaltyInfoWidget(): LoyaltyCartWidget = binding.loyaltyCartWidget
}
