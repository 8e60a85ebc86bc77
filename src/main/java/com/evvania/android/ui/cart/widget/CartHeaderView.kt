/*
 * Builds a cart header with option tabs and, under them, a list of perks for the selected
 * membership option. Selecting a tab redraws the perks and passes the option to the CartInterface
 * set through setListener. The VIP option also gets a tappable FAQ section, which notifies the
 * listener and logs an analytics event. Perk texts are rebuilt from promotion and customer segment
 * data each time they are shown, so they reflect the current values.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.interfaces.CartInterface
import com.evvania.android.managers.AppManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.promotion.PromotionManager
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.htmltextview.HtmlTextView
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.view_cart_header.view.*

class CartHeaderView constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    // Initializers run in declaration order, so the layout is inflated before promotionManager is
    // created and before the second init block runs.
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_cart_header, this)
    }

    private val promotionManager = PromotionManager(AppManager.getPromotions())
    private var listener: CartInterface? = null

    init {
        // Child views cannot take focus, so focus stays on the header itself.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setBackgroundColor(ColorUtils.themeColor(getContext(), android.R.attr.colorBackground))
    }

    private fun setupTabLayout(cartListener: CartInterface) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The option comes from the tab layout, not from the Tab argument. It is shown
                // here first, then reported to the listener.
                val cartOption = tabLayout.selectedOption
                displayCurrentOption(cartOption)
                cartListener.onCartOptionSelected(cartOption)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    // Can be called from outside to sync the tabs and perks with an option set elsewhere, without
    // notifying the listener.
    fun displayCurrentOption(cartOption: String) {
        tabLayout.updateCurrentSelectedTab(cartOption)
        displayPerksForCartOption(cartOption)
    }

    fun setListener(listener: CartInterface) {
        this.listener = listener
        setupTabLayout(listener)
    }

    private fun displayPerksForCartOption(option: String) {
        // The container is cleared first, so repeated calls replace the perks instead of stacking
        // them.
        perksContainer.removeAllViews()

        // Only the exact string "to_vip" counts as VIP. Every other option gets the PAYG perks.
        val isVipOption = "to_vip" == option
        getPerksForMembershipOption(isVipOption).forEach { perk ->
            (LayoutInflater.from(context).inflate(R.layout.widget_item_perk, this, false) as HtmlTextView)
                    .apply {
                        setHtmlFromString(perk, HtmlTextView.LocalImageGetter())
                        perksContainer.addView(this)
                    }
        }

        // The FAQ section goes after the perks, so it is always the last child of the container.
        if (isVipOption) addFAQSection()
    }

    private fun getPerksForMembershipOption(isVip: Boolean): ArrayList<String> =
            if (isVip) vipPerks else paygPerks


    // Computed on every access. With an empty promotion addon the list has four fixed perks, and
    // with a non-empty one it has five, led by the addon perk.
    private val vipPerks: ArrayList<String>
        get() {
            val perks = ArrayList<String>()
            val segmentValues = CustomerManager.getInstance().segmentValues
            val addon = promotionManager.acquisitionOfferShoppingBagPageVipTab(segmentValues)
            if (!TextUtils.isEmpty(addon)) {
                perks.add(context.getString(R.string.vip_perk_1, addon))
            }
            perks.apply {
                add(context.getString(R.string.vip_perk_2))
                add(context.getString(R.string.vip_perk_3))
                add(context.getString(R.string.vip_perk_4))
                add(context.getString(R.string.vip_perk_5))
            }
            return perks
        }

    // Same pattern as vipPerks: three fixed perks, or four when the PAYG addon text is non-empty.
    private val paygPerks: ArrayList<String>
        get() {
            val perks = ArrayList<String>()
            val segmentValues = CustomerManager.getInstance().segmentValues
            val addon = promotionManager.acquisitionOfferShoppingBagPagePaygTab(segmentValues)
            if (!TextUtils.isEmpty(addon)) {
                perks.add(context.getString(R.string.payg_perk_1, addon))
            }
            perks.apply {
                add(context.getString(R.string.payg_perk_2))
                add(context.getString(R.string.payg_perk_3))
                add(context.getString(R.string.payg_perk_4))
            }
            return perks
        }

    private fun addFAQSection() {
        val faqsSectionView = LayoutInflater.from(context).inflate(
                R.layout.view_faq_section, this, false)

        faqsSectionView.setOnClickListener {
            // Before setListener has been called the listener is null, so a tap only records the
            // analytics event.
            listener?.onFAQClicked()
            trackTapOnVIPExplanation()
        }

        perksContainer.addView(faqsSectionView)
    }

    // Hides or shows the tabs, perks and separator but leaves the header view itself visible.
    fun display(isVisible: Boolean) {
        tabLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        perksContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        bottomSeparator.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun trackTapOnVIPExplanation() {
        AnalyticsManager.pushEvent(context.getString(R.string.analytics_category_shopping_bag),
                context.getString(R.string.analytics_action_tap_vip_explanation))
    }
}
