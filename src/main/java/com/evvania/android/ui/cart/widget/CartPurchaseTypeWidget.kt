/*
 * Renders a list item where the user picks between two purchase options on tabs and sees the perks
 * for the chosen one. bind applies the header state in a fixed order: section visibility, the
 * selected tab and its listener, the perks, the order totals and then the disclaimer text. A tab
 * tap reports SelectPurchaseOption through the action callback and also toggles the perks at once,
 * without waiting for a new state to be bound. The perks compare the option string against
 * "to_vip" and "to_payg", and any other value hides both perk groups.
 */
package com.evvania.android.ui.cart.widget

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartPurchaseTypeBinding
import com.evvania.android.util.TextDecorator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.xwray.groupie.viewbinding.BindableItem

class CartPurchaseTypeWidget(
    private val uiState: CartHeaderUIState,
    private val action: (Action) -> Unit
) : BindableItem<WidgetCartPurchaseTypeBinding>() {

    sealed class Action {
        data class SelectPurchaseOption(val option: String) : Action()
        data object TapVipMembershipFaq : Action()
    }

    /**
     * The id comes from the class's hashCode, so every instance of this widget returns the same id
     * and the list sees a new instance as the same item.
     */
    override fun getId(): Long = CartPurchaseTypeWidget::class.java.hashCode().toLong()
    override fun getLayout(): Int = R.layout.widget_cart_purchase_type
    override fun initializeViewBinding(view: View) = WidgetCartPurchaseTypeBinding.bind(view)

    override fun bind(viewBinding: WidgetCartPurchaseTypeBinding, position: Int) = with(viewBinding) {
        display(uiState.display)
        configureActiveTabForOption(uiState.selectedOption, action)
        configurePerksForCartOption(uiState.selectedOption, action)
        configureTotalsSection(uiState)
        configureVipChargeAmount(uiState.vipChargeAmount)
    }

    private fun WidgetCartPurchaseTypeBinding.display(visible: Boolean) {
        topSeparator.isVisible = visible
        tabLayout.isVisible = visible
        perksContainer.isVisible = visible
    }

    private fun WidgetCartPurchaseTypeBinding.configureActiveTabForOption(
        selectedOption: String,
        action: (Action) -> Unit
    ) {
        // Old listeners are removed before the tab is set in code, so a selection change made
        // during binding cannot send a SelectPurchaseOption back through an earlier listener. The
        // new listener is attached only after the tab is set.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.updateCurrentSelectedTab(selectedOption)
        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The option is read back from the tab layout, not from the tab argument, so the
                // string matches what getSelectedOption maps tabs to.
                val selectedOption = tabLayout.getSelectedOption()
                action(Action.SelectPurchaseOption(selectedOption))
                // The perks are toggled here as well, so the tapped option's perks appear before
                // the caller sends any new uiState.
                configurePerksForCartOption(selectedOption, action)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    private fun WidgetCartPurchaseTypeBinding.configureTotalsSection(uiState: CartHeaderUIState) {
        uiState.run {
            // When displayOrderTotals is false the tab layout is left untouched.
            if (displayOrderTotals) {
                tabLayout.configureOrderTotals(
                    totalToVip = orderTotalForVipMembers,
                    totalToPayg = orderTotalForNonMembers
                )
            }
        }
    }

    private fun WidgetCartPurchaseTypeBinding.configurePerksForCartOption(
        selectedOption: String,
        action: (Action) -> Unit
    ) {
        // At most one group is shown. For example, "to_vip" shows the four VIP perks, the
        // disclaimer and the FAQ and hides both PAYG perks. An unrecognised string hides
        // everything.
        configureVipPerks(selectedOption == "to_vip", action)
        configurePaygPerks(selectedOption == "to_payg")
    }

    private fun WidgetCartPurchaseTypeBinding.configureVipPerks(visible: Boolean, action: (Action) -> Unit) {
        val context = contentLayout.context
        vipPerkWidget1.isVisible = visible
        vipPerkWidget2.isVisible = visible
        vipPerkWidget3.isVisible = visible
        vipPerkWidget4.isVisible = visible
        vipDisclaimerTextView.isVisible = visible
        vipFaqTextView.isVisible = visible

        // The same FAQ string is both the full text and the span to decorate, so the whole text is
        // bold and tapping any of it emits TapVipMembershipFaq.
        TextDecorator.decorate(vipFaqTextView, context.getString(R.string.vip_faq))
            .setTextStyle(Typeface.BOLD, context.getString(R.string.vip_faq))
            .makeTextClickable({ _, _ -> action(Action.TapVipMembershipFaq) },
                true,
                context.getString(R.string.vip_faq))
            .build()
    }

    private fun WidgetCartPurchaseTypeBinding.configurePaygPerks(visible: Boolean) {
        paygPerkWidget1.isVisible = visible
        paygPerkWidget2.isVisible = visible
    }

    private fun WidgetCartPurchaseTypeBinding.configureVipChargeAmount(vipChargeAmount: String) {
        val context = contentLayout.context
        // vipChargeAmount fills the placeholder in the disclaimer string. The text is set whatever
        // the visibility, so it is already correct when the VIP tab is chosen.
        vipDisclaimerTextView.text = context.getString(R.string.vip_cart_disclaimer, vipChargeAmount)
    }
}
