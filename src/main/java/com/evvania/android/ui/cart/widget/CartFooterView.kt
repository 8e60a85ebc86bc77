/*
 * Builds the cart list footer, with the totals summary, coupons, cross-sell products, shopping
 * policy text and a clickable feedback link. The host supplies a CartInterface through
 * setListener, which is also passed down to the coupons container, and the footer sends
 * feedback-link taps to it. The Klarna, loyalty points and rewards widgets are handed out for the
 * caller to configure.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AbsListView
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.CartTotal
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.ViewCartFooterBinding
import com.evvania.android.interfaces.CartInterface
import com.evvania.android.ui.cart.widget.klarna.KlarnaBannerWidget
import com.evvania.android.ui.loyalty.cart.widget.LoyaltyCartWidget
import com.evvania.android.ui.loyalty.rewards.LoyaltyRewardsWidget
import com.evvania.android.util.TextDecorator

class CartFooterView : LinearLayout {

    private val binding = ViewCartFooterBinding.inflate(LayoutInflater.from(context), this)
    private var listener: CartInterface? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = VERTICAL
        // Uses AbsListView layout parameters at full width and wrapped height, so the footer fits
        // as a list footer row.
        layoutParams = AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT
        )
        // The link lambda reads listener only when it is tapped, so a listener set later through
        // setListener still gets the callback.
        setupFeedbackSection()
    }

    fun setListener(listener: CartInterface?) {
        this.listener = listener
        // The same listener is shared with the coupons container, which is given it directly.
        binding.couponsContainer.setListener(listener)
    }

    fun setCartInfo(cart: Cart) {
        setTotals(cart.quantity, cart.totals)
    }

    private fun setTotals(quantity: Int, totals: List<CartTotal>) {
        binding.cartTotalsSummaryView.setTotals(quantity, totals)
    }

    fun setCoupons(coupons: List<String>) {
        binding.couponsContainer.setCoupons(coupons)
    }

    fun setCrossSellItems(items: List<Product>, action: (Product) -> Unit) {
        // An empty list returns early and leaves the widget's visibility unchanged; it is only
        // ever made visible here, never hidden.
        if (items.isEmpty()) return
        binding.crossSellWidget.setup(items, action)
        binding.crossSellWidget.visibility = VISIBLE
    }

    fun displayTermsAndConditions(show: Boolean) {
        binding.shoppingPolicyTextView.visibility = if (show) VISIBLE else GONE
        // The text is set whichever way show goes.
        binding.shoppingPolicyTextView.setText(R.string.shopping_policy)
    }

    fun klarnaBannerWidget(): KlarnaBannerWidget? {
        // Both nullable getters delegate to the totals summary view and return whatever it
        // provides.
        return binding.cartTotalsSummaryView.klarnaBannerWidget()
    }

    fun loyaltyRewardsWidget(): LoyaltyRewardsWidget {
        return binding.rewardsWidget
    }

    fun loyaltyPointsWidget(): LoyaltyCartWidget? {
        return binding.cartTotalsSummaryView.loyaltyInfoWidget()
    }

    private fun setupFeedbackSection() {
        TextDecorator
            .decorate(binding.feedbackTextView, context.getString(R.string.send_feedback_disclaimer))
            .setTextStyle(Typeface.BOLD, context.getString(R.string.send_feedback_disclaimer_link))
            .makeTextClickable(
                { _, _ -> listener?.onSendFeedbackClicked() },
                true,
                context.getString(R.string.send_feedback_disclaimer_link)
            )
            .build()
    }
}
