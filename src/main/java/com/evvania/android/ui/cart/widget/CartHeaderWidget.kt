/*
 * Renders the cart header, with tabs for choosing between two cart options ("to_vip" and
 * "to_payg"), the perk list and order total for each, and a VIP FAQ link. setListener must be
 * called to wire the tab layout, and after that a tab selection updates the shown perks and sends
 * the option to the CartInterface. displayTotals fills the per-option amounts from a map keyed by
 * the same two strings. The amount text views are shown or hidden both by the perk toggles and by
 * the null checks in the total setters, so whichever of these runs last decides whether an amount
 * is visible.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartHeaderBinding
import com.evvania.android.interfaces.CartInterface
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextDecorator
import com.google.android.material.tabs.TabLayout

class CartHeaderWidget : LinearLayout {

    private val binding: WidgetCartHeaderBinding
    private var listener: CartInterface? = null

    constructor(context: Context?, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = VERTICAL
        // Orientation is set before inflation, so the inflated children are stacked vertically.
        binding =
            WidgetCartHeaderBinding.inflate(LayoutInflater.from(context), this)
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setBackgroundColor(ColorUtils.themeColor(getContext(), android.R.attr.colorBackground))
    }

    /**
     * Tab selection reads the option back from the tab layout, refreshes the perks locally and
     * then notifies the interface, in that order.
     */
    private fun setupTabLayout(cartInterface: CartInterface) {
        listener = cartInterface
        binding.tabLayout.setupTabsForChallengerVersion()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val cartOption = binding.tabLayout.getSelectedOption()
                displayCurrentOption(cartOption)
                cartInterface.onCartOptionSelected(cartOption)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun display(show: Boolean) {
        binding.tabLayout.visibility = if (show) VISIBLE else GONE
        binding.perksContainer.visibility = if (show) VISIBLE else GONE
        binding.bottomSeparator.visibility = if (show) VISIBLE else GONE
    }

    fun displayCurrentOption(cartOption: String) {
        binding.tabLayout.updateCurrentSelectedTab(cartOption)
        displayPerksForCartOption(cartOption)
    }

    fun displayTotals(totals: Map<String, Float>) {
        // Any map without exactly two entries is ignored, so partial totals leave the earlier
        // amounts in place.
        if (totals.size != 2) return
        binding.tabLayout.setTotals(totals)
        // A key missing from a two-entry map gives null, which hides that option's amount.
        configureVipOrderTotal(totals["to_vip"])
        configurePaygOrderTotal(totals["to_payg"])
    }

    fun setListener(listener: CartInterface) {
        this.listener = listener
        setupTabLayout(listener)
    }

    /**
     * Any option other than the two known strings hides both perk sets; for example "to_vip" shows
     * the VIP perks and hides the pay-as-you-go ones.
     */
    private fun displayPerksForCartOption(option: String) {
        val showVipPerks = "to_vip" == option
        val showPaygPerks = "to_payg" == option
        configureVipPerks(showVipPerks)
        configurePaygPerks(showPaygPerks)
    }

    private fun configureVipPerks(show: Boolean) {
        binding.vipPerkWidget1.visibility = if (show) VISIBLE else GONE
        binding.vipPerkWidget2.visibility = if (show) VISIBLE else GONE
        binding.vipPerkWidget3.visibility = if (show) VISIBLE else GONE
        binding.vipPerkWidget4.visibility = if (show) VISIBLE else GONE
        binding.vipPerkWidget5.visibility = if (show) VISIBLE else GONE
        binding.bestDealBadge.visibility = if (show) VISIBLE else GONE
        binding.vipDisclaimerTextView.visibility = if (show) VISIBLE else GONE
        binding.vipFaqTextView.visibility = if (show) VISIBLE else GONE
        binding.vipOrderTotalAmountTextView.visibility = if (show) VISIBLE else GONE
        // The FAQ span is rebuilt on every call, whichever way show goes; its lambda reads
        // listener at tap time.
        TextDecorator
            .decorate(binding.vipFaqTextView, context.getString(R.string.vip_faq))
            .setTextStyle(Typeface.BOLD, context.getString(R.string.vip_faq))
            .makeTextClickable(
                { _, _ -> listener?.onVipFaqClicked() },
                true,
                context.getString(R.string.vip_faq)
            )
            .build()
    }

    private fun configureVipOrderTotal(amount: Float?) {
        // Null hides the amount and keeps its old text; a value makes it visible only if the perk
        // toggle does.
        if (amount == null) {
            binding.vipOrderTotalAmountTextView.visibility = GONE
            return
        }
        binding.vipOrderTotalAmountTextView.text = PriceFormatUtils.getPriceWithCurrency(amount)
    }

    private fun configurePaygOrderTotal(amount: Float?) {
        if (amount == null) {
            binding.paygOrderTotalAmountTextView.visibility = GONE
            return
        }
        binding.paygOrderTotalAmountTextView.text = PriceFormatUtils.getPriceWithCurrency(amount)
    }

    private fun configurePaygPerks(show: Boolean) {
        binding.paygPerkWidget1.visibility = if (show) VISIBLE else GONE
        binding.paygPerkWidget2.visibility = if (show) VISIBLE else GONE
        binding.paygPerkWidget3.visibility = if (show) VISIBLE else GONE
        binding.paygOrderTotalAmountTextView.visibility = if (show) VISIBLE else GONE
    }
}
