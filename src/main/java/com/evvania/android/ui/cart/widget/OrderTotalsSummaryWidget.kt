/*
 * Rebuilds a cart's totals summary from an OrderTotalsSummaryUIState and shows its totals in three
 * groups in a fixed order. Ordinary totals come first. When any VIP totals exist, a "VIP Exclusive
 * Perks" header follows, with the VIP rows indented under it. Each of these rows is an
 * OrderTotalSummaryItemWidget added to totalsHolder. The grand total is not added as a row; it is
 * written into a view that already exists in the inflated layout.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetOrderTotalsSummaryBinding
import com.evvania.android.ui.loyalty.cart.widget.LoyaltyCartWidget
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.TextFormatUtils
import java.util.Locale

class OrderTotalsSummaryWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflated once with this view as parent, and reused by every later configure call.
     */
    private val binding = WidgetOrderTotalsSummaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Can be called again with new state, because totalsHolder is cleared before any rows are
     * added.
     */
    fun configure(uiState: OrderTotalsSummaryUIState) {
        // Without this, each call would append a second copy of every row.
        binding.totalsHolder.removeAllViews()

        // VIP and grand totals are left out here so each appears only in its own section; list
        // order is kept within each group.
        val mainTotals = uiState.totals.filter { !it.isVipExclusive && !it.isGrandTotal }
        for (total in mainTotals) {
            addCell(uiState.quantity, total)
        }

        val vipExclusiveTotals = uiState.totals.filter { it.isVipExclusive }
        // The header is added only when at least one VIP total exists, and before those rows so it
        // sits above them.
        if (vipExclusiveTotals.isNotEmpty()) addVipExclusiveSection()
        for (total in vipExclusiveTotals) {
            addCell(uiState.quantity, total)
        }

        // Only the first total flagged as grand total is used; if none is present,
        // grandTotalMultiTextView keeps whatever a previous call set.
        val grandTotal = uiState.totals.firstOrNull { it.isGrandTotal }
        if (grandTotal != null) configureGrandTotalCell(grandTotal, binding.grandTotalMultiTextView)
    }

    private fun addCell(
        quantity: Int,
        uiState: OrderTotalsSummaryUIState.OrderTotalUIState
    ) {
        // A fresh row per total, so colours set for one total never carry over to another.
        val cell = OrderTotalSummaryItemWidget(context)
        configure(quantity, uiState, cell)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Indents VIP rows by spacing_md under their header; other rows get no left margin.
        if (uiState.isVipExclusive) {
            layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_md)
        }
        binding.totalsHolder.addView(cell, layoutParams)
    }

    /**
     * The header reuses the item widget but sets only its title, in the offer colour.
     */
    private fun addVipExclusiveSection() {
        val cell = OrderTotalSummaryItemWidget(context)
        cell.titleTextView().setTextAppearance(R.style.TextAppearance_Body_Bold)
        cell.titleTextView().text = "VIP Exclusive Perks"
        cell.titleTextView().setTextColor(ColorUtils.themeColor(context, R.attr.colorOffer))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.totalsHolder.addView(cell, layoutParams)
    }

    /**
     * Fills one row with its formatted amount, title, optional subtitle and colour, each chosen
     * from the total's flags.
     */
    private fun configure(
        quantity: Int,
        uiState: OrderTotalsSummaryUIState.OrderTotalUIState,
        widget: OrderTotalSummaryItemWidget
    ) {
        widget.titleTextView().setTextAppearance(R.style.TextAppearance_Body_Bold)
        widget.amountTextView().setTextAppearance(R.style.TextAppearance_Body_Bold)

        var title = uiState.title
        val subtitle = uiState.subtitle
        var amount = TextFormatUtils.getCartTotalPrice(uiState.amount)
        // A shipping fee of exactly 0.0 shows the uppercased "free" string instead of a price;
        // Locale.ROOT keeps the uppercasing independent of the device language.
        if (uiState.isShippingFee && uiState.amount == 0.0f) amount =
            context.getString(R.string.shipping_free).uppercase(Locale.ROOT)

        if (uiState.isDiscount || uiState.isVipExclusive) {
            widget.titleTextView().setTextColor(ColorUtils.themeColor(context, R.attr.colorOffer))
            widget.amountTextView().setTextColor(ColorUtils.themeColor(context, R.attr.colorOffer))
        }

        // This runs after the offer colour is set, so a total flagged both as discount and
        // outstanding balance ends up in the error colour.
        if (uiState.isOutstandingBalance) {
            widget.titleTextView().setTextColor(ColorUtils.themeColor(context, R.attr.colorError))
            widget.amountTextView().setTextColor(ColorUtils.themeColor(context, R.attr.colorError))
        }

        // With quantity 3, the plural string is built with 3 and joined to the original title
        // through subtotal_with_number_of_items; with quantity 0 the plain title stays.
        if (uiState.isSubtotal && quantity > 0) {
            val cartItemsText = context.resources.getQuantityString(
                R.plurals.cart_items_plurals,
                quantity,
                quantity
            )
            title = context.getString(R.string.subtotal_with_number_of_items, uiState.title, cartItemsText)
        }

        widget.titleTextView().text = title
        widget.subtitleTextView().text = subtitle
        // An empty subtitle hides the view with GONE so it takes no space.
        widget.subtitleTextView().visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        widget.amountTextView().text = amount
    }

    /**
     * Uses the larger Subtitle appearance and ignores every flag, so the shipping, colour and
     * item-count rules never apply to the grand total.
     */
    private fun configureGrandTotalCell(
        uiState: OrderTotalsSummaryUIState.OrderTotalUIState,
        widget: OrderTotalSummaryItemWidget
    ) {
        widget.titleTextView().setTextAppearance(R.style.TextAppearance_Subtitle)
        widget.titleTextView().text = uiState.title
        widget.amountTextView().setTextAppearance(R.style.TextAppearance_Subtitle)
        widget.amountTextView().text = TextFormatUtils.getCartTotalPrice(uiState.amount)
    }

    /**
     * Exposes the layout's loyalty widget so callers configure it directly; configure here never
     * touches it.
     */
    fun loyaltyInfoWidget(): LoyaltyCartWidget = binding.loyaltyCartWidget
}
