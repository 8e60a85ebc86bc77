/*
 * Two-tab TabLayout for choosing between the VIP and pay-as-you-go membership options, keyed by
 * the TO_VIP and TO_PAYG string constants. Tabs are added in init, VIP at index 0 and PAYG at
 * index 1, and every other method relies on that fixed order when reading or selecting tabs. Each
 * tab's custom view is a TextView whose label is rebuilt with a totals line by
 * configureOrderTotals or setTotals, or reset to titles only by setupTabsForChallengerVersion.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils
import com.google.android.material.tabs.TabLayout

class CartTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    init {
        configureTabs()
    }

    private fun configureTabs() {
        addTab(TO_VIP)
        addTab(TO_PAYG)
    }

    private fun addTab(membershipOption: String) {
        val tab = newTab()
        tab.setCustomView(R.layout.widget_cart_tab)
        (tab.customView as TextView).let {
            it.text = getTabLabelForOption(membershipOption)
            // The content description holds the option key itself, not the visible label.
            it.contentDescription = membershipOption
        }
        addTab(tab)
    }

    /**
     * Any option other than TO_PAYG gets the VIP label, and the second line starts as a single
     * space until totals are set.
     */
    private fun getTabLabelForOption(membershipOption: String): SpannableStringBuilder {
        return TextFormatUtils.getFormattedTab(
            context.getString(if (TO_PAYG == membershipOption) R.string.non_member else R.string.vip_member),
            " "
        )
    }

    fun getSelectedOption(): String {
        // Whenever tab 0 is not selected, including when no tab is selected, this reports TO_PAYG.
        return if (getTabAt(0)!!.isSelected) TO_VIP else TO_PAYG
    }

    fun updateCurrentSelectedTab(membershipOption: String) {
        // Any option other than TO_VIP, including unknown strings, selects the PAYG tab.
        when (membershipOption) {
            TO_VIP -> getTabAt(0)?.select()
            else -> getTabAt(1)?.select()
        }
    }

    fun configureOrderTotals(totalToVip: Float, totalToPayg: Float) {
        (getTabAt(0)?.customView as TextView).text = TextFormatUtils.getFormattedTab(
            context.getString(R.string.vip_member),
            "Total: ${PriceFormatUtils.getPriceWithCurrency(totalToVip)}"
        )

        (getTabAt(1)?.customView as TextView).text = TextFormatUtils.getFormattedTab(
            context.getString(R.string.non_member),
            "Total: ${PriceFormatUtils.getPriceWithCurrency(totalToPayg)}"
        )
    }

    /**
     * The challenger tabs show only their titles, without the line kept for the totals.
     */
    fun setupTabsForChallengerVersion() {
        (getTabAt(0)?.customView as TextView).text = context.getString(R.string.vip_member)
        (getTabAt(1)?.customView as TextView).text = context.getString(R.string.non_member)
    }

    /**
     * Reads the "to_vip" and "to_payg" totals; without both, the labels stay as they are.
     */
    fun setTotals(totals: Map<String, Float>) {
        configureOrderTotals(totals[TO_VIP] ?: return, totals[TO_PAYG] ?: return)
    }

    companion object {
        const val TO_VIP = "to_vip"
        const val TO_PAYG = "to_payg"
    }
}
