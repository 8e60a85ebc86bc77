package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.evvania.android.R
import com.evvania.android.data.cart.CartTotal
import com.evvania.android.databinding.ViewCartPromoFooterBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils

/**
 * This footer view displays the totals of the cart screen
 *
 * Provide the screen with the total amount, the amount saved, and the total number of items in
 * the user's cart.
 *
 * This view transitions between displaying only the total of the cart, and displaying both the total
 * and the amount saved.
 */
@Suppress("unused")
class CartPromoFooterView : RelativeLayout {
    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * RelativeLayout. The property initializer runs before the constructor body.
     */
    private val binding: ViewCartPromoFooterBinding = ViewCartPromoFooterBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundColor(ColorUtils.themeColor(context, android.R.attr.colorBackground))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.cart_promo_footer_height))
    }

    /**
     * Set the items number and the totals on this view.
     *
     * If there's a discount, show the amount saved by the customer,
     * otherwise, display only the grand total of the cart
     */
    fun setDetails(itemsCount: Int, totals: List<CartTotal>) {
        // The count both picks the plural form and fills the format argument. The result is
        // wrapped in parentheses.
        binding.itemsNumberTextView.text = "(" + context.resources.getQuantityString(R.plurals.items_plurals, itemsCount, itemsCount) + ")"

        setTotalsLabel(totals)
        setDiscountLabel(totals)
    }

    private fun setTotalsLabel(totals: List<CartTotal>) {
        val total = getTotal(totals)
        if (total != null) {
            binding.youPayAmountTextView.text = PriceFormatUtils.getPriceWithCurrency(total.amountInDollars)
            binding.youPayAmountTextView.visibility = View.VISIBLE
            binding.youPayLabel.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the pay row's space reserved, unlike the saved row, which uses GONE.
            binding.youPayAmountTextView.visibility = View.INVISIBLE
            binding.youPayLabel.visibility = View.INVISIBLE
        }
    }

    private fun setDiscountLabel(totals: List<CartTotal>) {
        val discount = getDiscount(totals)
        // Only a positive discount shows the saved row. A zero or negative amount is treated as no
        // discount. Passing 0 to addRule clears vertical centering so the pay row can sit
        // alongside the saved row.
        if (discount != null && discount.amountInDollars > 0f) {
            val discountText = PriceFormatUtils.getPriceWithCurrency(discount.amountInDollars)
            binding.youSaveAmountTextView.text = discountText
            binding.youSaveAmountTextView.visibility = View.VISIBLE
            binding.youSaveLabel.visibility = View.VISIBLE
            (binding.youPayAmountTextView.layoutParams as LayoutParams).addRule(CENTER_VERTICAL, 0)
            (binding.youPayLabel.layoutParams as LayoutParams).addRule(CENTER_VERTICAL, 0)
            (binding.itemsNumberTextView.layoutParams as LayoutParams).addRule(CENTER_VERTICAL, 0)
            // isEnabled reflects whether a saved amount is shown.
            isEnabled = true
        } else {
            // Without a saved row, the pay amount, its label and the item count are centered
            // vertically.
            binding.youSaveAmountTextView.visibility = View.GONE
            binding.youSaveLabel.visibility = View.GONE
            (binding.youPayAmountTextView.layoutParams as LayoutParams).addRule(CENTER_VERTICAL, RelativeLayout.TRUE)
            (binding.youPayLabel.layoutParams as LayoutParams).addRule(CENTER_VERTICAL, RelativeLayout.TRUE)
            (binding.itemsNumberTextView.layoutParams as LayoutParams).addRule(CENTER_VERTICAL, RelativeLayout.TRUE)
            isEnabled = false
        }
    }

    private fun getTotal(totals: List<CartTotal>): CartTotal? {
        // The first matching entry wins. An empty list gives null, which hides the pay row.
        return totals.firstOrNull { it.isTotal }
    }

    private fun getDiscount(totals: List<CartTotal>): CartTotal? {
        return totals.firstOrNull { it.isDiscount }
    }
}
