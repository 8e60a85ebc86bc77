/*
 * Renders an order's price breakdown. setTotals clears the totals holder and walks the list. Any
 * grand-total entry goes to the fixed grand-total widget. Every other entry becomes a new
 * MultiTextWidget row of fixed height, appended to the holder. Each row's label, value and color
 * are adjusted from the entry's flags.
 */
package com.evvania.android.ui.order.details.widget.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.order.OrderTotal
import com.evvania.android.databinding.ViewOrderTotalsSummaryBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.MultiTextWidget
import java.util.Locale

class OrderTotalsSummaryView(ctx: Context, attrs: AttributeSet) : LinearLayout(ctx, attrs) {

    private val binding = ViewOrderTotalsSummaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOrientation(LinearLayout.VERTICAL)
    }

    fun setTotals(numberOfCartItems: Int, totals: List<OrderTotal>) {
        // Clearing first lets setTotals run again without duplicating rows. The grand-total widget
        // is not cleared, so a list without a grand-total entry leaves its previous text in place.
        binding.totalsHolder.removeAllViews()

        for (orderTotal in totals) {
            // If several entries are flagged as grand totals, each overwrites the same widget and
            // the last one wins.
            if (orderTotal.isGrandTotal) {
                setupGrandTotalCell(orderTotal, binding.grandTotalMultiTextView)
            } else {
                addCell(numberOfCartItems, orderTotal)
            }
        }
    }

    private fun addCell(numberOfCartItems: Int, orderTotal: OrderTotal) {
        val cell = MultiTextWidget(context)
        setupTotalCell(numberOfCartItems, orderTotal, cell)

        val height = resources.getDimensionPixelSize(R.dimen.cell_height_xs)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        binding.totalsHolder.addView(cell, params)
    }

    private fun setupTotalCell(numberOfCartItems: Int, orderTotal: OrderTotal, multiTextWidget: MultiTextWidget) {
        var title = orderTotal.title
        var value = TextFormatUtils.getCartTotalPrice(orderTotal.amount)

        // The float comparison is exact, so only an amount of exactly 0f shows the free-shipping
        // text. Locale.ROOT keeps the uppercasing independent of the device locale.
        if (orderTotal.isShippingFee && orderTotal.amount == 0f) {
            value = context.getString(R.string.shipping_free).uppercase(Locale.ROOT)
        }

        if (orderTotal.amount < 0) {
            multiTextWidget.setColor(ColorUtils.themeColor(context, R.attr.colorOffer))
        }

        // This check runs after the negative-amount check, so a negative outstanding balance ends
        // up in the error color.
        if (orderTotal.isOutstandingBalance) {
            multiTextWidget.setColor(ColorUtils.themeColor(context, R.attr.colorError))
        }

        if (orderTotal.isSubtotal) {
            // With 3 items, the plural form for 3 is formatted with the number. It is then
            // combined with the original title through subtotal_with_number_of_items.
            val items = context.resources.getQuantityString(R.plurals.cart_items_plurals, numberOfCartItems, numberOfCartItems)
            title = context.getString(R.string.subtotal_with_number_of_items, orderTotal.title, items)
        }

        multiTextWidget.setLabelAndValue(title, value)
    }

    private fun setupGrandTotalCell(orderTotal: OrderTotal, multiTextWidget: MultiTextWidget) {
        multiTextWidget.setLabelAndValue(orderTotal.title, TextFormatUtils.getCartTotalPrice(orderTotal.amount))
    }
}
